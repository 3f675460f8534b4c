/*
 * Plays the episodes of one content item as vertical, swipeable pages and drives one shared
 * controller (time bar, play/pause, speed, lock, next) over whichever page the adapter reports as
 * current. Startup reads content_id from the intent, builds the ViewPager2 and controller
 * listeners, then asks the presenter for the content detail. Presenter callbacks fill videoList,
 * the source list and the default playback, then pick the page to show. EventBus messages from
 * dialogs and ad code switch episodes or sources, pause or resume playback, show the reward
 * overlay and drive the reward task's prepare and complete round trip with the presenter.
 * videoList is handed to VideoAdapter at construction, and the code calls the adapter's notify
 * methods after changing it.
 */
package com.dorreno.yxq.presentation.detail.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.ui.TimeBar;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.TTAdManagerHolder;
import com.dorreno.yxq.adutils.FullAdUtils;
import com.dorreno.yxq.adutils.RewardAdUtils;
import com.dorreno.yxq.base.BaseNormalActivity;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.bean.BaseBean2;
import com.dorreno.yxq.bean.ContentDetailBean;
import com.dorreno.yxq.bean.ContentModel;
import com.dorreno.yxq.bean.DefaultPlaybackBean;
import com.dorreno.yxq.bean.EpisodesItemBean;
import com.dorreno.yxq.bean.RewardCompleteBodyBean;
import com.dorreno.yxq.bean.RewardTaskPrepareBean;
import com.dorreno.yxq.bean.RewardTaskPrepareBodyBean;
import com.dorreno.yxq.bean.SourceItemBean;
import com.dorreno.yxq.bean.SourchWitchBody;
import com.dorreno.yxq.databinding.ActivityTiktokVideoBinding;
import com.dorreno.yxq.event.RefreshAdEvent;
import com.dorreno.yxq.event.RefreshEvent;
import com.dorreno.yxq.presentation.detail.adapter.VideoAdapter;
import com.dorreno.yxq.presentation.detail.presenter.TiktokVideoPresenter;
import com.dorreno.yxq.presentation.profile.view.MyFullScreenVideoAdListener;
import com.dorreno.yxq.utils.HelperUtils;
import com.dorreno.yxq.view.dialog.ChangeSourceDialog;
import com.dorreno.yxq.view.dialog.DetailDialog;

import java.util.ArrayList;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@UnstableApi
@Slf4j
public class TiktokVideoActivity extends BaseNormalActivity<TiktokVideoPresenter> {
    /**
     * Episodes in page order, so an index here is a ViewPager2 position; currentEpisodeID is
     * looked up in it by id.
     */
    public List<EpisodesItemBean> videoList = new ArrayList<>();
    public VideoAdapter adapter;
    public ActivityTiktokVideoBinding binding;
    /**
     * Flipped by the tvLock button; when it becomes true the activity requests landscape
     * orientation.
     */
    public boolean isOrientationLocked = false;
    /**
     * Set by the detail response and read in every episode counter text, so page changes expect
     * the detail to have arrived.
     */
    public ContentModel contentModel;
    /**
     * The default of 1 is overwritten in initData by the content_id extra, or by 0 if the extra is
     * absent.
     */
    public int contentID = 1;
    /**
     * Starts as the default playback's source and is replaced by source events; sent with episode
     * reloads and saved progress.
     */
    public int selectedSourceId;
    public DefaultPlaybackBean defaultPlaybackBean;
    public List<SourceItemBean> listSource = new ArrayList<>();
    public DetailDialog dialogFragment;
    public ChangeSourceDialog changeSourceDialog;
    /**
     * Id of the episode on screen; updated on page selection, episode events and the detail
     * response, and used to find the page again after a reload.
     */
    public int currentEpisodeID;
    /**
     * When 1, loadPageData replaces the list; any other value makes it append.
     */
    public int currentPage = 1;
    public int pageSize = 4; // 可调整


    public boolean isLoading = false;
    /**
     * Replaced on each startAd call, so destroy() can only tear down the most recently loaded ad.
     */
    public MyFullScreenVideoAdListener myFullScreenVideoAdListener;
    /**
     * Body for the next reward task; set when the overlay opens and cleared after the prepare
     * response or error, and a tvLookAd tap does nothing while it is null.
     */
    public RewardTaskPrepareBodyBean rewardTaskPrepareBodyBean =null;
    /**
     * Prepare response whose task id is reported on msg_3008; reset to null before each new
     * prepare request.
     */
    public RewardTaskPrepareBean rewardTaskPrepareBean=null;
    /**
     * The refresh tick currently waiting on the time bar's queue; onDestroy removes it.
     */
    private Runnable progressRunnable;

    /**
     * Any bundle extras are copied into the intent, so callers pass content_id that way.
     */
    public static void newInstance(Context context, Bundle bundle){
        Intent intent = new Intent(context, TiktokVideoActivity.class);
        if (bundle!=null)intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    public View getLayoutID() {
        // Every other method reaches views through binding, which stays null until this runs.
        binding= ActivityTiktokVideoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A missing extra yields 0, which goes to the detail request unchanged.
        contentID=getIntent().getIntExtra("content_id",0);
        // Adapter and controller listeners exist before the request so the response has an adapter
        // to fill.
        initViewPager();
        initControllerListener();

        // The result comes back through getContentDetailResponse.
        mPresenter.getContentDetail(contentID);

        binding.tvLookAd.setOnClickListener(this);
    }

    @Override
    public void initData() {
        Window window = getWindow();
        // 清除全屏标志
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 添加必要标志
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // 设置状态栏透明
        window.setStatusBarColor(Color.TRANSPARENT);

        // 内容延伸到状态栏下方
        View decorView = window.getDecorView();
        // Lets the layout extend under the status bar; the status bar helpers below set the
        // visibility back to 0, clearing these flags.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(flags);
    }

    @Override
    public TiktokVideoPresenter getmPresenterInstance() {
        return new TiktokVideoPresenter();
    }

    @Override
    public void reponseError(String message) {

    }
    @Override
    public void destroy() {
        // Each link of the chain is checked because no ad may have loaded yet.
        if (myFullScreenVideoAdListener!=null&&myFullScreenVideoAdListener.getmTTFullScreenVideoAd()!=null&&myFullScreenVideoAdListener.getmTTFullScreenVideoAd().getMediationManager()!=null) {
            myFullScreenVideoAdListener.getmTTFullScreenVideoAd().getMediationManager().destroy();
        }

    }

    /**
     * Page 1 replaces the contents and refreshes the whole adapter; later pages append and
     * announce only the new range.
     */
    public final void loadPageData(List<EpisodesItemBean> newList) {
        if (currentPage == 1) {
            videoList.clear();
            videoList.addAll(newList);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            // Example: 4 episodes loaded and 4 more arrive, so startPos is 4 and the notice covers
            // positions 4 to 7.
            int startPos = videoList.size();
            videoList.addAll(newList);
            // startPos is taken before the add so the range starts at the first new item; the
            // notice itself runs later from the pager's message queue.
            binding.viewPager.post(()->adapter.notifyItemRangeInserted(startPos, newList.size()));
        }
        // Cleared in both branches once the list has been updated.
        isLoading = false;
    }

    public final void initViewPager() {

        adapter = new VideoAdapter(this, videoList,binding.viewPager);
        binding.viewPager.setAdapter(adapter);
        // Keeps one neighbouring page on each side attached next to the visible one.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                log.error("registerOnPageChangeCallback onPageSelected"+position);
                super.onPageSelected(position);
                // Expects the position to exist in videoList and contentModel to be set; records
                // the episode, updates the counter text, then lets the adapter switch playback.
                currentEpisodeID=videoList.get(position).getId();
                binding.tvNum.setText("第"+videoList.get(position).getEpisodeNo()+"集/共"+contentModel.getEpisodeCount()+"集");
                adapter.onPageSelected(position);
            }
        });


    }



    @Override
    public void onDestroy() {
        // Each tick stores a fresh runnable in progressRunnable before posting it, so removing
        // this one cancels the pending tick and ends the loop.
        binding.controller.exoProgress.removeCallbacks(progressRunnable);
        super.onDestroy();
        // The adapter's player is released after the base class has run its own teardown.
        adapter.releasePlayer();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Starts a reward task only when an episode body is pending; clearing
        // rewardTaskPrepareBean first makes a msg_3008 arriving before the new response do
        // nothing.
        if (id==R.id.tv_look_ad){
            if (rewardTaskPrepareBodyBean!=null){
                rewardTaskPrepareBean=null;
                mPresenter.rewardTaskPrepare(rewardTaskPrepareBodyBean);
            }
        }
    }

    public final void initControllerListener() {
        // 返回按钮——退出全屏
        binding.controller.ivBack.setOnClickListener(v -> adapter.exitFullScreen(adapter.getCurrentPosition()));
        // 下一集
        binding.controller.ivPlayNext.findViewById(R.id.iv_play_next).setOnClickListener(v -> {
            // Moves one page down with animation unless already on the last index, the same check
            // playNext uses.
            if (adapter.getCurrentPosition() < videoList.size() - 1) {
                binding.viewPager.setCurrentItem(adapter.getCurrentPosition() + 1, true);
            } else {
                Toast.makeText(this, "已经是最后一集", Toast.LENGTH_SHORT).show();
            }
        });

       // Opens the detail dialog on tab type 1.
       binding.controller.tvSelectNum.setOnClickListener(v -> showSelectNum());

        //锁屏
        binding.controller.tvLock.setOnClickListener(v->{
            // Each tap flips the flag; only the locking branch changes the requested orientation.
            isOrientationLocked=!isOrientationLocked;
            if (isOrientationLocked){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                Toast.makeText(this, "已锁定横屏", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(this, "已解锁，可切换视频", Toast.LENGTH_SHORT).show();

            }
        });
        //收藏
        binding.controller.tvCollection.setOnClickListener(v->{
            // Only shows a toast; no request is made here.
            Toast.makeText(MyApplication.getApplication(), "收藏成功", Toast.LENGTH_SHORT).show();
        });
        //进度条监听
        binding.controller.exoProgress.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(@NonNull androidx.media3.ui.TimeBar timeBar, long position) {

            }

            @Override
            public void onScrubMove(@NonNull androidx.media3.ui.TimeBar timeBar, long position) {
                // Seeking on every move and again on release keeps the player following the thumb
                // while dragging.
                adapter.setPlayTO(position);

            }
            @Override
            public void onScrubStop(@NonNull androidx.media3.ui.TimeBar timeBar, long position, boolean canceled) {
                adapter.setPlayTO(position);

            }
        });
        // Starts the refresh loop, which keeps running until onDestroy removes it.
        startUpdateProgress();
        //播放暂停
        binding.controller.ivPlayPause.setOnClickListener(v -> adapter.togglePlay());
        //倍速
        binding.controller.tvFold.setOnClickListener(v -> showSpeedDialog());
        //中间播放暂停
        binding.ivStop.setOnClickListener(v -> adapter.togglePlayPause(adapter.getCurrentPosition()));

        binding.tvChangeSource.setOnClickListener(v->showChangeSource());
        binding.tvSelectEpisodes.setOnClickListener(v->{
            // Opens episode selection only when at least one source is known, otherwise shows a
            // toast.
            if (listSource!=null&&listSource.size()>0){
                showSelectNum();
            }else {
                myToast("没有可以更换的源");
            }

        });
        binding.ivScreen.setOnClickListener(v->{
            // Hides only the bottom line.
            binding.lineBottom.setVisibility(View.GONE);

        });
    }

    public final void showChangeSource() {
        // Passes the current source so the dialog is built with it.
        showChangeSourceDialog(selectedSourceId);
    }

    public final void showSelectNum() {
        showDetailDialog(1);
    }


    /**
     * 定时更新进度条和时间显示
     */
    public void startUpdateProgress() {
        // Each tick reads position, duration and buffered position from the adapter and pushes
        // them to the time bar and labels. It then calls startUpdateProgress, which builds and
        // posts the next tick.
        progressRunnable = () -> {
                long pos = adapter.getCurrentPlayPosition();
                long dur = adapter.getCurrentPlayDuration();

                binding.controller.exoProgress.setPosition(pos);
                binding.controller.exoProgress.setDuration(dur);
                binding.controller.exoProgress.setBufferedPosition(adapter.getBufferedPosition());
                binding.controller.tvCurrentTime.setText(HelperUtils.formatTimeVideo(pos));
                binding.controller.tvTotalTime.setText(HelperUtils.formatTimeVideo(dur));

                // 继续定时更新
                startUpdateProgress();
        };
        // A 500 ms delay gives about two refreshes per second.
        binding.controller.exoProgress.postDelayed(progressRunnable, 500); // 每500ms刷新一次
    }

    /**
     * 显示或隐藏控制条
     */
    public void toggleControllerLayout() {
        // The lock button is shown and hidden together with the controller layout.
        if (binding.controllerLayout.getVisibility() == View.VISIBLE) {
            binding.controllerLayout.setVisibility(View.GONE);
            binding.controller.tvLock.setVisibility(View.GONE);

        } else {
            binding.controllerLayout.setVisibility(View.VISIBLE);
            binding.controller.tvLock.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 设置进度条最大值和总时间
     * @param duration 视频总时长（ms）
     */
    public void setProgressAndTime(long duration) {
        binding.controller.exoProgress.setDuration(duration);
        binding.controller.tvTotalTime.setText(HelperUtils.formatTimeVideo(duration));
    }

    /**
     * 根据播放状态切换播放暂停按钮图标
     * @param isPlaying 是否正在播放
     */
    public void onIsPlayingChanged(boolean isPlaying) {
        // The icon shown depends only on the flag passed in by the caller.
        if (isPlaying) {
            binding.controller.ivPlayPause.setImageResource(R.mipmap.ic_home_play);
        } else {
            binding.controller.ivPlayPause.setImageResource(R.mipmap.ic_play_stop);
        }
    }

    /**
     * 设置进度位置
     */
    public void setProgressPosition(long position) {
        binding.controller.exoProgress.setPosition(position);
    }

    /**
     * 弹出倍速选择对话框
     */
    public final void showSpeedDialog() {
        // The tapped index selects the speed: index 1 and any unknown index fall to 1.0; for
        // example, tapping "1.5x" gives which 3 and speed 1.5f.
        String[] speeds = {"0.5x", "1.0x", "1.25x", "1.5x", "2.0x"};
        new AlertDialog.Builder(this)
                .setTitle("播放速度")
                .setItems(speeds, (dialog, which) -> {
                    float speed;
                    switch (which) {
                        case 0: speed = 0.5f; break;
                        case 2: speed = 1.25f; break;
                        case 3: speed = 1.5f; break;
                        case 4: speed = 2.0f; break;
                        case 1:
                        default: speed = 1.0f; break;
                    }
                    adapter.setPlaybackSpeed(speed);
                    // The toast text comes from the float, so 1.0 shows "1.0x".
                    Toast.makeText(this, speed + "x", Toast.LENGTH_SHORT).show();
                })
                .show();
    }


    /**
     * 控制控制条显示状态
     */
    public void showControllerLayout(int visibility) {
        binding.controllerLayout.setVisibility(visibility);
    }

    /**
     * 控制锁屏按钮显示状态
     */
    public void showtvLock(int visibility) {
        binding.controller.tvLock.setVisibility(visibility);
    }

    /**
     * 控制中间播放按钮显示状态
     */
    public void showIVStop(boolean showVisibility) {
        // Inverted: true hides the centre button and false shows it.
        binding.ivStop.setVisibility(showVisibility?View.GONE:View.VISIBLE);
    }

    /**
     * 根据视频宽高比与屏幕宽高比，控制状态栏显示颜色
     */
    public void updateStatusBarByVideoRatio(VideoSize videoSize) {
       int videoWidth = videoSize.width;
        int videoHeight = videoSize.height;
        // A zero or unknown size falls to a black status bar.
        if (videoWidth > 0 && videoHeight > 0) {
            float videoRatio = (float) videoWidth / videoHeight;
            float screenRatio = (float) getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().heightPixels;
            // Ratios within 0.01 count as matching: a 1080x1920 video on a 1080x1920 screen gives
            // 0.5625 for both and a transparent bar, while a 1920x1080 video gives about 1.778 and
            // a black bar.
            if (Math.abs(videoRatio - screenRatio) < 0.01f) {
                setStatusBarTransparent();
            } else {
                setStatusBarBlack();
            }
        } else {
            setStatusBarBlack();
        }
    }

    /**
     * 设置状态栏为透明
     */
    public final void setStatusBarTransparent() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Visibility 0 also drops the layout flags set in initData().
        getWindow().getDecorView().setSystemUiVisibility(0);
    }

    /**
     * 设置状态栏为黑色
     */
    public final void setStatusBarBlack() {
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().getDecorView().setSystemUiVisibility(0);
    }

    public void showLineBottom(int visibility) {
        binding.lineBottom.setVisibility(visibility);
    }
    private void showDetailDialog(int tabType) {
        // Only one detail dialog is kept: a visible one is dismissed before the field is replaced.
        dialogFragmentCancle();
        // The dialog receives the tab, content, sources, source and episode as they stand when it
        // opens.
        dialogFragment = new DetailDialog(tabType,contentID,contentModel, listSource,selectedSourceId,currentEpisodeID);
        dialogFragment.setDialogListener(new DetailDialog.DialogListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {

            }
        });
        dialogFragment.show(getSupportFragmentManager(), "DetailDialog");
    }


    public final void showChangeSourceDialog(int selectedSourceId) {
        // A visible dialog is dismissed and the same instance shown again; otherwise a new one is
        // built from the current values.
        if (changeSourceDialog!=null&&changeSourceDialog.isVisible()){
            changeSourceDialog.dismiss();
        }else {
            changeSourceDialog = new ChangeSourceDialog(selectedSourceId, contentID,contentModel, listSource);
        }
        changeSourceDialog.setDialogListener(new ChangeSourceDialog.DialogListener() {
            @Override
            public void onCancel() {
                // Cancel dismisses the dialog; confirm does nothing here.
                changeSourceDialog.dismiss();
            }

            @Override
            public void onConfirm() {

            }
        });
        // Uses the same fragment tag as the detail dialog.
        changeSourceDialog.show(getSupportFragmentManager(), "DetailDialog");
    }

    /**
     * A null response is ignored; otherwise data and default playback are read without null
     * checks.
     */
    public void getContentDetailResponse(ContentDetailBean contentDetailBean) {
        if (contentDetailBean!=null){
            contentModel = contentDetailBean.getData().getContent();
            listSource = contentDetailBean.getData().getSources();
            defaultPlaybackBean = contentDetailBean.getData().getDefaultPlayback();
            // Source and episode start from the default playback so later reloads and page lookups
            // use them.
            selectedSourceId = defaultPlaybackBean.getSourceId();

            currentEpisodeID = defaultPlaybackBean.getEpisodeId();
            adapter.setContentModel(contentModel);
            // Type 0 loads the bundled episodes without moving to any page.
            getContentEpisodesResponse(contentDetailBean.getData().getEpisodes(),0);
            binding.tvNum.setText("第"+defaultPlaybackBean.getEpisodeNo()+"集/共"+contentModel.getEpisodeCount()+"集");
        }
    }
    /**
     * type picks where to land: 1 moves to the first page, 2 to the page of currentEpisodeID, and
     * any other value leaves the pager where it is. A null or empty list is ignored, and the
     * update runs on the UI thread.
     */
    public void getContentEpisodesResponse(List<EpisodesItemBean> list,int type) {
        if (list!=null && list.size()>0){
            runOnUiThread(() -> {
                loadPageData(list);
                if (type==1){
                    binding.viewPager.setCurrentItem(0,false);
                    adapter.onPageSelected(0);
                    binding.tvNum.setText("第"+videoList.get(0).getEpisodeNo()+"集/共"+contentModel.getEpisodeCount()+"集");
                }else if (type==2){
                    // 定位到当前集
                     int finalPosition=0;

                    // Scans the whole list and keeps the last match; with no match the position
                    // stays 0. Example: ids 11, 12, 13 and currentEpisodeID 12 give position 1.
                    for (int i = 0; i <videoList.size() ; i++) {
                        if (videoList.get(i).getId() == currentEpisodeID) {
                            finalPosition = i;
                        }
                    }
                    binding.viewPager.setCurrentItem(finalPosition,false);
                    adapter.onPageSelected(finalPosition);
                    binding.tvNum.setText("第"+videoList.get( finalPosition).getEpisodeNo()+"集/共"+contentModel.getEpisodeCount()+"集");
                }
            });
        }
    }


    /**
     * EventBus delivers this on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshAdEvent refreshEvent) {
        log.error("RefreshAdEvent"+refreshEvent.getMsg());
        // Messages are told apart by their text; one that matches none of these is ignored.
        if (refreshEvent.getMsg().equals(RefreshAdEvent.msg_3001)){
            adapter.continuePlay();
        }else if (refreshEvent.getMsg().equals(RefreshAdEvent.msg_3002)){
            myToast("任务未完成，无法继续播放");
            adapter.pauseAllVideos();
        }else if (refreshEvent.getMsg().equals(RefreshAdEvent.msg_3003)){
            // Moves to the next page, or shows a toast on the last one.
            playNext();

        }else if (refreshEvent.getMsg().equals(RefreshAdEvent.msg_3006)){
            // Opens the reward overlay, stops playback so nothing can be resumed behind it, and
            // keeps the episode so a tap on tvLookAd can start the reward task.
            dialogFragmentCancle();
            binding.rlAd.setVisibility(View.VISIBLE);
            if (adapter!=null){
                log.error(" adapter.togglePlay()");
                adapter.pauseAllVideos();
                adapter.player.stop();
            }
            if (refreshEvent.getEpisodesItemBean()!=null){
                // The body holds the event episode's content id and episode id; without an episode
                // the previous body stays.
                rewardTaskPrepareBodyBean=new RewardTaskPrepareBodyBean(refreshEvent.getEpisodesItemBean().getContentId(),refreshEvent.getEpisodesItemBean().getId());
            }
        }else if (refreshEvent.getMsg().equals(RefreshAdEvent.msg_3008)){
            if (rewardTaskPrepareBean!=null){
                // Completion is reported only after a prepare response has stored its task id.
                mPresenter.rewardTaskComplete(new RewardCompleteBodyBean(rewardTaskPrepareBean.getData().getTaskId()));
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent refreshEvent) {
        log.error("TIktokVideoAct event:"+refreshEvent.getMsg());
        // Message text selects the action; unknown messages are ignored.
        if (refreshEvent.getMsg().equals(RefreshEvent.msg_20012)){
            //切换集数
            dialogFragmentCancle();
            EpisodesItemBean episodesItemBean = refreshEvent.getEpisodesItemBean();
            if (episodesItemBean!=null){
                // Without an episode in the event, the previous currentEpisodeID is searched for.
                currentEpisodeID=episodesItemBean.getId();
            }
            int finalPosition=0;
            for (int i = 0; i <videoList.size() ; i++) {
                if (videoList.get(i).getId() == currentEpisodeID) {
                    finalPosition = i;
                }
            }
            // The jump is made without animation, and the adapter is also told about the page
            // directly.
            binding.viewPager.setCurrentItem(finalPosition,false);
            adapter.onPageSelected(finalPosition);
            binding.tvNum.setText("第"+videoList.get(finalPosition).getEpisodeNo()+"集/共"+contentModel.getEpisodeCount()+"集");
        }else if (refreshEvent.getMsg().equals(RefreshEvent.msg_20011)){
            //切换源
            selectedSourceId = refreshEvent.getSelectSourceID();

            // The list is replaced by the event's results and needs at least one item, since the
            // first becomes current.
            videoList.clear();
            videoList.addAll(refreshEvent.getResultList());
            // Because the first item is current, the search below lands on index 0 unless a later
            // item shares its id.
            currentEpisodeID=videoList.get(0).getId();
            log.error("detail event:"+selectedSourceId+",,"+currentEpisodeID);
            int finalPosition=0;
            for (int i = 0; i <videoList.size() ; i++) {
                if (videoList.get(i).getId() == currentEpisodeID) {
                    finalPosition = i;
                }
            }
            adapter.notifyDataSetChanged();
            binding.viewPager.setCurrentItem(finalPosition,false);
            adapter.onPageSelected(finalPosition);
            binding.tvNum.setText("第"+videoList.get(finalPosition).getEpisodeNo()+"集/共"+contentModel.getEpisodeCount()+"集");
        }else if (refreshEvent.getMsg().equals(RefreshEvent.msg_20013)){

            // Resetting to 1 makes loadPageData replace the list, and the reload uses the new
            // source.
            currentPage = 1;

            selectedSourceId = refreshEvent.getSelectSourceID();
            // Type 2 in the response positions on currentEpisodeID.
            mPresenter.contentEpisodes(contentID,refreshEvent.getSelectSourceID(),1);
        }else if (refreshEvent.getMsg().equals(RefreshEvent.msg_20019)){
            finish();
        }
    }



    @Override
    public void onPause() {
        // Progress is saved before the base class pauses.
        saveProgress();
        super.onPause();
    }

    public final void saveProgress() {
        // Skips when no detail or no episodes are loaded, or when the adapter's position is
        // outside the list.
        if (contentModel != null &&videoList != null && !videoList.isEmpty()) {
            // 获取当前播放的位置
            if (adapter.getCurrentPosition() >= 0 && adapter.getCurrentPosition() < videoList.size()) {
                // 获取当前播放的进度
                long currentPosition = adapter.getCurrentPlayPosition();
                // The cast happens before the division; whole seconds are kept, so 65432 ms
                // becomes 65.
                int progressSec = (int) currentPosition / 1000;

                // 获取当前播放的集数ID
                int currentEpisodeId = videoList.get(adapter.getCurrentPosition()).getId();

                // 封装数据
                SourchWitchBody body=new SourchWitchBody();
                body.setContentId(contentModel.getId());
                body.setSourceId(selectedSourceId);
                body.setEpisodeId(currentEpisodeId);
                body.setPositionSeconds(progressSec);
                // Hands the content, source, episode and seconds to EventBus as msg_20014.
                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_20014,body));
            }
        }
    }

    /**
     * Loads the reward ad built from the response and keeps the response for completion; clearing
     * the body makes further taps do nothing until the overlay opens again.
     */
    public void rewardTaskPrepareResponse(RewardTaskPrepareBean rewardTaskPrepareBean) {
        RewardAdUtils.loadRewardAd(this, RewardAdUtils.buildRewardAdlost(rewardTaskPrepareBean));
        this.rewardTaskPrepareBean=rewardTaskPrepareBean;
        this.rewardTaskPrepareBodyBean=null;
    }
    public void rewardReponseError(RewardTaskPrepareBean response) {
        if (response.getCode()==1134012001||response.getCode()==1134012001){
            myToast(response.getMsg());
        }else if (response.getCode()==1134012002){
            mPresenter.contentEpisodes(contentID,selectedSourceId,2);
        }
        // The body is cleared whichever code arrived.
        this.rewardTaskPrepareBodyBean=null;
    }

    public void rewardTaskComplete(BaseBean2 baseBean2) {
        // Only a true result hides the overlay and reloads the episodes positioned on the current
        // episode.
        if (baseBean2.isData()){
            binding.rlAd.setVisibility(View.GONE);
            mPresenter.contentEpisodes(contentID,selectedSourceId,2);
        }
    }
    public void playbackSourceSwitchResponse(BaseBean2 baseBean2) {

    }

    public void startAd(int type, AdPositionBean adPositionBean) {
        // Playback is paused even when no ad position is given; in that case nothing loads.
        adapter.pauseAllVideos();
        if (adPositionBean!=null){
            // Each load gets a new listener with its own type, which decides what its close does.
            myFullScreenVideoAdListener = new MyFullScreenVideoAdListener(this,type);
            AdSlot mAdSlot= FullAdUtils.buildInterstitialFullAdSlot(adPositionBean.getCodeId(),1);
            TTAdManagerHolder.loadAdWithType(this,adPositionBean,myFullScreenVideoAdListener,mAdSlot);
        }

    }

    public void dialogFragmentCancle(){
        // Dismisses only a dialog that is visible.
        if (dialogFragment!=null&&dialogFragment.isVisible()){
            dialogFragment.dismiss();
        }
    }
    public void playNext(){
        log.error("playNextplayNext");
        // Same bounds check as the next button: the last index shows a toast instead.
        if (adapter.getCurrentPosition() < videoList.size() - 1) {
            binding.viewPager.setCurrentItem(adapter.getCurrentPosition() + 1, true);
        } else {
            Toast.makeText(this, "已经是最后一集", Toast.LENGTH_SHORT).show();
        }
    }

}
