package com.dorreno.yxq.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The password box of the teenage-mode screen.
 */
public class PasswordUnderLineEditText extends AppCompatEditText {

    public PasswordUnderLineEditText(Context context) {
        super(context);
    }

    public PasswordUnderLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
