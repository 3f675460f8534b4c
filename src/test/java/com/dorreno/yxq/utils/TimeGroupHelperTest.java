/*
 * Unit test of TimeGroupHelper.groupMessagesByTime. History items given newest first become one
 * flat list in which a header row (item type 0) opens each calendar day, titled 今天, 昨天 or the
 * yyyy-MM-dd date.
 */
package com.dorreno.yxq.utils;

import static org.junit.Assert.assertEquals;

import com.dorreno.yxq.bean.GroupHistoryItemBean;
import com.dorreno.yxq.bean.HistoryItemBean;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Watch history: rows are grouped under one header per day of lastWatchAt. */
public class TimeGroupHelperTest {

    /**
     * Moves the current time back by whole days and sets the hour, leaving minutes and seconds as
     * they are. The two day-0 items, at 12 and 11 o'clock, therefore stay on the same date.
     */
    private static HistoryItemBean watchedDaysAgo(int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        HistoryItemBean item = new HistoryItemBean();
        item.setLastWatchAt(c.getTimeInMillis());
        return item;
    }

    @Test
    public void groupsHistoryByDay() {
        List<HistoryItemBean> history = new ArrayList<>();
        history.add(watchedDaysAgo(0, 12));
        history.add(watchedDaysAgo(0, 11));
        history.add(watchedDaysAgo(1, 12));
        HistoryItemBean older = watchedDaysAgo(3, 12);
        history.add(older);

        List<GroupHistoryItemBean> rows = TimeGroupHelper.groupMessagesByTime(history);

        // The expected header for the oldest day, formatted in the default time zone.
        String olderDay = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(older.getLastWatchAt());
        StringBuilder shape = new StringBuilder();
        for (GroupHistoryItemBean row : rows) {
            // Headers print their title and item rows print "*", so the whole shape of the list
            // becomes one string.
            shape.append(row.getItemType() == 0 ? row.getHeaderTitle() : "*").append(' ');
        }
        assertEquals("今天 * * 昨天 * " + olderDay + " * ", shape.toString());
        // Row 4 is the item under 昨天: 今天 is at 0, its two items at 1 and 2, and 昨天 at 3.
        assertEquals(history.get(2), rows.get(4).getMessageItem());
    }
}
