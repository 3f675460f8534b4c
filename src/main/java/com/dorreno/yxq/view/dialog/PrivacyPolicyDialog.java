package com.dorreno.yxq.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorreno.yxq.R;
import com.dorreno.yxq.databinding.DialogPrivacyPolicyBinding;

/**
 * The privacy consent shown on first start: agree or decline.
 */
public class PrivacyPolicyDialog extends CenterDialog implements View.OnClickListener {
    public OnClickListener mOnClickListener;

    public PrivacyPolicyDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogPrivacyPolicyBinding binding = DialogPrivacyPolicyBinding.inflate(LayoutInflater.from(mContext));
        setContentView(binding.getRoot());
        binding.surePolicyBtn.setOnClickListener(this);
        binding.cancelPolicyBtn.setOnClickListener(this);
    }

    public void setDialogListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    public interface OnClickListener {
        void onSure();

        void onCancel();
    }

    @Override
    public void onClick(View view) {
        if (mOnClickListener == null) return;
        if (view.getId() == R.id.sure_policy_btn) {
            mOnClickListener.onSure();
        } else if (view.getId() == R.id.cancel_policy_btn) {
            mOnClickListener.onCancel();
        }
    }
}
