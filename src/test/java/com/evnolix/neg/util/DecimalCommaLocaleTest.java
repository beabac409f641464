/*
 * Runs the rounding helpers under the German default locale, which writes decimals with a comma,
 * and restores the previous locale in finally so that other tests keep it.
 */
package com.evnolix.neg.util;

import com.xp.xiaopinglib.util.XPNumberUtil;

import org.junit.Test;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

public class DecimalCommaLocaleTest {

    @Test
    public void roundingReadsBackWhatItWrote() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(1.25f, XPNumberUtil.getTwoPoint(1.2549f), 0);
            assertEquals(1.3f, StringUtil.getOnePoint(1.26f), 0);
            assertEquals(3.33, StringUtil.getTwoDouble(100), 0);
        } finally {
            Locale.setDefault(locale);
        }
    }
}
