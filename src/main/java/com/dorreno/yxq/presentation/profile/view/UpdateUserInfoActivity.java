/*
 * Shows the signed-in member's profile and lets the user edit the nickname, birthday and area,
 * with the photo picker wired in for the avatar. getLoginUser runs at start, and
 * getLoginUserResponse fills every label from the reply. The birthday and area pickers each send a
 * MemberInfoBean holding just the changed field, while the nickname is edited on another screen
 * and comes back through onActivityResult. updateFlag records which field was touched last. A
 * full-screen ad is loaded when its position is configured and is released in destroy.
 */
package com.dorreno.yxq.presentation.profile.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.TTAdManagerHolder;
import com.dorreno.yxq.base.BaseNormalActivity;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.bean.BaseBean2;
import com.dorreno.yxq.bean.LoginMemberInfoBean;
import com.dorreno.yxq.bean.MemberInfoBean;
import com.dorreno.yxq.databinding.ActivityUpdateUserInfoBinding;
import com.dorreno.yxq.presentation.profile.presenter.UpdateInfoNormalPresenter;
import com.dorreno.yxq.utils.PermissionUtils;
import com.dorreno.yxq.utils.PickerViewUtils;
import com.dorreno.yxq.utils.PictureSelectorUtils;
import com.dorreno.yxq.utils.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

/**
 * 修改头像、昵称、年龄、地域等个人资料
 */
@Slf4j
public class UpdateUserInfoActivity extends BaseNormalActivity<UpdateInfoNormalPresenter> {


    public ActivityUpdateUserInfoBinding binding;

    @Override
    public View getLayoutID() {
        binding = ActivityUpdateUserInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Kept as a field so destroy can reach the loaded ad and release it.
     */
    public MyFullScreenVideoAdListener myFullScreenVideoAdListener;
    @Override
    public void initData() {
        // Requests the profile; the reply goes through getLoginUserResponse, which closes the
        // loading dialog and fills the views.
        mPresenter.getLoginUser();
        binding.updateInfoTop.titleBtnTitle.setText("个人资料");
        binding.updateInfoTop.titleBtnReturn.setOnClickListener(v -> finish());
        binding.updateInfoTop.titleBtnComplete.setVisibility(View.GONE);

        binding.rlUpdateHead.setOnClickListener(this);
        binding.rlUpdateNickname.setOnClickListener(this);
        binding.rlUpdateSex.setOnClickListener(this);
        binding.rlUpdateAge.setOnClickListener(this);
        binding.rlUpdateLoc.setOnClickListener(this);
        binding.rlBindPhone.setOnClickListener(this);
        // The ad loads only when the application's position map has this key; otherwise the
        // listener stays null and destroy skips ad cleanup.
        AdPositionBean adPositionBean = MyApplication.getApplication().positionMap.get("my_profile_edit_popup");
        if(adPositionBean != null) {
            myFullScreenVideoAdListener = new MyFullScreenVideoAdListener(this);
            TTAdManagerHolder.loadAdWithType(this,adPositionBean, myFullScreenVideoAdListener);
        }
    }

    //个人信息实体类
    public MemberInfoBean userInfo;

    @Override
    public UpdateInfoNormalPresenter getmPresenterInstance() {
        return new UpdateInfoNormalPresenter();
    }

    @Override
    public void destroy() {
        // The chain is checked one step at a time because the listener, its ad and the ad's
        // mediation manager can each be absent.
        if(myFullScreenVideoAdListener != null) {
            if (myFullScreenVideoAdListener.getmTTFullScreenVideoAd() != null) {
                if (myFullScreenVideoAdListener.getmTTFullScreenVideoAd().getMediationManager() != null) {
                    myFullScreenVideoAdListener.getmTTFullScreenVideoAd().getMediationManager().destroy();
                }

            }
        }

        // The loading dialog is closed before the presenter's pending requests are cancelled.
        dialogCancel();
        mPresenter.cancelAllRequest();
    }

    
    
    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    public void reponseError(String msg) {
        // The loading dialog is closed first so it does not stay on screen behind the error toast.
        dialogCancel();
        myToast(msg);
    }

    @Override
    public void myToast(String msg) {
        if(!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(MyApplication.getApplication(), msg);
        }
    }

    public String ageStr;

    /**
     * The picked date string is shown, kept in ageStr and sent in a fresh MemberInfoBean where
     * only the birthday is set, so the request carries just that field.
     */
    public final void TimePicker() {
        PickerViewUtils.getInstance().CustomTimePicker(mContext, date -> {
            ageStr = date;
            binding.tvUpdateAge.setText(date);
            binding.tvUpdateAge.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            MemberInfoBean userInfo = new MemberInfoBean();
            userInfo.setBirthday(date);
            mPresenter.updateUserInfo(userInfo);
        });

    }
    public String headOssStr;
    /**
     * Set to "nickname", "city" or "head" by the handlers below, to mark the field most recently
     * edited.
     */
    public String updateFlag;
    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.rl_update_head) {

        } else if (viewId == R.id.rl_update_nickname) {
            updateFlag = "nickname";

            Intent intent = new Intent(mContext, UpdateNicknameActivity.class);
            intent.putExtra("memberInfoBean",userInfo);
            // Request code 4 is the one onActivityResult matches to read the new nickname back.
            startActivityForResult(intent,4);
        } else if (viewId == R.id.rl_update_age) {
            TimePicker();

        }  else if (viewId == R.id.rl_update_loc) {
            PickerViewUtils.getInstance().CustomCityPicker(mContext, new PickerViewUtils.PickerCityCallBack() {
                @Override
                public void cityResponse(String province, String city) {

                    updateFlag = "city";

                    MemberInfoBean userInfo = new MemberInfoBean();
                    // When province and city are the same name it is shown once; for example 北京
                    // and 北京 give 北京, while 广东省 and 广州市 give 广东省广州市, both on screen and as the
                    // area name sent.
                    if (province.equals(city)) {
                        binding.tvUpdateLoc.setText(city);
                        userInfo.setAreaName(city);
                    } else {
                        binding.tvUpdateLoc.setText(province + city);
                        userInfo.setAreaName(province + city);
                    }
                    mPresenter.updateUserInfo(userInfo);
                }
            });
        } else if (viewId == R.id.rl_bind_phone) {
            startActivity(new Intent(mContext, UpdatePhoneActivity.class));
        }

    }


    @Override
    public void afterCheckPermission(boolean flag, List<String> needPermissions, List<String> permissions, int requestCode) {
        super.afterCheckPermission(flag,needPermissions,permissions,requestCode);
        // Code 1 opens the photo picker only when the permission was granted; code 1001 opens the
        // all-files access settings whether or not it was granted.
        if(requestCode == 1){
            // 已获得相册权限
            if(flag){
                selectPHoto();
            }
        }else if( requestCode == 1001){
            PermissionUtils.goMANAGE_APP_ALL_FILES_ACCESS_PERMISSION(this);
        }
    }


    public final void selectPHoto() {
        //选择照片
        updateFlag = "head";
        // The picker is started and then the result callback is set on the same shared
        // PictureSelectorUtils instance.
        PictureSelectorUtils.getInstance().chooseImageCrop(this);
        PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> result) {
                // Only the first picked item is used; its local path is loaded into the avatar
                // view and the loading dialog is shown. An empty list would make get(0) throw.
                String url = result.get(0).getRealPath();
                Glide.with(UpdateUserInfoActivity.this).load(url).into(binding.ivUpdateHead);
                dialogShow();
            }

            @Override
            public void onPicSelectorCancel() {
            }
        });

    }




    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    public void getLoginUserResponse(LoginMemberInfoBean loginMemberInfo) {
        // The dialog is closed before the null check so it goes away on both paths.
        dialogCancel();
        if(loginMemberInfo == null) {
            myToast(getString(R.string.content_error));
            return;
        }
        userInfo = loginMemberInfo.getData();
        // The avatar URL is kept in headOssStr as well as being loaded into the view below.
        headOssStr = userInfo.getAvatar();
        // The avatar is cropped to a circle, and the default person image is shown when the load
        // fails.
        RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                .load(headOssStr)
                .circleCrop()
                .error(R.mipmap.ic_person_deault_logo);
        requestBuilder.into(binding.ivUpdateHead);
        // Appending an empty string turns the id into text; a bare int passed to setText would be
        // read as a string resource id instead.
        binding.tvAccount.setText(userInfo.getId() + "");
        binding.tvUpdateNickname.setText(userInfo.getNickname());
        // Any sex value other than 1, or none yet, is shown as 女.
        if (Integer.valueOf(1).equals(userInfo.getSex())) {
            binding.tvUpdateSex.setText("男");
        } else {
            binding.tvUpdateSex.setText("女");
        }

        binding.tvUpdateAge.setText(userInfo.getBirthday());
        binding.tvUpdateLoc.setText(userInfo.getAreaName());
    }
 
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned intent with a non-empty nickname extra
        // updates the label.
        if(requestCode == 4 && data != null) {
            String nickname = data.getStringExtra("nickname");
            if (!TextUtils.isEmpty(nickname)) {
                binding.tvUpdateNickname.setText(nickname);
            }
        }
    }

    public void updateUserInfoResponse(BaseBean2 resultBean) {

    }
}
