/*
 * Lets the user edit their nickname: a live counter shows the input length against 10, and the
 * complete button sends the trimmed text through UpdateUserInfoPresenter. On success the screen
 * returns result code 4 with the new nickname, while the return button and the back key return
 * code 4 with an empty nickname.
 */
package com.dorreno.yxq.presentation.profile.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorreno.yxq.R;
import com.dorreno.yxq.base.BaseNormalActivity;
import com.dorreno.yxq.bean.BaseBean2;
import com.dorreno.yxq.bean.MemberInfoBean;
import com.dorreno.yxq.databinding.ActivityUpdateNicknameBinding;
import com.dorreno.yxq.presentation.profile.presenter.UpdateUserInfoPresenter;
import com.dorreno.yxq.utils.ToastUtil;

import lombok.extern.slf4j.Slf4j;

/**
 * @description //修改昵称
 */

@Slf4j
public class UpdateNicknameActivity extends BaseNormalActivity<UpdateUserInfoPresenter>
        implements UpdateUserInfoPresenter.View {
    public ActivityUpdateNicknameBinding binding;

    public MemberInfoBean memberInfoBean = new MemberInfoBean();
    public String nameStr;

    @Override
    public View getLayoutID() {
        binding = ActivityUpdateNicknameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Replaces the default bean with the one passed in the intent, which is null when the
        // extra is absent.
        memberInfoBean = (MemberInfoBean) getIntent().getSerializableExtra("memberInfoBean");
        binding.updateNicknameTop.titleBtnTitle.setText("修改昵称");
        binding.updateNicknameTop.titleBtnComplete.setOnClickListener(this);
        binding.updateNicknameTop.titleBtnReturn.setOnClickListener(this);

        binding.etUpdateNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the untrimmed text, so leading and trailing spaces show here but are
                // dropped on submit.
                binding.tvNameNumber.setText(s.length() + "/10");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public UpdateUserInfoPresenter getmPresenterInstance() {
        return new UpdateUserInfoPresenter();
    }

    @Override
    public void reponseError(@NonNull String msg) {
        ToastUtil.showShort(getApplicationContext(), msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_complete:
                // nameStr is kept so updateUserInfoResponse can return it to the caller.
                nameStr = binding.etUpdateNameInput.getText().toString().trim();
                // A fresh bean with only the nickname set is sent, not the one loaded from the
                // intent.
                MemberInfoBean memberInfoBean = new MemberInfoBean();
                memberInfoBean.setNickname(nameStr);
                mPresenter.updateUserInfo(memberInfoBean);
                break;
            case R.id.title_btn_return:
                Intent intent = new Intent();
                intent.putExtra("nickname", "");
                setResult(4, intent);
                finish();
                break;
        }
    }

    @Override
    public void updateUserInfoResponse(@NonNull BaseBean2 baseBean){
        myToast("设置成功.等待审核中");
        Intent intent = new Intent();
        intent.putExtra("nickname", nameStr);
        setResult(4, intent);
        finish();
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The result is set before finish so the caller receives it; the event is still passed to
        // super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("nickname", "");
            setResult(4, intent);
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }
}
