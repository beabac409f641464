// Stand-in for the Android support library's ContextCompat: hands on to the framework.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    public static int getColor(Context context, int id) {
        // API 23 call only; the library falls back below it.
        return context.getColor(id);
    }
}
