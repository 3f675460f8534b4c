// Stand-in for the old support library's android.support.v4.content.ContextCompat, which the published SmartRefreshLayout 2.1.0
// binaries reference (they were built against the support library and rely on Jetifier, which this
// Maven build does not run). Mapped onto its AndroidX successor androidx.core.content.ContextCompat.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
