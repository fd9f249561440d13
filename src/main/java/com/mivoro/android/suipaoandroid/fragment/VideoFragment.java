/*
 * Plays one video, either a basic video or a playback, and shows its details with collect and
 * follow controls. newInstance packs the type, ids, url and initial statuses into arguments.
 * initArguments unpacks them and sets the starting collect and follow state, initView and
 * initListeners prepare the views, and lazyLoad asks the presenter for details only for basic
 * videos. Collect and follow clicks send presenter requests chosen by isCollected and isAttention,
 * and the shown state changes only when setFavorite or setFollowed is called. startPlay and
 * releasePlayer are inherited, the protected getters hand this fragment's views and url to the
 * base class, and leaving always goes through handleBack.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.view.VideoDetailView;
import com.mivoro.android.suipaoandroid.adapter.MotionBreakAdapter;
import com.mivoro.android.suipaoandroid.baen.PlanArticleSpecialContentBean;
import com.mivoro.android.suipaoandroid.baen.VideoInfoBean;
import com.mivoro.android.suipaoandroid.event.StartEvent;
import com.mivoro.android.suipaoandroid.presenter.LivePresenter;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.android.suipaoandroid.function.video.BaseVideoFragment;
import com.mivoro.android.suipaoandroid.widget.CircleImageView;
import com.mivoro.android.suipaoandroid.widget.dialog.ConfirmOfCancelDialog;
import com.mivoro.android.suipaoandroid.widget.qiniu.MediaController;
import com.mivoro.suipao_core.util.DensityUtil;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.NetworkUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.base.BasePresenter;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseVideoFragment implements VideoDetailView {

    @Bind(R.id.video_texture_view)
    PLVideoTextureView mVideoView;
    @Bind(R.id.controller_stop_play)
    ImageButton ibControllerStopPlay;
    @Bind(R.id.controller_current_time)
    TextView tvControllerCurrentTime;
    @Bind(R.id.controller_progress_bar)
    SeekBar sbControllerProgressBar;
    @Bind(R.id.controller_end_time)
    TextView tvControllerEndTime;
    @Bind(R.id.full_screen_image)
    ImageButton ibFullScreenImage;
    @Bind(R.id.media_controller)
    MediaController mediaController;
    @Bind(R.id.cover_image)
    ImageView coverImage;
    @Bind(R.id.loading_view)
    LinearLayout loadingView;
    @Bind(R.id.fl_video)
    FrameLayout flVideo;
    /**
     * Selects the mode in initArguments; only "basic_video" and "playback" are handled there.
     */
    private String videoType;
    private boolean isBasicVideo;//是否是基础视频，false的话为回放视频
    private String videoId;
    private String recordId;
    private String coachId;
    private String videoUrl;
    /**
     * Captured in initListeners before any full-screen change, so exitFullScreen can return
     * flVideo to its layout size; it is null until then.
     */
    private ViewGroup.LayoutParams originalLayoutParams;
    /**
     * Shown as both the back label and the title, but only when it is non-empty.
     */
    private String roomName;
    @Bind(R.id.iv_control_img)
    ImageView ivControlImg;
    @Bind(R.id.iv_collect)
    ImageView ivCollect;
    @Bind(R.id.tv_control_name)
    TextView tvControlName;
    @Bind(R.id.tv_control)
    TextView tvControl;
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
    @Bind(R.id.tv_attention)
    TextView tvAttention;

    @Bind(R.id.tv_attention_coach)
    TextView tvAttentionCoach;
    @Bind(R.id.civ_user_header)
    CircleImageView civUserHeader;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.rv_action_list)
    RecyclerView rvAction;
    @Bind(R.id.control_center)
    RelativeLayout controlCenter;

    /**
     * The adapter is built around motionList, which showVideoInfo clears and refills in place.
     */
    private MotionBreakAdapter motionAdapter;
    private List<VideoInfoBean.DataBean.LiveMoveResolvesBean> motionList;

    /**
     * isCollected and isAttention drive the next toggle request. They change only through
     * setFavorite and setFollowed.
     */
    private boolean isCollected;
    /**
     * Raw statuses from the arguments: 1 means on and 2 means off. Any other value leaves the
     * matching boolean false and does not touch the views.
     */
    private int collectStatus;
    private int attentionStatus;
    private boolean isAttention;

    /**
     * Set by showVideoInfo. While it is null, collect and follow clicks on a basic video are
     * ignored.
     */
    private VideoInfoBean.DataBean videoInfo;

    /**
     * Every argument is stored under a fixed key that initArguments reads back. id is read only
     * for "basic_video", and coachId and recordId only for "playback".
     */
    public static VideoFragment newInstance(String videoType, String id, String url, String coachId, String recordId, String roomName, int collectStatus, int attentionStatus) {
        Bundle bundle = new Bundle();
        bundle.putString("videoType", videoType);
        bundle.putString("id", id);
        bundle.putString("url", url);
        bundle.putString("coachId", coachId);
        bundle.putString("recordId", recordId);
        bundle.putString("roomName", roomName);
        bundle.putInt("collectStatus", collectStatus);
        bundle.putInt("attentionStatus", attentionStatus);
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_video;
    }

    @Override
    public BasePresenter createPresenter() {
        // The casts to LivePresenter in lazyLoad, showFullScreen and onViewClicked depend on this
        // returning a LivePresenter.
        return newPresenter();
    }

    public LivePresenter newPresenter() {
        return new LivePresenter(this);
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        videoType = arguments.getString("videoType");
        videoUrl = arguments.getString("url");
        roomName = arguments.getString("roomName");
        collectStatus = arguments.getInt("collectStatus");
        attentionStatus = arguments.getInt("attentionStatus");
        // A null videoType throws NullPointerException in a String switch. Any value other than
        // the two cases leaves isBasicVideo false and reads no ids, so the fragment then acts as a
        // playback with no recordId or coachId.
        switch (videoType) {
            case "basic_video":
                isBasicVideo = true;
                videoId = arguments.getString("id");
                break;
            case "playback":
                isBasicVideo = false;
                recordId = arguments.getString("recordId");
                coachId = arguments.getString("coachId");
                // This padding is applied inside initArguments, so coverImage must already be
                // bound when the arguments are read.
                coverImage.setPadding(DensityUtil.dp2px(MyApplication.getInstance(), 100), DensityUtil.dp2px(MyApplication.getInstance(), 100), DensityUtil.dp2px(MyApplication.getInstance(), 100), DensityUtil.dp2px(MyApplication.getInstance(), 100));
                break;
        }

        // Statuses 1 and 2 go through setFavorite so the flag and the collect views change
        // together. For example, collectStatus 2 sets isCollected false and shows the uncollected
        // icon and text.
        if (collectStatus == 1) {//已收藏
            setFavorite(true);
        } else if (collectStatus == 2) {
            setFavorite(false);
        }

        if (attentionStatus == 1) {//已关注
            setFollowed(true);
        } else if (attentionStatus == 2) {
            setFollowed(false);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The full-screen window flag set here is cleared only in handleBack, when the fragment
        // leaves.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mediaController.setVisibility(View.GONE);
        initRecyclerView();
        initListeners();
        if (ObjectUtils.isNotEmpty(roomName)) {
            tvBack.setText(roomName);
            tvVideoName.setText(roomName);
        }
        // Playback starts in landscape with the orientation toggle hidden, so handleBack is the
        // path back to portrait.
        if (!isBasicVideo) {
            ibFullScreenImage.setVisibility(View.GONE);
            //默认横屏
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    protected PLVideoTextureView getVideoView() {
        return mVideoView;
    }

    /**
     * showVideoInfo clears and refills this same list and then notifies the adapter.
     */
    private void initRecyclerView() {
        motionList = new ArrayList<>();
        motionAdapter = new MotionBreakAdapter(activity, motionList);
        rvAction.setLayoutManager(new LinearLayoutManager(activity));
        rvAction.setAdapter(motionAdapter);
    }

    private void initListeners() {

        originalLayoutParams = flVideo.getLayoutParams();

        mVideoView.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                // Only info code 701 is acted on, by hiding the cover and the controller; every
                // other code is ignored.
                switch (what) {
                    case 701:
                        coverImage.setVisibility(View.GONE);
                        mediaController.hide();
                        break;
                }
            }
        });

        // Playback starts at once on Wi-Fi. Otherwise a confirmation dialog is shown, and only its
        // confirm listener calls startPlay, so dismissing the dialog does not start playback.
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否处于wifi环境
                if (NetworkUtils.isWifiConnected(activity)) {
                    startPlay();
                } else {
                    new ConfirmOfCancelDialog.ConfirmOfCancelBuilder()
                            .setTitle("未连接WIFI，是否继续播放？")
                            .setConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startPlay();
                                }
                            }).build()
                            .show(getFragmentManager(), VideoFragment.class.getName());
                }

            }
        });

        ibFullScreenImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles by the current orientation rather than a stored flag, so it stays
                // correct after any rotation.
                if (isPortrait()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Only basic videos fetch details here, keyed by videoId; playback relies on the recordId
        // and coachId passed in the arguments.
        if (isBasicVideo) {
            //基础视频需要网络请求
            ((LivePresenter) presenter).loadBasicsVideo(videoId);
        }
    }

    @Override
    public void showFullScreen() {
        mediaController.setIcScreen(true);
        mediaController.setScreenWidth(((LivePresenter) presenter).getScreenWidth(activity));
        //全屏
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        // Both dimensions are -1, which is MATCH_PARENT, so flVideo fills its parent. These are
        // RelativeLayout params, which fit only a RelativeLayout parent.
        flVideo.setLayoutParams(layoutParams);
    }

    @Override
    public void exitFullScreen() {
        // The params restored below are the ones saved in initListeners, so this must not run
        // before initListeners has stored them.
        mediaController.setIcScreen(false);
        //非全屏
        flVideo.setLayoutParams(originalLayoutParams);
    }

    @Override
    protected LinearLayout getLoadingView() {
        return loadingView;
    }

    @Override
    protected MediaController getMediaController() {
        return mediaController;
    }

    @Override
    protected ImageView getCoverImage() {
        return coverImage;
    }

    @Override
    protected String getVideoUrl() {
        // Returns the url from the arguments; showVideoInfo never replaces it, even for a basic
        // video.
        return videoUrl;
    }

    @Override
    public void showVideoInfo(VideoInfoBean.DataBean data) {
        // A result that arrives after the fragment is detached is dropped before it touches any
        // view, and videoInfo keeps its previous value.
        if (!isAdded()) {
            return;
        }
        videoInfo = data;
        // Each text and the avatar are written only when the new value is non-empty, so an empty
        // field keeps whatever the view showed before.
        if (ObjectUtils.isNotEmpty(data.getDescribe())) {
            tvCourseInfo.setText(data.getDescribe());
        }
        if (ObjectUtils.isNotEmpty(data.getResult())) {
            tvDrillResult.setText(data.getResult());
        }
        if (ObjectUtils.isNotEmpty(data.getApplication())) {
            tvSuitGroup.setText(data.getApplication());
        }
        if (ObjectUtils.isNotEmpty(data.getHeadPhoto())) {
            ImageLoader.loadImage(activity, civUserHeader, ImageUrlHelper.getImageUrl(data.getHeadPhoto()), R.drawable.defaultdiagram3);
        }
        if (ObjectUtils.isNotEmpty(data.getCoachName())) {
            tvUserName.setText(data.getCoachName());
        }
        if (ObjectUtils.isNotEmpty(data.getDescription())) {
            tvCoachInfo.setText(data.getDescription());
        }
        // An empty list keeps the previous steps. Otherwise the shared list is cleared, refilled
        // and the adapter notified.
        if (ObjectUtils.isNotEmpty(data.getLiveMoveResolves()) && data.getLiveMoveResolves().size() > 0) {
            motionList.clear();
            motionList.addAll(data.getLiveMoveResolves());
            motionAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_collect, R.id.tv_collect, R.id.tv_back, R.id.tv_attention, R.id.tv_attention_coach})
    public void onViewClicked(View view) {
        // These ids match the five listeners wired by the binder; collect and follow each have two
        // views that share one case.
        switch (view.getId()) {
            case R.id.iv_collect://收藏
            case R.id.tv_collect:
                if (isBasicVideo) {//基础视频
                    // Basic videos collect by the loaded video's id with type "2". A click before
                    // details arrive, or with an empty id, does nothing.
                    if (!ObjectUtils.isNotEmpty(videoInfo) || !ObjectUtils.isNotEmpty(videoInfo.getId())) {
                        return;
                    }
                    // Only the request is sent here. The icon changes once setFavorite is
                    // called.
                    if (isCollected) {
                        //取消收藏
                        ((LivePresenter) presenter).removeCollectVideo(videoInfo.getId(), "2");
                    } else {
                        //添加收藏
                        ((LivePresenter) presenter).collectVideo(videoInfo.getId(), "2");
                    }
                } else {//回放视频
                    // Playback collects the room by the recordId from the arguments; without one
                    // the click is ignored.
                    if (!ObjectUtils.isNotEmpty(recordId)) {
                        return;
                    }
                    if (isCollected) {
                        //取消收藏
                        ((LivePresenter) presenter).removeCollectRoom(recordId);
                    } else {
                        //添加收藏
                        ((LivePresenter) presenter).collectRoom(recordId);
                    }
                }
                break;
            case R.id.tv_back:
                handleBack();
                break;
            case R.id.tv_attention:
            case R.id.tv_attention_coach:
                if (isBasicVideo) {//基础视频
                    // Basic videos follow the coach id from the loaded details, so the click is
                    // ignored until showVideoInfo supplies it.
                    if (!ObjectUtils.isNotEmpty(videoInfo) || !ObjectUtils.isNotEmpty(videoInfo.getCoachId())) {
                        return;
                    }
                    // The request direction comes from isAttention, which changes only through
                    // setFollowed.
                    if (isAttention) {
                        //取消关注
                        ((LivePresenter) presenter).removeAttentionCoach(videoInfo.getCoachId());
                    } else {
                        //添加关注
                        ((LivePresenter) presenter).loadAttentionCoach(videoInfo.getCoachId());
                    }
                } else {
                    // Playback follows the coachId from the arguments; when it is empty the click
                    // is ignored.
                    if (!ObjectUtils.isNotEmpty(coachId)) {
                        return;
                    }
                    if (isAttention) {
                        //取消关注
                        ((LivePresenter) presenter).removeAttentionCoach(coachId);
                    } else {
                        //添加关注
                        ((LivePresenter) presenter).loadAttentionCoach(coachId);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true marks every back press as handled. In playback portrait, where handleBack
        // does nothing, back therefore has no effect.
        handleBack();
        return true;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(MyApplication.getInstance(), msg);
    }

    @Override
    public void showArticle(PlanArticleSpecialContentBean bean) {
    }

    /**
     * 是否是竖屏
     */
    @Override
    public boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public void setFavorite(boolean status) {
        // isCollected is set before the views, so the next click sends the opposite request. For
        // example, after setFavorite(true) a click calls removeCollectVideo or removeCollectRoom.
        isCollected = status;
        if (isCollected) {
            tvCollect.setPadding(DensityUtil.dp2px(MyApplication.getInstance(), 5), DensityUtil.dp2px(MyApplication.getInstance(), 5), DensityUtil.dp2px(MyApplication.getInstance(), 5), DensityUtil.dp2px(MyApplication.getInstance(), 5));
            tvCollect.setText("已收藏");
            ivCollect.setImageResource(R.drawable.collection);
            // setCompoundDrawables draws with the drawable's own bounds, so setBounds with its
            // minimum size is needed for the icon to show.
            Drawable drawableLeft = getResources().getDrawable(
                    R.drawable.collected);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            tvCollect.setCompoundDrawables(drawableLeft, null, null, null);
        } else {
            tvCollect.setPadding(DensityUtil.dp2px(MyApplication.getInstance(), 6), DensityUtil.dp2px(MyApplication.getInstance(), 6), DensityUtil.dp2px(MyApplication.getInstance(), 6), DensityUtil.dp2px(MyApplication.getInstance(), 6));
            tvCollect.setText("收藏");
            ivCollect.setImageResource(R.drawable.collectoff);
            Drawable drawableLeft = getResources().getDrawable(
                    R.drawable.collect);
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            tvCollect.setCompoundDrawables(drawableLeft, null, null, null);
        }
    }

    @Override
    public void setFollowed(boolean followed) {
        // Both follow views always get the same background and state, so either one reflects
        // isAttention; only their texts differ in the unfollowed state.
        isAttention = followed;
        if (isAttention) {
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

    /**
     * 处理返回按钮
     */
    private void handleBack() {
        // For a basic video, a back press in landscape only requests portrait. A second back press
        // in portrait releases the player, posts StartEvent, clears the full-screen flag and pops.
        if (isBasicVideo) {
            if (isPortrait()) {
                // releasePlayer runs only while the fragment is attached; the event, the flag
                // change and the pop still run either way.
                if (isAdded()) {
                    releasePlayer();
                }
                StartEvent.post();
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                pop();
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            // For a playback, only a back press in landscape leaves: it releases the player,
            // requests portrait, posts StartEvent, clears the flag and pops. In portrait nothing
            // happens.
            if (!isPortrait()) {
                if (isAdded()) {
                    releasePlayer();
                }
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                StartEvent.post();
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                pop();
            }
        }
    }

}
