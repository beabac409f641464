/*
 * Builds the three layouts on the Robolectric application and counts each one's listener calls in
 * its own slot of ends. It checks the counts before any scroll starts and again after one scroll
 * on each has run out.
 */
package com.evnolix.neg.util;

import android.content.Context;
import android.os.Looper;

import com.xp.xiaopinglib.anim.MScrollLinearLayout;
import com.xp.xiaopinglib.anim.MScrollRelativeLayout;
import com.xp.xiaopinglib.anim.MScrollRelativeLayout22;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

/** The scrolling layouts tell their listener once that a scroll has ended, and nothing on draws without a scroll. */
@RunWith(RobolectricTestRunner.class)
public class MScrollLayoutsTest {

    @Test
    public void eachScrollEndIsReportedOnce() {
        Context c = RuntimeEnvironment.getApplication();
        int[] ends = new int[3];
        MScrollLinearLayout a = new MScrollLinearLayout(c, null);
        MScrollRelativeLayout b = new MScrollRelativeLayout(c, null);
        MScrollRelativeLayout22 d = new MScrollRelativeLayout22(c);
        a.setmScrollListener(isHide -> ends[0]++);
        b.setmScrollListener(isHide -> ends[1]++);
        d.setmScrollListener(isHide -> ends[2]++);
        // With no scroll started, computeScroll must not call the listener.
        a.computeScroll();
        b.computeScroll();
        d.computeScroll();
        assertArrayEquals(new int[]{0, 0, 0}, ends);
        a.sRightIn(100);
        b.sRightIn(100);
        d.startSrcollRight(-100, 0, 100, 0, 1000);
        // Advances the paused main looper's clock by 1500 ms, past the 1000 passed to
        // startSrcollRight, so the started scrolls have run their time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Calling computeScroll three times after the end must still leave each count at 1.
        for (int i = 0; i < 3; i++) {
            a.computeScroll();
            b.computeScroll();
            d.computeScroll();
        }
        assertArrayEquals(new int[]{1, 1, 1}, ends);
    }
}
