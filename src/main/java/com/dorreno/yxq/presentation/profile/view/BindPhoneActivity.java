/*
 * Binds a phone number to the account through an SMS code. getSendCode checks the number, starts a
 * 60-second countdown on the send button and asks BindPhonePresenter for a code, and
 * sendCodeResponse stores the reply and its message id. The submit button requires a device that
 * is not an emulator, a valid phone number, a non-empty code and a stored message id. Once these
 * pass, it sends an SmsLoginBodyBean built partly from the stored reply, and numberLoginResponse
 * saves the login data and closes the screen. The order matters: a successful send must fill
 * sendSmsCodeBean and msg_id before submit can pass its checks.
 */
package com.dorreno.yxq.presentation.profile.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dorreno.yxq.CommonConstant;
import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.base.BaseNormalActivity;
import com.dorreno.yxq.bean.BaseBean2;
import com.dorreno.yxq.bean.SendSmsCodeBean;
import com.dorreno.yxq.bean.SmsLoginBean;
import com.dorreno.yxq.bean.SmsLoginBodyBean;
import com.dorreno.yxq.databinding.ActivityBindPhoneBinding;
import com.dorreno.yxq.presentation.profile.presenter.BindPhonePresenter;
import com.dorreno.yxq.utils.CountDownTimerUtils2;
import com.dorreno.yxq.utils.HelperUtils;
import com.dorreno.yxq.utils.PhoneFormatCheckUtils;
import com.dorreno.yxq.utils.SharedUtil;
import com.dorreno.yxq.utils.ToastUtil;
import com.snail.antifake.jni.EmulatorDetectUtil;

import java.util.ArrayList;

public class BindPhoneActivity extends BaseNormalActivity<BindPhonePresenter> implements View.OnClickListener {

    public ActivityBindPhoneBinding binding;
    public String phoneStr;
    public String codeStr;
    /**
     * Stays null until a send returns code 200; submit refuses to go on while it is null, which
     * also means sendSmsCodeBean has been set by then.
     */
    public String msg_id = null;

    @Override
    public View getLayoutID() {
        binding = ActivityBindPhoneBinding.inflate(getLayoutInflater());
        binding.lineTitle.tvOneTitle.setText("账号绑定");
        binding.numberSendCode.setOnClickListener(this);
        binding.numberLoginBtn.setOnClickListener(this);
        binding.lineTitle.icBack.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
    }

    @Override
    public BindPhonePresenter getmPresenterInstance() {
        return new BindPhonePresenter();
    }

    @Override
    public void destroy() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.number_send_code:
                getSendCode();
                break;
            case R.id.number_login_btn:
                // The emulator check runs before any input is read, so an emulator never reaches
                // the request.
                if (EmulatorDetectUtil.isEmulatorFromAll(this)) {
                    ToastUtil.showShort(this, "不能在模拟器上使用！");
                    return;
                }
                phoneStr = binding.numberInputNumber.getText().toString().trim();
                codeStr = binding.numberInputCode.getText().toString().trim();
                // The checks run in order and the first one that fails shows its toast and
                // returns; an empty phone number and an empty code share the same message.
                if (TextUtils.isEmpty(phoneStr)) {
                    I_Toast(getString(R.string.enter_not_empty));
                    return;
                } else if (!PhoneFormatCheckUtils.isPhoneLegal(phoneStr)) {
                    I_Toast(getString(R.string.please_enter_true_phone_number));
                    return;
                } else if (TextUtils.isEmpty(codeStr)) {
                    I_Toast(getString(R.string.enter_not_empty));
                    return;
                } else if (msg_id == null) {
                    I_Toast(getString(R.string.please_send_code_new));
                    return;
                }
                // When isFastClick2 returns false the tap is dropped silently, with no loading
                // dialog and no request.
                if (HelperUtils.isFastClick2()) {
                    dialogShow();
                    // The channel and log id in the body come from the last send-code reply, and
                    // include carries the single entry memberUser.
                    ArrayList<String> include = new ArrayList<>();
                    include.add("memberUser");
                    // Logging in with the code binds the phone to the current account.
                    mPresenter.registerNum(new SmsLoginBodyBean(phoneStr, codeStr, sendSmsCodeBean.getData().getChannel(), null,
                            CommonConstant.jpushAppKey, msg_id, Integer.valueOf(sendSmsCodeBean.getData().getLogId()), include));
                }
                break;

            case R.id.about_us_return:
                finish();
                break;
            case R.id.ic_back:
                finish();
                break;
        }
    }

    private void I_Toast(String hintStr) {
        ToastUtil.showShort(this, hintStr);
    }

    private void getSendCode() {
        phoneStr = binding.numberInputNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr)) {
            I_Toast(getString(R.string.enter_not_empty));
        } else {
            if (HelperUtils.isFastClick2()) {
                if (PhoneFormatCheckUtils.isPhoneLegal(phoneStr)) {
                    // Counts down 60000 ms in 1000 ms ticks on the send button; it starts before
                    // the request, so the button counts down even if the send fails.
                    CountDownTimerUtils2 mCountDownTimerUtils = new CountDownTimerUtils2(binding.numberSendCode, BindPhoneActivity.this, 60000, 1000);
                    mCountDownTimerUtils.start();
                    mPresenter.sendCode(phoneStr);
                } else {
                    I_Toast(getString(R.string.please_enter_true_phone_number));
                }
            }
        }
    }

    public SendSmsCodeBean sendSmsCodeBean;

    public void sendCodeResponse(SendSmsCodeBean sendSmsCodeBean) {
        this.sendSmsCodeBean = sendSmsCodeBean;
        // Only a 200 reply stores msg_id, so a failed resend keeps the earlier id; the failure
        // toast shows the reply's msgId field.
        if (sendSmsCodeBean.getCode() == 200) {
            msg_id = sendSmsCodeBean.getData().getMsgId();
            I_Toast(getString(R.string.send_code_success));
        } else {
            Toast.makeText(this, "" + sendSmsCodeBean.getData().getMsgId(), Toast.LENGTH_SHORT).show();
        }
    }

    public void checkPhoneResponse(BaseBean2 baseBean) {
    }

    public void numberLoginResponse(SmsLoginBean smsLoginBean) {
        // Closes the loading dialog opened on submit, then hands the login data to
        // SharedUtil.afterLogin before leaving the screen.
        dialogCancel();
        SharedUtil.afterLogin(smsLoginBean.getData());
        finish();
    }

    @Override
    public void reponseError(String warning) {
        // Also closes the submit loading dialog, then shows a non-empty warning using the
        // application context.
        dialogCancel();
        if (!TextUtils.isEmpty(warning)) {
            ToastUtil.showShort(MyApplication.getApplication(), warning);
        }
    }
}
