/*
 * Plays a content item's episodes in a Media3 ExoPlayer, with its own overlay controls,
 * full-screen switching, favorites, and ad and reward-unlock flows. The episode list comes from
 * the serialized ContentDetailBean in the arguments. onCreateView builds that list, then creates
 * the player and starts the default episode. Clicks, player callbacks and EventBus messages all
 * lead into playVideo, which rebuilds the media item and then shows the lock overlay, starts a
 * preroll ad or plays directly. Presenter results come back through the public response methods,
 * and ad outcomes arrive as RefreshAdEvent messages that resume, pause or advance playback.
 */
package com.dorreno.yxq.presentation.detail.view;

import android.app.AlertDialog;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Rational;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.TTAdManagerHolder;
import com.dorreno.yxq.adutils.FullAdUtils;
import com.dorreno.yxq.adutils.RewardAdUtils;
import com.dorreno.yxq.base.BaseFragment;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.bean.BaseBean2;
import com.dorreno.yxq.bean.BatchDeleteBody;
import com.dorreno.yxq.bean.ContentDetailBean;
import com.dorreno.yxq.bean.ContentModel;
import com.dorreno.yxq.bean.DefaultPlaybackBean;
import com.dorreno.yxq.bean.EpisodeUnlockCheckBean;
import com.dorreno.yxq.bean.EpisodesItemBean;
import com.dorreno.yxq.bean.FavoriteCreateBodyBean;
import com.dorreno.yxq.bean.RewardCompleteBodyBean;
import com.dorreno.yxq.bean.RewardTaskPrepareBean;
import com.dorreno.yxq.bean.RewardTaskPrepareBodyBean;
import com.dorreno.yxq.bean.SourchWitchBody;
import com.dorreno.yxq.databinding.FragmentVideoPlayBinding;
import com.dorreno.yxq.event.RefreshAdEvent;
import com.dorreno.yxq.event.RefreshEvent;
import com.dorreno.yxq.media.ExoPlayerFactory;
import com.dorreno.yxq.presentation.detail.presenter.VideoPlayerPresenter;
import com.dorreno.yxq.presentation.profile.view.MyFullScreenVideoAdListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Most state is held in public mutable fields, which the player listener, click handlers, EventBus
 * subscribers and presenter callbacks all read and write on the main thread.
 */
public class VideoPlayerFragment extends BaseFragment<VideoPlayerPresenter> {

    public static final float VIDEO_ASPECT_RATIO = 16f / 9f;

    public static final Logger log = LoggerFactory.getLogger(VideoPlayerFragment.class);

    public FragmentVideoPlayBinding binding;

    /**
     * Zero-based index into videoList. It starts at the default playback's episode number minus
     * one, so episode 3 gives index 2, and it is moved by events, by episode selection and by
     * playNextVideo.
     */
    public int currentVideoIndex = 0;

    public MyFullScreenVideoAdListener myFullScreenVideoAdListener;

    public boolean isPlayingAd = false;
    /**
     * Main-looper handler used for the auto-hide timer. removeCallbacksAndMessages(null) drops
     * every pending task on it, so anything else posted here would be cancelled by each timer
     * reset, pause or teardown.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Guards hideControls and showControls so a repeated call neither replays the fade animation
     * nor flips the flag twice.
     */
    public boolean isControlsVisible = true; // 控制栏是否显示
    public Animation fadeOut, fadeIn;

    public ExoPlayer player;
    public DefaultPlaybackBean defaultPlaybackBean=null;
    /**
     * Result of the last reward-task prepare request. It is cleared before each new request so
     * that a later reward-complete event (msg_3008) cannot submit an old task ID.
     */
    public RewardTaskPrepareBean rewardTaskPrepareBean = null;
    public ContentModel contentModel;
    public ContentDetailBean contentDetailBean;
    /**
     * Request body for unlocking the current locked episode. It is set when a locked episode is
     * shown and reset to null after a prepare response or error, so the next tap rebuilds it from
     * the current episode.
     */
    public RewardTaskPrepareBodyBean rewardTaskPrepareBodyBean;

    /**
     * The bundle is expected to carry the detail under the key "contentDetailBean". Without it,
     * the list stays empty and no episode can play.
     */
    public static VideoPlayerFragment newInstance(Bundle bundle) {
        VideoPlayerFragment videoPlayerFragment = new VideoPlayerFragment();
        videoPlayerFragment.setArguments(bundle);
        return videoPlayerFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Paired with unregister in onDetach, so both subscriber methods receive events for as
        // long as the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read once here. initView, initVideoList and initPlayer all depend on this value
            // being set before onCreateView runs.
            contentDetailBean = (ContentDetailBean) getArguments().getSerializable("contentDetailBean");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: initView needs binding and contentModel data, and initPlayer calls
        // playVideo, which indexes into the list built by initVideoList.
        binding = FragmentVideoPlayBinding.inflate(inflater, container, false);

        fadeOut = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out);
        fadeIn = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in);
        initView(binding.getRoot());
        ViewGroup.LayoutParams params = binding.playerView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 设置高度为指定的像素值
        params.height = UIUtil.dip2px(requireContext(), 200);
        binding.playerView.setLayoutParams(params);
        resetLayoutParams();
        // 初始化数据
        initVideoList();
        // 初始化播放器
        initPlayer();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public VideoPlayerPresenter getmPresenterInstance() {
        return new VideoPlayerPresenter();
    }


    /**
     * Sets the favorite icon from the content's current flag and wires every click handler of the
     * overlay.
     */
    public final void initView(View view) {
        if(contentDetailBean != null){
            if(contentDetailBean.getData()!=null){
                contentModel = contentDetailBean.getData().getContent();
                if(contentModel != null){
                    if(contentModel.isFavorite()){
                        binding.imgCollect.setImageResource(R.mipmap.ic_collect_true);
                    }else {
                        binding.imgCollect.setImageResource(R.mipmap.ic_collect_false);
                    }
                }

            }
        }
        binding.imgCollect.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Chooses create or batch delete from the local favorite flag. The icon and the
                // flag change only when favoriteCreateResponse or favoriteBatchDeleteResponse
                // runs, not on the click itself.
                if(contentModel != null){
                    FavoriteCreateBodyBean favoriteCreateBodyBean = new FavoriteCreateBodyBean();
                    favoriteCreateBodyBean.setContentId(contentModel.getId());
                    favoriteCreateBodyBean.setCategory(contentModel.getCategory());
                    if (!contentModel.isFavorite()){
                        mPresenter.favoriteCreate(favoriteCreateBodyBean);
                    }else{
                        List<Integer> contentIds = new ArrayList<>();
                        contentIds.add(contentModel.getId());
                        BatchDeleteBody batchDeleteBody = new BatchDeleteBody();
                        batchDeleteBody.setContentIds(contentIds);
                        mPresenter.favoriteBatchDelete(batchDeleteBody);
                    }
                }
            }
        });
        binding.ivBack.setOnClickListener(v -> {
            // In landscape, back leaves full screen instead of closing the activity.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                exitFullScreen();
            } else {
                requireActivity().finish();
            }
        });

        // 播放/暂停按钮点击监听
        binding.ivPlay.setOnClickListener(v -> {
            togglePlay();
        });

        // 全屏按钮点击监听
        binding.ivFullscreen.setOnClickListener(v -> {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                exitFullScreen(); // 退出全屏
            } else {
                toggleFullScreen(); // 进入全屏
            }
        });

        // 倍速按钮点击监听
        binding.tvSpeed.setOnClickListener(v -> {
            showSpeedDialog();
        });

        binding.tvEpisode.setOnClickListener(v -> {
            // Full screen is left first, so the activity's episode dialog opens over the portrait
            // layout.
            if(requireActivity() instanceof DetailActivity){
                exitFullScreen();
                ((DetailActivity)requireActivity()).showDetailDialog(1);
            }

        });


        // 点击播放器切换控制栏
        binding.playerView.setOnClickListener(v -> {
            toggleControls();
        });

        // The container and the player view both toggle the controls, so a tap anywhere in the
        // video area shows or hides them.
        binding.videoContainer.setOnClickListener(v -> {
            toggleControls();
        });
        // 点击中间按钮切换播放/暂停
        binding.ivPlayCenter.setOnClickListener(v -> {
            togglePlay();
        });
        binding.tvLookAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses the body prepared for the locked episode if there is one. Otherwise it
                // builds one from the current episode, which needs currentVideoIndex to be a valid
                // index into videoList.
                if(rewardTaskPrepareBodyBean!=null){
                    rewardTaskPrepareBean = null;
                    mPresenter.rewardTaskPrepare(rewardTaskPrepareBodyBean);
                }else{
                    rewardTaskPrepareBodyBean = new RewardTaskPrepareBodyBean(videoList.get(currentVideoIndex).getContentId(), videoList.get(currentVideoIndex).getId());
                    rewardTaskPrepareBean = null;
                    mPresenter.rewardTaskPrepare(rewardTaskPrepareBodyBean);
                }

            }
        });
    }

    /**
     * Only the show path starts the two-second auto-hide. A timer still pending after a manual
     * hide does no harm because hideControls returns early when already hidden.
     */
    public final void toggleControls() {
        if (isControlsVisible) {
            hideControls();
        } else {
            showControls();
            // 启动自动隐藏计时器
            startAutoHideDelay();
        }
    }

    /**
     * 延迟自动隐藏控制栏
     */
    public final void startAutoHideDelay() {
        // 清除之前的计时器
        mHandler.removeCallbacksAndMessages(null);
        // 在 2 秒后隐藏控制栏
        mHandler.postDelayed(() -> {
            hideControls();
        }, 2000);
    }

    /**
     * 隐藏控制栏
     */
    public final void hideControls() {
        // Guard makes repeated hides, for example from the timer and a tap, a no-op.
        if (!isControlsVisible) return;
        isControlsVisible = false;
        // 启动渐变动画
        binding.controllerLine.startAnimation(fadeOut);
        binding.lineTop.startAnimation(fadeOut);
        // 隐藏控制栏
        binding.controllerLine.setVisibility(View.GONE);
        binding.lineTop.setVisibility(View.GONE);
    }

    /**
     * 显示控制栏
     */
    public final void showControls() {
        if (isControlsVisible) return;
        isControlsVisible = true;
        // 立刻显示控制栏
        binding.controllerLine.setVisibility(View.VISIBLE);
        binding.lineTop.setVisibility(View.VISIBLE);
        // 启动渐变动画
        binding.controllerLine.startAnimation(fadeIn);
        binding.lineTop.startAnimation(fadeIn);
    }

    /**
     * Builds a fresh list each time. It stays empty when there is no detail data, and in that case
     * playVideo only shows its end toast.
     */
    public final void initVideoList() {
        videoList = new ArrayList<>();
        if(contentDetailBean != null){
            if(contentDetailBean.getData()!=null){
                videoList.addAll(contentDetailBean.getData().getEpisodes());
            }
        }
    }

    /**
     * Shared episode list. Some events clear and refill it in place rather than replacing the
     * reference.
     */
    public List<EpisodesItemBean> videoList;

    @OptIn(markerClass = UnstableApi.class)
    public final void initPlayer() {
        // Episode numbers are 1-based and indexes are 0-based, so episodeNo 1 maps to index 0.
        // Without a default playback, the index stays 0.
        if(contentDetailBean != null){
            if(contentDetailBean.getData()!=null){
                if(contentDetailBean.getData().getDefaultPlayback() != null){
                    defaultPlaybackBean = contentDetailBean.getData().getDefaultPlayback();
                    currentVideoIndex = contentDetailBean.getData().getDefaultPlayback().getEpisodeNo()-1;
                }

            }
        }
        log.error("currentVideoIndex:"+currentVideoIndex);
        player = ExoPlayerFactory.createCachedPlayer(requireContext());
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        binding.playerView.setPlayer(player);

        // 加载当前视频
        log.error("initplayer ");
        // The first episode starts from position 0. Any resume position in defaultPlaybackBean is
        // not applied here.
        playVideo(currentVideoIndex,0);

        // 设置进度条监听
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // startUpdateProgress also calls setProgress, which fires this callback with
                // fromUser false. Only real drags seek, which avoids a seek on every refresh.
                // Progress values are in milliseconds because the bar's max is set to the duration
                // in ms.
                if (fromUser) {
                    player.seekTo(progress);  // 用户拖动进度条时，跳转到对应位置
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // 定时更新进度条
        startUpdateProgress();
    }

    /**
     * One shared listener. playVideo detaches it during each media swap and re-attaches it 100 ms
     * later.
     */
    public Player.Listener listener = new Player.Listener() {
        @OptIn(markerClass = UnstableApi.class)
        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            int videoWidth = videoSize.width;
            int videoHeight = videoSize.height;

                // Zero sizes are skipped, which also avoids dividing by zero below. The post
                // defers the resize until the view is ready, and the same checks are repeated
                // inside because the fragment may detach in between.
                if ((videoWidth > 0 && videoHeight > 0) &&isAdded() && getContext() != null &&binding != null) {
                    binding.playerView.post(() -> {
                        if(!isAdded() || getContext() == null || binding == null){
                            return;
                        }
                        if (requireContext() == null) {
                            return;
                        }
                        int orientation = requireContext().getResources().getConfiguration().orientation;
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            // 横屏时强制铺满，需设置 MATCH_PARENT
                            ViewGroup.LayoutParams params = binding.playerView.getLayoutParams();
                            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                            binding.playerView.setLayoutParams(params);
                        } else {
                            // 按视频宽高比计算当前屏幕宽度下的高度
                            int screenWidth = getResources().getDisplayMetrics().widthPixels;
                            // Example: a 1920x1080 video on a screen 1080 px wide gives a ratio of
                            // about 1.778 and a height of 1080 / 1.778 = 607 px after truncation.
                            float aspectRatio = (float) videoWidth / videoHeight;
                            int height = (int) (screenWidth / aspectRatio);
                            ViewGroup.LayoutParams params = binding.playerView.getLayoutParams();
                            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            params.height = height;
                            binding.playerView.setLayoutParams(params);
                            // ✅ 重置 ControllerLayout 和 CenterPlayButton 的布局约束
                            resetLayoutParams();
                        }
                    });
                }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // The bottom play icon and the centre button both follow the real playing state, so
            // they stay correct whether play was triggered by a click, an event or an ad.
            binding.ivPlay.setImageResource(isPlaying ? R.mipmap.ic_home_play : R.mipmap.ic_play_stop);
            binding.ivPlayCenter.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
            // While playing, the controls hide after two seconds. On pause, the timer is cancelled
            // and the controls stay shown.
            if (isPlaying) {
                // 进入播放状态 → 延迟2秒后隐藏控制栏
                startAutoHideDelay();
            } else {
                // 暂停状态 → 清除计时器 → 保持显示
                mHandler.removeCallbacksAndMessages(null);
                showControls();
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {

            // Errors skip to the next episode. On the last episode, playNextVideo returns and
            // playback simply stops.
            log.error("播放错误：error" + error.getMessage());
            playNextVideo();
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            log.error("onPlaybackStateChanged "+Player.STATE_ENDED);
            if (playbackState == Player.STATE_ENDED) {
                // At the end of an episode, a configured postroll ad (type 3) runs. Otherwise the
                // next episode starts directly.
                AdPositionBean adPositionBean = MyApplication.getApplication().positionMap.get("content_play_postroll");
                if(adPositionBean !=null){
                    startAd(3,adPositionBean);
                }else{
                    playNextVideo();
                }


            }
        }
    };

    /**
     * The casts require controllerLine and ivPlayCenter to sit directly in a FrameLayout. The
     * method pins the controller bar to the bottom centre with no margin and the centre button to
     * the middle.
     */
    public final void resetLayoutParams() {
        // ✅ 重置 ControllerLayout 的 LayoutParams 为 FrameLayout.LayoutParams
        FrameLayout.LayoutParams controllerParams = (FrameLayout.LayoutParams) binding.controllerLine.getLayoutParams();
        controllerParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL; // 可根据需要修改
        controllerParams.bottomMargin = 0;
        binding.controllerLine.setLayoutParams(controllerParams);

        // ✅ 重置 CenterPlayButton 的 LayoutParams
        FrameLayout.LayoutParams centerBtnParams = (FrameLayout.LayoutParams) binding.ivPlayCenter.getLayoutParams();
        centerBtnParams.gravity = Gravity.CENTER;
        binding.ivPlayCenter.setLayoutParams(centerBtnParams);
    }

    /**
     * 播放指定索引的视频，支持自定义起始时间位置
     */
    public final void playVideo(int index, long startPositionMs) {
        log.error("playVideo:"+index);
        if(player == null){
            return;
        }
        // An index past the end shows a "playback finished" toast and leaves the current media as
        // it is. An index inside the list replaces it.
        if(index >= videoList.size()){
            Toast.makeText(requireContext(),"播放完毕",Toast.LENGTH_SHORT).show();
            return;
        }
        // Callbacks fired while the old item is cleared and the new one loads are not delivered to
        // the listener for about 100 ms. Without this, ended or size events from the swap would
        // reach the ad and next-episode logic.
        player.removeListener(listener);

        currentVideoIndex = index;
        // 清空播放队列（如果 reuse player）
        player.clearMediaItems(); // 可选，确保旧 MediaItem 清除
        log.error("videoList.get(index).getUrl()："+index+",,,"+videoList.get(index).getUrl()+",,"+currentVideoIndex);
        // 构建媒体项
        MediaItem mediaItem = MediaItem.fromUri(videoList.get(index).getUrl());
        // 设置播放媒体项
        player.setMediaItem(mediaItem, startPositionMs);
        // 准备播放器
        player.prepare();
        // 自动播放
        if(videoList.get(index).isLocked()){
            binding.rlAd.setVisibility(View.VISIBLE);
            if(player != null){
                player.pause();
            }
            rewardTaskPrepareBodyBean = new RewardTaskPrepareBodyBean(videoList.get(index).getContentId(), videoList.get(index).getId());
        }else {
            binding.rlAd.setVisibility(View.GONE);
            rewardTaskPrepareBodyBean = null;
            //播放广告 1  开头广告
            AdPositionBean adPositionBean = MyApplication.getApplication().positionMap.get("content_play_preroll");
            if(adPositionBean !=null){
                startAd(1,adPositionBean);
            }else{
                player.setPlayWhenReady(true);
            }

        }

        // 延迟重新绑定监听器（上面已移除）
        new Handler(Looper.getMainLooper()).postDelayed(()->{
                if(player != null && listener != null){
                    player.addListener(listener);
                }
        },100);
    }

    /**
     * 播放下一集
     */
    public final void playNextVideo() {
        log.error("playNextVideo");
        // Example: with 10 episodes and index 9, 10 <= 10 holds and nothing happens. Otherwise the
        // index advances and msg_2009 tells other subscribers which episode is now current.
        if(videoList.size() <= currentVideoIndex + 1){
            return;
        }
        currentVideoIndex++;
        playVideo(currentVideoIndex,0);
        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_2009,videoList.get(currentVideoIndex)));

    }

    /**
     * 切换播放和暂停
     */
    private void togglePlay() {
        // Pausing from the controls triggers a midroll ad (type 2) when that ad position is
        // configured. Resuming never shows an ad.
        if (player.isPlaying()) {
            AdPositionBean adPositionBean = MyApplication.getApplication().positionMap.get("content_play_pause_midroll");
            if(adPositionBean != null){
                //中间广告
                startAd(2,adPositionBean);
            }
            player.pause();
        } else {
            player.play();
        }
    }

    /**
     * Read by toggleDetail to show or hide the full-screen buttons, and by startAd to choose the
     * slot argument.
     */
    public boolean isFullScreen = false;
    /**
     * 进入全屏
     */
    @OptIn(markerClass = UnstableApi.class)
    public final void toggleFullScreen() {
        // The flag must be set before toggleDetail, which reads it to decide visibility.
        isFullScreen = true;
        binding.ivFullscreen.setImageResource(R.mipmap.ic_shu_ping);
        // 切换页面隐藏式
        toggleDetail();
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 设置PlayerView为全屏尺寸
        binding.playerView.post(()->{
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.playerView.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                binding.playerView.setLayoutParams(layoutParams);
                resetLayoutParams();
                // 设置视频模式为 "填充
                binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            }
        });
    }

    /**
     * The episode and speed buttons are shown only in full screen. DetailActivity is told the same
     * flag so it can hide or show its own detail views.
     */
    public final void toggleDetail(){
        if(isFullScreen){
            binding.tvEpisode.setVisibility(View.VISIBLE);
            binding.tvSpeed.setVisibility(View.VISIBLE);
        }else{
            binding.tvEpisode.setVisibility(View.GONE);
            binding.tvSpeed.setVisibility(View.GONE);
        }
        if(requireActivity() instanceof DetailActivity){
            ((DetailActivity)requireActivity()).toggleDetail(isFullScreen);
        }
    }

    /**
     * 退出全屏
     */
    @OptIn(markerClass = UnstableApi.class)
    public final void exitFullScreen() {
        binding.ivFullscreen.setImageResource(R.mipmap.ic_fullscreen);
        isFullScreen = false;
        toggleDetail();
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 按视频宽高比恢复PlayerView竖屏尺寸
        binding.playerView.post(()-> {
            binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            // The portrait height is computed from the video size of the player attached to
            // playerView, using the same width / ratio formula as onVideoSizeChanged.
            float aspectRatio = (float) binding.playerView.getPlayer().getVideoSize().width / binding.playerView.getPlayer().getVideoSize().height;
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int height = (int) (screenWidth / aspectRatio);
            ViewGroup.LayoutParams params = binding.playerView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = height;
            binding.playerView.setLayoutParams(params);
            resetLayoutParams();
        });
    }

    /**
     * 显示倍速选择弹窗
     */
    private void showSpeedDialog() {
        // The labels are index-matched to the switch cases, so which = 3 gives 1.5f and the label
        // "1.5x". Any other index would keep 1.0f.
        String[] speeds = {"0.5x", "1.0x", "1.25x", "1.5x", "2.0x"};
        new AlertDialog.Builder(requireContext())
                .setItems(speeds, (dialog, which) -> {
                    float speed = 1.0f;
                    switch (which) {
                        case 0: speed = 0.5f; break;
                        case 1: speed = 1.0f; break;
                        case 2: speed = 1.25f; break;
                        case 3: speed = 1.5f; break;
                        case 4: speed = 2.0f; break;
                    }
                    player.setPlaybackSpeed(speed);
                    binding.tvSpeed.setText(speeds[which]);
                }).show();
    }

    /**
     * 显示集数选择弹窗
     */
    public final void showEpisodeDialog() {
        // 创建一个字符串数组，长度等于集数列表的大小
        String[] episodeArray = new String[videoList.size()];
        // 循环遍历集数列表，为每个集数生成标题
        for (int i = 0; i < episodeArray.length; i++) {
            // 为每个集数生成标题（例如："第1集"，"第2集" 等）
            episodeArray[i] = "第" + (i + 1) + "集";
        }
        // 创建一个新的对话框构造器，用于显示选择集数的对话框
        new AlertDialog.Builder(requireContext())
                .setItems(episodeArray, (dialog, which) -> playVideo(which,0))
                .show();
    }

    /**
     * adtype is 1 for preroll, 2 for pause midroll and 3 for postroll, per the callers. Each load
     * gets a new listener with its own adtype, which decides what its close does.
     */
    private void startAd(int adtype,AdPositionBean adPositionBean) {
        // The player is paused before the ad loads. Each call replaces the stored listener, so
        // onDestroy can reach only the most recently loaded ad.
        if(player != null){
            player.pause();
        }
        if(adPositionBean != null){
            myFullScreenVideoAdListener = new MyFullScreenVideoAdListener(requireActivity(),adtype);
            if(isFullScreen){
                // The second slot argument is 2 in full screen and 1 otherwise. Both branches then
                // load through the same helper.
                AdSlot adSlot = FullAdUtils.buildInterstitialFullAdSlot(adPositionBean.getCodeId(), 2);
                // 适配类型加载广告（可根据 adapterId 走不同 SDK）
                TTAdManagerHolder.loadAdWithType(requireActivity(),adPositionBean, myFullScreenVideoAdListener,adSlot);
            }else{
                AdSlot adSlot = FullAdUtils.buildInterstitialFullAdSlot(adPositionBean.getCodeId(), 1);
                // 适配类型加载广告（可根据 adapterId 走不同 SDK）
                TTAdManagerHolder.loadAdWithType(requireActivity(),adPositionBean, myFullScreenVideoAdListener,adSlot);
            }

        }
    }

    /**
     * Shows the unlock overlay and pauses playback.
     */
    public final void showOpenVip() {
        isPlayingAd = true;
        binding.rlAd.setVisibility(View.VISIBLE);
        if(player!=null){
            player.pause();
        }
    }

    /**
     * Uses a fixed 16:9 ratio whatever the video's real size is. PictureInPictureParams needs API
     * level 26 or higher.
     */
    public final void enterPip(){
        // 1. 构建PiP参数
        Rational aspectRatio = new Rational(16,9); // 固定宽高比
        PictureInPictureParams pipParams = new PictureInPictureParams.Builder().setAspectRatio(aspectRatio).build();
        requireActivity().enterPictureInPictureMode(pipParams);


    }

    /**
     * 保存当前视频播放进度
     */
    private void saveProgress() {
        // The record is posted only when the index is valid. The position is whole seconds, so
        // 125,900 ms becomes 125. It is sent as msg_20014 for another subscriber to persist.
        if(contentModel != null ){
            if(videoList != null && !videoList.isEmpty() && currentVideoIndex >=0 && currentVideoIndex < videoList.size()){
                SourchWitchBody sourchWitchBody = new SourchWitchBody();
                sourchWitchBody.setContentId(contentModel.getId());
                if(requireActivity() instanceof DetailActivity){
                    sourchWitchBody.setSourceId(((DetailActivity)requireActivity()).getSelectedSourceId());
                }

                sourchWitchBody.setEpisodeId(videoList.get(currentVideoIndex).getId());
                if(player != null){
                    sourchWitchBody.setPositionSeconds((int)(player.getCurrentPosition()/1000));
                }
                EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_20014,sourchWitchBody));
            }
        }
    }


    public static final String SP_NAME = "video_progress";

    /**
     * 更新进度条
     */
    private void startUpdateProgress() {
        // Re-posts itself every 500 ms on playerView rather than mHandler, so clearing the handler
        // does not stop it. It stops once onDestroyView has set player to null.
        binding.playerView.postDelayed(() -> {
            if (player == null) return;
            long currentPosition = player.getCurrentPosition();
            long duration = player.getDuration();
            // Before the duration is known, it counts as 0, so the bar's max is 0 and the time
            // shows "/00:00".
            if (duration == C.TIME_UNSET) {
                duration = 0;
            }
            binding.seekBar.setMax((int) duration);
            binding.seekBar.setProgress((int) currentPosition);
            // 更新当前时间显示（格式：MM:SS）
            binding.tvTime.setText(formatTime(currentPosition) + "/" + formatTime(duration));

            startUpdateProgress();
        }, 500);
    }

    /**
     * 格式化时间（毫秒转换为 MM:SS 格式）
     */
    public final String formatTime(long milliseconds) {

        // Example: 754,000 ms is 754 s, shown as 12:34. Minutes are not capped, so 3 h 40 min is
        // shown as 220:00.
        int totalSeconds = (int) (milliseconds / 1000);
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    @Override
    public void onPause() {
        // 保存进度
        saveProgress();
        super.onPause();
        // ExoPlayer 在后台时应该暂停播放
        mHandler.removeCallbacksAndMessages(null); // 停止定时器
        if (player != null) {
            player.pause(); // 暂停当前视频播放
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 防止内存泄漏：释放播放器资源
        mHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            // Nulling the player stops the progress loop and makes the null checks in playVideo,
            // startAd and the event handlers skip the player.
            player.release();
            player = null;
        }
    }
    @Override
    public void onDestroy() {
        // Destroys the mediation manager of the last loaded full-screen ad, if one exists.
        if(myFullScreenVideoAdListener != null ){
            if(myFullScreenVideoAdListener.getmTTFullScreenVideoAd() != null){
                if(myFullScreenVideoAdListener.getmTTFullScreenVideoAd().getMediationManager() != null){
                    myFullScreenVideoAdListener.getmTTFullScreenVideoAd().getMediationManager().destroy();
                }
            }
        }
        super.onDestroy();
    }
    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshAdEvent refreshAdEvent){
        log.error("vedioplayerfragment RefreshAdEvent"+refreshAdEvent.getMsg());
        //继续播放 msg_3001
        if(refreshAdEvent.getMsg().equals(RefreshAdEvent.msg_3001)){
            if(player != null){
                player.play();
            }
        }else if(refreshAdEvent.getMsg().equals(RefreshAdEvent.msg_3002)){
            myToast("任务未完成，无法继续播放");
            //暂停播放
            if(player != null){
                player.pause();
            }

        }else if(refreshAdEvent.getMsg().equals(RefreshAdEvent.msg_3003)){
            // 播放下一个视频
            playNextVideo();
        }else if(refreshAdEvent.getMsg().equals(RefreshAdEvent.msg_3008)){
            //激励广告完成
            if(rewardTaskPrepareBean != null){
                mPresenter.rewardTaskComplete(new RewardCompleteBodyBean(rewardTaskPrepareBean.getData().getTaskId()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(RefreshEvent refreshEvent){
        if(refreshEvent.getMsg().equals(RefreshEvent.msg_2002)){
            //播放
            if(requireActivity() instanceof DetailActivity){
                ((DetailActivity)requireActivity()).dialogFragmentCancle();
            }
            log.error("videoplayerfragment event:"+refreshEvent.getMsg());
            EpisodesItemBean episodesItemBean =  refreshEvent.getEpisodesItemBean();
                // The episode is found by id. If none matches, currentVideoIndex keeps its old
                // value.
                for (int i = 0; i < videoList.size(); i++) {
                    if(videoList.get(i).getId() == episodesItemBean.getId()){
                        currentVideoIndex = i;
                        break;
                    }
                }

                // The lock decision uses the flag on the event's item, not on the matching list
                // entry.
                if(episodesItemBean.isIsLocked()){
                    binding.rlAd.setVisibility(View.VISIBLE);
                    if(player!=null){
                        player.pause();
                    }
                    rewardTaskPrepareBodyBean = new RewardTaskPrepareBodyBean(episodesItemBean.getContentId(), episodesItemBean.getId());
                }else{

                    log.error("播放："+episodesItemBean.getEpisodeNo());
                    playSelectedEpisodesItem(episodesItemBean);
                }
        }else if(refreshEvent.getMsg().equals(RefreshEvent.msg_2006)){
            log.error("videoplayerfragment event:"+refreshEvent.getMsg());
            EpisodesItemBean episodesItemBean =  refreshEvent.getEpisodesItemBean();
            log.error("event.getMsg().equals(msg_2006)");
            for (int i = 0; i < videoList.size(); i++) {
                if(videoList.get(i).getId() == episodesItemBean.getId()){
                    currentVideoIndex = i;
                    break;
                }
            }
            if(episodesItemBean.isIsLocked()){
                binding.rlAd.setVisibility(View.VISIBLE);
                if(player!=null){
                    player.pause();
                }
                rewardTaskPrepareBodyBean = new RewardTaskPrepareBodyBean(episodesItemBean.getContentId(),episodesItemBean.getId());
            }else{
                playSelectedEpisodesItem(episodesItemBean);
            }
        }else if(refreshEvent.getMsg().equals(RefreshEvent.msg_2008)){
            log.error("videoplayerfragment event:"+refreshEvent.getMsg());
            contentModel.setFavorite(refreshEvent.isFavorite());
            if(refreshEvent.isFavorite()){
                binding.imgCollect.setImageResource(R.mipmap.ic_collect_true);
            }else {
                binding.imgCollect.setImageResource(R.mipmap.ic_collect_false);
            }
        }else if(refreshEvent.getMsg().equals(RefreshEvent.msg_20010)){
            log.error("videoplayerfragment event:"+refreshEvent.getMsg());
            // After a full list replacement, playback restarts from the first episode.
            currentVideoIndex = 0;
            videoList.clear();
            videoList.addAll(refreshEvent.getResultList());
            playVideo(currentVideoIndex,0);
        }else if(refreshEvent.getMsg().equals(RefreshEvent.msg_20016)){
            log.error("videoplayerfragment event:"+refreshEvent.getMsg()+currentVideoIndex);
            videoList.clear();
            videoList.addAll(refreshEvent.getResultList());
            // There is no break, so the last matching id wins. If none matches, the old index is
            // kept, and an index past the new list's end only produces the end toast.
            for (int i = 0; i < videoList.size(); i++) {
                if(videoList.get(i).getId() == refreshEvent.getCurrentID()){
                    currentVideoIndex = i;
                }
            }
            playVideo(currentVideoIndex,0);
        }
    }

    /**
     * Linear search by id. When nothing matches, playback is not changed.
     */
    public final void playSelectedEpisodesItem(EpisodesItemBean episodesItemBean){
        for (int i = 0; i < videoList.size(); i++) {
            if(videoList.get(i).getId() == episodesItemBean.getId()){
                currentVideoIndex = i;
                log.error("currentVideoIndexhhhh:"+currentVideoIndex);
                playVideo(currentVideoIndex,0);
                break;
            }
        }
    }

    public void reponseError(String errorMsg){
        myToast(errorMsg);
    }

    public void playbackSourceSwitchResponse(BaseBean2 baseBean2){

    }
    public void episodeUnlockResponse(BaseBean2 baseBean2){
        baseBean2.isData();
    }
    public void episodeUnlockCheckResponse(EpisodeUnlockCheckBean episodeUnlockCheckBean){

    }
    /**
     * Confirms removal by updating the icon and the model, then broadcasts msg_2007 with false so
     * other views can follow.
     */
    public void favoriteBatchDeleteResponse(){
        binding.imgCollect.setImageResource(R.mipmap.ic_collect_false);
        contentModel.setFavorite(false);
        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_2007,false));
    }
    /**
     * Mirror of the delete response: sets the icon and model to favorite and broadcasts msg_2007
     * with true.
     */
    public void favoriteCreateResponse(){
        binding.imgCollect.setImageResource(R.mipmap.ic_collect_true);
        contentModel.setFavorite(true);
        EventBus.getDefault().post(new RefreshEvent(RefreshEvent.msg_2007,true));
    }

    /**
     * Loads the reward ad for the prepared task and keeps the task for the later msg_3008
     * completion. The body is cleared so the next tap rebuilds it from the current episode.
     */
    public void rewardTaskPrepareResponse(RewardTaskPrepareBean rewardTaskPrepareBean){
        RewardAdUtils.loadRewardAd(requireActivity(),RewardAdUtils.buildRewardAdlost(rewardTaskPrepareBean));
        this.rewardTaskPrepareBean = rewardTaskPrepareBean;
        rewardTaskPrepareBodyBean = null;

    }
    public void rewardReponseError(RewardTaskPrepareBean rewardTaskPrepareBean){

        // One response code shows the server message. Another asks DetailActivity to reload
        // episodes around the current one. The body is cleared in every case.
        if(rewardTaskPrepareBean.getCode() == 1134012001 ||rewardTaskPrepareBean.getCode() == 1134012001){
            myToast(rewardTaskPrepareBean.getMsg());
        }else if(rewardTaskPrepareBean.getCode() == 1134012002){
            if(requireActivity() instanceof DetailActivity){
                ((DetailActivity)requireActivity()).refreshCOntentEpisodes(videoList.get(currentVideoIndex).getId());
            }
        }
        rewardTaskPrepareBodyBean = null;
    }
    public void rewardTaskComplete(BaseBean2 baseBean2){
        // On success, the overlay is hidden and DetailActivity reloads episodes for the current
        // episode's id.
        if(baseBean2.isData()){
            binding.rlAd.setVisibility(View.GONE);
            if(requireActivity() instanceof DetailActivity){
                ((DetailActivity)requireActivity()).refreshCOntentEpisodes(videoList.get(currentVideoIndex).getId());
            }
        }
    }
}
