package com.dorreno.yxq.utils;

import com.dorreno.yxq.bean.ContentModel;
import com.dorreno.yxq.bean.ContentModel2;
import com.dorreno.yxq.bean.ContentModel3;
import com.dorreno.yxq.bean.GroupHistoryItemBean;
import com.dorreno.yxq.bean.GroupMainItemBean;
import com.dorreno.yxq.bean.HistoryItemBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Turns lists from the server into the row beans of the multi-type lists.
 */
public class TimeGroupHelper {

    /**
     * Watch history grouped by the day of lastWatchAt (epoch ms): a header row (今天, 昨天, or the
     * date as yyyy-MM-dd) before the rows of each day. Days keep the order of the list, which the
     * server sorts newest first.
     */
    public static List<GroupHistoryItemBean> groupMessagesByTime(List<HistoryItemBean> messages) {
        Map<String, List<HistoryItemBean>> days = new LinkedHashMap<>();
        for (HistoryItemBean item : messages) {
            String title = dayTitle(item.getLastWatchAt());
            if (!days.containsKey(title)) {
                days.put(title, new ArrayList<>());
            }
            days.get(title).add(item);
        }
        List<GroupHistoryItemBean> result = new ArrayList<>();
        for (Map.Entry<String, List<HistoryItemBean>> day : days.entrySet()) {
            result.add(new GroupHistoryItemBean(day.getKey()));
            for (HistoryItemBean item : day.getValue()) {
                result.add(new GroupHistoryItemBean(item));
            }
        }
        return result;
    }

    public static String dayTitle(long timeMs) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(timeMs);
        Calendar today = Calendar.getInstance();
        if (sameDay(day, today)) {
            return "今天";
        }
        today.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(day, today)) {
            return "昨天";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(timeMs));
    }

    public static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Pairs for the two-column rows of the history screen (type 2); an odd last item gets a null
     * partner.
     */
    public static List<GroupHistoryItemBean> groupMessagesByNum(List<ContentModel> messages) {
        List<GroupHistoryItemBean> result = new ArrayList<>();
        if (messages == null) {
            return result;
        }
        for (int i = 0; i < messages.size(); i += 2) {
            result.add(new GroupHistoryItemBean(new ContentModel2(messages.get(i), at(messages, i + 1))));
        }
        return result;
    }

    /**
     * Pairs for the two-column rows of the home feed (type 7); an odd last item gets a null partner.
     */
    public static List<GroupMainItemBean> groupMessagesByNum2(List<ContentModel> messages) {
        List<GroupMainItemBean> result = new ArrayList<>();
        if (messages == null) {
            return result;
        }
        for (int i = 0; i < messages.size(); i += 2) {
            result.add(new GroupMainItemBean(new ContentModel2(messages.get(i), at(messages, i + 1))));
        }
        return result;
    }

    /**
     * Triples for the three-column rows of the home feed (type 4); the last row's missing slots are
     * null.
     */
    public static List<GroupMainItemBean> groupMessagesByNum3(List<ContentModel> messages) {
        List<GroupMainItemBean> result = new ArrayList<>();
        if (messages == null) {
            return result;
        }
        for (int i = 0; i < messages.size(); i += 3) {
            result.add(new GroupMainItemBean(new ContentModel3(messages.get(i), at(messages, i + 1), at(messages, i + 2))));
        }
        return result;
    }

    public static ContentModel at(List<ContentModel> messages, int index) {
        return index < messages.size() ? messages.get(index) : null;
    }
}
