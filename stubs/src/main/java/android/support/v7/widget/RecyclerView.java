// Stand-in for the old support library's android.support.v7.widget.RecyclerView, which the published SmartRefreshLayout 2.1.0
// binaries reference (they were built against the support library and rely on Jetifier, which this
// Maven build does not run). Mapped onto its AndroidX successor androidx.recyclerview.widget.RecyclerView.
package android.support.v7.widget;

import android.content.Context;

/** Tested with instanceof by SmartRefreshLayout before it calls fling(int, int). */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }
}
