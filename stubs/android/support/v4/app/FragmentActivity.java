// Stand-in for the Android support library's FragmentActivity: its fragments are hosted by the framework's fragment manager.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        // A new wrapper on each call; the library returns one manager.
        return new FragmentManager(getFragmentManager());
    }
}
