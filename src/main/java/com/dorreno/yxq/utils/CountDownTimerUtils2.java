package com.dorreno.yxq.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.dorreno.yxq.R;

/**
 * Shows a countdown on a TextView and disables it until the countdown finishes. The first two
 * constructors leave mType at 0.
 */
public class CountDownTimerUtils2 extends CountDownTimer {
  public final TextView mTextView;
  public final Context context;
  public String endStr;
  public int mType;

  /**
   * @param textView          The TextView
   * @param context
   * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
   *                          until the countdown is done and {@link #onFinish()} is called.
   * @param countDownInterval The interval along the way to receive
   *                          {@link #onTick(long)} callbacks.
   */
  public CountDownTimerUtils2(TextView textView,
                              Context context, long millisInFuture,
                              long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.mTextView = textView;
    this.context = context;
  }

  /**
   * @param textView          The TextView
   * @param context
   * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
   *                          until the countdown is done and {@link #onFinish()} is called.
   * @param countDownInterval The interval along the way to receive
   *                          {@link #onTick(long)} callbacks.
   */
  public CountDownTimerUtils2(TextView textView, Context context, long millisInFuture,
                              long countDownInterval, String str) {
    super(millisInFuture, countDownInterval);
    this.mTextView = textView;
    this.context = context;
    endStr = str;
  }

  /**
   * @param textView          The TextView
   * @param context
   * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
   *                          until the countdown is done and {@link #onFinish()} is called.
   * @param countDownInterval The interval along the way to receive
   *                          {@link #onTick(long)} callbacks.
   */
  public CountDownTimerUtils2(TextView textView, Context context, long millisInFuture,
                              long countDownInterval, String str, int type) {
    super(millisInFuture, countDownInterval);
    this.mTextView = textView;
    this.context = context;
    endStr = str;
    this.mType = type;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    mTextView.setEnabled(false);
    // Whole seconds, rounded down: 59,500 ms shows "59s".
    mTextView.setText(millisUntilFinished / 1000 + "s");
    // Type 1 shows endStr with the seconds in brackets on the cancel-style background. With endStr
    // "OK" and 5,200 ms left, it shows "OK(5s)".
    if (mType == 1) {
      mTextView.setText(endStr + "(" + millisUntilFinished / 1000 + "s)");
      mTextView.setBackground(context.getDrawable(R.drawable.dialog_bt_cancle));
      mTextView.setTextColor(context.getColor(R.color.color_1E1A33));
    } else {
      mTextView.setText(millisUntilFinished / 1000 + "s");
    }
  }

  @Override
  public void onFinish() {
    mTextView.setEnabled(true);
    // A null or empty endStr restores the default verification-code label. The type-1 colours are
    // only restored when endStr is set.
    if (TextUtils.isEmpty(endStr)) {
      mTextView.setText(R.string.page_numberlogin_verification_code);
    } else {
      mTextView.setText(endStr);
      mTextView.setEnabled(true);
      if (mType == 1) {
        mTextView.setBackground(context.getDrawable(R.drawable.rectangle_fc6785_ra24));
        mTextView.setTextColor(context.getColor(R.color.white));
      }
    }
  }
}
