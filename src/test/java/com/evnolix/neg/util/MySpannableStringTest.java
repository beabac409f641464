/*
 * Makes three styling calls that each name one text that is absent ("秒") and one that is present.
 * Expecting six spans in all shows that the absent text is skipped and the present ones are still
 * styled.
 */
package com.evnolix.neg.util;

import android.graphics.Color;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MySpannableStringTest {

    @Test
    public void textNotFoundIsSkippedAndTheRestStyled() {
        MySpannableString s = new MySpannableString("12时 30分");
        s.setTextStyleSize(10, "秒", "分");
        s.setTextStyle(Color.RED, 10, "秒", "时");
        s.setTextStyle(Color.RED, 10, Typeface.BOLD, "秒", "时");
        assertEquals(6, s.getSpans(0, s.length(), Object.class).length);
    }
}
