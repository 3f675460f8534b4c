package com.dorreno.yxq.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorreno.yxq.R;
import com.dorreno.yxq.databinding.DialogPermissionTextNormalBinding;

/**
 * Explains why permissions are needed before they are requested. Built with a request code, it
 * reports that code back with the permissions.
 */
public class PermissionTextDialog extends CenterDialog implements View.OnClickListener {
    public final String title;
    public final String reason;
    public final String[] permissions;
    public final Integer requestCode;
    public OnClickListener mOnClickListener;

    public PermissionTextDialog(@NonNull Context context, String title, String reason, String[] permissions) {
        this(context, title, reason, null, permissions);
    }

    public PermissionTextDialog(@NonNull Context context, String title, String reason, int requestCode, String[] permissions) {
        this(context, title, reason, Integer.valueOf(requestCode), permissions);
    }

    private PermissionTextDialog(Context context, String title, String reason, Integer requestCode, String[] permissions) {
        super(context);
        this.title = title;
        this.reason = reason;
        this.requestCode = requestCode;
        this.permissions = permissions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogPermissionTextNormalBinding binding = DialogPermissionTextNormalBinding.inflate(LayoutInflater.from(mContext));
        setContentView(binding.getRoot());
        binding.tvPermissionName.setText(title);
        binding.tvPermissionReason.setText(reason);
        binding.permissionSure.setOnClickListener(this);
        binding.permissionCancel.setOnClickListener(this);
    }

    public void setDialogListener(OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    public interface OnClickListener {
        void onPermissionTextSure(String... permissions);

        void onPermissionTextSure(int requestCode, String... permissions);

        void onPermissionTextCancel();
    }

    @Override
    public void onClick(View view) {
        if (mOnClickListener == null) return;
        if (view.getId() == R.id.permission_sure) {
            if (requestCode == null) {
                mOnClickListener.onPermissionTextSure(permissions);
            } else {
                mOnClickListener.onPermissionTextSure(requestCode, permissions);
            }
        } else if (view.getId() == R.id.permission_cancel) {
            mOnClickListener.onPermissionTextCancel();
        }
    }
}
