/*
 * Changes the account's phone number through two rounds of SMS codes, one to the current number
 * and one to the new number, and then submits both codes in a single request. Each send reply
 * stores a message id in a field, and tv_next later pairs those ids with the codes typed into the
 * form. So both send replies must arrive before tv_next is tapped for the request to carry both
 * ids. A success reply on the update closes the screen, and any other reply shows the server
 * message.
 */
package com.dorreno.yxq.presentation.profile.view;

import android.text.TextUtils;
import android.view.View;

import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.base.BaseNormalActivity;
import com.dorreno.yxq.bean.BaseResponseBean;
import com.dorreno.yxq.bean.SendSmsCodeBean;
import com.dorreno.yxq.bean.UpdateMobileBodyBean;
import com.dorreno.yxq.databinding.ActivityUpdatePhoneBinding;
import com.dorreno.yxq.presentation.profile.presenter.UpdatePhonePresenter;
import com.dorreno.yxq.utils.CountDownTimerUtils2;
import com.dorreno.yxq.utils.ToastUtil;

import lombok.extern.slf4j.Slf4j;

/**
 * 修改手机号
 */
@Slf4j
public class UpdatePhoneActivity  extends BaseNormalActivity<UpdatePhonePresenter> {


    /**
     * Assigned in getLayoutID; every view access in this class goes through this binding.
     */
    public ActivityUpdatePhoneBinding binding;

    @Override
    public View getLayoutID() {
        binding = ActivityUpdatePhoneBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.updatePwdTop.tvOneTitle.setText(R.string.update_phone);
        binding.updatePwdTop.icBack.setOnClickListener(this);
        binding.tvUpdatePhoneSendCode.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.tvUpdateNewPhoneSendCode.setOnClickListener(this);
        binding.tvUpdatePhone.setOnClickListener(this);
    }



    @Override
    public UpdatePhonePresenter getmPresenterInstance() {
        return new UpdatePhonePresenter();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void reponseError(String msg) {
        if(!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(MyApplication.getApplication(), msg);
        }
    }

    /**
     * msg_id and channel are filled by sendCodeResponse for the current number, and msg_id2 and
     * channel2 by sendCode2Response for the new number; each stays null until its reply arrives.
     */
    public String msg_id;
    public String channel;
    public String msg_id2;
    public String channel2;
    @Override
    public void onClick(View v) {
        int ids = v.getId();
        if (ids == R.id.ic_back) {
            finish();

        } else if (ids == R.id.tv_update_phone_send_code) {
            //发送验证码
            CountDownTimerUtils2 downTimerUtils2 = new CountDownTimerUtils2(binding.tvUpdatePhoneSendCode, mContext, 60000, 1000);
            // The timer runs 60000 ms in 1000 ms steps, so 60 ticks on the send button, and it
            // starts at the tap, before any reply to sendCode.
            downTimerUtils2.start();
            mPresenter.sendCode();
        } else if (ids == R.id.tv_next) {
            // Each typed code is paired with the message id from the send that produced it, so a
            // code typed without its send reply goes out with a null id.
            UpdateMobileBodyBean body = new UpdateMobileBodyBean();
            body.setOldCode(binding.etUpdatePhoneCode.getText().toString().trim());
            body.setOldMsgId(msg_id);
            body.setMobile(binding.etUpdateNewPhone.getText().toString().trim());
            body.setCode(binding.etUpdateNewPhoneCode.getText().toString().trim());
            body.setMsgId(msg_id2);
            mPresenter.updateMobile(body);
        } else if (ids == R.id.tv_update_new_phone_send_code) {
            // Trimming makes input of only spaces count as empty and be rejected before any
            // request.
            String newPhone = binding.etUpdateNewPhone.getText().toString().trim();
            if(TextUtils.isEmpty(newPhone)) {
                ToastUtil.showShort(this,R.string.number_not_empty);
                return;
            }
            mPresenter.sendCode2(newPhone);
        } 

    }

    public void sendCodeResponse(SendSmsCodeBean resultBean) {
        msg_id = resultBean.getData().getMsgId();
        channel = resultBean.getData().getChannel();
        ToastUtil.showShort(this,R.string.send_code_success);
    }

    public void sendCode2Response(SendSmsCodeBean resultBean) {
        // Unlike the first button, this countdown starts only once the reply for the new number
        // has come back.
        CountDownTimerUtils2 downTimerUtils2 = new CountDownTimerUtils2(binding.tvUpdateNewPhoneSendCode, mContext, 60000, 1000);
        downTimerUtils2.start();


        msg_id2 = resultBean.getData().getMsgId();
        channel2 = resultBean.getData().getChannel();
        ToastUtil.showShort(this,R.string.send_code_success);
    }

    public void updateMobileResponse(BaseResponseBean baseResponseBean) {
        // Only code 200 counts as success; any other code is passed to reponseError, which shows
        // nothing when the message is empty.
        if (baseResponseBean.getCode() == 200) {
            ToastUtil.showShort(this, "手机号修改成功");
            finish();
        } else {
            reponseError(baseResponseBean.getMsg());
        }
    }
}
