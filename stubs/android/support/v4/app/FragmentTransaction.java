// Stand-in for the Android support library's FragmentTransaction: adds each support fragment to the framework's
// fragment manager inside a framework fragment (Host) that passes its lifecycle on, and that makes a new fragment of
// the same class when the framework restores the Host with a recreated activity.
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentTransaction {

    private final android.app.FragmentTransaction ft;

    FragmentTransaction(android.app.FragmentTransaction ft) {
        this.ft = ft;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        Host host = new Host();
        host.fragment = fragment;
        Bundle args = new Bundle();
        args.putString("fragment", fragment.getClass().getName());
        host.setArguments(args);
        ft.add(host, tag);
        return this;
    }

    public int commit() {
        return ft.commit();
    }

    public int commitAllowingStateLoss() {
        return ft.commitAllowingStateLoss();
    }

    /**
     * Only the calls below reach the fragment; onResume, onPause and the others the library passes
     * on never do.
     */
    public static class Host extends android.app.DialogFragment {

        Fragment fragment;

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            if (fragment == null) { // restored with a recreated activity: a new fragment of the same class, as the support library makes
                try {
                    // The new fragment gets neither the old arguments nor its saved state, which
                    // the library gives back.
                    fragment = (Fragment) Class.forName(getArguments().getString("fragment")).newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
            fragment.host = this;
            fragment.onAttach(activity);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // after super: the framework's onCreate makes every fragment added without a container a dialog
            setShowsDialog(fragment instanceof DialogFragment);
            fragment.onCreate(savedInstanceState);
            if (fragment instanceof DialogFragment) {
                setStyle(((DialogFragment) fragment).style, ((DialogFragment) fragment).theme);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return fragment.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();
            fragment.onStart();
        }

        @Override
        public void onStop() {
            super.onStop();
            fragment.onStop();
        }

        @Override
        public void onLowMemory() {
            super.onLowMemory();
            fragment.onLowMemory();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            fragment.onDestroy();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            fragment.onDetach();
        }
    }
}
