// Stand-in for the Android support library's Fragment (called by Glide and the app): the lifecycle it receives
// comes from the framework fragment that hosts it (FragmentTransaction.Host).
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    FragmentActivity activity;
    FragmentTransaction.Host host;

    public FragmentActivity getActivity() {
        return activity;
    }

    public Fragment getParentFragment() {
        // Always null here; the library returns the enclosing fragment when nested.
        return null;
    }

    public void onAttach(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
        activity = null;
    }
}
