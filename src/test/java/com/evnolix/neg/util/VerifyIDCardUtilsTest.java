/*
 * Checks four ID numbers: one accepted with X as its last character, and three rejected, with a
 * changed last digit, a birth date of February 30, and 17 characters.
 */
package com.evnolix.neg.util;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class VerifyIDCardUtilsTest {

    @Test
    public void acceptsOnlyARealDateOfBirthWithItsCheckDigit() {
        assertTrue(VerifyIDCardUtils.isIDCardValidate("11010519491231002X"));
        assertFalse(VerifyIDCardUtils.isIDCardValidate("110105194912310021"));
        assertFalse(VerifyIDCardUtils.isIDCardValidate("110105200102301234"));
        assertFalse(VerifyIDCardUtils.isIDCardValidate("11010519491231002"));
    }
}
