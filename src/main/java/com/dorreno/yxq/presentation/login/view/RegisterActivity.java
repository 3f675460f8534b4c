/*
 * Registers a new account by phone: the user requests an SMS code, then submits phone, code and
 * password, and on success the returned data goes to SharedUtil.afterLogin and the screen closes.
 * Both getSendCode and the register branch of onClick refuse to act until the agreement checkbox
 * is selected, and initData preselects it. The send-code result is stored in sendSmsCodeBean, and
 * msg_id is set only when that result has code 200. Registration requires msg_id and builds its
 * request body from the stored bean's channel, message id and log id.
 */
package com.dorreno.yxq.presentation.login.view;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dorreno.yxq.CommonConstant;
import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.base.BaseNormalActivity;
import com.dorreno.yxq.bean.BaseBean2;
import com.dorreno.yxq.bean.SendSmsCodeBean;
import com.dorreno.yxq.bean.SmsLoginBean;
import com.dorreno.yxq.bean.SmsLoginBodyBean;
import com.dorreno.yxq.databinding.ActivityRegisterBinding;
import com.dorreno.yxq.presentation.login.presenter.RegisterPresenter;
import com.dorreno.yxq.presentation.profile.view.ShowHtmlActivity;
import com.dorreno.yxq.utils.CountDownTimerUtils2;
import com.dorreno.yxq.utils.HelperUtils;
import com.dorreno.yxq.utils.PhoneFormatCheckUtils;
import com.dorreno.yxq.utils.SharedUtil;
import com.dorreno.yxq.utils.ToastUtil;
import com.snail.antifake.jni.EmulatorDetectUtil;

import java.util.ArrayList;

public class RegisterActivity extends BaseNormalActivity<RegisterPresenter> implements View.OnClickListener {

    public ActivityRegisterBinding binding;
    public String phoneStr;
    public String codeStr;
    /**
     * Stays null until a send-code response with code 200 arrives, so onClick treats null as "no
     * code sent successfully yet".
     */
    public String msg_id = null;
    /**
     * Replaced by every send-code response, successful or not, while msg_id changes only on
     * success; the register request reads channel, msgId and logId from whatever response came
     * last.
     */
    public SendSmsCodeBean sendSmsCodeBean;


    @Override
    public View getLayoutID() {
        // Listeners are attached while inflating, so all four controls are handled by onClick
        // below.
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        binding.numberSendCode.setOnClickListener(this);
        binding.numberLoginBtn.setOnClickListener(this);
        binding.numberLoginCheck.setOnClickListener(this);
        binding.aboutUsReturn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        defaultCheck();
    }

    @Override
    public void destroy() {

    }

    @Override
    public RegisterPresenter getmPresenterInstance() {
        return new RegisterPresenter();
    }


    /**
     * Checks run in this order: agreement, non-empty phone, click throttle, phone format. The
     * 60000 ms countdown with 1000 ms ticks is started on the send button before the request is
     * issued, so it runs even if the request later fails.
     */
    public final void getSendCode() {
        if (!isCheck()) {
            YoYoPlay();
            return;
        }
        phoneStr = binding.numberInputNumber.getText().toString().trim();
        if (!TextUtils.isEmpty(phoneStr)) {
            // When isFastClick2 returns false, the tap is ignored without any toast.
            if (HelperUtils.isFastClick2()) {
                if (PhoneFormatCheckUtils.isPhoneLegal(phoneStr)) {
                    new CountDownTimerUtils2(binding.numberSendCode, this, 60000L, 1000L).start();
                    mPresenter.sendCode(phoneStr);
                } else {
                    I_Toast(getString(R.string.please_enter_true_phone_number));
                }
            }
        } else {
            I_Toast(getString(R.string.enter_not_empty));
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.number_send_code:
                getSendCode();
                break;
            case R.id.number_login_btn:
                // The emulator check comes before every other check, so on an emulator no input is
                // validated and nothing is sent.
                if (EmulatorDetectUtil.isEmulatorFromAll(this)) {
                    ToastUtil.showShort(this, "不能在模拟器上使用！");
                    return;
                }
                if (!isCheck()) {
                    YoYoPlay();
                    return;
                }
                phoneStr = binding.numberInputNumber.getText().toString().trim();
                codeStr = binding.numberInputCode.getText().toString().trim();
                String pwdStr = binding.pwdLoginInputPwd.getText().toString().trim();
                if (TextUtils.isEmpty(phoneStr)) {
                    I_Toast(getString(R.string.enter_not_empty));
                    return;
                }
                if (TextUtils.isEmpty(pwdStr)) {
                    I_Toast(getString(R.string.pwd_not_empty));
                    return;
                }
                if (!PhoneFormatCheckUtils.isPhoneLegal(phoneStr)) {
                    I_Toast(getString(R.string.please_enter_true_phone_number));
                    return;
                }
                if (TextUtils.isEmpty(codeStr)) {
                    I_Toast(getString(R.string.enter_not_empty));
                    return;
                }

                // A successful send-code response is required, because the request body below is
                // built from the stored send-code data.
                if (msg_id == null) {
                    I_Toast(getString(R.string.please_send_code_new));
                    return;
                }

                // The throttle is checked only after all validations pass, so invalid input still
                // gets its toast on every tap.
                if (!HelperUtils.isFastClick2()) {
                    return;
                }
                // The progress dialog shown here is dismissed in numberLoginResponse.
                dialogShow();
                // The same two detail tags are sent with every registration.
                ArrayList<String> detailTags = new ArrayList<>();
                detailTags.add("memberUser");
                detailTags.add("teenage");
                // The body pairs the typed phone, code and password with the push app key and with
                // the channel, message id and log id taken from the stored send-code response.
                SmsLoginBodyBean bean = new SmsLoginBodyBean(phoneStr, codeStr, sendSmsCodeBean.getData().getChannel(), pwdStr,
                        CommonConstant.jpushAppKey, sendSmsCodeBean.getData().getMsgId(), Integer.valueOf(sendSmsCodeBean.getData().getLogId()),
                        detailTags);
                mPresenter.registerNum(bean);
                break;
            case R.id.number_login_check:
                // Toggles the selected state that isCheck reads as agreement consent.
                binding.numberLoginCheck.setSelected(!binding.numberLoginCheck.isSelected());
                break;
            case R.id.about_us_return:
                finish();
                break;
        }
    }

    public final void I_Toast(String toast) {
        ToastUtil.showShort(this, toast);
    }

    public void checkPhoneResponse(BaseBean2 checkPhoneBean) {
    }

    /**
     * Dismisses the dialog shown at submit, passes the returned data to SharedUtil.afterLogin,
     * then closes the screen.
     */
    public void numberLoginResponse(SmsLoginBean smsLoginBean) {
        dialogCancel();
        SharedUtil.afterLogin(smsLoginBean.getData());
        finish();
    }


    public void sendCodeResponse(SendSmsCodeBean sendSmsCodeBean) {
        this.sendSmsCodeBean = sendSmsCodeBean;
        // Only code 200 records msg_id and enables registration.
        if (sendSmsCodeBean.getCode() == 200) {
            msg_id = sendSmsCodeBean.getData().getMsgId();
            I_Toast(getString(R.string.send_code_success));
        } else {
            Toast.makeText(this, "" + sendSmsCodeBean.getData().getMsgId(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void reponseError(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            // Empty messages produce no toast, and the toast uses the application context rather
            // than this activity.
            ToastUtil.showShort(MyApplication.getApplication(), errorMsg);
        }
    }


    /**
     * Shows the "read and agree first" toast and shakes the agreement row for 700 ms, with
     * repeat(1).
     */
    public void YoYoPlay() {
        I_Toast(getString(R.string.please_read_and_agree_irst));
        YoYo.with(Techniques.Shake)
                .duration(700L)
                .repeat(1)
                .playOn(binding.llLoginTips);
    }

    public boolean isCheck() {
        return binding.numberLoginCheck.isSelected();
    }

    /**
     * Makes two fixed character ranges of the privacy clause string clickable: 20–26 opens the
     * user agreement and 27–33 opens the privacy policy, each in ShowHtmlActivity with its HTML
     * string and title. The offsets are tied to the resource text, so editing or translating it
     * means updating them, and an end index past the text length makes setSpan throw.
     */
    public final void setRichText() {
        SpannableString spannableString =
                new SpannableString(getString(R.string.page_numberlogin_privacy_clause));
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent1 = new Intent(mContext, ShowHtmlActivity.class);
                intent1.putExtra("strHtml", getResources().getString(R.string.user_agreement_html));
                intent1.putExtra("title", "用户使用协议");
                startActivity(intent1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link colour comes from a resource, and the underline is removed so the spans
                // only differ from the surrounding text by colour.
                ds.setColor(getResources().getColor(R.color.login_rich_text_color)); // 文本颜色
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent2 = new Intent(mContext, ShowHtmlActivity.class);
                intent2.putExtra("strHtml", getResources().getString(R.string.privacy_policy_html));
                intent2.putExtra("title", "用户隐私政策");
                startActivity(intent2);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.login_rich_text_color)); // 文本颜色
                ds.setUnderlineText(false);

            }
        };
        spannableString.setSpan(clickableSpan1, 20, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, 27, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        binding.numberLoginPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.numberLoginPrivacy.setText(spannableString);
    }

    /**
     * Called from initData, so the agreement starts out selected and the isCheck guards pass until
     * the user unticks it.
     */
    public void defaultCheck() {
        binding.numberLoginCheck.setSelected(true);
    }

}
