/*
 * Plays one video in a full-screen fragment and fills in its details below, behaving differently
 * for each of the type strings basic_video, playback, planspecialarticle and play_normal.
 * newInstance packs the arguments and initArguments unpacks them per type and builds the player
 * controller. initData then sets up the list, the player and the VIP flags, and lazyLoad asks the
 * LivePresenter for the data that fits the type. The VideoDetailView callbacks showVideoInfo,
 * showArticle, setFavorite and setFollowed store the collect and follow state that the click
 * handler later reads to choose between adding and removing. Orientation drives the layout and the
 * exit path, and a VIP-only video is paused behind a dialog whenever it plays for a non-VIP user.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.view.VideoDetailView;
import com.mivoro.android.suipaoandroid.adapter.MotionBreakAdapter;
import com.mivoro.android.suipaoandroid.baen.PlanArticleSpecialContentBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.baen.VideoInfoBean;
import com.mivoro.android.suipaoandroid.event.StartEvent;
import com.mivoro.android.suipaoandroid.presenter.LivePresenter;
import com.mivoro.android.suipaoandroid.fragment.newVersion.VipPayFragment;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.android.suipaoandroid.function.player.BaseVideoFragment;
import com.mivoro.android.suipaoandroid.widget.CircleImageView;
import com.mivoro.android.suipaoandroid.widget.dialog.ConfirmOfCancelDialog;
import com.mivoro.android.suipaoandroid.widget.dialog.VipStatusDialog;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.DensityUtil;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.NetworkUtils;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.List;

public class VideoIJKFragment extends BaseVideoFragment implements VideoDetailView {
    /**
     * Built in initArguments with a mode number chosen by the type, then given its title, cover
     * and click callbacks in initPlayer. initPlayer expects it to be set, so only the four handled
     * type strings work.
     */
    private TxVideoPlayerController playerController;
    /**
     * VideoId
     */
    private String videoId, coachId;
    /**
     * VideoType:basic_video/playback/planspecialarticle/...
     */
    private String videoType, videoUrl, articleId, roomName;
    /**
     * 是否基础课视频
     */
    private boolean isBasicVideo;
    /**
     * 是否收藏
     */
    private boolean isCollected;
    /**
     * 是否关注
     */
    private boolean isAttention;
    /**
     * 收藏状态
     */
    private int collectStatus, attentionStatus;
    /**
     * Set only by showVideoInfo. Follow and collect clicks on a basic video read the coach id and
     * video id from it, so they depend on that callback having run.
     */
    private VideoInfoBean.DataBean videoData;
    /**
     * The same list object is handed to the adapter in initAdapter. That is why showVideoInfo
     * refills it in place: a newly assigned list would never reach the adapter.
     */
    private List<VideoInfoBean.DataBean.LiveMoveResolvesBean> liveMoveList;
    private MotionBreakAdapter adapter;
    /**
     * Set only by showArticle. Collect clicks for planspecialarticle take the article id from it,
     * so they depend on that callback having run.
     */
    private PlanArticleSpecialContentBean specialContent;
    /**
     * 是否VIP用户
     */
    private boolean isVip;
    /**
     * 是否为vip权限视频
     */
    private boolean vipRequired;
    /**
     * Captured in initPlayer before any landscape switch. applyLandscapeLayout installs a new
     * params object rather than changing this one, so applyPortraitLayout can put this one back to
     * restore the starting size.
     */
    private ViewGroup.LayoutParams originalLayoutParams;
    /**
     * Already passed through ImageUrlHelper in initArguments, and used only as the cover image in
     * initPlayer.
     */
    private String imgUrl;

    /**
     * Every presenter call in this fragment casts presenter to LivePresenter, so this method must
     * keep returning one.
     */
    @Override
    public BasePresenter createPresenter() {
        return createVideoPresenter();
    }

    /**
     * Raw requiredType from the arguments. initData turns the value 1 into vipRequired = true and
     * any other value into false.
     */
    private int needVip;


    /**
     * @param videoType    视频对象的类型：basic_video/playback/planspecialarticle(专项文章)
     * @param videoId      类型对应的Id
     * @param coachId      教练ID
     * @param url          视频Url
     * @param roomName     视频标题、名称
     * @param imgUrl       图片Url
     * @param requiredType 非vip用户是否可以播放该视频，1为需要VIP
     */
    public static VideoIJKFragment newInstance(String videoType, String videoId, String url, String coachId, String roomName, String imgUrl, int requiredType) {
        // These keys are exactly the ones initArguments reads. The key "id" carries a video id for
        // basic_video and playback, but an article id for planspecialarticle and play_normal.
        Bundle args = new Bundle();
        args.putString("videoType", videoType);
        args.putString("id", videoId);
        args.putString("url", url);
        args.putString("coachId", coachId);
        args.putString("roomName", roomName);
        args.putString("imgUrl", imgUrl);
        args.putInt("needVip", requiredType);
        VideoIJKFragment fragment = new VideoIJKFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public LivePresenter createVideoPresenter() {
        return new LivePresenter(this);
    }


    @Override
    public Object getLayout() {
        return R.layout.fragment_ijk_video;
    }

    @Override
    public void initArguments(Bundle args) {
        super.initArguments(args);
        videoType = args.getString("videoType");
        imgUrl = ImageUrlHelper.getImageUrl(args.getString("imgUrl"));
        needVip = args.getInt("needVip");
        // Switching on a String throws NullPointerException when videoType is null, so every
        // caller must pass a type. A type that matches no case sets nothing here.
        switch (videoType) {
            //基础播放器
            case "basic_video":
                isBasicVideo = true;
                videoId = args.getString("id");
                videoUrl = args.getString("url");
                roomName = args.getString("roomName");
                // Each type gets its own controller mode number, and playback and play_normal
                // share one. basic_video leaves the follow and collect buttons at their layout
                // visibility.
                playerController = new TxVideoPlayerController(activity, 110);
                break;
            //通用播放器
            case "playback":
                isBasicVideo = false;
                videoId = args.getString("id");
                coachId = args.getString("coachId");
                videoUrl = args.getString("url");
                roomName = args.getString("roomName");
                // These visibility calls need the bound views to be in place already when
                // initArguments runs; otherwise the fields would still be null.
                tvAttentionCoach.setVisibility(View.VISIBLE);
                ivCollect.setVisibility(View.VISIBLE);
                playerController = new TxVideoPlayerController(activity, 111);
                break;

            //专项训练课程
            case "planspecialarticle":
                isBasicVideo = false;
                articleId = args.getString("id");
                roomName = args.getString("roomName");
                videoUrl = args.getString("url");
                tvAttentionCoach.setVisibility(View.GONE);
                ivCollect.setVisibility(View.VISIBLE);
                playerController = new TxVideoPlayerController(activity, 112);
                break;
            // play_normal reads neither roomName nor coachId, so its title text stays unset and it
            // has no coach id for the follow click.
            case "play_normal":
                isBasicVideo = false;
                articleId = args.getString("id");
                videoUrl = args.getString("url");
                tvAttentionCoach.setVisibility(View.GONE);
                ivCollect.setVisibility(View.VISIBLE);
                playerController = new TxVideoPlayerController(activity, 111);
                break;
        }
    }

    @Override
    public void initData() {
        super.initData();
        //全屏
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The list and adapter must exist before showVideoInfo fills them. initPlayer must run
        // before the first portrait layout, because it saves the frame's original params.
        initAdapter();
        initPlayer();
        //视频名称
        if (ObjectUtils.isNotEmpty(roomName)) {
            tvVideoName.setText(roomName);
        }
        //横竖屏切换
        if (!isBasicVideo) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        //初始化VIP类型
        UserInfoBean.DataBean userBean = UserManager.getInstance().getUserInfo();
        if (ObjectUtils.isNotEmpty(userBean)) {
            // A vipFlag of 0 means non-VIP and any other value means VIP. With no stored user,
            // isVip keeps its default false, so a VIP-only video is then treated as locked.
            isVip = userBean.getVipFlag() == 0 ? false : true;
        }
        //初始化视频类型
        if (needVip == 1) {
            vipRequired = true;
        } else {
            vipRequired = false;
        }
    }

    @Override
    protected NiceVideoPlayer createVideoPlayer() {
        // Returns the bound layout view rather than a new player, so this is null before binding
        // and after unbind.
        return mVideoView;
    }

    private void initAdapter() {
        // Starts empty, and rows appear only when showVideoInfo delivers a motion list with
        // entries.
        liveMoveList = new ArrayList<>();
        adapter = new MotionBreakAdapter(activity, liveMoveList);
        // 配置布局管理器
        rvAction.setLayoutManager(new LinearLayoutManager(activity));
        rvAction.setAdapter(adapter);
    }

    private void initPlayer() {
        //设置播放器类型
        mVideoView.setPlayerType(111);
        //设置播放视频数据源
        mVideoView.setUp(videoUrl, null);
        //播放标题
        playerController.setTitle(roomName);
        playerController.setLenght(98000);
        //Glide图片加载
        Glide.with(this).load(imgUrl).placeholder(R.drawable.defaultdiagram3).crossFade().into(playerController.imageView());
        mVideoView.setController(playerController);

        //保存开始发生原始的layoutParams属性
        originalLayoutParams = flVideo.getLayoutParams();
        //播放器事件监听器设置
        playerController.setControllerClickListener(new TxVideoPlayerController.OnControllerClickListener() {

            @Override
            public void onBackClick() {
                // The controller's back button takes the same exitFullScreen path as the system
                // back key.
                exitFullScreen();
            }

            @Override
            public void onFullScreenClick() {
                // isPortrait is false whenever the fragment is not resumed, so a tap in that state
                // takes the else branch and requests portrait. For basic_video the player mode
                // follows the orientation: 11 when turning to landscape and 10 when returning, the
                // same 10 that lazyLoad sets at the start.
                if (isPortrait()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    if (videoType.equals("basic_video")) {
                        mVideoView.setmCurrentMode(11);
                    }
                } else {
                    if (videoType.equals("basic_video")) {
                        mVideoView.setmCurrentMode(10);
                    }
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }

            @Override
            public void onStartClick() {
                // On Wi-Fi the video starts at once. Otherwise only the dialog's confirm button
                // starts it, since no other listener is given.
                if (NetworkUtils.isWifiConnected(activity)) {
                    mVideoView.start();
                } else {
                    //不在wifi环境弹窗提示
                    new ConfirmOfCancelDialog.ConfirmOfCancelBuilder()
                            .setTitle("未连接WIFI，是否继续播放？")
                            .setConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mVideoView.start();
                                }
                            })
                            .build()
                            .show(getFragmentManager(), VideoIJKFragment.class.getName());
                }
            }

            @Override
            public void onPlaying() {
                // Runs each time the controller reports playing, so a non-VIP user is paused again
                // on every attempt to play a VIP-only video. vipRequired true together with isVip
                // false is the only combination that stops playback.
                if (vipRequired) {
                    if (!isVip) {
                        mVideoView.pause();
                        showVipDialog();
                    }
                }
            }
        });
    }

    //显示VipDialog
    private void showVipDialog() {
        // The dialog cannot be dismissed by back or by an outside touch, so the user must pick one
        // of its two buttons. Confirm replaces this fragment with VipPayFragment, and cancel goes
        // through exitFullScreen.
        VipStatusDialog dialog = new VipStatusDialog.Builder()
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Portrait and the cleared flag are applied before the replacement, so the
                        // next fragment starts in portrait without the full-screen flag.
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        //跳转VIP会员页面
                        replaceFragment(VipPayFragment.newInstance(""), true);
                    }
                })
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitFullScreen();
                    }
                })
                .build();
        dialog.setCancelable(false);
        dialog.show(getFragmentManager(), VipStatusDialog.class.getName());
    }

    //视图可见懒加载
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Each type loads its own data and sets the starting player mode: 10 for basic_video and
        // 11 for the rest. The article types load only when both an article id and a stored user
        // exist, since the request needs the user's id; otherwise nothing is fetched and the
        // values from the arguments stay.
        switch (videoType) {
            //基础课
            case "basic_video":
                ((LivePresenter) presenter).loadBasicsVideo(videoId);
                mVideoView.setmCurrentMode(10);
                break;
            //通用播放器
            case "playback":
                ((LivePresenter) presenter).loadLiveRecord(videoId);
                mVideoView.setmCurrentMode(11);
                break;
            //专项训练视频
            case "planspecialarticle":
                if (ObjectUtils.isNotEmpty(articleId)
                        && ObjectUtils.isNotEmpty(UserManager.getInstance().getUserInfo())) {
                    ((LivePresenter) presenter).loadPlanArticle(articleId, UserManager.getInstance().getUserInfo().getId());
                }
                mVideoView.setmCurrentMode(11);
                break;
            case "play_normal":
                if (ObjectUtils.isNotEmpty(articleId)
                        && ObjectUtils.isNotEmpty(UserManager.getInstance().getUserInfo())) {
                    ((LivePresenter) presenter).loadPlanArticle(articleId, UserManager.getInstance().getUserInfo().getId());
                }
                mVideoView.setmCurrentMode(11);
                break;
        }
    }

    @Override
    public void applyLandscapeLayout() {
        // Landscape shows follow-coach and collect for basic_video and playback, and collect only
        // for the article types. Any other type keeps the current visibility.
        switch (videoType) {
            case "basic_video":
                tvAttentionCoach.setVisibility(View.VISIBLE);
                ivCollect.setVisibility(View.VISIBLE);
                break;
            case "playback":
                tvAttentionCoach.setVisibility(View.VISIBLE);
                ivCollect.setVisibility(View.VISIBLE);
                break;
            case "planspecialarticle":
                tvAttentionCoach.setVisibility(View.GONE);
                ivCollect.setVisibility(View.VISIBLE);
                break;
            case "play_normal":
                tvAttentionCoach.setVisibility(View.GONE);
                ivCollect.setVisibility(View.VISIBLE);
                break;
        }
        // A fresh RelativeLayout params object that fills the parent in both directions. It
        // replaces the params saved in originalLayoutParams rather than editing them.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        flVideo.setLayoutParams(params);
    }

    @Override
    public void applyPortraitLayout() {
        // Portrait hides both landscape buttons for every type and puts the frame back to the
        // params captured in initPlayer.
        tvAttentionCoach.setVisibility(View.GONE);
        ivCollect.setVisibility(View.GONE);
        flVideo.setLayoutParams(originalLayoutParams);
    }


    @Override
    public void showVideoInfo(VideoInfoBean.DataBean data) {
        // The whole method is skipped once the fragment is detached, so a late response does not
        // touch views. Each text is set only when its value is non-empty, and the layout's text
        // stays otherwise.
        if (isAdded()) {
            videoData = data;
            //课程介绍
            if (ObjectUtils.isNotEmpty(videoData.getDescribe())) {
                tvCourseInfo.setText(videoData.getDescribe());
            }
            //训练结果
            if (ObjectUtils.isNotEmpty(videoData.getResult())) {
                tvDrillResult.setText(videoData.getResult());
            }
            //适用人群
            if (ObjectUtils.isNotEmpty(videoData.getApplication())) {
                tvSuitGroup.setText(videoData.getApplication());
            }
            // 老师头像
            if (ObjectUtils.isNotEmpty(videoData.getHeadPhoto())) {
                ImageLoader.loadImage(activity, civUserHeader,
                        ImageUrlHelper.getImageUrl(videoData.getHeadPhoto()), R.drawable.defaultdiagram3);
            }
            //老师名字
            if (ObjectUtils.isNotEmpty(videoData.getCoachName())) {
                tvUserName.setText(videoData.getCoachName());
            }
            //老师介绍
            if (ObjectUtils.isNotEmpty(videoData.getDescription())) {
                tvCoachInfo.setText(videoData.getDescription());
            }
            //收藏状态
            collectStatus = videoData.getCollectStatus();
            attentionStatus = videoData.getAttentionStatus();
            //收藏标志设置：1收藏，2未收藏
            if (collectStatus == 1) {
                setFavorite(true);
            } else if (collectStatus == 2) {
                setFavorite(false);
            }
            //关注标志设置：1关注，2未关注
            if (attentionStatus == 1) {
                setFollowed(true);
            } else if (attentionStatus == 2) {
                setFollowed(false);
            }
            //运动分解
            if (ObjectUtils.isNotEmpty(videoData.getLiveMoveResolves())) {
                if (videoData.getLiveMoveResolves().size() > 0) {
                    liveMoveList.clear();
                    liveMoveList.addAll(videoData.getLiveMoveResolves());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @OnClick({R.id.tv_attention_coach, R.id.iv_collect, R.id.tv_collect, R.id.tv_attention})
    public void onViewClicked(View view) {
        // Both follow buttons share one branch and both collect buttons share another. isAttention
        // and isCollected change only through setFollowed and setFavorite, so a click picks remove
        // or add from the last status set there.
        switch (view.getId()) {
            case R.id.tv_attention:
            case R.id.tv_attention_coach:
                Log.e("VideoJkl", "onViewClicked: tv_attention_coach-tv_attention");
                //关注操作
                if (isBasicVideo) {
                    if (ObjectUtils.isNotEmpty(videoData)) {
                        if (ObjectUtils.isNotEmpty(videoData.getCoachId())) {
                            if (isAttention) {
                                ((LivePresenter) presenter).removeAttentionCoach(videoData.getCoachId());
                            } else {
                                ((LivePresenter) presenter).loadAttentionCoach(videoData.getCoachId());
                            }
                        }
                    }
                } else {
                    if (ObjectUtils.isNotEmpty(coachId)) {
                        if (isAttention) {
                            ((LivePresenter) presenter).removeAttentionCoach(coachId);
                        } else {
                            ((LivePresenter) presenter).loadAttentionCoach(coachId);
                        }
                    }
                }
                break;
            case R.id.tv_collect:
            case R.id.iv_collect:
                Log.e("VideoJkl", "onViewClicked: tv_collect-iv_collect");
                // Each type uses its own id and request: basic_video sends the loaded video id
                // with "2", playback sends the videoId argument to the room calls, and
                // planspecialarticle sends the loaded article id with "3". play_normal has no
                // case, so its collect click sends nothing.
                switch (videoType) {
                    //基础播放器视频
                    case "basic_video":
                        if (ObjectUtils.isNotEmpty(videoData)) {
                            if (ObjectUtils.isNotEmpty(videoData.getId())) {
                                if (isCollected) {
                                    ((LivePresenter) presenter).removeCollectVideo(videoData.getId(), "2");
                                } else {
                                    ((LivePresenter) presenter).collectVideo(videoData.getId(), "2");
                                }
                            }
                        }
                        break;
                    //收藏课程
                    case "playback":
                        if (ObjectUtils.isNotEmpty(videoId)) {
                            if (isCollected) {
                                ((LivePresenter) presenter).removeCollectRoom(videoId);
                            } else {
                                ((LivePresenter) presenter).collectRoom(videoId);
                            }
                        }
                        break;
                    //专项文章
                    case "planspecialarticle":
                        if (ObjectUtils.isNotEmpty(specialContent)) {
                            if (ObjectUtils.isNotEmpty(specialContent.getData())) {
                                if (ObjectUtils.isNotEmpty(specialContent.getData().getId())) {
                                    if (isCollected) {
                                        ((LivePresenter) presenter).removeCollectVideo(specialContent.getData().getId(), "3");
                                    } else {
                                        ((LivePresenter) presenter).collectVideo(specialContent.getData().getId(), "3");
                                    }
                                }
                            }
                        }
                        break;
                }
                break;
        }
    }

    //点击返回按钮
    @Override
    public boolean onBackPressedSupport() {
        //点击退出全屏
        exitFullScreen();
        // Returning true consumes every back press. exitFullScreen alone decides whether to
        // rotate, leave or do nothing.
        return true;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(MyApplication.getInstance(), message);
    }


    /**
     * The bound fields are package-private so the binder in the same package can assign them. They
     * are null before bind and after the unbind in onDestroyView.
     */
    @Bind(R.id.civ_user_header)
    CircleImageView civUserHeader;
    @Bind(R.id.iv_collect)
    ImageView ivCollect;
    @Bind(R.id.fl_video)
    FrameLayout flVideo;
    @Bind(R.id.tv_video_name)
    TextView tvVideoName;
    @Bind(R.id.tv_course_info)
    TextView tvCourseInfo;
    @Bind(R.id.tv_drill_result)
    TextView tvDrillResult;
    @Bind(R.id.tv_suit_group)
    TextView tvSuitGroup;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_coach_info)
    TextView tvCoachInfo;
    @Bind(R.id.tv_collect)
    TextView tvCollect;
    @Bind(R.id.tv_attention_coach)
    TextView tvAttentionCoach;
    @Bind(R.id.rv_action_list)
    RecyclerView rvAction;
    @Bind(R.id.video_texture_view)
    NiceVideoPlayer mVideoView;
    @Bind(R.id.tv_attention)
    TextView tvAttention;


    @Override
    public boolean isPortrait() {
        // resumed is not set in this class. While it is false this returns false, so callers treat
        // the screen as landscape; for example, exitFullScreen for a basic video then requests
        // portrait instead of leaving.
        return resumed &&
                getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public void setFavorite(boolean statsu) {
        // Stores the state the collect click reads, then restyles both collect controls together:
        // collected uses 5dp padding and the collected icons, and not collected uses 6dp and
        // collectoff with collect.
        isCollected = statsu;
        if (statsu) {
            tvCollect.setPadding(DensityUtil.dp2px(MyApplication.getInstance(), 5)
                    , DensityUtil.dp2px(MyApplication.getInstance(), 5),
                    DensityUtil.dp2px(MyApplication.getInstance(), 5)
                    , DensityUtil.dp2px(MyApplication.getInstance(), 5));
            tvCollect.setText("已收藏");
            ivCollect.setImageResource(R.drawable.collection);
            Drawable drawable = getResources().getDrawable(R.drawable.collected);
            // setCompoundDrawables uses a drawable's existing bounds, so they are set to its
            // minimum size first; without this the icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(drawable, null, null, null);
        } else {
            tvCollect.setPadding(DensityUtil.dp2px(MyApplication.getInstance(), 6)
                    , DensityUtil.dp2px(MyApplication.getInstance(), 6),
                    DensityUtil.dp2px(MyApplication.getInstance(), 6)
                    , DensityUtil.dp2px(MyApplication.getInstance(), 6));
            tvCollect.setText("收藏");
            ivCollect.setImageResource(R.drawable.collectoff);
            Drawable drawable = getResources().getDrawable(R.drawable.collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    public void setFollowed(boolean followed) {
        // Stores the state the follow click reads and keeps both follow buttons on the same
        // background. Only their unfollowed labels differ.
        isAttention = followed;
        if (followed) {
            tvAttention.setBackgroundResource(R.drawable.shape_bg_17);
            tvAttentionCoach.setBackgroundResource(R.drawable.shape_bg_17);
            tvAttention.setText("已关注");
            tvAttentionCoach.setText("已关注");
        } else {
            tvAttention.setBackgroundResource(R.drawable.shape_gradient_rect);
            tvAttentionCoach.setBackgroundResource(R.drawable.shape_gradient_rect);
            tvAttention.setText("关注");
            tvAttentionCoach.setText("关注教练");
        }
    }

    @Override
    public void showArticle(PlanArticleSpecialContentBean data) {
        // Applied only while resumed, so a response that arrives otherwise is dropped, and
        // getData() must be non-null here. The article's source replaces the argument URL and the
        // player is set up again with it; the collect status maps as in showVideoInfo, and the
        // follow status is not read.
        if (resumed) {
            specialContent = data;
            collectStatus = data.getData().getCollectStatus();
            videoUrl = data.getData().getSource();
            mVideoView.setUp(videoUrl, null);
            tvAttention.setVisibility(View.GONE);
            tvAttentionCoach.setVisibility(View.GONE);
            if (collectStatus == 1) {
                setFavorite(true);
            } else if (collectStatus == 2) {
                setFavorite(false);
            }
        }
    }


    //退出全屏
    private void exitFullScreen() {
        // Basic videos open in portrait: an exit in landscape only rotates back, and the next exit
        // in portrait releases the player, posts StartEvent, clears full screen and goes back.
        // Other types open in landscape, so one exit leaves directly, while in portrait it does
        // nothing. releasePlayer is skipped once detached, but the event and back still run.
        if (isBasicVideo) {
            if (isPortrait()) {
                if (isAdded()) {
                    releasePlayer();
                }
                StartEvent.post();
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                back();
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            if (!isPortrait()) {
                if (isAdded()) {
                    releasePlayer();
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                StartEvent.post();
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                back();
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super inflates the layout, and binding has to follow because ButterKnife looks the ids
        // up in the returned view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding after super nulls every bound field, so any callback that arrives later finds
        // those views null.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
