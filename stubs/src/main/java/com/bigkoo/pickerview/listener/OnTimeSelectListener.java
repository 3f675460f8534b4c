// Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener (Android-PickerView, not served here).
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Gets the chosen date when TimePickerView.returnData() runs; v is the picker's layout. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
