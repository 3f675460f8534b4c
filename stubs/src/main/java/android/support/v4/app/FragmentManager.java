// Stand-in for the old support library's android.support.v4.app.FragmentManager, returned by the
// FragmentActivity stand-in beside it (see there).
package android.support.v4.app;

import java.util.List;

public class FragmentManager {

    private final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public List<android.app.Fragment> getFragments() {
        return manager.getFragments();
    }
}
