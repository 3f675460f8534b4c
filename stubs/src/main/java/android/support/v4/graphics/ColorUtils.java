// Stand-in for the old support library's android.support.v4.graphics.ColorUtils, which the published SmartRefreshLayout 2.1.0
// binaries reference (they were built against the support library and rely on Jetifier, which this
// Maven build does not run). Mapped onto its AndroidX successor androidx.core.graphics.ColorUtils.
package android.support.v4.graphics;

public final class ColorUtils {

    private ColorUtils() {
    }

    public static int compositeColors(int foreground, int background) {
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }
}
