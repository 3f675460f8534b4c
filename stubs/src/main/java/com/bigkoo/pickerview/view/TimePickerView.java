// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView, not served here).
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Date/time picker on the custom layout: wheels year, month, day, hour, min, second (hidden ones
 * keep the start date's value). Months and days follow the chosen year and month and stay inside
 * the range.
 */
public class TimePickerView extends BasePickerView {

    private static final String[] WHEEL_NAMES = {"year", "month", "day", "hour", "min", "second"};
    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;

    private final WheelView[] wheels = new WheelView[6];
    /** The value of item 0 of each wheel. */
    private final int[] firstValues = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : dateOf(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : dateOf(2100, 11, 31, 23, 59, 59);
        Calendar initial = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        if (initial.before(start)) {
            initial = (Calendar) start.clone();
        } else if (initial.after(end)) {
            initial = (Calendar) end.clone();
        }
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = (WheelView) findViewByName(WHEEL_NAMES[i]);
            setUpWheel(wheels[i]);
            wheels[i].setLabel(options.labels[i]);
            wheels[i].isCenterLabel(options.isCenterLabel);
            wheels[i].setTextXOffset(options.textXOffsets[i]);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        setRange(YEAR, start.get(Calendar.YEAR), end.get(Calendar.YEAR), initial.get(Calendar.YEAR));
        setRange(3, 0, 23, initial.get(Calendar.HOUR_OF_DAY));
        setRange(4, 0, 59, initial.get(Calendar.MINUTE));
        setRange(5, 0, 59, initial.get(Calendar.SECOND));
        refreshMonths(initial.get(Calendar.MONTH) + 1, initial.get(Calendar.DAY_OF_MONTH));
        wheels[YEAR].setOnItemSelectedListener(index -> refreshMonths(value(MONTH), value(DAY)));
        wheels[MONTH].setOnItemSelectedListener(index -> refreshDays(value(DAY)));
        setUpBackground("timepicker");
        if (options.customListener != null) {
            options.customListener.customLayout(contentView);
        }
    }

    /** Hands the wheels' date to the OnTimeSelectListener. */
    public void returnData() {
        if (options.timeSelectListener == null) {
            return;
        }
        Calendar chosen = dateOf(value(YEAR), value(MONTH) - 1, value(DAY), value(3), value(4), value(5));
        // This stub passes the picker's layout as v, while the library passes the view that was
        // handed to show(View), which is null when the picker was shown without one.
        options.timeSelectListener.onTimeSelect(chosen.getTime(), contentView);
    }

    private void refreshMonths(int keepMonth, int keepDay) {
        int year = value(YEAR);
        int first = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int last = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        setRange(MONTH, first, last, keepMonth);
        refreshDays(keepDay);
    }

    private void refreshDays(int keepDay) {
        int year = value(YEAR);
        int month = value(MONTH);
        boolean startMonth = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1;
        boolean endMonth = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1;
        int first = startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int last = endMonth ? end.get(Calendar.DAY_OF_MONTH)
                : dateOf(year, month - 1, 1, 0, 0, 0).getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(DAY, first, last, keepDay);
    }

    /** Fills wheel i with first..last and turns it to keep (clamped). */
    private void setRange(int i, int first, int last, int keep) {
        List<Integer> values = new ArrayList<>();
        for (int v = first; v <= last; v++) {
            values.add(v);
        }
        firstValues[i] = first;
        wheels[i].setItems(values);
        wheels[i].setCurrentItem(Math.max(first, Math.min(keep, last)) - first);
    }

    private int value(int i) {
        return firstValues[i] + wheels[i].getCurrentItem();
    }

    private static Calendar dateOf(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }
}
