/*
 * Runs start-up: privacy consent, third-party SDK setup, guest login when needed, the launch
 * request, an optional update dialog and a splash ad, ending on the main page. onCreate calls
 * isFirst, which shows the consent dialog or goes to initThirdAndPreLogoin. preLogin then picks
 * guestLogin or goLaunched, and a successful guest login also leads to goLaunched. goLaunched
 * stores the member and ad positions, starts the ad SDK, may show the update dialog, then calls
 * showAd. Ad callbacks, the 8 s timer and onResume all reach goMainActivity, which holds back
 * while downLoadDialog is set.
 */
package com.dorreno.yxq.presentation.login.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.dorreno.yxq.CommonConstant;
import com.dorreno.yxq.MainActivity3;
import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.TTAdManagerHolder;
import com.dorreno.yxq.adutils.SplashAdUtils;
import com.dorreno.yxq.base.BaseObserver;
import com.dorreno.yxq.base.BasePermissionActivity;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.bean.GuestLoginBean;
import com.dorreno.yxq.bean.GuestLoginBodyBean;
import com.dorreno.yxq.bean.LaunchBean;
import com.dorreno.yxq.channel.ActivityRouter;
import com.dorreno.yxq.network.IHttpClient;
import com.dorreno.yxq.network.api.YXQApi;
import com.dorreno.yxq.utils.DeviceUtil;
import com.dorreno.yxq.utils.SharedUtil;
import com.dorreno.yxq.utils.StoragePermissionHelper;
import com.dorreno.yxq.utils.ToastUtil;
import com.dorreno.yxq.view.dialog.DownLoadDialog;
import com.dorreno.yxq.view.dialog.PrivacyPolicyDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lombok.Getter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 启动页，处理隐私协议、游客登录、版本更新和开屏广告。
 */
public class EntranceActivity extends BasePermissionActivity {
    public static final Logger log = LoggerFactory.getLogger(EntranceActivity.class);
    @NonNull
    public final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * The splash ad being shown, set on render success or taken from the cache. Nothing here
     * resets it to null.
     */
    public CSJSplashAd mCsjSplashAd;
    /**
     * Set in onSplashAdClose, or by goMainActivity while the update dialog holds navigation back.
     * It lets the 8 s timeout and the update-dialog cancel know whether navigation is still
     * pending.
     */
    public boolean isSplashAdClos = false;
    /**
     * Set on an onStop once a splash ad has been shown. After that, any later onResume goes
     * straight to the main page.
     */
    public boolean mForceGoMain = false;
    /**
     * Non-null while an update dialog exists. goMainActivity and onSplashAdClose test it to hold
     * navigation back.
     */
    public DownLoadDialog downLoadDialog;//版本更新
    @Getter
    public PrivacyPolicyDialog policyDialog;// 隐私协议弹窗
    /**
     * Callbacks for a live splash load. A load or render failure goes to the main page, so the
     * user is not left on the splash screen.
     */
    public TTAdNative.CSJSplashAdListener csjSplashAdListener = new TTAdNative.CSJSplashAdListener() {
        @Override
        public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            // Closes the loading dialog that showAd opened before the live load.
            dialogCancel();

            findViewById(R.id.splash_container).setVisibility(View.VISIBLE);
            log.error("广告加载成功");
        }

        @Override
        public void onSplashLoadFail(CSJAdError csjAdError) {
            FrameLayout container = findViewById(R.id.splash_container);
            if (container != null) {
                container.removeAllViews();
            }
            log.error("广告加载失败:" + csjAdError.getMsg());
            goMainActivity();
        }

        @Override
        public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
            mCsjSplashAd = csjSplashAd;
            // The ad is placed in the container only after rendering, and splashAdListener
            // receives its show and close events.
            SplashAdUtils.showSplashAd(mCsjSplashAd, findViewById(R.id.splash_container), splashAdListener);
        }

        @Override
        public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
            log.error("广告渲染失败:" + csjAdError.getMsg());
            goMainActivity();
        }


    };
    public CSJSplashAd.SplashAdListener splashAdListener = new CSJSplashAd.SplashAdListener() {
        @Override
        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
            MediationBaseManager manager = mCsjSplashAd.getMediationManager();
            if (manager != null && manager.getShowEcpm() != null) {
                MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
                showEcpm.getEcpm();//开屏价格
                showEcpm.getSdkName();//对应广告平台sdk的名称
                showEcpm.getSlotId();//在对应广告平台的广告位id
            }
        }

        @Override
        public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
            log.error("onSplashAdClose");
            // Records that navigation is pending even while the update dialog holds it back, so
            // cancelling that dialog later goes to the main page.
            isSplashAdClos = true;
            if (downLoadDialog == null) {
                goMainActivity();
            }

        }

        @Override
        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        isFirst();
    }

    public final void isFirst() {
        //获取隐私协议是否同意过
        String isfirst = SharedUtil.getFirstflag();
        String useragree = SharedUtil.getUseragree();
        // Both stored flags must be non-empty to skip consent. onSure writes both, so if either
        // one is missing the dialog shows again.
        if (TextUtils.isEmpty(isfirst) || TextUtils.isEmpty(useragree)) {
            //没同意
            showPrivacyPolicyDialog();
        } else {
            //同意了
            initThirdAndPreLogoin();
        }
    }

    /**
     * 初始化第三方 SDK，随后延迟进行预登录
     */
    public final void initThirdAndPreLogoin() {
        // dialogCancel comes first because onSure shows the loading dialog just before calling
        // here.
        dialogCancel();
        initThirdSDK();
        // preLogin runs 1000 ms after the SDKs start and then waits another 1500 ms, so the first
        // request goes out about 2.5 s after this call.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                preLogin();
            }
        }, 1000);
    }

    /**
     * 预登录：有 OAID 且无 Token 时游客登录，否则直接请求启动数据
     */
    public final void preLogin() {
        // The loading dialog stays up through the 1500 ms wait. The callbacks of whichever request
        // is chosen below close it.
        dialogShow();
        new Handler().postDelayed(() -> {
            String oaid = SharedUtil.getOaid();
            if (!TextUtils.isEmpty(oaid)) {
                String accessToken = SharedUtil.getAccessToken();
                // Guest login happens only when an OAID exists and no access token is stored.
                // Otherwise the launch request is sent directly.
                if (TextUtils.isEmpty(accessToken)) {
                    guestLogin();
                } else {
                    goLaunched();
                }
            } else {
                // With no OAID, guest login is skipped and the launch request is still made after
                // the toast.
                Toast.makeText(this, "OAID 获取失败，跳过登录", Toast.LENGTH_LONG).show();
                goLaunched();
            }
        }, 1500);
    }

    public final void initThirdSDK() {
        MyApplication.getApplication().initThirdPartySDKs();
    }

    @Override
    public void onDestroy() {
        // Dialogs are dismissed and the disposable is cleared and disposed, so no pending request
        // or delayed navigation reaches a destroyed activity. The ad's mediation manager is then
        // released.
        if (downLoadDialog != null) {
            dismissDownloadDialog();
        }
        if (policyDialog != null) {
            dismissPrivacyPolicyDialog();
        }
        dialogCancel();
        disposable.clear();
        disposable.dispose();
        if (mCsjSplashAd != null && mCsjSplashAd.getMediationManager() != null) {
            mCsjSplashAd.getMediationManager().destroy();
        }
        super.onDestroy();
    }

    public final void showPrivacyPolicyDialog() {
        policyDialog = new PrivacyPolicyDialog(this);
        policyDialog.setCanceledOnTouchOutside(false);
        policyDialog.setDialogListener(new PrivacyPolicyDialog.OnClickListener() {
            @Override
            public void onSure() {
                EntranceActivity.this.dialogShow();
                // The first flag is set before start-up continues. The second is written after
                // initThirdAndPreLogoin returns, which is still before preLogin runs, because
                // preLogin is posted 1000 ms later.
                SharedUtil.setFirstflag("1");
                dismissPrivacyPolicyDialog();
                initThirdAndPreLogoin();
                SharedUtil.setUseragree("1");
            }

            @Override
            public void onCancel() {
                // Declining consent finishes this activity without doing any start-up work.
                dismissPrivacyPolicyDialog();
                finish();
            }
        });
        policyDialog.show();
        // Back on the consent dialog finishes the activity and consumes the key. Together with
        // setCanceledOnTouchOutside(false), this means the dialog cannot be closed without a
        // choice.
        policyDialog.setOnKeyListener((dialogInterface, KeyCode, event) -> {
            if (KeyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        });

    }

    public final void dismissPrivacyPolicyDialog() {
        policyDialog.dismiss();
    }

    public final void guestLogin() {
        ArrayList<String> include = new ArrayList<>();
        include.add("member");
        // Logs in as a guest with the stored OAID and the channel, asking the server to include
        // member data.
        Observable observable = IHttpClient.getInstance().getApi(YXQApi.class)
                .guestLogin(new GuestLoginBodyBean(SharedUtil.getOaid(), CommonConstant.umengChannel), include);
        BaseObserver<GuestLoginBean> observer = new BaseObserver<GuestLoginBean>() {
            @Override
            public void onSuccess(GuestLoginBean data) {
                if (data.getCode() != 200) {
                    // A failed guest login closes the dialog, shows a toast and finishes, as a
                    // failed launch request does.
                    onLoginUserInfoError(data.getMsg());
                } else {
                    onLoginUserInfoResponse(data);
                }
            }

            @Override
            public void onError(String error) {
                onLoginUserInfoError(error);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A transport-level error also clears the stored access token before the error is
                // reported.
                SharedUtil.setAccessToken("");
                onLoginUserInfoError(e.getMessage());
            }
        };
        // The request runs on an io thread and the callbacks run on the main thread, because they
        // touch dialogs and finish the activity.
        disposable.add((Disposable) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public final void goLaunched() {
        ArrayList<String> include = new ArrayList<>();
        include.add("version");
        include.add("member");
        include.add("adPositions");
        include.add("csjAdSdkAppId");
        // Asks for launch data for this platform and channel, with version, member, ad positions
        // and the ad SDK app id included.
        Observable observable = IHttpClient.getInstance().getApi(YXQApi.class)
                .launch("android",
                        CommonConstant.umengChannel,
                        "2",
                        include,
                        "1.2.0-yxq");
        BaseObserver<LaunchBean> observer = new BaseObserver<LaunchBean>() {
            @Override
            public void onSuccess(LaunchBean data) {
                dialogCancel();
                if (data.getCode() != 200) {
                    ToastUtil.show(MyApplication.getApplication(), data.getMsg(), Toast.LENGTH_LONG);
                    finish();
                } else {
                    SharedUtil.saveMember(data.getData().getMember());
                    //成功后拿到 广告位数据 item，并存入
                    if (data.getData().getAdPositions() != null) {
                        // positionMap is cleared only when the server sends a list, so a missing
                        // list keeps earlier entries. Null items and items without a position are
                        // skipped.
                        MyApplication.getApplication().positionMap.clear();
                        for (AdPositionBean bean : data.getData().getAdPositions()) {
                            if (bean != null && bean.getPosition() != null) {
                                MyApplication.getApplication().positionMap.put(bean.getPosition(), bean);
                            }
                        }
                    }

                    // 穿山甲在此初始化，需要用到服务端返回的 AppId
                    MyApplication.getApplication().initMediationAdSdk(MyApplication.getApplication(), data.getData().getCsjAdSdkAppId());
                    log.error("goLaunched onSuccess");
                    LaunchBean.DataBean.VersionBean mVersionBean = data.getData().getVersion();
                    if (mVersionBean != null) {
                        // An update is offered only when the server build is strictly greater. For
                        // example, installed 12 with build 13 shows the dialog, while 13 with 13
                        // does not.
                        int newVersionCode = mVersionBean.getBuild();
                        int oldVersionCode = DeviceUtil.getVersionCode(mContext);
                        if (oldVersionCode < newVersionCode) {
                            showDownloadDialog(mVersionBean.getUrl(), mVersionBean.isForceUpdate(),
                                    mVersionBean.getDescription());
                        }
                    }
                    // showAd runs even while the update dialog is open. goMainActivity then only
                    // marks navigation as pending until the dialog is cancelled.
                    showAd();
                }
            }

            @Override
            public void onError(String error) {
                dialogCancel();
                ToastUtil.show(MyApplication.getApplication(), error, Toast.LENGTH_LONG);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dialogCancel();
                // Clearing the token makes the next start take the guest login path again, as long
                // as an OAID is stored.
                SharedUtil.setAccessToken("");
                ToastUtil.show(MyApplication.getApplication(), e.getMessage(), Toast.LENGTH_LONG);
                finish();
            }
        };
        disposable.add((Disposable) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * 广告加载
     */
    public final void showAd() {
        FrameLayout container = findViewById(R.id.splash_container);
        // Without the container no ad can be shown, so navigation starts at once.
        if (container == null) {
            goMainActivity();
            return;
        }

        // 防止广告延迟过长，导致意外
        new Handler().postDelayed(() -> {
            // If the ad has not closed within 8 s, navigation goes ahead unless the update dialog
            // holds it back.
            if (!isSplashAdClos) {
                log.error("开屏广告超时，强制进入主页");
                goMainActivity();
            }

        }, 8000);

        // 广告 SDK 未启动时跳过广告
        if (TTAdManagerHolder.issStart()) {
            // Both the cached and the live load use the position that goLaunched saved under
            // "splash_open".
            AdPositionBean from = MyApplication.getApplication().positionMap.get("splash_open");
            if (from != null) {
                // 有缓存，加载缓存。没有的话走实时加载流程
                if (SplashAdUtils.hasSplashCache()) {
                    log.error("使用缓存开屏广告");
                    // The cached ad is taken and cleared so each cached ad is shown only once.
                    mCsjSplashAd = SplashAdUtils.getAndClearSplashCache();
                    container.setVisibility(View.VISIBLE);
                    SplashAdUtils.showSplashAd(mCsjSplashAd, container, splashAdListener);

                    // 预加载缓存，留给下次使用。有一些延迟
                    container.postDelayed(() -> SplashAdUtils.preLoadSplashAdCache(EntranceActivity.this, from), 100);
                } else {
                    // The loading dialog covers the live load, and onSplashLoadSuccess closes it.
                    dialogShow();
                    log.error("无开屏缓存，实时加载");
                    TTAdManagerHolder.loadAdWithType(EntranceActivity.this, container, from, csjSplashAdListener);
                }
            } else {
                // 没有开屏广告位，直接进入主页
                goMainActivity();
            }
        } else {
            goMainActivity();
        }
    }

    @Override
    public void afterCheckPermission(boolean isFirstNoPermission, List<String> grantedPermission, List<String> deniedPermission, int requestCode) {
        // Only the result of the first request is handled. Any granted permission starts the
        // download and any denied one finishes the activity, and both can happen in the same call.
        if (isFirstNoPermission) {
            if (grantedPermission.size() > 0) {
                downLoadDialog.toDownLoad();
            }
            if (deniedPermission.size() > 0) {
                finish();
            }

        }
    }

    public final void onLoginUserInfoResponse(GuestLoginBean loginBean) {
        dialogCancel();
        // The guest login data is stored before the launch request is made.
        SharedUtil.afterLogin(loginBean.getData());
        // 登录成功后，请求启动数据
        goLaunched();
    }

    public final void onLoginUserInfoError(String msg) {
        dialogCancel();
        ToastUtil.show(MyApplication.getApplication(), msg, Toast.LENGTH_LONG);
        finish();
    }

    public final void showDownloadDialog(String url, boolean forceDownload, String description) {

        // Setting downLoadDialog here is what makes goMainActivity hold navigation back until
        // OnDownCancel runs.
        downLoadDialog = new DownLoadDialog(this, url, forceDownload, description, this);
        downLoadDialog.setCanceledOnTouchOutside(false);
        downLoadDialog.setDownClickListener(new DownLoadDialog.OnDownClickListener() {
            @Override
            public void OnDownCancel(boolean canceledOnTouchOutside) {
                // Dismissing first clears downLoadDialog if it was showing, so the goMainActivity
                // call below can navigate instead of returning early.
                dismissDownloadDialog();
                // A true flag finishes the activity. Otherwise navigation happens only if the ad
                // already closed or goMainActivity already asked to navigate.
                if (canceledOnTouchOutside) {
                    finish();
                } else {
                    if (isSplashAdClos) {
                        goMainActivity();
                    }
                }

            }

            @Override
            public void getPermission() {                      //获得存储卡权限
                // An empty returned list starts the download at once. Otherwise the entries are
                // passed to initPermissionTextDialog with the storage explanation text.
                List<String> listGet = StoragePermissionHelper.requestStoragePermissions(EntranceActivity.this, false);
                if (listGet.isEmpty()) {
                    downLoadDialog.toDownLoad();
                } else {
                    String[] permissionArray = listGet.toArray(new String[0]);
                    initPermissionTextDialog("获取存储权限", "目的：为了下载最新的安装包",
                            permissionArray);
                }

            }
        });
        downLoadDialog.show();
        downLoadDialog.setOnKeyListener((dialogInterface, KeyCode, event) -> {
            // Back on the update dialog finishes the activity and consumes the key.
            if (KeyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        });

    }

    public final void dismissDownloadDialog() {
        // downLoadDialog is set to null only when it was still showing.
        if (downLoadDialog != null && downLoadDialog.isShowing()) {
            downLoadDialog.dismiss();
            downLoadDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 进入了设置页面，需要刷新状态。
        if (requestCode == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager();
            if (downLoadDialog != null)
                downLoadDialog.refreshDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Brings the user to the main page after returning from an ad landing page.
        if (mForceGoMain) {
            goMainActivity();
        }
    }

    public final void goMainActivity() {
        // An update dialog holds navigation back until it is cancelled; OnDownCancel then calls
        // this again.
        if (downLoadDialog != null) {
            isSplashAdClos = true;
            return;
        }
        // Navigation waits 500 ms and then runs on the main thread. Because it goes through the
        // disposable, onDestroy cancels navigation that is still pending.
        disposable.add(Completable.complete()
                .subscribeOn(Schedulers.io())
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    FrameLayout container = findViewById(R.id.splash_container);
                    container.removeAllViews();
                    Bundle bundle = new Bundle();
                    bundle.putInt("page", MainActivity3.TAB_HOME);
                    // Opens the main page by route name with the home tab selected, then finishes
                    // this activity so Back does not return to the splash screen.
                    ActivityRouter.startActivity(this,
                            "MainActivity2",
                            bundle);
                    finish();
                }));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Recomputed on each stop. Since mCsjSplashAd is never reset, once an ad exists every
        // later stop keeps the flag true.
        mForceGoMain = mCsjSplashAd != null;
    }
}
