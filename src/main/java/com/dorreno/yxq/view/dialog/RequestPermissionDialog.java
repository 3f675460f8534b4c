package com.dorreno.yxq.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorreno.yxq.R;
import com.dorreno.yxq.databinding.DialogRequestPermissionBinding;

/**
 * Tells that a permission was denied for good and offers the app's settings page.
 */
public class RequestPermissionDialog extends CenterDialog implements View.OnClickListener {
    public final String message;
    public OnClickListener mOnClickListener;

    public RequestPermissionDialog(@NonNull Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogRequestPermissionBinding binding = DialogRequestPermissionBinding.inflate(LayoutInflater.from(mContext));
        setContentView(binding.getRoot());
        binding.tvPermissionTips.setText(message);
        binding.notifySure.setOnClickListener(this);
        binding.notifyCancel.setOnClickListener(this);
    }

    public void setDialogListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    public interface OnClickListener {
        void onPermissionCancel();

        void onPermissionSure();
    }

    @Override
    public void onClick(View view) {
        if (mOnClickListener == null) return;
        if (view.getId() == R.id.notify_sure) {
            mOnClickListener.onPermissionSure();
        } else if (view.getId() == R.id.notify_cancel) {
            mOnClickListener.onPermissionCancel();
        }
    }
}
