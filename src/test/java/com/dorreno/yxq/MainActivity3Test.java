/*
 * Drives the main screen under Robolectric: the default tab, the history button's navigation, a
 * refresh event that switches tabs, and the fragments left after the activity is recreated.
 */
package com.dorreno.yxq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorreno.yxq.event.RefreshEvent;
import com.dorreno.yxq.presentation.historyandcollect.view.HistoryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivity3Test {

    @Test
    public void homeOpensTheHistoryAndAllRankingsSelectTheRankingTab() {
        TestBackend.start();
        MainActivity3 activity = Robolectric.buildActivity(MainActivity3.class, new Intent()).setup().get();
        assertEquals(MainActivity3.TAB_HOME, activity.currentTab);

        activity.findViewById(R.id.iv_history).performClick();
        // Robolectric records the started intent instead of launching it, and the assertion reads
        // that record.
        assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_20018));
        // Checked right after post returns, so the tab switch must happen during delivery.
        assertEquals(MainActivity3.TAB_RANKING, activity.currentTab);
        assertEquals(true, activity.tabs.get(MainActivity3.TAB_RANKING).isVisible());
    }

    @Test
    public void aRecreatedMainScreenKeepsOneFragmentPerTab() {
        TestBackend.start();
        ActivityController<MainActivity3> controller = Robolectric.buildActivity(MainActivity3.class, new Intent()).setup();
        MainActivity3 activity = controller.recreate().get();
        // Four fragments after recreate means the restored fragments were not joined by fresh
        // duplicates.
        assertEquals(4, activity.getSupportFragmentManager().getFragments().size());
        assertEquals(true, activity.tabs.get(MainActivity3.TAB_HOME).isVisible());
    }
}
