package com.evnolix.neg;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;
import com.evnolix.neg.bean.UserInfoBean;
import com.evnolix.neg.constant.UserInfoManager;
import com.evnolix.neg.network.MRequest;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the backend stand-in, started in-process on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static Backend backend;

    /** Each test gets a new backend stand-in in its seed state and starts with nobody logged in. */
    @Before
    public void startBackend() {
        // Port 0 lets the system pick any free port, and port() reports the one actually taken, so
        // runs in parallel do not collide.
        backend = Backend.start(0);
        // Set again on every test because each new backend listens on a different port.
        System.setProperty("neg.server", "http://127.0.0.1:" + backend.port());
        UserInfoManager.getIns().setUserInfo(new UserInfoBean());
    }

    /** Lets the requests still under way end first, so that no late reply reaches the next test. */
    @After
    public void stopBackend() {
        // waitUntil idles the main looper on each pass, so replies of these calls reach their
        // callbacks before the server goes away. A call that never ends fails the test after 10 s
        // instead of stopping the backend.
        waitUntil(() -> MRequest.getInstance().getClient().getDispatcher().getRunningCallCount() == 0);
        backend.stop();
    }

    /**
     * Runs the main looper, moving its clock a little on each pass so that frames are drawn (Glide measures the view),
     * until the condition holds (replies arrive from other threads).
     */
    protected static void waitUntil(BooleanSupplier condition) {
        // Wall-clock deadline, because the looper clock is moved by hand and would not measure
        // real waiting.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each pass adds 10 ms of looper time but sleeps 20 ms of real time. Within the 10 s
            // limit that is at most about 500 passes, so about 5 s of looper time, and delays
            // longer than that never fire inside one wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                // Gives network threads real time, which idling the looper does not.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        // Only the most recent toast counts. While no toast has been shown the latest text is null
        // and equals() is simply false.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent);
        // setup() takes the activity through create, start and resume and makes it visible.
        return c.setup().get();
    }

    /** The activity that the given one started next (once it has), created and shown as the system would. */
    protected static Activity next(Activity from) {
        // Peeking leaves the intent in place; getNextStartedActivity then consumes it, so each
        // started activity is returned only once.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The new activity gets the same intent, extras included. The intent must name a
            // component.
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Launches the manifest's launcher activity and lets the splash hand over to the main screen. */
    protected static MainActivity launchToMain() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        Activity splash;
        try {
            splash = start(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        waitUntil(() -> MainActivity.text != null);
        // Two seconds of looper time in one step, so delayed posts from the splash run without
        // waiting that long in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return (MainActivity) next(splash);
    }

    /** Logs a seed user (password 123456) in on the login screen that a gate or the Me tab opened. */
    protected static void logIn(Activity login, String tel) {
        type(login, R.id.login_edit_name, tel);
        type(login, R.id.login_edit_pass, "123456");
        click(login, R.id.login_btn);
        // Finishing alone only shows the form was submitted; the stored telephone shows the login
        // reply was handled.
        waitUntil(() -> login.isFinishing() && tel.equals(UserInfoManager.getIns().getUserInfo().getTelephone()));
    }

    /** Logs a seed user in on a login screen of its own. */
    protected static void logIn(String tel) {
        logIn(start(LoginActivity.class, null), tel);
    }

    /** Scrolls the pull-to-refresh list to its start (pull down) or its end (pull up) and drags it on. */
    protected static void pull(Activity a, int id, boolean down) {
        PullToRefreshListView v = a.findViewById(id);
        // Pulling up selects the last row, count - 1.
        v.getRefreshableView().setSelection(down ? 0 : v.getRefreshableView().getCount() - 1);
        // Lets the selection take effect before the drag starts.
        shadowOf(Looper.getMainLooper()).idle();
        // A 300 px drag from the middle, for example from 400 to 700 down or to 100 up on an 800
        // px list.
        float from = v.getHeight() / 2f, to = from + (down ? 300 : -300);
        long t = SystemClock.uptimeMillis();
        // Down, move and up share one down time and are 50 ms apart, with x fixed at 10.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, to, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, to, 0));
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly with no key events, so no IME is involved.
     */
    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        // Runs what the click posted to the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
