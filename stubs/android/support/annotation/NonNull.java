// Stand-in for the Android support library's annotation (not served by any registry).
package android.support.annotation;

public @interface NonNull {
}
