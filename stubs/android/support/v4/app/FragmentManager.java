// Stand-in for the Android support library's FragmentManager: hands on to the framework's fragment manager.
package android.support.v4.app;

public class FragmentManager {

    private final android.app.FragmentManager fm;

    FragmentManager(android.app.FragmentManager fm) {
        this.fm = fm;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(fm.beginTransaction());
    }

    public Fragment findFragmentByTag(String tag) {
        android.app.Fragment f = fm.findFragmentByTag(tag);
        return f instanceof FragmentTransaction.Host ? ((FragmentTransaction.Host) f).fragment : null;
    }
}
