// Stand-in for the Android support library's DialogFragment: shown by the framework DialogFragment that hosts it.
package android.support.v4.app;

public class DialogFragment extends Fragment {

    public static final int STYLE_NO_TITLE = android.app.DialogFragment.STYLE_NO_TITLE;

    int style;
    int theme;

    public void setStyle(int style, int theme) {
        this.style = style;
        this.theme = theme;
    }

    public void dismiss() {
        host.dismiss();
    }
}
