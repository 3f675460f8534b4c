// Stand-in for com.bigkoo.pickerview.listener.OnOptionsSelectListener (Android-PickerView, not served here).
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Gets the chosen indexes when OptionsPickerView.returnData() runs (0 for a level the picker does
 * not show); v is the picker's layout.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
