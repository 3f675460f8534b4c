// Stand-in for com.bigkoo.pickerview.listener.CustomListener (Android-PickerView, not served here).
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called once with the inflated custom layout, so the caller can set up its own views. */
public interface CustomListener {
    void customLayout(View v);
}
