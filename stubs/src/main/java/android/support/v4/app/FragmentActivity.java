// Stand-in for the old support library's android.support.v4.app.FragmentActivity, which the
// published SmartRefreshLayout 2.1.0 binaries reference (built against the support library, relying
// on Jetifier, which this Maven build does not run). ClassicsHeader tests whether its context is
// one; the app's activities are AndroidX ones, so the test is false and the header goes on.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {

    /** The activity's fragments, through the framework's fragment manager. */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
