/*
 * Plays one live room's stream in a fragment and overlays its chat, likes, follow and collect
 * controls. newInstance packs the room into the arguments, initArguments unpacks it and its stream
 * address, and initData sets up the chat adapter, the gesture controller and showRoomInfo.
 * showRoomInfo fills the header, sets the starting follow and collect state, sets the video path
 * and joins the chat room. Every click lands in onViewClicked, and follow, collect and praise
 * requests go through the AttentionPresenter made in createPresenter. applyPortraitLayout and
 * applyLandscapeLayout rearrange the same views and rely on the portrait layout params saved in
 * initData.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.adapter.MessageContentAdapter;
import com.mivoro.android.suipaoandroid.baen.LiveRoomBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.event.StopEvent;
import com.mivoro.android.suipaoandroid.fragment.newVersion.VipPayFragment;
import com.mivoro.android.suipaoandroid.function.player.BaseLiveFragment;
import com.mivoro.android.suipaoandroid.function.rong.RongManager;
import com.mivoro.android.suipaoandroid.presenter.AttentionPresenter;
import com.mivoro.android.suipaoandroid.view.ToggleView;
import com.mivoro.android.suipaoandroid.widget.BubbleView;
import com.mivoro.android.suipaoandroid.widget.CircleImageView;
import com.mivoro.android.suipaoandroid.widget.MyListView;
import com.mivoro.android.suipaoandroid.widget.dialog.ConfirmOfCancelDialog;
import com.mivoro.android.suipaoandroid.widget.dialog.VipStatusDialog;
import com.mivoro.android.suipaoandroid.widget.qiniu.VolumeBrightnessGesture;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.DensityUtil;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.NetworkUtils;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Live-room player screen. It plays liveAddress, shows room chat in the danmaku list, handles
 * likes, following and collecting, and switches between portrait and landscape layouts. It
 * implements ToggleView, so collect and follow results come back through setCollected and
 * setFollowed.
 */
public class PlayLiveFragment extends BaseLiveFragment implements ToggleView {

    /**
     * The what of the message that the like timer posts to messageHandler 50 ms after the latest
     * tap.
     */
    private static final int PRAISE_MESSAGE_WHAT = 11011;
    private static final String TAG = PlayLiveFragment.class.getSimpleName();
    @Bind(R.id.VideoView)
    PLVideoTextureView mVideoView;
    @Bind(R.id.cover_view)
    ImageView coverView;

    /**
     * Set once from the "liveRoom" argument; showRoomInfo and the click handlers read it.
     */
    LiveRoomBean.DataBean liveRoom;

    /**
     * Stays null when the room or its address is missing; showRoomInfo passes it to setVideoPath
     * either way.
     */
    String liveAddress;
    @Bind(R.id.loading_view)
    LinearLayout loadingView;
    @Bind(R.id.fl_video)
    FrameLayout flVideo;
    @Bind(R.id.lv_danmaku)
    MyListView lvDanmaku;

    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.btn_send)
    TextView btnSend;
    @Bind(R.id.et_input)
    EditText editText;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @Bind(R.id.civ_user_header)
    CircleImageView civUserHeader;
    @Bind(R.id.tv_live_name)
    TextView tvLiveName;
    @Bind(R.id.tv_attention)
    TextView tvAttention;
    @Bind(R.id.tv_collect)
    TextView tvCollect;

    @Bind(R.id.rl_live_content)
    RelativeLayout rlLiveContent;
    @Bind(R.id.bv_praise_anim)
    BubbleView bvPraiseAnim;

    @Bind(R.id.iv_like)
    ImageView ivLike;
    @Bind(R.id.iv_control_img)
    ImageView ivControlImg;
    @Bind(R.id.tv_control_name)
    TextView tvControlName;
    @Bind(R.id.tv_control)
    TextView tvControl;

    @Bind(R.id.control_center)
    RelativeLayout controlCenter;

    @Bind(R.id.rl_like)
    RelativeLayout rlLike;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.iv_switch_screen)
    ImageView ivSwitchScreen;
    @Bind(R.id.iv_play)
    ImageView ivPlay;
    @Bind(R.id.tv_attention_coach)
    TextView tvAttentionCoach;
    @Bind(R.id.tv_like_num)
    TextView tvLikeNum;
    @Bind(R.id.iv_collect)
    ImageView ivCollect;
    @Bind(R.id.iv_danmaku_switch)
    ImageView ivDanmakuSwitch;
    @Bind(R.id.iv_up_back)
    ImageView ivUpBack;
    @Bind(R.id.iv_bottom_back)
    ImageView ivBottomBack;

    /**
     * Captured in initData before any landscape change, so applyPortraitLayout can put back the
     * original params after applyLandscapeLayout replaced them with match-parent ones.
     */
    private ViewGroup.LayoutParams portraitVideoParams;
    private ViewGroup.LayoutParams portraitContentParams;

    private MessageContentAdapter danmakuAdapter;
    private boolean flag;
    /**
     * Picks remove versus add on the next follow click; only setFollowed writes it.
     */
    private boolean attended;
    /**
     * Read by the collect click to pick removeCollectedRoom versus collectRoom.
     */
    private boolean collected;

    /**
     * Recreated on every like tap after the previous Timer and task are cancelled; onDestroyView
     * cancels the last one.
     */
    private Timer praiseTimer;
    private TimerTask praiseTask;

    long previousPraiseTime = 0;
    long praiseTime = 0;

    /**
     * Delay in milliseconds from the latest like tap to the posted PRAISE_MESSAGE_WHAT message.
     */
    private final int praiseIntervalMs = 50;
    /**
     * Starts at the room's praise number in showRoomInfo and counts local likes; in this file it
     * is only displayed.
     */
    private int praiseCount;
    /**
     * False unless the user info has a non-zero vip flag; the playback-time check in infoListener
     * also sets it true once it shows the VIP dialog, so that check cannot show the dialog again.
     */
    private boolean isVip;


    private VolumeBrightnessGesture videoController;

    /**
     * Builds an AttentionPresenter with this fragment as its view; the follow, collect and praise
     * calls below cast presenter back to that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return showLoading();
    }

    /**
     * The bean is stored as Serializable under "liveRoom", the key initArguments reads back.
     */
    public static PlayLiveFragment newInstance(LiveRoomBean.DataBean bean) {
        Bundle bundle = new Bundle();

        bundle.putSerializable("liveRoom", bean);
        PlayLiveFragment fragment = new PlayLiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    public AttentionPresenter showLoading() {
        return new AttentionPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_live_play;
    }


    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // showRoomInfo calls liveRoom getters without null checks, so the "liveRoom" argument must
        // be set before initData runs.
        liveRoom = (LiveRoomBean.DataBean) bundle.getSerializable("liveRoom");
        if (ObjectUtils.isNotNull(liveRoom) && ObjectUtils.isNotNull(liveRoom.getAddress())) {
            liveAddress = liveRoom.getAddress();
        }

    }

    @Override
    public void initData() {
        super.initData();
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroyView undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The same messageHandler also receives the delayed messages 2 and 3 and the like message
        // posted in this fragment.
        RongManager.addHandler(messageHandler);
        // Both layout params are read here, while the views still hold their values from the
        // layout and before anything can switch to landscape.
        portraitContentParams = rlContent.getLayoutParams();
        // The adapter must exist before showRoomInfo joins the chat room and before either layout
        // method calls setShowSender on it.
        danmakuAdapter = new MessageContentAdapter();
        lvDanmaku.setAdapter(danmakuAdapter);
        portraitVideoParams = flVideo.getLayoutParams();
        // Built before showRoomInfo and any layout switch, since both layout methods call
        // setGestureEnabled on it.
        initVideoController();
        showRoomInfo();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Any IME action sends the trimmed text: empty input does nothing, and whitespace-only
        // input such as "  " trims to "" and only shows a toast. Returning false leaves the action
        // to the system as well.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (editText.getText().toString().length() > 0) {
                    String text = editText.getText().toString().trim();
                    if ("".equals(text)) {
                        showMessage("请输入内容后发送");
                    } else {
                        RongManager.sendMessage(TextMessage.obtain(text));
                        editText.setText("");
                        hideSoftInput();
                    }
                }
                return false;
            }
        });
    }


    private void initVideoController() {
        // The controller gets the current screen width here; applyLandscapeLayout passes the width
        // again after rotation.
        videoController = new VolumeBrightnessGesture(activity, getScreenWidth());
        videoController.setCallback(new VolumeBrightnessGesture.VolumeBrightnessCallback() {
            @Override
            public void onSingleTap(MotionEvent ev) {
                // Below Lollipop, a tap on the video outside a focused EditText also hides the
                // keyboard.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    View view = activity.getCurrentFocus();
                    if (isTouchOutsideEditText(view, ev)) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            // isTouchOutsideEditText returns true only for a non-null EditText, so
                            // view is non-null here.
                            assert view != null;
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                }
                // The switch-screen button's visibility serves as the overlay state. If it is
                // shown, the tap cancels the pending message 2 and hides the overlay through
                // onStreamStopped; if it is hidden, initViews shows the overlay and message 2 is
                // posted 5000 ms later.
                if (ivSwitchScreen.getVisibility() == View.VISIBLE) {
                    messageHandler.removeMessages(2);
                    onStreamStopped();
                } else {
                    initViews();
                    messageHandler.sendEmptyMessageDelayed(2, 5000);
                }
            }

            @Override
            public void onBrightnessChanged(int brightness) {
                tvControlName.setText("亮度");
                ivControlImg.setImageResource(R.drawable.img_light);
                // brightness is treated as a 0 to 255 value: 128 gives 128 * 100 / 255 = 50 by
                // integer division on the label, and 128 / 255.0, about 0.50, as window
                // brightness.
                tvControl.setText((brightness * 100 / 255) + "%");
                WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                layoutParams.screenBrightness = brightness / 255.0f;
                activity.getWindow().setAttributes(layoutParams);
                // Removing message 3 before reposting it leaves only one pending, one second after
                // the latest gesture update.
                messageHandler.removeMessages(3);
                controlCenter.setVisibility(View.VISIBLE);
                messageHandler.sendEmptyMessageDelayed(3, 1000);
            }

            @Override
            public void onVolumeChanged(int volumePercent, int newVolume, AudioManager audioManager) {
                tvControlName.setText("音量");
                ivControlImg.setImageResource(R.drawable.img_volume);
                tvControl.setText(volumePercent + "%");
                // The volume set is newVolume scaled by the percentage: newVolume 15 at 60 percent
                // gives 15 * 60 / 100 = 9.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume * volumePercent / 100, 0);
                messageHandler.removeMessages(3);
                controlCenter.setVisibility(View.VISIBLE);
                messageHandler.sendEmptyMessageDelayed(3, 1000);
            }
        });
    }

    /**
     * Returns true only when view is an EditText and the event lies strictly outside its window
     * rectangle, so points on the border count as outside. For example, an EditText at (100, 200)
     * that is 300 by 50 px spans x 100 to 400 and y 200 to 250, so a touch at (50, 220) returns
     * true.
     */
    public boolean isTouchOutsideEditText(View view, MotionEvent ev) {
        boolean flag = false;
        if (view != null && (view instanceof EditText)) {
            int location[] = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + view.getHeight(), right = left + view.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
            } else {
                flag = true;
            }
        }
        return flag;
    }

    private void showRoomInfo() {
        UserInfoBean.DataBean bean = UserManager.getInstance().getUserInfo();
        if (ObjectUtils.isNotNull(bean)) {
            if (bean.getVipFlag() == 0) {
                isVip = false;
            } else {
                isVip = true;
            }
        }
        // Hands the loading and cover views to the player before the path is set.
        bvPraiseAnim.setDefaultDrawable();
        mVideoView.setBufferingIndicator(loadingView);
        mVideoView.setCoverView(coverView);
        // This and the following getters run on liveRoom without null checks; only the headline,
        // photo and coach name are checked before use.
        praiseCount = liveRoom.getPraiseNum();
        tvLikeNum.setText(String.valueOf(praiseCount));
        if (ObjectUtils.isNotNull(liveRoom.getHeadline())) {
            tvBack.setText(liveRoom.getHeadline());
        }
        if (ObjectUtils.isNotNull(liveRoom.getHeadPhoto())) {
            ImageLoader.loadImage(activity, civUserHeader, liveRoom.getHeadPhoto(), R.drawable.defaultdiagram3);
        }
        if (ObjectUtils.isNotNull(liveRoom.getCoachName())) {
            tvLiveName.setText(liveRoom.getCoachName());
        }
        // Only status 1 counts as collected. setCollected also sets the flag that picks the next
        // collect request.
        if (liveRoom.getCollectStatus() == 1) {
            setCollected(true);
        } else {
            setCollected(false);
        }

        //关注状态
        if (liveRoom.getAttentionStatus() == 1) {
            // Only status 1 counts as followed. setFollowed sets the flag that picks add or remove
            // on the next follow click.
            setFollowed(true);
        } else {
            setFollowed(false);
        }
        //开始播放
        mVideoView.setVideoPath(liveAddress);
        // Joins the chat room by room id after initData has created the adapter and registered
        // messageHandler.
        joinChatRoom(liveRoom.getId());

        // The info listener is attached after the path is set; it handles buffering start and
        // event 10004.
        mVideoView.setOnInfoListener(infoListener);

    }

    @Override
    protected void applyLandscapeLayout() {
        // Shows the three landscape-only controls, turns on sender names in chat rows and the
        // volume and brightness gestures, and makes the video fill its parent.
        setControlsVisible(true);
        danmakuAdapter.setShowSender(true);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ivSwitchScreen.setImageResource(R.drawable.fullscreenoff);
        videoController.setViewWidth(getScreenWidth());
        videoController.setGestureEnabled(true);
        // Replacing the params here is why initData keeps portraitVideoParams.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        flVideo.setLayoutParams(params);
        rlBottom.setVisibility(View.GONE);
        rlLiveContent.setVisibility(View.GONE);

        // The chat area covers the screen over the video with margins of 15 dp left, 20 dp top, 0
        // right and 30 dp bottom.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params1.setMargins(DensityUtil.dp2px(MyApplication.getInstance(), 15), DensityUtil.dp2px(MyApplication.getInstance(), 20)
                , 0, DensityUtil.dp2px(MyApplication.getInstance(), 30));
        // applyPortraitLayout does not reset these two flags.
        lvDanmaku.setFocusable(false);
        lvDanmaku.setClickable(false);
        rlContent.setLayoutParams(params1);
        rlContent.setBackgroundColor(getResources().getColor(R.color.lucency));

    }

    @Override
    protected void applyPortraitLayout() {
        // Forces the chat list visible again, even if the danmaku switch hid it in landscape.
        lvDanmaku.setVisibility(View.VISIBLE);
        ivSwitchScreen.setImageResource(R.drawable.fullscreen);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        danmakuAdapter.setShowSender(false);
        setControlsVisible(false);
        videoController.setGestureEnabled(false);
        // Restores the params saved in initData, undoing the match-parent params from
        // applyLandscapeLayout.
        flVideo.setLayoutParams(portraitVideoParams);
        rlBottom.setVisibility(View.VISIBLE);
        rlLiveContent.setVisibility(View.VISIBLE);
        rlContent.setLayoutParams(portraitContentParams);
        rlContent.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private PLOnInfoListener infoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            switch (what) {
                // Buffering start shows the overlay controls and cancels any message 2 still
                // pending from an earlier tap.
                case PLOnInfoListener.MEDIA_INFO_BUFFERING_START:
                    messageHandler.removeMessages(2);
                    initViews();
                    break;
                case 10004:
                    // non-VIP viewers are stopped after two minutes and offered the VIP purchase
                    if (extra / (1000 * 60) >= 2 && !isVip) {
                        // The check above uses integer division by 60000: extra 119999 gives 1 and
                        // is ignored, while 120000 gives 2 and passes. Setting isVip first keeps
                        // later events from opening a second dialog.
                        isVip = true;
                        mVideoView.pause();
                        // Confirm forces portrait and opens VipPayFragment with an empty argument
                        // through startFragmentWithPop, and cancel behaves like the back button.
                        // Because the dialog is not cancelable, one of the two buttons must be
                        // used.
                        VipStatusDialog dialog = new VipStatusDialog.Builder().setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                startFragmentWithPop(VipPayFragment.newInstance(""));
                            }
                        }).setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                handleBackPress();
                            }
                        }).build();
                        dialog.setCancelable(false);
                        dialog.show(getFragmentManager(), VipStatusDialog.class.getName());
                    }
                    break;
            }
        }
    };

    @Override
    protected void onStreamStopped() {
        // The isAdded check skips view updates when the call arrives after the fragment has left
        // its activity.
        if (isAdded()) {
            tvBack.setVisibility(View.GONE);
            ivSwitchScreen.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            ivUpBack.setVisibility(View.GONE);
            ivBottomBack.setVisibility(View.GONE);
            setControlsVisible(false);
        }
    }

    @Override
    protected void refreshChatList() {
        danmakuAdapter.notifyDataSetChanged();
    }

    @Override
    protected void showChatMessage(MessageContent message) {
        danmakuAdapter.addMessage(message);
    }

    /**
     * These overrides hand back objects that already exist, the bound player here and the adapter
     * from initData, rather than building new ones.
     */
    @Override
    protected PLVideoTextureView createVideoView() {
        return mVideoView;
    }

    @Override
    protected MessageContentAdapter createChatAdapter() {
        return danmakuAdapter;
    }

    /**
     * Shows the five overlay views; the three extra controls appear only in landscape, matching
     * applyLandscapeLayout.
     */
    @Override
    protected void initViews() {
        tvBack.setVisibility(View.VISIBLE);
        ivSwitchScreen.setVisibility(View.VISIBLE);
        ivPlay.setVisibility(View.VISIBLE);
        ivUpBack.setVisibility(View.VISIBLE);
        ivBottomBack.setVisibility(View.VISIBLE);
        if (isPortrait()) {
            setControlsVisible(false);
        } else {
            setControlsVisible(true);
        }
    }

    @Override
    protected RelativeLayout createOverlayLayout() {
        return controlCenter;
    }

    /**
     * The praise request goes out only when the room number is non-null.
     */
    @Override
    protected void onPeriodicRefresh() {
        // The room number is reported once per like burst. The next tap cancels the spent timer
        // and creates a new one; a tap made since this message was posted keeps its own timer.
        if (ObjectUtils.isNotNull(liveRoom.getRoomNum()) && ObjectUtils.isNotNull(liveRoom.getRoomNum()) && ObjectUtils.isNotNull(liveRoom.getRoomNum())) {
            ((AttentionPresenter) presenter).praiseRoom(liveRoom.getRoomNum());
        }
    }

    /**
     * Repeats the like tap's counter and bubble steps, but it neither restarts the like timer nor
     * sends a chat message.
     */
    @Override
    protected void onLiked() {
        praiseTime = System.currentTimeMillis();
        praiseCount++;
        tvLikeNum.setText(String.valueOf(praiseCount));
        bvPraiseAnim.addBubble(bvPraiseAnim.getWidth(), bvPraiseAnim.getHeight());
    }

    /**
     * Forwards each MotionEvent posted to the default EventBus to the gesture controller on the
     * main thread; initData registers this subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toTouchEvent(MotionEvent ev) {
        videoController.handleTouch(ev);
    }

    /**
     * Returning true marks the back press as handled, so both orientations go through
     * handleBackPress.
     */
    @Override
    public boolean onBackPressedSupport() {
        handleBackPress();
        return true;
    }

    private void handleBackPress() {
        // In portrait, back leaves the screen: playback stops, mVideoView is nulled so onPause's
        // null check skips it, fullscreen is cleared, StopEvent is posted and the activity
        // finishes. In landscape it only requests portrait.
        if (isPortrait()) {
            if (ObjectUtils.isNotNull(mVideoView)) {
                mVideoView.stopPlayback();
                mVideoView = null;
            }
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            StopEvent.post();
            finishActivity();
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // mVideoView is null once handleBackPress has stopped playback.
        if (ObjectUtils.isNotNull(mVideoView)) {
            mVideoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, the first included, starts playback through the network check. onPause
        // pauses it.
        playWithNetworkCheck();
    }

    @Override
    public void onDestroyView() {
        // Unregistering stops EventBus delivery to toTouchEvent once the view is gone, and
        // cancelling the timer keeps a pending like message from being posted afterwards.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (praiseTimer != null) {
            praiseTimer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * One handler serves all ten bound ids; the send branch repeats the editor-action logic in
     * loadData.
     */
    @OnClick({R.id.iv_switch_screen, R.id.iv_play, R.id.tv_attention, R.id.tv_attention_coach, R.id.tv_collect, R.id.iv_collect
            , R.id.iv_danmaku_switch, R.id.tv_back, R.id.iv_like, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                if (editText.getText().toString().length() > 0) {
                    String text = editText.getText().toString().trim();
                    if ("".equals(text)) {
                        showMessage("请输入内容后发送");
                    } else {
                        RongManager.sendMessage(TextMessage.obtain(text));
                        editText.setText("");
                        hideSoftInput();
                    }
                }
                break;
            case R.id.iv_switch_screen:
                // The click only requests the opposite orientation; it changes no layout itself.
                if (isPortrait()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.iv_play:
                // On Wi-Fi, playback starts directly; otherwise a confirm dialog asks first, and
                // only its confirm button starts playback.
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    ivPlay.setImageResource(R.drawable.broadcast);
                } else {
                    if (NetworkUtils.isWifiConnected(activity)) {
                        mVideoView.start();
                        ivPlay.setImageResource(R.drawable.suspend);
                    } else {
                        ConfirmOfCancelDialog dialog = new ConfirmOfCancelDialog.ConfirmOfCancelBuilder().setTitle("未连接WIFI，是否继续播放？").setConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mVideoView.start();
                                ivPlay.setImageResource(R.drawable.suspend);
                            }
                        }).build();
                        dialog.show(getFragmentManager(), PlayLiveFragment.class.getName());
                    }
                }
                break;
            case R.id.tv_attention:
            case R.id.tv_attention_coach:
                if (ObjectUtils.isNotNull(liveRoom)) {
                    // The click does nothing unless there is both a room and a coach id.
                    if ((ObjectUtils.isNotNull(liveRoom.getCoachId()))) {
                        // The attended flag picks remove or add. It changes only through
                        // setFollowed.
                        if (attended) {
                            ((AttentionPresenter) presenter).removeAttention(liveRoom.getCoachId());
                        } else {
                            ((AttentionPresenter) presenter).addAttention(liveRoom.getCoachId());
                        }
                    }
                }
                break;
            case R.id.iv_collect:
            case R.id.tv_collect:
                if (ObjectUtils.isNotNull(liveRoom)) {
                    if ((ObjectUtils.isNotNull(liveRoom.getId()))) {
                        // The collected flag picks remove or add. It changes only through
                        // setCollected.
                        if (collected) {
                            ((AttentionPresenter) presenter).removeCollectedRoom(liveRoom.getId());
                        } else {
                            ((AttentionPresenter) presenter).collectRoom(liveRoom.getId());
                        }
                    }
                }
                break;
            case R.id.iv_danmaku_switch:
                if (lvDanmaku.getVisibility() == View.VISIBLE) {
                    lvDanmaku.setVisibility(View.GONE);
                    ivDanmakuSwitch.setImageResource(R.drawable.danmakuoff);
                } else {
                    lvDanmaku.setVisibility(View.VISIBLE);
                    ivDanmakuSwitch.setImageResource(R.drawable.danmakuon);
                }
                break;
            case R.id.tv_back:
                handleBackPress();
                break;
            case R.id.iv_like:
                // Each tap bumps the counter, restarts the 50 ms timer and sends a chat line.
                // Because every tap cancels the previous timer, a burst yields one
                // PRAISE_MESSAGE_WHAT message: taps at 0, 30 and 70 ms give one message at about
                // 120 ms.
                praiseTime = System.currentTimeMillis();
                praiseCount++;
                tvLikeNum.setText(String.valueOf(praiseCount));
                schedulePraiseTimer();
                previousPraiseTime = praiseTime;
                bvPraiseAnim.addBubble(bvPraiseAnim.getWidth(), bvPraiseAnim.getHeight());
                RongManager.sendMessage(new TextMessage("为主播点了赞"));
                break;
        }
    }

    private void schedulePraiseTimer() {
        // A cancelled Timer cannot schedule again, so a new Timer is made each time. The task runs
        // on the Timer's thread and only posts to messageHandler, which does the handling on its
        // own thread.
        if (praiseTask != null) {
            praiseTask.cancel();
        }
        if (praiseTimer != null) {
            praiseTimer.cancel();
        }
        praiseTask = new TimerTask() {
            @Override
            public void run() {
                Message message = messageHandler.obtainMessage(PRAISE_MESSAGE_WHAT);
                messageHandler.sendMessage(message);
            }
        };
        praiseTimer = new Timer();
        praiseTimer.schedule(praiseTask, praiseIntervalMs);
    }

    private void runTestTask() {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                System.out.println("Hello !!");
            }
        };
        BlockingQueue<Runnable> blockingQueue = new ArrayBlockingQueue<Runnable>(5);
        ScheduledThreadPoolExecutor threadPoolExecutor = new ScheduledThreadPoolExecutor(5);

        threadPoolExecutor.execute(r);

        threadPoolExecutor.shutdown();
    }

    private void setControlsVisible(boolean visible) {
        // These three controls appear only in landscape; portrait and the hidden-overlay state
        // hide them.
        if (visible) {
            tvAttentionCoach.setVisibility(View.VISIBLE);
            ivDanmakuSwitch.setVisibility(View.VISIBLE);
            ivCollect.setVisibility(View.VISIBLE);
        } else {
            tvAttentionCoach.setVisibility(View.GONE);
            ivDanmakuSwitch.setVisibility(View.GONE);
            ivCollect.setVisibility(View.GONE);
        }
    }

    /**
     * The collected state uses 5 dp padding, the "已收藏" label and the collected icons, and the
     * other state uses 10 dp and the plain icons. Both states keep the drawable to the left of the
     * text.
     */
    @Override
    public void setCollected(boolean collected) {
        collected = collected;
        if (collected) {
            tvCollect.setPadding(DensityUtil.dp2px(MyApplication.getInstance(), 5), DensityUtil.dp2px(MyApplication.getInstance(), 5)
                    , DensityUtil.dp2px(MyApplication.getInstance(), 5), DensityUtil.dp2px(MyApplication.getInstance(), 5));
            tvCollect.setText("已收藏");
            ivCollect.setImageResource(R.drawable.collection);
            Drawable drawable = getResources().getDrawable(R.drawable.collected);
            // setCompoundDrawables draws with the drawable's current bounds, so they are set from
            // its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(drawable, null, null, null);
        } else {
            tvCollect.setPadding(DensityUtil.dp2px(MyApplication.getInstance(), 10), DensityUtil.dp2px(MyApplication.getInstance(), 10)
                    , DensityUtil.dp2px(MyApplication.getInstance(), 10), DensityUtil.dp2px(MyApplication.getInstance(), 10));
            tvCollect.setText("收藏");
            ivCollect.setImageResource(R.drawable.collectoff);
            Drawable drawable = getResources().getDrawable(R.drawable.collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Writes attended, which the next follow click reads, and updates the header follow label and
     * the landscape one together.
     */
    @Override
    public void setFollowed(boolean followed) {
        attended = followed;
        if (followed) {
            tvAttention.setText("已关注");
            tvAttentionCoach.setText("已关注");
            tvAttention.setBackgroundResource(R.drawable.shape_bg_17);
            tvAttentionCoach.setBackgroundResource(R.drawable.shape_bg_17);
        } else {
            tvAttention.setText("关注");
            tvAttentionCoach.setText("关注教练");
            tvAttention.setBackgroundResource(R.drawable.shape_gradient_rect);
            tvAttentionCoach.setBackgroundResource(R.drawable.shape_gradient_rect);
        }
    }

    /**
     * Shows the toast with the application context rather than the activity.
     */
    @Override
    public void showMessage(String testString) {
        ToastUtils.showToast(MyApplication.getInstance(), testString);

    }

    private boolean isPortrait() {
        // Reads the current configuration on each call, so it follows rotations without cached
        // state.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
