/*
 * Plays one video in a PLVideoTextureView and shows its course and coach details, with follow and
 * collect toggles. onCreate reads the intent extras, binds the views and configures the player. It
 * then loads details either for a basic video (videoId) or for a live recording (roomNum, forced
 * landscape); both requests end in bindVideoData, which sets the collected and attentionOn flags
 * and the texts. onViewClicked reads those flags to choose a follow, unfollow, collect or
 * uncollect request, and each request's data callback flips the flag and the matching views.
 * Playback starts from a tap on the cover image and is paused, resumed and stopped from the
 * lifecycle callbacks.
 */
package com.mivoro.android.suipaoandroid.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.MotionBreakAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.AttentionCoachBean;
import com.mivoro.android.suipaoandroid.baen.VideoInfoBean;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.android.suipaoandroid.widget.CircleImageView;
import com.mivoro.android.suipaoandroid.widget.dialog.ConfirmOfCancelDialog;
import com.mivoro.android.suipaoandroid.widget.qiniu.MediaController;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.DensityUtil;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.NetworkUtils;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.util.ArrayList;
import java.util.List;

/**
 * @detailes 视频播放页
 */
public class VideoActivity extends VideoPlayerBaseActivity {

    /**
     * Filled by VideoActivity$$ViewBinder during ButterKnife.bind in onCreate. These fields are
     * non-private so that binder can assign them, and they are null before that call.
     */
    @Bind(R.id.video_texture_view)
    PLVideoTextureView mVideoView;
    @Bind(R.id.controller_stop_play)
    ImageButton ibControllerStopPlay;    // 开始/暂停播放按钮
    @Bind(R.id.controller_current_time)
    TextView tvControllerCurrentTime;    // 当前播放进度
    @Bind(R.id.controller_progress_bar)
    SeekBar sbControllerProgressBar;    // 进度条
    @Bind(R.id.controller_end_time)
    TextView tvControllerEndTime;    // 总共播放进度时长
    @Bind(R.id.full_screen_image) ImageButton ibFullScreenImage;  //控制器 横竖屏切换按钮
    @Bind(R.id.media_controller) MediaController mediaController;  //控制器
    @Bind(R.id.cover_image) ImageView coverImage;  //封面图
    @Bind(R.id.loading_view) LinearLayout loadingView;  //视频缓冲布局
    @Bind(R.id.fl_video) FrameLayout flVideo;  //播放器布局
    @Bind(R.id.iv_control_img) ImageView ivControlImg;  //控制区图片
    @Bind(R.id.iv_collect) ImageView ivCollect;  //收藏Icon
    @Bind(R.id.tv_control_name) TextView tvControlName;  //控制区名字
    @Bind(R.id.tv_control) TextView tvControl;
    @Bind(R.id.tv_video_name) TextView tvVideoName; //视频名称
    @Bind(R.id.tv_course_info) TextView tvCourseInfo; //课程简介
    @Bind(R.id.tv_drill_result) TextView tvDrillResult; //训练效果
    @Bind(R.id.tv_suit_group) TextView tvSuitGroup; //适宜人群
    @Bind(R.id.tv_user_name) TextView tvUserName; //教练名字
    @Bind(R.id.tv_coach_info) TextView tvCoachInfo; //教练简介
    @Bind(R.id.tv_back) TextView tvBack; //返回按钮
    @Bind(R.id.tv_collect) TextView tvCollect; //收藏文字
    @Bind(R.id.tv_attention) TextView tvAttention; //关注文字
    @Bind(R.id.tv_attention_coach) TextView tvAttentionCoach; //关注教练
    @Bind(R.id.civ_user_header) CircleImageView civUserHeader; //教练头像
    @Bind(R.id.rv_action_list) RecyclerView rvAction; //动作列表

    @Bind(R.id.control_center) RelativeLayout controlCenter; //控制器布局


    /**
     * Read by startPlayback each time the cover image is tapped. onCreate assigns it from the
     * "url" extra before any playback can start.
     */
    private  String videoUrl = "http://demo-videos.qnsdk.com/movies/apple.mp4";  //视频URL

    /**
     * Captures the player container's layout params as inflated, before any rotation.
     * switchToPortrait puts this same object back after switchToLandscape has replaced it with
     * full-size params.
     */
    private ViewGroup.LayoutParams portraitLayoutParams;
    /**
     * The same list instance is handed to actionAdapter in initViews. Updates must therefore
     * change its contents in place and then notify the adapter.
     */
    private List<VideoInfoBean.DataBean.LiveMoveResolvesBean> actionList; //动作列表数据

    private MotionBreakAdapter actionAdapter; //动作列表适配器

    /**
     * videoId and roomNum choose the screen's mode. onCreate, onBackPressed and onViewClicked all
     * test videoId first and fall back to roomNum only when videoId is empty.
     */
    private String videoId; //视频ID
    private String roomNum;   //房间编号
    /**
     * recordId and coachId come from the intent and are used only by the roomNum branches of
     * onViewClicked.
     */
    private String recordId;    //内容记录ID
    private String coachId;     //教练ID
    private String roomName;  //房间名字

    /**
     * Both flags start false and are set from the server in bindVideoData. After that they change
     * only in the data callbacks of the follow and collect requests, not at tap time, and they
     * decide whether the next tap adds or removes.
     */
    private boolean collected;  //是否已收藏
    private boolean attentionOn;  //是否已关注
    /**
     * Null until a detail request succeeds. In videoId mode, onViewClicked ignores follow and
     * collect taps while it is null, because the ids it needs come from here.
     */
    private VideoInfoBean.DataBean videoData; //视频数据

    /**
     * Order matters here. Views must be bound before initViews and setupVideoPlayer touch them.
     * setupVideoPlayer must also run before the landscape request, so portraitLayoutParams holds
     * the params as inflated.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        // getStringExtra returns null for any extra the caller did not put. Which of videoId and
        // roomNum are present decides the branch taken below.
        videoId = getIntent().getStringExtra("videoId");
        roomNum = getIntent().getStringExtra("roomNum");
        roomName = getIntent().getStringExtra("roomName");
        videoUrl = getIntent().getStringExtra("url");
        recordId = getIntent().getStringExtra("recordId");
        coachId = getIntent().getStringExtra("coachId");
        Log.e("videoActivity", "onCreate: "+videoUrl);
        Log.e("videoActivity", "roomName: "+roomName);
        // initViews reads roomName, so the extras have to be read first.
        initViews();
        setupVideoPlayer();
        mediaController.setActivity(this);
        // If both videoId and roomNum are empty, no details are requested, the full-screen button
        // stays visible and orientation is left as it is. Playback can still start from the cover
        // tap using the url extra.
        if(ObjectUtils.isNotEmpty(videoId)){
            loadBasicsVideo(videoId);
        }else if(ObjectUtils.isNotEmpty(roomNum)){
            loadLiveRecord(roomNum);  //请求视频播放
            // In live-record mode the toggle is hidden and the screen is fixed to landscape.
            // onBackPressed and tv_back simply finish in this mode.
            ibFullScreenImage.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
        }
    }

    /**
     * 初始化UI
     */
    private void initViews() {
        // Wires the action list to an empty list first; bindVideoData fills it later. When a room
        // name is given, it replaces the texts of both the back view and the video title.
        actionList = new ArrayList<>();
        actionAdapter = new MotionBreakAdapter(this, actionList);
        rvAction.setLayoutManager(new LinearLayoutManager(this));
        rvAction.setAdapter(actionAdapter);
        if(ObjectUtils.isNotEmpty(roomName)){
            tvBack.setText(roomName);
            tvVideoName.setText(roomName);
        }
    }

    /**
     * 设置七牛播放器
     */
    private void setupVideoPlayer() {
        // getLayoutParams returns the container's current params object. Keeping that reference
        // lets portrait mode reuse exactly what the layout defined.
        portraitLayoutParams = flVideo.getLayoutParams();
        mVideoView.setAVOptions(createAvOptions());
        // Hands loadingView to the player as its buffering indicator. startPlayback, pausePlayback
        // and stopVideo also set its visibility directly.
        mVideoView.setBufferingIndicator(loadingView);
        mVideoView.setMediaController(mediaController);
        mVideoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
        // With looping on, the video restarts at its end, and this class registers no completion
        // handling.
        mVideoView.setLooping(true); // 是否循环播放
        mVideoView.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                // Only info code 701 is acted on; any other code reaches default and does nothing.
                // The cover is hidden here as well as in startPlayback, and the controller is
                // hidden at the same moment.
                switch (what) {
                    case 701: // 开始缓冲
                        coverImage.setVisibility(View.GONE);
                        mediaController.hide();
                        break;
                    default:
                        break;
                }
            }
        });
        // A tap on the cover is the only path in this class to startPlayback, so nothing plays
        // until the user taps it. stopVideo shows the cover again, so a new tap restarts from
        // setVideoPath.
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlayback();
            }
        });
        // Swaps the icon and requests the orientation opposite to the current one; the layout
        // change itself happens later in onConfigurationChanged. Example: in portrait, a tap sets
        // the fullscreenoff icon and requests landscape, which leads to switchToLandscape.
        ibFullScreenImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否横屏还是竖屏
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                    ibFullScreenImage.setImageResource(R.drawable.fullscreenoff);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }else{
                    ibFullScreenImage.setImageResource(R.drawable.fullscreen);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
    }

    /**
     * Portrait restores the saved layout params; any other orientation goes to switchToLandscape.
     * This runs only when the activity handles orientation changes itself; otherwise the system
     * recreates it and onCreate runs again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            switchToPortrait();
        } else {
            switchToLandscape();
        }
    }

    /**
     * 转为横屏，播放器全屏
     */
    private void switchToLandscape() {
        // The controller gets the landscape flag and the screen width measured after rotation
        // before the container is resized.
        mediaController.setIcScreen(true);
        mediaController.setScreenWidth(getScreenWidth());
        Log.e("VideoActivity", "onLandscapeChanged: 转为横屏");
        // MATCH_PARENT on both sides makes the player container fill its parent. These new params
        // drop any margins or rules the portrait params carried, which is why switchToPortrait
        // restores the saved object instead of building new params.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flVideo.setLayoutParams(lp);

    }

    /**
     * 转为竖屏
     */
    private void switchToPortrait() {
        // Only the controller flag is reset here; the screen width passed in landscape is left as
        // it was last set.
        mediaController.setIcScreen(false);
        Log.e("VideoActivity", "onPortraitChanged: 转为竖屏");
        flVideo.setLayoutParams(portraitLayoutParams);
    }

    /**
     * 停止播放
     */
    public void stopVideo(){
        // Resets rotation, mirroring and aspect ratio before stopping, then hides the buffering
        // view and shows the cover so the next cover tap can start again. onDestroy calls this
        // before super.onDestroy.
        resetVideoView();
        mVideoView.stopPlayback();
        loadingView.setVisibility(View.GONE);
        coverImage.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the view to the aspect ratio setupVideoPlayer chose, with no rotation and no
     * mirroring.
     */
    private void resetVideoView() {
        mVideoView.setRotation(0);
        mVideoView.setMirror(false);
        mVideoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
    }


    /**
     * 开始播放
     */
    public void startPlayback() {
        //设置视频地址
        mVideoView.setVideoPath(videoUrl);

        //WIFI连接
        if(NetworkUtils.isWifiConnected(this)){
            // Only on Wi-Fi does playback start at once; otherwise mVideoView.start runs only from
            // the dialog's confirm listener. The path is set before either branch, so the confirm
            // listener starts the same source.
            mVideoView.start();
        }else{
            ConfirmOfCancelDialog dialog = new ConfirmOfCancelDialog.ConfirmOfCancelBuilder()
                    .setTitle("未连接WIFI，是否继续播放？")
                    .setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mVideoView.start();
                        }
                    }).build();
            // The dialog is shown through the support fragment manager with
            // PLVideoTextureActivity's class name as its fragment tag.
            dialog.show(getSupportFragmentManager(),PLVideoTextureActivity.class.getName());
        }

        // These run right after the branch, so the loading view is shown and the cover hidden even
        // while the Wi-Fi dialog is still waiting for a choice.
        loadingView.setVisibility(View.VISIBLE);
        coverImage.setVisibility(View.GONE);
    }

    /**
     * Uses the same Wi-Fi check as startPlayback but sets no path. It runs from every onResume,
     * including the first one right after onCreate, so off Wi-Fi the dialog appears each time the
     * activity returns to the foreground.
     */
    public void resumePlayback() {
        if(NetworkUtils.isWifiConnected(this)){
            mVideoView.start();
        }else{
            ConfirmOfCancelDialog dialog = new ConfirmOfCancelDialog.ConfirmOfCancelBuilder()
                    .setTitle("未连接WIFI，是否继续播放？")
                    .setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mVideoView.start();
                        }
                    }).build();
            dialog.show(getSupportFragmentManager(),PLVideoTextureActivity.class.getName());
        }

    }

    /**
     * Called from onPause before super.onPause. It hides the buffering view but leaves the cover
     * as it is.
     */
    public void pausePlayback() {
        mVideoView.pause();
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Builds a fresh option set for setupVideoPlayer, passing each integer to the player under its
     * key.
     */
    private static AVOptions createAvOptions() {
        AVOptions options = new AVOptions();
        options.setInteger("prefer-format", 2);
        options.setInteger("timeout", 10000);
        // 解码方式:
        // codec＝AVOptions.MEDIA_CODEC_HW_DECODE，硬解
        // codec=AVOptions.MEDIA_CODEC_SW_DECODE，软解
        // codec=AVOptions.MEDIA_CODEC_AUTO，根据系统自动选择软解和硬解
        int codec = AVOptions.MEDIA_CODEC_SW_DECODE;
        // Software decoding is used; picking another of the three constants above needs only this
        // local changed.
        options.setInteger("mediacodec", codec);
        // 是否开启直播优化，直播情况下
        options.setInteger("live-streaming", 0);

        options.setInteger("log-level", 0);
        return options;
    }

    @Override
    protected void onPause() {
        Log.e("VideoActivity", "onPause: 暂停");
        pausePlayback();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("VideoActivity", "onResume: 恢复");
        resumePlayback();
    }

    @Override
    protected void onDestroy() {
        Log.e("VideoActivity", "onDestroy: 销毁");
        stopVideo();
        super.onDestroy();

    }

    /**
     * Back behaves like the tv_back branch of onViewClicked. In videoId mode, a press in landscape
     * turns the screen back to portrait, and a further press in portrait finishes. In roomNum mode
     * it finishes at once. With neither extra, neither branch runs, and since super.onBackPressed
     * is not called the press does nothing.
     */
    @Override
    public void onBackPressed() {
        if(ObjectUtils.isNotEmpty(videoId)){
            //判断是否横屏还是竖屏
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                finish();
            }else{
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }else if(ObjectUtils.isNotEmpty(roomNum)){
            finish();
        }

    }

    /**
     * Returns the width in pixels of the default display at the moment of the call.
     * switchToLandscape calls it after rotation, so it gets the landscape width.
     */
    private int getScreenWidth(){

        WindowManager manage = getWindowManager();
        Display display = manage.getDefaultDisplay();
        int width = display.getWidth();
        return width;
    }

    /**
     * 请求直播记录的视频数据
     */
    private void loadLiveRecord(String roomNum){
        // Loads the recording's details, sending the roomNum passed in under the parameter name
        // "recordId". Only the data callback changes the screen: it parses the text into
        // VideoInfoBean and hands its data to bindVideoData when both are present. The error and
        // success callbacks only log. The callbacks touch views, so they must run on the UI
        // thread.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveRecord/view"))
                .cancelByTag(this)
                .param("recordId",roomNum)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        Log.e("VideoActivity", "getPlayBackData_onSuccess: "+data);
                        VideoInfoBean dataBean = VideoInfoBean.objectFromData(data);
                        if(ObjectUtils.isNotEmpty(dataBean)&&ObjectUtils.isNotEmpty(dataBean.getData())){
                            bindVideoData(dataBean.getData());
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String data) {
                        Log.e("VideoActivity", "getPlayBackData-onError: "+data);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String data) {
                        Log.e("VideoActivity", "getPlayBackData-onFailed: "+data);
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {

                    }
                })
                .build()
                .getAuth();
    }

    /**
     * 请求基础视频数据
     */
    private void loadBasicsVideo(String videoId) {
        // Follows the same flow as loadLiveRecord, but for a basic video keyed by videoId. Its
        // error, success and complete callbacks do nothing, so a failed request leaves the views
        // as inflated and videoData null.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/basicsVideo/view"))
                .cancelByTag(this)
                .param("videoId",videoId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        Log.e("VideoActivity", "getVideoData-onSuccess: "+data);
                        VideoInfoBean dataBean = VideoInfoBean.objectFromData(data);
                        if(ObjectUtils.isNotEmpty(dataBean)&&ObjectUtils.isNotEmpty(dataBean.getData())){
                            bindVideoData(dataBean.getData());
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String data) {

                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String data) {

                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {

                    }
                })
                .build()
                .getAuth();
    }

    /**
     * 绑定请求的视频数据
     * @param videoData 视频实体
     */
    private void bindVideoData(VideoInfoBean.DataBean videoData) {
        // Keeps the data for onViewClicked, then applies the server's state. Example:
        // collectStatus 1 gives collected true, "已收藏", 5-unit padding and the collection icon. 0
        // or any other value gives collected false, "收藏", 10-unit padding and the collectoff icon.
        // The four collect and follow callbacks repeat this state-to-view mapping, so a change in
        // one must be made in all.
        this.videoData = videoData;
        if(videoData.getCollectStatus()==1){  //已收藏
            collected = true;
            tvCollect.setPadding(DensityUtil.dp2px(MyApplication.getInstance(),5),DensityUtil.dp2px(MyApplication.getInstance(),5),DensityUtil.dp2px(MyApplication.getInstance(),5),DensityUtil.dp2px(MyApplication.getInstance(),5));
            tvCollect.setText("已收藏");
            ivCollect.setImageResource(R.drawable.collection);
        }else{  //未收藏
            collected = false;
            tvCollect.setPadding(DensityUtil.dp2px(MyApplication.getInstance(),10),DensityUtil.dp2px(MyApplication.getInstance(),10),DensityUtil.dp2px(MyApplication.getInstance(),10),DensityUtil.dp2px(MyApplication.getInstance(),10));
            tvCollect.setText("收藏");
            ivCollect.setImageResource(R.drawable.collectoff);
        }

        // attentionStatus follows the same rule, where only 1 counts as followed. Both follow
        // views always change together.
        if(videoData.getAttentionStatus()==1){ //已关注
            attentionOn = true;
            tvAttention.setBackgroundResource(R.drawable.shape_bg_17);
            tvAttentionCoach.setBackgroundResource(R.drawable.shape_bg_17);
            tvAttention.setText("已关注");
            tvAttentionCoach.setText("已关注");
        }else{ //未关注
            attentionOn = false;
            tvAttention.setBackgroundResource(R.drawable.shape_gradient_rect);
            tvAttentionCoach.setBackgroundResource(R.drawable.shape_gradient_rect);
            tvAttention.setText("关注");
            tvAttentionCoach.setText("关注教练");
        }

        // Each text is overwritten only when the server value is non-empty. An empty value leaves
        // whatever text the view already shows.
        if(ObjectUtils.isNotEmpty(videoData.getDescribe()))tvCourseInfo.setText(videoData.getDescribe());
        if(ObjectUtils.isNotEmpty(videoData.getResult()))tvDrillResult.setText(videoData.getResult());
        if(ObjectUtils.isNotEmpty(videoData.getApplication()))tvSuitGroup.setText(videoData.getApplication());
        if(ObjectUtils.isNotEmpty(videoData.getHeadPhoto())){ //教练头像
            ImageLoader.loadImage(this,civUserHeader, ImageUrlHelper.getImageUrl(videoData.getHeadPhoto()),R.drawable.defaultdiagram3); }
        if(ObjectUtils.isNotEmpty(videoData.getCoachName()))tvUserName.setText(videoData.getCoachName());
        if(ObjectUtils.isNotEmpty(videoData.getDescription()))tvCoachInfo.setText(videoData.getDescription());

        // The list is replaced only when the server sends at least one action; an empty or missing
        // list keeps the actions already shown. Clearing and refilling is needed because the
        // adapter was built on this very list instance.
        if(ObjectUtils.isNotEmpty(videoData.getLiveMoveResolves())&&videoData.getLiveMoveResolves().size()>0){
            actionList.clear();
            actionList.addAll(videoData.getLiveMoveResolves());
            actionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shared handler for the five views that VideoActivity$$ViewBinder wires with debounced
     * listeners. Each case picks which ids to use according to the screen's mode.
     */
    @OnClick({R.id.tv_attention_coach, R.id.tv_attention, R.id.iv_collect, R.id.tv_collect,R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_attention_coach:
            case R.id.tv_attention:  //切换关注状态
                // In videoId mode the coach id comes from videoData, so taps do nothing until
                // loadBasicsVideo has succeeded. In roomNum mode the intent's coachId is used
                // without waiting for the details. attentionOn chooses between unfollow and
                // follow.
                if(ObjectUtils.isNotEmpty(videoId)&&ObjectUtils.isNotEmpty(videoData)&&ObjectUtils.isNotEmpty(videoData.getCoachId())){
                    if(attentionOn){ //取消关注
                        unfollowCoach(videoData.getCoachId());
                    }else{  //关注
                        followCoach(videoData.getCoachId());
                    }
                }else if(ObjectUtils.isNotEmpty(roomNum)&&ObjectUtils.isNotEmpty(coachId)){
                    if(attentionOn){ //取消关注
                        unfollowCoach(coachId);
                    }else{  //关注
                        followCoach(coachId);
                    }
                }

                break;
            case R.id.iv_collect:
            case R.id.tv_collect:  //切换收藏状态
                // Collect follows the same pattern. videoId mode uses videoData's id with the
                // video endpoints; roomNum mode uses the intent's recordId with the room
                // endpoints.
                if(ObjectUtils.isNotEmpty(videoId)&&ObjectUtils.isNotEmpty(videoData)&&ObjectUtils.isNotEmpty(videoData.getId())){
                    if(collected){ //取消收藏
                        uncollectVideo(videoData.getId());
                    }else{
                        collectVideo(videoData.getId());
                    }
                }else if(ObjectUtils.isNotEmpty(roomNum)&&ObjectUtils.isNotEmpty(recordId)){
                    if(collected){ //取消收藏
                        uncollectRoom(recordId);
                    }else{
                        collectRoom(recordId);
                    }
                }

                break;

            case R.id.tv_back:
                // Same rule as onBackPressed. In videoId mode a tap in landscape only rotates back
                // to portrait, so finishing takes a second tap.
                if(ObjectUtils.isNotEmpty(videoId)){
                    //判断是否横屏还是竖屏
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                        finish();
                    }else{
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }else if(ObjectUtils.isNotEmpty(roomNum)){
                    finish();
                }
                break;
        }
    }

    /**
     * 关注教练
     */
    private void followCoach(String coachId) {
        // Sets attentionOn and the followed look only when the response parses into an
        // AttentionCoachBean with non-empty data. Any other response leaves the state unchanged
        // and shows nothing.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveAttention/coach"))
                .cancelByTag(this)
                .param("coachId",coachId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        AttentionCoachBean dataBean = AttentionCoachBean.objectFromData(data);
                        if(ObjectUtils.isNotEmpty(dataBean)&&ObjectUtils.isNotEmpty(dataBean.getData())){
                            attentionOn = true;
                            ToastUtils.showToast(VideoActivity.this,"关注成功");
                            tvAttention.setBackgroundResource(R.drawable.shape_bg_17);
                            tvAttentionCoach.setBackgroundResource(R.drawable.shape_bg_17);
                            tvAttention.setText("已关注");
                            tvAttentionCoach.setText("已关注");
                        }
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String data) {

                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String data) {

                    }
                })
                .build()
                .getAuth();
    }

    /**
     * 取消关注
     */
    private void unfollowCoach( String coachId) {
        // Unlike followCoach, any data callback counts as success without parsing the response,
        // and the views return to the unfollowed look.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveAttention/remove"))
                .cancelByTag(this)
                .param("coachId",coachId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        attentionOn = false;
                        ToastUtils.showToast(VideoActivity.this,"取消关注");
                        tvAttention.setBackgroundResource(R.drawable.shape_gradient_rect);
                        tvAttentionCoach.setBackgroundResource(R.drawable.shape_gradient_rect);
                        tvAttention.setText("关注");
                        tvAttentionCoach.setText("关注教练");
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String data) {

                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String data) {

                    }
                })
                .build()
                .getAuth();
    }


    /**
     * 收藏视频
     */
    private void collectVideo(String videoId) {
        // Uses the same check as followCoach: collected becomes true and the collected look is
        // applied only for a parsed AttentionCoachBean with non-empty data.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveCollect/video"))
                .cancelByTag(this)
                .param("videoId",videoId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        AttentionCoachBean dataBean = AttentionCoachBean.objectFromData(data);
                        if(ObjectUtils.isNotEmpty(dataBean)&&ObjectUtils.isNotEmpty(dataBean.getData())){
                            collected = true;
                            ToastUtils.showToast(VideoActivity.this,"收藏成功");
                            tvCollect.setPadding(DensityUtil.dp2px(MyApplication.getInstance(),5),DensityUtil.dp2px(MyApplication.getInstance(),5),DensityUtil.dp2px(MyApplication.getInstance(),5),DensityUtil.dp2px(MyApplication.getInstance(),5));
                            tvCollect.setText("已收藏");
                            ivCollect.setImageResource(R.drawable.collection);
                        }
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String data) {

                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String data) {

                    }
                })
                .build()
                .getAuth();
    }


    /**
     * 取消收藏视频
     */
    private void uncollectVideo(String videoId) {
        // Any data callback clears collected and restores the uncollected look, with no check of
        // the response.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveCollect/removeVideo"))
                .cancelByTag(this)
                .param("videoId",videoId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        collected = false;
                        ToastUtils.showToast(VideoActivity.this,"取消收藏");
                        tvCollect.setPadding(DensityUtil.dp2px(MyApplication.getInstance(),10),DensityUtil.dp2px(MyApplication.getInstance(),10),DensityUtil.dp2px(MyApplication.getInstance(),10),DensityUtil.dp2px(MyApplication.getInstance(),10));
                        tvCollect.setText("收藏");
                        ivCollect.setImageResource(R.drawable.collectoff);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String data) {

                    }
                })
                .setErrorCallback(new ErrorCallback() {

                    @Override
                    public void onError(String data) {

                    }
                })
                .build()
                .getAuth();
    }

    /**
     * 收藏房间
     */
    private void collectRoom(String recordId) {
        // Room version of collectVideo, keyed by recordId. It applies the same parse-and-check
        // before setting collected.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveCollect/room"))
                .cancelByTag(this)
                .param("recordId",recordId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        AttentionCoachBean dataBean = AttentionCoachBean.objectFromData(data);
                        if(ObjectUtils.isNotEmpty(dataBean)&&ObjectUtils.isNotEmpty(dataBean.getData())){
                            collected = true;
                            ToastUtils.showToast(VideoActivity.this,"收藏成功");
                            tvCollect.setPadding(DensityUtil.dp2px(MyApplication.getInstance(),5),DensityUtil.dp2px(MyApplication.getInstance(),5),DensityUtil.dp2px(MyApplication.getInstance(),5),DensityUtil.dp2px(MyApplication.getInstance(),5));
                            tvCollect.setText("已收藏");
                            ivCollect.setImageResource(R.drawable.collection);
                        }
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String data) {

                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String data) {

                    }
                })
                .build()
                .getAuth();
    }


    /**
     * 取消收藏房间
     */
    private void uncollectRoom(String recordId) {
        // Room version of uncollectVideo: any data callback clears collected without checking the
        // response.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveCollect/removeRoom"))
                .cancelByTag(this)
                .param("recordId",recordId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        collected = false;
                        ToastUtils.showToast(VideoActivity.this,"取消收藏");
                        tvCollect.setPadding(DensityUtil.dp2px(MyApplication.getInstance(),10),DensityUtil.dp2px(MyApplication.getInstance(),10),DensityUtil.dp2px(MyApplication.getInstance(),10),DensityUtil.dp2px(MyApplication.getInstance(),10));
                        tvCollect.setText("收藏");
                        ivCollect.setImageResource(R.drawable.collectoff);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String data) {

                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String data) {

                    }
                })
                .build()
                .getAuth();
    }
}
