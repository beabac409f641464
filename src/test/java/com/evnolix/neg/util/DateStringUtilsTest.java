/*
 * Checks that getTimeDiff counts from the first time to the second and splits the difference into
 * days, hours, minutes and seconds.
 */
package com.evnolix.neg.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DateStringUtilsTest {

    @Test
    public void timeDiffRunsFromStartToEnd() {
        assertEquals("1天2小时3分4秒", DateStringUtils.getTimeDiff("2024-01-01 00:00:00", "2024-01-02 02:03:04"));
    }
}
