/*
 * Builds the profile screen: a header with the stored member or a go-login control, a four-entry
 * shortcut grid, an embedded history list fragment and two ad slots. Member data goes from
 * SharedUtil into initView. onResume asks the presenter for the logged-in user, and the response
 * is saved and redrawn. The contact-us entry loads an interstitial through one reused
 * MyFullScreenVideoAdListener while the presenter fetches text for a tip dialog. EventBus
 * registration spans onAttach to onDetach; RefreshEvent msg_20022 rebuilds the history child and
 * RefreshAdEvent msg_3007 reloads the ads. onDestroy releases the held full-screen ad and the feed
 * ads.
 */
package com.dorreno.yxq.presentation.profile.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.TTAdManagerHolder;
import com.dorreno.yxq.adutils.NativeAdUtils;
import com.dorreno.yxq.base.BaseFragment;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.bean.CustomServiceBean;
import com.dorreno.yxq.bean.HistoryPageBean;
import com.dorreno.yxq.bean.LoginMemberInfoBean;
import com.dorreno.yxq.bean.MemberInfoBean;
import com.dorreno.yxq.bean.ProfileBean;
import com.dorreno.yxq.databinding.FragmentProfileBinding;
import com.dorreno.yxq.event.RefreshAdEvent;
import com.dorreno.yxq.event.RefreshEvent;
import com.dorreno.yxq.presentation.historyandcollect.view.CollectActivity;
import com.dorreno.yxq.presentation.historyandcollect.view.HistoryActivity;
import com.dorreno.yxq.presentation.login.view.RegisterActivity;
import com.dorreno.yxq.presentation.order.view.OrderActivity;
import com.dorreno.yxq.presentation.profile.adapter.ProfileAdapter;
import com.dorreno.yxq.presentation.profile.presenter.ProfilePresenter;
import com.dorreno.yxq.presentation.recharge.view.RechargeActivity;
import com.dorreno.yxq.utils.HelperUtils;
import com.dorreno.yxq.utils.SharedUtil;
import com.dorreno.yxq.view.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Slf4j
public class ProfileFragment extends BaseFragment<ProfilePresenter> implements View.OnClickListener {

    /**
     * Set in onCreateView and used afterwards by initView, loadAd and the event handlers.
     */
    public FragmentProfileBinding binding;
    public ProfileAdapter adapter;
    /**
     * Created on the first contact-us tap that finds an ad position, with clickType 0, so its ads
     * post no refresh events. It is kept so onDestroy can destroy its latest ad.
     */
    public MyFullScreenVideoAdListener myFullScreenVideoAdListener;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        binding.clLogin.setOnClickListener(this);
        binding.tvGoLogin.setOnClickListener(this);
        binding.ivHuiyuan.setOnClickListener(this);
        initView();
        initAdapter();
        // The history child is added only on a fresh creation. After a restore the child fragment
        // manager brings back its own fragments, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .setReorderingAllowed(true)
                    .add(R.id.fragment_container, ProfileHistoryContentFragment.newInstance())
                    .commit();
        }
        loadAd();
        return binding.getRoot();
    }
    public final void loadAd() {
        // Each slot is looked up by position name in the application-wide map. A missing key skips
        // that slot without error.
        AdPositionBean bean = MyApplication.getApplication().positionMap.get("my_bottom_banner");
        if(bean != null){
            // The bean comes from the shared map, so the height of 120 stays set on it for later
            // readers.
            bean.setBannerHeight(120);
            TTAdManagerHolder.loadAdWithType(requireActivity(),binding.containerAd,bean);
        }
        AdPositionBean adPositionBean2 = MyApplication.getApplication().positionMap.get("my_middle_feed");
        if(adPositionBean2 != null){
            // The feed request is posted to the container's queue to run 100 ms later, after the
            // banner request.
            binding.containerAd1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TTAdManagerHolder.loadAdWithType(requireActivity(),binding.containerAd1,adPositionBean2);
                }
            },100);
        }
    }

    private void initView() {
        // A null member means no one is logged in. The header fields below are then left as they
        // were, and only the visibility switch applies.
        MemberInfoBean bean = SharedUtil.getMember();
        if (bean != null) {
            binding.pronewNickname.setText(bean.getNickname());
            HelperUtils.glideImage(context, bean.getAvatar(), R.mipmap.ic_person_deault_logo, R.mipmap.ic_person_deault_logo, binding.pronewHead);
            // For example, member id 42 shows as "ID:42".
            binding.tvId.setText("ID:" + bean.getId());
        }
        // The header shows the stored member, or the go-login control while none is stored.
        binding.clLogin.setVisibility(bean != null ? View.VISIBLE : View.GONE);
        binding.clUnlogin.setVisibility(bean != null ? View.GONE : View.VISIBLE);

    }

    @OptIn(markerClass = UnstableApi.class)
    private void initAdapter() {
        List<ProfileBean> list = new ArrayList<>();
        ProfileBean bean0 = new ProfileBean("联系我们", R.mipmap.ic_my_coonect_us, R.id.tv_connect_us);
        ProfileBean bean1 = new ProfileBean("订单明细", R.mipmap.ic_my_order, R.id.tv_order_detail);
        ProfileBean bean2 = new ProfileBean("我的收藏", R.mipmap.ic_my_collect, R.id.tv_collect);
        ProfileBean bean4 = new ProfileBean("账号设置", R.mipmap.ic_my_seetting, R.id.tv_setting);
        list.add(bean0);
        list.add(bean1);
        list.add(bean2);
        list.add(bean4);
        // A grid with 4 spans holds all four entries in one row. GridLayoutManager extends
        // LinearLayoutManager, so the declared type accepts it.
        LinearLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 4);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(mLayoutManager);
        adapter = new ProfileAdapter(getContext(), R.layout.item_profile, list);
        // Each ProfileBean carries a view id that serves only as the key for this switch, so the
        // branch taken depends on the tapped bean and not on its position.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ProfileBean bean = (ProfileBean) adapter.getItem(position);
            switch (bean.getClickID()) {
                case R.id.tv_connect_us:
                    //加载广告
                    AdPositionBean adPositionBean = MyApplication.getApplication().positionMap.get("my_contact_us_interstitial");
                    // Without an ad position no ad is requested, but the customer-service text is
                    // still fetched.
                    if(adPositionBean != null){
                        // The listener is reused across taps, and each new load overwrites the ad
                        // it holds.
                        if (this.myFullScreenVideoAdListener == null) {
                            this.myFullScreenVideoAdListener = new MyFullScreenVideoAdListener(requireActivity());
                        }
                        TTAdManagerHolder.loadAdWithType(requireActivity(),adPositionBean,this.myFullScreenVideoAdListener);
                    }
                    // The result arrives in getCustomerServiceResponse, which shows it in a tip
                    // dialog.
                    mPresenter.getCustomerService();
                    break;
                case R.id.tv_order_detail:
                    startActivity(new Intent(requireActivity(), OrderActivity.class));
                    break;
                case R.id.tv_collect:
                    Bundle bundle = new Bundle();
                    CollectActivity.newInstance(requireContext(),bundle);
                    break;
                case R.id.tv_history:
                    Bundle bundle1 = new Bundle();
                    HistoryActivity.newInstance(requireContext(),bundle1);
                    break;
                case R.id.tv_setting:
                    startActivity(new Intent(requireActivity(), UserSettingActivity.class));
                    break;
                default:
                    break;
            }
        });
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void afterCheckPermission(boolean flag, List<String> list, List<String> list1, int requestCode) {
        super.afterCheckPermission(flag, list, list1, requestCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from login, a member may now be stored; a stored one is asked for anew.
        initView();
        // The server is asked only when a member is stored. Its response in getLoginUserResponse
        // saves the member and redraws the header again.
        if (SharedUtil.getMember() != null) {
            mPresenter.getLoginUser();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvAll.setOnClickListener(this);
    }

    @Override
    public ProfilePresenter getmPresenterInstance() {
        return new ProfilePresenter();
    }

    public void getLoginUserResponse(LoginMemberInfoBean bean) {
        // The member is saved before initView, because initView reads it back from SharedUtil.
        SharedUtil.saveMember(bean.getData());
        initView();
    }

    public void reponseError(String msg) {
        myToast(msg);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                Bundle bundle = new Bundle();
                HistoryActivity.newInstance(requireContext(),bundle);
                break;
            case R.id.cl_login:
                startActivity(new Intent(requireActivity(), UpdateUserInfoActivity.class));
                break;
            case R.id.tv_go_login:
                startActivity(new Intent(requireActivity(), RegisterActivity.class));
                break;
            case R.id.iv_huiyuan:
                startActivity(new Intent(requireActivity(), RechargeActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Pairs with unregister in onDetach, so events are delivered only while the fragment is
        // attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Only the ad the listener currently holds is destroyed. An ad replaced by a later load is
        // not reached from here.
        if(myFullScreenVideoAdListener != null && myFullScreenVideoAdListener.getmTTFullScreenVideoAd() != null){
            if(myFullScreenVideoAdListener.getmTTFullScreenVideoAd().getMediationManager() != null){
                myFullScreenVideoAdListener.getmTTFullScreenVideoAd().getMediationManager().destroy();
            }
        }
        // Feed ads are released through NativeAdUtils' static state, not through anything this
        // fragment holds.
        NativeAdUtils.releaseTTFeedAd();
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it changes views and commits fragment transactions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent event) {
        // Messages other than msg_20022 are ignored.
        if(event.getMsg().equals(RefreshEvent.msg_20022)){
            // Clears the container, and a fresh history fragment replaces the old one. The new
            // fragment reloads page 1.
            binding.fragmentContainer.removeAllViews();
            getChildFragmentManager().beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(R.id.fragment_container, ProfileHistoryContentFragment.newInstance())
                    .commit();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshAdEvent event){
        // Only msg_3007 causes a reload, and loadAd requests both ad slots again.
        if(event.getMsg().equals(RefreshAdEvent.msg_3007)){
            loadAd();
        }
    }
    public void historyPageResponse(HistoryPageBean bean) {

    }

    public void getCustomerServiceResponse(CustomServiceBean bean) {
        // Shows bean.getData() under the title 联系我们, and both buttons only close the dialog.
        showTipDialog("联系我们", bean.getData(), 0, new TipDialog.OnStateClickListener() {
            @Override
            public void onSure() {
                tipDialogCancel();
            }

            @Override
            public void onCancel() {
                tipDialogCancel();
            }
        });
    }
}
