// Stand-in for the old support library's android.support.v4.view.NestedScrollingParentHelper, which the published SmartRefreshLayout 2.1.0
// binaries reference (they were built against the support library and rely on Jetifier, which this
// Maven build does not run). Mapped onto its AndroidX successor androidx.core.view.NestedScrollingParentHelper.
package android.support.v4.view;

import android.view.ViewGroup;

public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {

    public NestedScrollingParentHelper(ViewGroup viewGroup) {
        super(viewGroup);
    }
}
