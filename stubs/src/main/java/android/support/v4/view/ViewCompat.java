// Stand-in for the old support library's android.support.v4.view.ViewCompat, which the published SmartRefreshLayout 2.1.0
// binaries reference (they were built against the support library and rely on Jetifier, which this
// Maven build does not run). Mapped onto its AndroidX successor androidx.core.view.ViewCompat.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    private ViewCompat() {
    }

    public static boolean isNestedScrollingEnabled(View view) {
        return androidx.core.view.ViewCompat.isNestedScrollingEnabled(view);
    }
}
