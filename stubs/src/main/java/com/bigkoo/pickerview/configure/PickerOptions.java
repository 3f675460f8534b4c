// Stand-in for com.bigkoo.pickerview.configure.PickerOptions (Android-PickerView, not served here):
// the settings a builder collects for its picker view.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class PickerOptions {

    public Context context;
    public int layoutRes;
    public CustomListener customListener;

    public int textSizeContent = 18;
    public float lineSpacingMultiplier = 1.6f;
    public int itemsVisibleCount = 7;
    public int bgColor = Color.WHITE;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    public boolean isDialog;
    public boolean cancelable = true;

    // time picker
    public OnTimeSelectListener timeSelectListener;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /** year, month, day, hour, minute, second: which wheels show. */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = new String[6];
    public int[] textXOffsets = new int[6];
    public boolean isCenterLabel = true;

    // options picker
    public OnOptionsSelectListener optionsSelectListener;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
