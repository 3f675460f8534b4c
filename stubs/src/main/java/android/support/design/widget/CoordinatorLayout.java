// Stand-in for the old design library's android.support.design.widget.CoordinatorLayout, which the
// published SmartRefreshLayout 2.1.0 binaries reference (built against the support library, relying
// on Jetifier, which this Maven build does not run). SmartRefreshLayout only tests whether its
// content sits in one; the app uses none, but the JVM's verifier needs the class to exist.
package android.support.design.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
