/*
 * Covers the app's start and the home screen's banner. One test goes from the splash screen to the
 * main screen, checks the welcome notice and the banner's indicator dots, then switches the three
 * bottom tabs. The other starts and destroys the main screen and counts the threads running AdView
 * code, to show that destroying the screen ends the banner's rotation.
 */
package com.evnolix.neg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnolix.neg.view.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

public class StartTest extends AppTestCase {

    @Test
    public void j01SplashOpensMainScreenWithWelcomeText() {
        MainActivity main = launchToMain();
        TextView notice = main.findViewById(R.id.tv_notification_content);
        assertEquals(backend.welcome.getString("text"), notice.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lyt_notification_container).getVisibility());
        // The indicator container gets one child per banner, so waiting for the two counts to
        // match shows that the banner list has arrived from the backend.
        waitUntil(() -> ((ViewGroup) main.findViewById(R.id.ad_point_container)).getChildCount() == backend.banners.size());

        click(main, R.id.main_bottom_r2);
        assertShown(main, R.id.me_head_layout);
        click(main, R.id.main_bottom_r3);
        assertShown(main, R.id.more_item_8_value);
        click(main, R.id.main_bottom_r1);
        assertShown(main, R.id.tv_notification_content);
    }

    @Test
    public void bannerRotationEndsWhenTheMainScreenIsDestroyed() {
        // Rotation threads left by earlier tests may still be alive, so the test does not wait for
        // zero. It only checks that the count rises above this baseline and then falls back to it.
        long before = bannerLoops();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> bannerLoops() > before);
        main.pause().stop().destroy();
        waitUntil(() -> bannerLoops() <= before);
    }

    /** Threads running the banner's rotation loop. */
    private static long bannerLoops() {
        // startsWith also matches nested classes such as AdView$1, so any frame in AdView or its
        // inner classes marks the thread.
        return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
                .anyMatch(e -> e.getClassName().startsWith(AdView.class.getName()))).count();
    }

    private static void assertShown(MainActivity main, int viewInFragment) {
        // Checking the fragment's own view shows that the tab swapped in the right fragment, not
        // just that an id exists somewhere in the activity.
        assertFalse(main.fragment.isHidden());
        assertNotNull(main.fragment.getView().findViewById(viewInFragment));
    }
}
