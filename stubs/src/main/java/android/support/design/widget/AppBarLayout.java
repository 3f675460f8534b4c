// Stand-in for the old design library's android.support.design.widget.AppBarLayout, which the
// published SmartRefreshLayout 2.1.0 binaries reference (built against the support library, relying
// on Jetifier, which this Maven build does not run). SmartRefreshLayout listens to one found in a
// CoordinatorLayout around its content; the app uses none, but the JVM's verifier needs the types.
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** A vertical bar whose children may scroll away; listeners hear its offset. */
public class AppBarLayout extends LinearLayout {

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** How far the bar can scroll away: the height of its children. */
    public int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            range += getChildAt(i).getHeight();
        }
        return range;
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
