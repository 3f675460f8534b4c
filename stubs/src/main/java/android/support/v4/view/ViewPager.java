// Stand-in for the old support library's android.support.v4.view.ViewPager, which the published SmartRefreshLayout 2.1.0
// binaries reference (they were built against the support library and rely on Jetifier, which this
// Maven build does not run). Mapped onto its AndroidX successor androidx.viewpager.widget.ViewPager.
package android.support.v4.view;

import android.content.Context;

/** Only tested with instanceof by SmartRefreshLayout. */
public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public ViewPager(Context context) {
        super(context);
    }
}
