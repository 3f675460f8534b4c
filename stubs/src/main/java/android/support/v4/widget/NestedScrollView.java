// Stand-in for the old support library's android.support.v4.widget.NestedScrollView, which the published SmartRefreshLayout 2.1.0
// binaries reference (they were built against the support library and rely on Jetifier, which this
// Maven build does not run). Mapped onto its AndroidX successor androidx.core.widget.NestedScrollView.
package android.support.v4.widget;

import android.content.Context;

/** Tested with instanceof by SmartRefreshLayout before it calls fling(int). */
public class NestedScrollView extends androidx.core.widget.NestedScrollView {

    public NestedScrollView(Context context) {
        super(context);
    }
}
