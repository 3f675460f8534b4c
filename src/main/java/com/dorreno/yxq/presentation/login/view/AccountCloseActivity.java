/*
 * Shows a blocked-account notice using the optional "msg" intent extra, and falls back to a fixed
 * default text when the extra is absent or empty. A message containing 冻结 hides the
 * closeAccountMessage button, and the closeAccountKnow button finishes the activity.
 */
package com.dorreno.yxq.presentation.login.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dorreno.yxq.databinding.ActivityAccountCloseBinding;

/**
 * 封号页面
 */
public class AccountCloseActivity extends Activity {

    public ActivityAccountCloseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountCloseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getIntent() != null && getIntent().hasExtra("msg")) {
            String msg = getIntent().getStringExtra("msg");
            if (TextUtils.isEmpty(msg)) {
                binding.tvTip.setText("您的账号因违反用户协议，已被冻结或注销，如有疑问，请联系客服");
            } else {
                binding.tvTip.setText(msg);
            }
            // The null check is needed because hasExtra can be true while getStringExtra returns
            // null, for example when the extra was stored as null.
            if (msg != null && msg.contains("冻结")) {
                binding.closeAccountMessage.setVisibility(View.GONE);
            }
        }else {
            binding.tvTip.setText("您的账号因违反用户协议，已被冻结或注销，如有疑问，请联系客服");
        }

        binding.closeAccountKnow.setOnClickListener(view -> {
            finish();
        });
        binding.closeAccountMessage.setOnClickListener(view -> {
        });
    }
}
