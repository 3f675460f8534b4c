/*
 * Shares one ExoPlayer among all the episode pages of a ViewPager2, moving it to whichever page's
 * PlayerView is current while the other pages show a cover image. onPageSelected records
 * currentPosition, then in a posted task finds that page's holder and calls playVideoInView.
 * playVideoInView detaches the previous view, then either posts an event for a locked episode or
 * loads the episode URL and starts a preroll ad or playback through the hosting
 * TiktokVideoActivity. A listener installed in the constructor routes player callbacks to the
 * holder at currentPosition: it resizes the view, hides the cover once ready, and at the end
 * starts a postroll ad or the next episode. Fullscreen changes window flags and orientation, and
 * fixVideoLayout recomputes the layout for either mode; the later methods pass playback commands
 * and queries to the shared player and check it for null first.
 */
package com.dorreno.yxq.presentation.detail.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorreno.yxq.MyApplication;
import com.dorreno.yxq.R;
import com.dorreno.yxq.bean.AdPositionBean;
import com.dorreno.yxq.bean.ContentModel;
import com.dorreno.yxq.bean.EpisodesItemBean;
import com.dorreno.yxq.event.RefreshAdEvent;
import com.dorreno.yxq.media.ExoPlayerFactory;
import com.dorreno.yxq.presentation.detail.view.TiktokVideoActivity;
import com.dorreno.yxq.utils.HelperUtils;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.greenrobot.eventbus.EventBus;

@UnstableApi
@Slf4j
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {
    /**
     * The one player used by every page. releasePlayer sets it to null, so code that touches it
     * afterwards relies on its own null check.
     */
    public ExoPlayer player;
    /**
     * Backing list used as given; getItemCount returns its size and playVideoInView reads episodes
     * from it by adapter index.
     */
    public final List<EpisodesItemBean> videoList;
    /**
     * Adapter index of the page that owns the player, or -1 before the first onPageSelected.
     * getCurrentHolder looks it up, so listener callbacks only reach a holder once a page has been
     * selected.
     */
    public int currentPosition = -1;
    public final ViewPager2 viewPager2;
    /**
     * Read when a task or click runs, not when it is queued: it picks the branch in fixVideoLayout
     * and decides what a tap on the player view does.
     */
    public boolean isFullScreen = false;
    public final Context context;
    /**
     * The only PlayerView bound to player, or null after it detached from the window.
     */
    public PlayerView currentPlayerView;
    public Player.Listener playerListener;
    /**
     * Supplies the same title and description to every page; while null, onBindViewHolder leaves
     * the text views with whatever text they already hold, including text from a recycled page.
     */
    public ContentModel contentModel = null;

    public VideoAdapter(Context context, List<EpisodesItemBean> videoList, ViewPager2 viewPager2) {
        this.context = context;
        this.videoList = videoList;
        this.viewPager2 = viewPager2;
        // The player must exist before initSinglePlayerListener runs, because that method
        // registers on it directly.
        this.player = ExoPlayerFactory.createCachedPlayer(context);
        // With repeat off, playback reaches STATE_ENDED, which is what triggers the postroll ad or
        // playNext in the listener.
        this.player.setRepeatMode(Player.REPEAT_MODE_OFF);
        initSinglePlayerListener();
    }

    public ContentModel getContentModel() {
        return contentModel;
    }

    public void setContentModel(ContentModel contentModel) {
        this.contentModel = contentModel;
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new VideoHolder(LayoutInflater.from(context).inflate(R.layout.item_video_page, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        if(contentModel!=null){
            holder.tvName.setText(contentModel.getTitle());
            holder.tvContent.setText(contentModel.getDescription());
        }
        // 初始状态显示封面，隐藏播放器
        holder.ivCover.setVisibility(View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps the player view in layout while it waits; the listener
        // reveals it and hides the cover on STATE_READY.
        holder.playerView.setVisibility(View.INVISIBLE);

        // Click handlers are set again on every bind, so a recycled holder gets handlers for its
        // new position.
        bindItemClick(holder, position);
    }
    @Override
    public void onViewAttachedToWindow(@NonNull VideoHolder holder) {
        super.onViewAttachedToWindow(holder);
        // A page scrolled back into view loses its player on detach, so reattaching the current
        // page has to bind the player again.
        int pos = holder.getBindingAdapterPosition();
        // 重新挂载的是当前页时，把播放器绑定回来
        if (pos == currentPosition) {
            playVideoInView(holder, pos);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VideoHolder holder) {
        super.onViewDetachedFromWindow(holder);

        // 关键一步：当这个 Item 彻底离开屏幕或消失时，
        // 强制从单例播放器中移除绑定。
        // 这样就杜绝了"两个界面同时抢夺"的可能
        if (holder.playerView == currentPlayerView) {
            // Views that are not current hold no player, because playVideoInView unbinds the
            // previous view, so only the current one needs clearing.
            holder.playerView.setPlayer(null);
            currentPlayerView = null;
        }
    }
    public final void playVideoInView(VideoHolder holder, int position) {
        log.error("playVideoInView"+"playVideoInView");
        // 1. 确保单例存在
        if (player == null || position >= videoList.size()) return;
        // 2. 脱离旧界面：把旧的 PlayerView 的显示权拿走
        if (currentPlayerView != null) {
            currentPlayerView.setPlayer(null);
        }
        // 3. 绑定新界面：把声音和画面赋予当前新 PlayerView
        currentPlayerView = holder.playerView;
        currentPlayerView.setPlayer(player);
        // The view is shown before any media is set; the cover stays visible until the listener
        // sees STATE_READY.
        holder.playerView.setVisibility(View.VISIBLE);
        // 4. 防误播检查
        EpisodesItemBean bean = videoList.get(position);
        log.error("bean"+bean);
        // When the entry is null the new view has already taken the player, but no media is loaded
        // and playback is not started.
        if (bean == null) return;

        // A locked episode gets no new media item and no play call; only the event is posted,
        // carrying the bean.
        if (bean.isLocked()) {
            // 已锁定的剧集不播放，交给事件订阅方处理
            EventBus.getDefault().post(new RefreshAdEvent(RefreshAdEvent.msg_3006,bean));
        } else {
            // 5. 把数据注入给单例；有贴片广告时先播广告
            player.setMediaItem(MediaItem.fromUri(bean.getUrl()));
            // setMediaItem replaces whatever was loaded and prepare starts buffering; nothing
            // plays until play() is called here or by the ad flow.
            player.prepare();
            // When the context is not a TiktokVideoActivity, the episode is prepared but never
            // started here. Otherwise the activity's ad area is hidden and its reward task bean is
            // cleared for each new episode.
            if(context instanceof TiktokVideoActivity) {
                ((TiktokVideoActivity) context).binding.rlAd.setVisibility(View.GONE);
                ((TiktokVideoActivity) context).rewardTaskPrepareBodyBean = null;
                // The preroll entry is looked up on every call. play() is called here only when no
                // "content_play_preroll" entry exists.
                AdPositionBean position2 = MyApplication.getApplication().positionMap.get("content_play_preroll");
                if(position2!=null){
                    ((TiktokVideoActivity) context).startAd(1,position2);
                }
                else{
                    player.play();
                }
            }
        }
    }

    public void onPageSelected(int position) {
        // Selecting the page that is already current returns at once, so the episode is not
        // reloaded from the start.
        if (currentPosition == position) return;
        // Set before the post so that listener callbacks arriving in the meantime already resolve
        // to the new page through getCurrentHolder.
        currentPosition = position;
        // post 到下一帧，确保 UI 渲染完成
        viewPager2.post(() -> {
            // 【安全获取 Holder 的黑魔法】
            RecyclerView rv = (RecyclerView) viewPager2.getChildAt(0);
            RecyclerView.ViewHolder holder = null;
            if(viewPager2.getChildAt(0)!=null){
                // Returns null when the page has not been laid out yet; then the instanceof test
                // below skips playback, and onViewAttachedToWindow starts it once the view
                // attaches with this position.
                RecyclerView.ViewHolder holder2 = rv.findViewHolderForAdapterPosition(position);
                holder = holder2;
            }
            // fixVideoLayout runs after the player is bound, so its portrait branch can read the
            // video size from playerView.getPlayer().
            if (holder instanceof VideoHolder) {
                VideoHolder vHolder = (VideoHolder) holder;
                // 这里的 vHolder 一定是当前屏幕上可见的，没有重影风险
                // 触发播放逻辑
                playVideoInView(vHolder, position);
                // 绑定相关的 UI 逻辑最好放在这里，确保操作的是可见组件
                fixVideoLayout(vHolder);
            }
        });
    }
    public final void bindItemClick(VideoHolder holder, int position) {
        // 点击：全屏时切换控制栏，否则切换播放/暂停
        holder.playerView.setOnClickListener(v -> {
            // isFullScreen is read at click time, so the same handler serves both modes.
            if (isFullScreen) {
                if (context instanceof TiktokVideoActivity) {
                    ((TiktokVideoActivity)context).toggleControllerLayout();
                }
            }
            else {
                togglePlayPause(position);
                if (context instanceof TiktokVideoActivity) {
                    ((TiktokVideoActivity) context).showLineBottom(View.VISIBLE);
                }
            }
        });

        // 全屏按钮逻辑
        holder.tvFullscreen.setOnClickListener(v -> {
            // Once in fullscreen the button does nothing; fixVideoLayout also hides it in that
            // mode.
            if (!isFullScreen) {
                enterFullScreen(holder);
            }
        });
    }
    /**
     * Each call registers one more listener on the shared player, bound to the given holder and
     * position, and this method does not remove it, so every registered listener receives every
     * callback.
     */
    public final void addListener(VideoHolder holder, int position) {
        player.addListener(new Player.Listener() {

            @Override
            public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
                // 这里只调整 UI 布局
                fixVideoLayout(holder);
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                log.error("onPlaybackStateChanged");
                if (state == Player.STATE_READY) {
                    holder.ivCover.setVisibility(View.GONE);
                    holder.playerView.setVisibility(View.VISIBLE);
                }
                if(context instanceof TiktokVideoActivity){
                    ((TiktokVideoActivity)context).setProgressAndTime(player.getDuration());
                    if (state == Player.STATE_ENDED) {
                        log.error("Player.STATE_ENDEDPlayer.STATE_ENDED");
                        AdPositionBean position2 = MyApplication.getApplication().positionMap.get("content_play_postroll");
                        if(position2!=null){
                            ((TiktokVideoActivity) context).startAd(3,position2);
                        }
                        else{
                            ((TiktokVideoActivity) context).playNext();
                        }
                    }
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if(context instanceof TiktokVideoActivity){
                    ((TiktokVideoActivity)context).onIsPlayingChanged(isPlaying);
                    ((TiktokVideoActivity)context).showIVStop(isPlaying);
                }
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                // Based on the captured position, not on currentPosition. For example, a listener
                // added for page 4 of 10 moves to page 5; a listener for the last page does
                // nothing.
                int next = position + 1;
                if (next < videoList.size()) {
                    viewPager2.post(() -> viewPager2.setCurrentItem(next, true));
                }
            }
        });
    }
    public void togglePlayPause(int position) {
        if (player == null) {
            return;
        }
        // When pausing, a midroll entry makes startAd run first, but the pause below happens
        // whether or not an ad exists.
        if (player.isPlaying()) {
            if (context instanceof TiktokVideoActivity) {
                AdPositionBean position2 = MyApplication.getApplication().positionMap.get("content_play_pause_midroll");
                if(position2!=null){
                    ((TiktokVideoActivity) context).startAd(2,position2);
                }
            }
            player.pause();
        } else {
            player.play();
        }
    }
    /**
     * Does nothing, and leaves isFullScreen false, when the page at that position has no holder on
     * screen.
     */
    public void enterFullScreen(int position) {
        RecyclerView rv = (RecyclerView) viewPager2.getChildAt(0);
        if(rv!=null){
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
            if (holder != null && holder instanceof VideoHolder) {
                enterFullScreen(((VideoHolder) holder));
            }
        }
    }
    public void enterFullScreen(VideoHolder holder) {
        // The flag is set before the layout work so that fixVideoLayout, called at the end of the
        // chain, takes its fullscreen branch.
        isFullScreen = true;
        enterFullScreenInternal(holder);
    }

    public final void enterFullScreenInternal(VideoHolder holder) {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) context;
        //切换为横屏，黑色背景，隐藏状态栏底部控制器
        holder.itemView.setBackgroundColor(Color.BLACK);
        ((View)holder.playerView.getParent()).setBackgroundColor(Color.BLACK);
        // Short-edges cutout mode lets the window draw into display cutout areas along the short
        // edges once landscape is requested.
        activity.getWindow().getAttributes().layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the screen awake while in fullscreen; exitFullScreen clears this flag.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //UI_FLAG_IMMERSIVE_STICKY(隐藏状态栏后可下滑调出，并自动隐藏) | UI_FLAG_LAYOUT_FULLSCREEN | UI_FLAG_FULLSCREEN(全屏) | UI_FLAG_HIDE_NAVIGATION
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // Marks the activity's orientation as locked and hides its bottom line before the rotation
        // request.
        if(context instanceof TiktokVideoActivity){
            ((TiktokVideoActivity)context).isOrientationLocked = true;
            ((TiktokVideoActivity)context).showLineBottom(View.GONE);
        }

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // 布局修正：铺满全屏，否则上下黑边
        holder.playerView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // The FrameLayout params set just above are what fixVideoLayout's fullscreen branch casts
        // back and adjusts.
        fixVideoLayout(holder);
    }
    public void releasePlayer() {
        // After release the field is null, so later play, pause, seek and query calls return early
        // or return 0.
        if (player != null) {
            player.release();
            player = null;
        }
    }
    @Override
    public int getItemCount() {
        return videoList.size();
    }

    /**
     * All layout work runs in a posted task, so params and sizes are read after the current pass,
     * and isFullScreen is read when the task runs.
     */
    public final void fixVideoLayout(VideoHolder holder) {
        log.error("fixVideoLayout" +"fixVideoLayout"+"fixVideoLayout"+ isFullScreen);
        holder.playerView.post(() -> {
            if (isFullScreen) {
                // 全屏时 PlayerView 使用的是 FrameLayout.LayoutParams
                FrameLayout.LayoutParams full = (FrameLayout.LayoutParams) holder.playerView.getLayoutParams();

                // 设置为居中并填满屏幕
                full.gravity = Gravity.CENTER;
                // RelativeLayout.LayoutParams.MATCH_PARENT is the same inherited ViewGroup
                // constant, so assigning it to FrameLayout params is valid.
                full.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                full.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                holder.playerView.setLayoutParams(full);
                // 按高度适配
                holder.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);

                // 全屏时隐藏底部详情和全屏按钮
                holder.rlDetail.setVisibility(View.GONE);
                holder.tvFullscreen.setVisibility(View.GONE);
                if(context instanceof TiktokVideoActivity){
                    ((TiktokVideoActivity)context).showControllerLayout(View.VISIBLE);
                    ((TiktokVideoActivity)context).showtvLock(View.GONE);
                }
            } else {
                // A view whose player was cleared on detach skips resizing and keeps its current
                // height.
                if (holder.playerView.getPlayer() != null) {
                    VideoSize videoSize = holder.playerView.getPlayer().getVideoSize();
                    // The size is 0×0 before the first frame is decoded; the height then stays
                    // unchanged until onVideoSizeChanged calls this method again.
                    if (videoSize.width > 0 && videoSize.height > 0) {
                        // 按屏幕宽度和视频宽高比计算竖屏下的高度
                        int videoHeight = (int) ( (float) (context.getResources().getDisplayMetrics().widthPixels * videoSize.height) / videoSize.width );

                        // 设置 LayoutParams
                        ViewGroup.LayoutParams lp = holder.playerView.getLayoutParams();
                        // Reuses the view's existing params object, so its type stays whatever the
                        // parent last assigned, including the FrameLayout params set for
                        // fullscreen.
                        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                        lp.height = videoHeight;
                        holder.playerView.setLayoutParams(lp);

                        // 竖屏退回适应模式，保证视频完整播放
                        holder.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                    }
                }
                // Details are shown again and the activity's fullscreen controller is hidden,
                // whether or not the height could be computed.
                holder.rlDetail.setVisibility(View.VISIBLE);
                if(context instanceof TiktokVideoActivity){
                    ((TiktokVideoActivity)context).showControllerLayout(View.GONE);
                }
                // 布局完成后再摆放全屏按钮
                holder.playerView.post(() -> {
                    if (holder.playerView.getPlayer() != null) {
                        VideoSize videoSize = holder.playerView.getPlayer().getVideoSize();
                        showFullSceen(videoSize,holder);
                    }
                });
            }
        });
    }
    /**
     * Puts the fullscreen button just below the bottom edge of the video frame, which is
     * vertically centred in the item.
     */
    public final void showFullSceen(VideoSize videoSize,VideoHolder holder) {
        int height;
        int width = videoSize.width;
        height = videoSize.height;

        int fullscreenTopMargin; //竖屏时全屏按钮位置

        float videoHeight2;
        int itemWidth = holder.itemView.getWidth();
        int itemHeight = holder.itemView.getHeight();
        // A 0×0 size uses the whole item height, which puts the margin below the item; width >
        // height is then false, so the button is hidden anyway.
        if (width == 0 || height == 0) {
            videoHeight2 = itemHeight;
        }
        else{
            // Height of the video when scaled to the item width. Example: item 1080×2200, video
            // 1920×1080 gives 1080·1080/1920 = 607.5.
            videoHeight2 = ((float)itemWidth) * height / width;
        }

        // 视频画面居中显示，按钮放在画面下边缘之下 10dp
        fullscreenTopMargin = (int) ((int) (videoHeight2 + (itemHeight - videoHeight2) / 2) + HelperUtils.dp2px(context, 10.0));

        // The cast requires the button's parent to supply FrameLayout params; gravity and
        // topMargin only take effect in that layout.
        FrameLayout.LayoutParams full = (FrameLayout.LayoutParams) holder.tvFullscreen.getLayoutParams();

        // 水平居中
        full.gravity = Gravity.CENTER_HORIZONTAL;
        full.topMargin = fullscreenTopMargin;
        holder.tvFullscreen.setLayoutParams(full);

        // 只有横向视频才显示全屏按钮
        if (width > height) {
            holder.tvFullscreen.setVisibility(View.VISIBLE);
        } else {
            holder.tvFullscreen.setVisibility(View.GONE);
        }
    }
    /**
     * Does nothing when the page at that position has no holder on screen; isFullScreen then stays
     * true.
     */
    public void exitFullScreen(int position) {
        RecyclerView rv = (RecyclerView) viewPager2.getChildAt(0);
        if(rv!=null){
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
            if (holder != null && holder instanceof VideoHolder) {
                exitFullScreen(((VideoHolder) holder));
            }
        }
    }
    public final void exitFullScreen(VideoHolder holder) {
        // Cleared first so that fixVideoLayout below takes its portrait branch.
        isFullScreen = false;
        Activity activity = (Activity) context;

        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears the immersive, fullscreen and
        // hide-navigation flags set on entry.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);//恢复状态栏，恢复导航栏

        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//移除屏幕常亮的标志

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        // Unlike entry, isOrientationLocked on the activity is not reset here.
        if(context instanceof TiktokVideoActivity){
            ((TiktokVideoActivity)context).showLineBottom(View.VISIBLE);
        }
        fixVideoLayout(holder);
    }
    /**
     * There is only one player, so pausing it silences every page at once.
     */
    public void pauseAllVideos() {
        // 只需要操作一次单例
        if (player != null) {
            player.pause();
        }
    }
    /**
     * Resumes whatever item the shared player holds; it does not reload the current page.
     */
    public void resumeCurrentVideo() {
        if (player != null) {
            player.play();
        }
    }
    /**
     * 供 Activity 调用
     */
    public void setPlaybackSpeed(float speed) {
        // 操作单例 player
        if (player != null) {
            // The speed belongs to the player, so it stays in effect across page changes until it
            // is set again.
            player.setPlaybackSpeed(speed);
        }
    }
    /**
     * Same toggle as togglePlayPause, but without the midroll ad lookup.
     */
    public void togglePlay() {
        if (player == null) return;
        // 直接操作单例
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.play();
        }
    }
    /**
     * Does nothing if already playing, so it can be called repeatedly without side effects.
     */
    public void continuePlay() {
        if (player == null) return;
        if (player.isPlaying()) {
            return;
        }
        player.play();
    }
    public void setPlayTO(long time) {
        if (player == null) return;
        // Seeks within the current item; the time is in milliseconds.
        player.seekTo(time);
    }
    public long getCurrentPlayPosition() {
        // 直接返回单例的时间
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }
    public long getCurrentPlayDuration() {
        // 直接返回单例的时长
        if (player != null) {
            // Media3 returns C.TIME_UNSET, a negative value, while the duration is still unknown,
            // so callers must handle that as well as the 0 returned after release.
            return player.getDuration();
        }
        return 0;
    }
    /**
     * Returns 0 after release, like the other getters.
     */
    public long getBufferedPosition() {
        if (player != null) {
            return player.getBufferedPosition();
        }
        return 0;
    }
    /**
     * Returns the selected page index, not the playback time; getCurrentPlayPosition gives the
     * time.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }
    /**
     * Caches the page's views once per holder; a missing id in the layout leaves that field null.
     */
    public static class VideoHolder extends RecyclerView.ViewHolder {
        public ImageView ivCover;
        public PlayerView playerView;
        public TextView tvFullscreen;
        public RelativeLayout rlDetail;
        public TextView tvName;
        public TextView tvContent;
        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            playerView = itemView.findViewById(R.id.player_view);
            tvFullscreen = itemView.findViewById(R.id.tv_fullscreen);
            rlDetail = itemView.findViewById(R.id.rl_detail);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
    /**
     * Called once from the constructor. Unlike addListener, every callback looks up the holder
     * from currentPosition at the moment it fires, so it follows page changes without being
     * registered again.
     */
    public final void initSinglePlayerListener() {
        playerListener = new Player.Listener() {

            @Override
            public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
                // 获取当前屏幕上显示的 Holder
                VideoHolder holder = getCurrentHolder();
                // Size changes that arrive while no current holder exists are dropped;
                // fixVideoLayout then runs from onPageSelected instead.
                if (holder != null) {
                    // 只有当前可见的 Holder 才应该执行布局修复
                    fixVideoLayout(holder);
                }
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                log.error("onPlaybackStateChanged 正常回调了！state = "+state);
                VideoHolder holder = getCurrentHolder();
                // ★ 核心：如果当前屏幕上没人，直接忽略所有回调！
                // 这样就不会出现"画面没了但声音回调了"的尴尬局面
                if (holder == null) return;

                // 只有确保是当前播放的这个人，才执行下面的操作
                if (state == Player.STATE_READY) {
                    holder.ivCover.setVisibility(View.GONE);
                    holder.playerView.setVisibility(View.VISIBLE);
                }
                // The activity receives the duration on every state change, including C.TIME_UNSET
                // while it is still unknown.
                if(context instanceof TiktokVideoActivity){
                    ((TiktokVideoActivity)context).setProgressAndTime(player.getDuration());
                    // Reached because repeat mode is off. A postroll entry starts the ad instead
                    // of calling playNext here.
                    if (state == Player.STATE_ENDED) {
                        log.error("播放结束，正常触发");
                        AdPositionBean position2 = MyApplication.getApplication().positionMap.get("content_play_postroll");
                        if(position2!=null){
                            ((TiktokVideoActivity) context).startAd(3,position2);
                        }
                        else{
                            ((TiktokVideoActivity) context).playNext();
                        }
                    }
                }
            }

            // Unlike the other callbacks, this one does not check for a current holder; the
            // activity's play and stop UI always follows the player.
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // 处理 UI 更新
                if(context instanceof TiktokVideoActivity){
                    ((TiktokVideoActivity)context).onIsPlayingChanged(isPlaying);
                    ((TiktokVideoActivity)context).showIVStop(isPlaying);
                }
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                log.error("播放器报错：" + error.getMessage());

                // 出错时切下一个
                int next = currentPosition + 1;
                if (next < videoList.size()) {
                    viewPager2.setCurrentItem(next, true);
                }
            }
        };

        // 把监听器挂载到单例上（全局只运行一次）
        player.addListener(playerListener);
    }
    /**
     * Returns null while currentPosition is -1 or while that page has no laid-out holder, and
     * callers must treat null as "no visible page".
     */
    public final VideoHolder getCurrentHolder() {
        // 1. 安全获取 RecyclerView
        RecyclerView rv = (RecyclerView) viewPager2.getChildAt(0);
        if(rv!=null){
            // 2. 获取 Holder
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(currentPosition);
            // 3. 确保类型匹配
            if (holder instanceof VideoHolder) {
                return (VideoHolder) holder;
            }
        }
        // 如果这里返回 null，说明当前页还没来得及创建或者正在切换中
        return null;
    }
}
