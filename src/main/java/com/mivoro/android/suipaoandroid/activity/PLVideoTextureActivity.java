/*
 * Plays one room's stream, live or not, in a PLVideoTextureView and overlays a chat room whose
 * messages scroll in a danmaku list. onCreate reads the room from the intent, binds the views,
 * registers the handler with RongManager, configures the player, and starts it either at once on
 * Wi-Fi or after the user confirms. A single main-thread Handler receives chat messages, delayed
 * hide requests for the overlay and the gesture panel, and the like timer's ticks, so those UI
 * changes funnel through handleMessage. Rotation swaps between a portrait layout and a full-screen
 * landscape layout, restoring the portrait layout params saved at creation. Attention, collect and
 * like actions call HTTP endpoints, and the attention and collect buttons change only from the
 * data callback.
 */
package com.mivoro.android.suipaoandroid.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.MessageContentAdapter;
import com.mivoro.android.suipaoandroid.baen.AttentionCoachBean;
import com.mivoro.android.suipaoandroid.baen.LikeBean;
import com.mivoro.android.suipaoandroid.baen.LiveRoomBean;
import com.mivoro.android.suipaoandroid.function.AppPaths;
import com.mivoro.android.suipaoandroid.function.rong.GiftMessage;
import com.mivoro.android.suipaoandroid.function.rong.RongManager;
import com.mivoro.android.suipaoandroid.widget.BubbleView;
import com.mivoro.android.suipaoandroid.widget.CircleImageView;
import com.mivoro.android.suipaoandroid.widget.MyListView;
import com.mivoro.android.suipaoandroid.widget.dialog.ConfirmOfCancelDialog;
import com.mivoro.android.suipaoandroid.widget.qiniu.VolumeBrightnessGesture;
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
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.Timer;
import java.util.TimerTask;

import static android.content.res.Configuration.ORIENTATION_PORTRAIT;

/**
 * PLVideoTextureView + 竖屏播放
 */
@SuppressLint("Registered")
public class PLVideoTextureActivity extends VideoPlayerBaseActivity implements Handler.Callback {

    private static final String logTag = PLVideoTextureActivity.class.getSimpleName();
    @Bind(R.id.VideoView)
    PLVideoTextureView mVideoView;
    @Bind(R.id.cover_view)
    ImageView coverView;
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
    /**
     * The room passed in the intent under liveRoom. bindRoomData, the chat join and every server
     * call read from it, so onCreate relies on that extra being present.
     */
    LiveRoomBean.DataBean roomData;
    String playAddress;
    private MessageContentAdapter danmakuAdapter;
    /**
     * The layout param objects held before any rotation. exitFullScreenLayout puts these exact
     * objects back, so they must be read in onCreate before enterFullScreenLayout first replaces
     * them.
     */
    private ViewGroup.LayoutParams flVideoDefaultLayoutParams;
    private ViewGroup.LayoutParams rlContentDefaultLayoutParams;
    /**
     * The gesture detector for volume, brightness and single taps. It receives every touch from
     * onTouchEvent, but its gestures are switched on only in full screen.
     */
    private VolumeBrightnessGesture touchController;
    /**
     * This comes from the liveStreaming extra with a default of 1, so an intent without it is
     * treated as live. It is false only for other values, and only then can the player cache
     * directory be set.
     */
    private boolean isLiveStreaming;
    /**
     * Whether the room is collected. The value is set in bindRoomData and changed only by the HTTP
     * data callbacks, and onViewClicked uses it to choose between the add and remove requests.
     */
    private boolean isCollected;//是否已经收藏
    /**
     * Whether the coach is followed, kept the same way as isCollected. It is shared by the
     * tvAttention and tvAttentionCoach buttons.
     */
    private boolean isAttentionCoach;//是否已经关注
    /**
     * The like count starts from roomData's praise number. It grows by one per tap and is shown at
     * once, without waiting for, or being corrected by, the server.
     */
    private int praiseCount;//赞的总量
    /**
     * Records the user's wish to play. onResume restarts playback only when this is true, so a
     * pause by the user, or a Wi-Fi dialog not yet confirmed, still holds after leaving and
     * returning to the screen.
     */
    private boolean isPlayRequested;//是否应当播放

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the chat input stays above
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_pl_video_texture);
        // Binding has to come before any field use below. The handler is registered with
        // RongManager here and removed only in the chat room quit callbacks started from
        // onDestroy.
        ButterKnife.bind(this);
        RongManager.addHandler(handler);

        // This is read right after binding, before any orientation change can swap the params.
        rlContentDefaultLayoutParams = rlContent.getLayoutParams();
        danmakuAdapter = new MessageContentAdapter();
        lvDanmaku.setAdapter(danmakuAdapter);

        flVideoDefaultLayoutParams = flVideo.getLayoutParams();

        // A missing liveRoom extra makes this null, and the next line then fails.
        roomData = (LiveRoomBean.DataBean) getIntent().getSerializableExtra("liveRoom");
        playAddress = roomData.getAddress();
        isLiveStreaming = getIntent().getIntExtra("liveStreaming", 1) == 1;

        // The loading and cover views are handed to the player, which shows and hides them during
        // playback.
        mVideoView.setBufferingIndicator(loadingView);
        mVideoView.setCoverView(coverView);
        initTouchController();
        bindRoomData();


        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only non-empty text is sent, and the field is cleared after handing the message
                // to RongManager. The danmaku list is not touched here; entries are added only
                // through handleMessage.
                if (editText.getText().toString().length() > 0) {
                    final TextMessage content = TextMessage.obtain(editText.getText().toString());
                    RongManager.sendMessage(content);
                    editText.setText("");
                }

            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true marks every editor action as consumed, so the keyboard's action
                // key sends nothing; only btnSend sends.
                return true;
            }
        });

        bvPraiseAnim.setDefaultDrawable();
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap shows the new count immediately and restarts the like timer. For
                // example, taps at 0, 10 and 40 ms give two praise requests: the first timer is
                // cancelled at 10, the second fires at 30, and the third fires at 60.
                currentPraiseTime = System.currentTimeMillis();
                praiseCount++;
                tvLikeNum.setText(String.valueOf(praiseCount));
                scheduleLikeTimer();// 向服务器的发送信息
                lastPraiseTime = currentPraiseTime;
                // The bubble animation and the chat gift message happen on every tap, unlike the
                // server praise, which the timer can merge.
                bvPraiseAnim.addBubble(bvPraiseAnim.getWidth(), bvPraiseAnim.getHeight());
                //发送点赞的礼物
                GiftMessage message = new GiftMessage("1", "为您点赞");
                RongManager.sendMessage(message);
            }
        });
        // The mediaCodec extra defaults to 0 and is passed to the player unchanged.
        int codec = getIntent().getIntExtra("mediaCodec", 0);
        AVOptions options = new AVOptions();
        // 10 * 1000 gives a prepare timeout of 10000 ms.
        options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000);
        options.setInteger(AVOptions.KEY_LIVE_STREAMING, isLiveStreaming ? 1 : 0);
        // 1 -> hw codec enable, 0 -> disable [recommended]
        options.setInteger(AVOptions.KEY_MEDIACODEC, codec);
        boolean disableLog = getIntent().getBooleanExtra("disable-log", false);
        // The disable-log extra chooses between the two log level values passed to the player.
        options.setInteger(AVOptions.KEY_LOG_LEVEL, disableLog ? 5 : 0);
        boolean cache = getIntent().getBooleanExtra("cache", false);
        // A cache directory is set only when the stream is not live and the cache extra is true.
        if (!isLiveStreaming) {
            if (cache) {
                options.setString(AVOptions.KEY_CACHE_DIR, AppPaths.playerDir);
            }
        }
        // The options are applied before the path is set, so they take effect for this stream.
        mVideoView.setAVOptions(options);
        // Set some listeners
        mVideoView.setOnInfoListener(mOnInfoListener);
        mVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);
        mVideoView.setLooping(getIntent().getBooleanExtra("loop", false));

        mVideoView.setVideoPath(playAddress);
        // On Wi-Fi playback starts at once. Otherwise it waits for the dialog's confirm, and
        // isPlayRequested stays false until then, so onResume does not start the stream behind the
        // open dialog.
        if (NetworkUtils.isWifiConnected(this)) {
            isPlayRequested = true;
            mVideoView.start();
        } else {
            new ConfirmOfCancelDialog.ConfirmOfCancelBuilder()
                    .setTitle("未连接WIFI，是否继续播放？")
                    .setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isPlayRequested = true;
                            mVideoView.start();
                        }
                    })
                    .build()
                    .show(getSupportFragmentManager(), PLVideoTextureActivity.class.getName());
        }
        // The chat room is joined with the room id, not the room number used by praiseRoom.
        joinChatRoom(roomData.getId());//连接融云

    }

    /**
     * 绑定数据
     */
    private void bindRoomData() {
        // Room state is copied into the views. Each optional text or image is applied only when it
        // is non-empty, so the layout's defaults remain otherwise.
        praiseCount = roomData.getPraiseNum();
        tvLikeNum.setText(String.valueOf(praiseCount));
        if (ObjectUtils.isNotEmpty(roomData.getHeadline())) {
            tvBack.setText(roomData.getHeadline());
        }
        if (ObjectUtils.isNotEmpty(roomData.getHeadPhoto())) {
            ImageLoader.loadImage(this, civUserHeader, roomData.getHeadPhoto(), R.drawable.defaultdiagram3);
        }
        if (ObjectUtils.isNotEmpty(roomData.getCoachName())) {

            tvLiveName.setText(roomData.getCoachName());
        }

        // A status of 1 means collected; any other value, including 0, takes the not-collected
        // branch.
        if (roomData.getCollectStatus() == 1) {
            isCollected = true;//收藏过
            // The 5 dp padding here and the 10 dp padding in the other branch match collectRoom
            // and cancelCollectRoom, so the initial state and later toggles look the same.
            tvCollect.setPadding(DensityUtil.dp2px(MyApplication.getInstance(), 5f), DensityUtil.dp2px(MyApplication.getInstance(), 5f), DensityUtil.dp2px(MyApplication.getInstance(), 5f), DensityUtil.dp2px(MyApplication.getInstance(), 5f));
            tvCollect.setText("已收藏");
            ivCollect.setImageResource(R.drawable.collection);

        } else {
            isCollected = false;//没收藏过
            tvCollect.setPadding(DensityUtil.dp2px(MyApplication.getInstance(), 10f), DensityUtil.dp2px(MyApplication.getInstance(), 10f), DensityUtil.dp2px(MyApplication.getInstance(), 10f), DensityUtil.dp2px(MyApplication.getInstance(), 10f));
            tvCollect.setText("收藏");
            ivCollect.setImageResource(R.drawable.collectoff);

        }
        // Both attention buttons always share one text and background style, and isAttentionCoach
        // follows them.
        if (roomData.getAttentionStatus() == 1) {
            isAttentionCoach = true;//关注过
            tvAttention.setBackgroundResource(R.drawable.shape_bg_17);
            tvAttentionCoach.setBackgroundResource(R.drawable.shape_bg_17);
            tvAttention.setText("已关注");
            tvAttentionCoach.setText("已关注");

        } else {
            isAttentionCoach = false;//没关注过
            tvAttention.setBackgroundResource(R.drawable.shape_gradient_rect);
            tvAttentionCoach.setBackgroundResource(R.drawable.shape_gradient_rect);
            tvAttention.setText("关注");
            tvAttentionCoach.setText("关注教练");
        }

    }

    /**
     * 初始化手势
     */
    private void initTouchController() {
        // The current screen width is passed to the gesture controller, and enterFullScreenLayout
        // passes it again after rotation, because the width changes with orientation.
        touchController = new VolumeBrightnessGesture(this, getScreenWidth());
        touchController.setCallback(new VolumeBrightnessGesture.VolumeBrightnessCallback() {
            @Override
            public void onSingleTap(MotionEvent e) {
                // The visibility of ivSwitchScreen decides whether the overlay is shown. Before
                // hiding, the pending auto-hide is removed, so an earlier queued hide cannot cut
                // short a later show; a show then hides itself after 5000 ms.
                if (ivSwitchScreen.getVisibility() == View.VISIBLE) {
                    handler.removeMessages(MSG_HIDE_CONTROLS);
                    hideControls();
                } else {
                    showControls();
                    handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, 5000);
                }
            }

            @Override
            public void onBrightnessChanged(int paramSystem) {
                // 当前亮度
                int brightness = paramSystem;
                tvControlName.setText("亮度");
                ivControlImg.setImageResource(R.drawable.img_light);
                // For example, a brightness of 128 shows 128 * 100 / 255 = 50% with integer
                // division, and sets screenBrightness to 128 / 255 ≈ 0.50. The float cast is
                // needed, or the division would give 0.
                tvControl.setText(brightness * 100 / 255 + "%");
                // 当前屏幕亮度
                Window window = getWindow();
                WindowManager.LayoutParams attribute = window.getAttributes();
                attribute.screenBrightness = (float) brightness / 255;
                window.setAttributes(attribute);
                // The pending hide is removed before a new one is posted, so the panel stays up
                // until 1 second after the last change.
                handler.removeMessages(MSG_HIDE_CONTROL);
                controlCenter.setVisibility(View.VISIBLE);
                // 1秒后隐藏
                handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROL, 1000);
            }

            @Override
            public void onVolumeChanged(int paramSystem, int paramCustom, AudioManager audioManager) {
                int volume = paramCustom;
                tvControlName.setText("音量");
                ivControlImg.setImageResource(R.drawable.img_volume);
                tvControl.setText(paramSystem + "%");

                // The percentage scales paramCustom with integer truncation. For example, 60% of
                // 15 is 900 / 100 = 9. Flag 0 sets the music stream volume without the system
                // volume UI.
                int streamVolume = paramSystem * volume / 100;
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, 0);
                handler.removeMessages(MSG_HIDE_CONTROL);
                controlCenter.setVisibility(View.VISIBLE);
                // 1秒后隐藏
                handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROL, 1000);

            }
        });
    }

    /**
     * 定时器方法
     */
    final private int timerDelay = 20;

    /**
     * Each call cancels the previous task and timer and creates a new Timer. The new task, after
     * timerDelay ms, posts MSG_ROOM_PRAISE carrying its own Timer. handleMessage then sends
     * praiseRoom on the main thread and cancels that Timer, so taps closer together than 20 ms
     * produce a single request.
     */
    private void scheduleLikeTimer() {
        if (likeTimerTask != null) {
            likeTimerTask.cancel();
        }
        if (likeTimer != null) {
            likeTimer.cancel();
        }
        // This is held in a final local so the task can put the exact Timer that runs it into the
        // message.
        final Timer timer = new Timer();
        likeTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = handler.obtainMessage(MSG_ROOM_PRAISE, timer);
                handler.sendMessage(message);
            }
        };
        likeTimer = timer;
        likeTimer.schedule(likeTimerTask, timerDelay);
    }


    @Override
    protected void onPause() {
        Log.e("PLVideoTextureActivity", "onPause: 暂停");

        super.onPause();
        // Playback pauses whenever the screen leaves the foreground. onResume starts it again if
        // playback had been requested.
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("PLVideoTextureActivity", "onResume: 恢复");

        if (isPlayRequested) {
            mVideoView.start();
        }
    }


    /**
     * 开始结束
     */
    public void onClose(View view) {
        // In portrait the screen closes. In landscape it first rotates back to portrait, so
        // leaving full screen takes two presses. onBackPressed and tv_back follow the same rule.
        if (getResources().getConfiguration().orientation == ORIENTATION_PORTRAIT) {
            finish();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private int getScreenWidth() {
        // This is the default display's width in pixels at call time, so it differs between
        // portrait and landscape.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        Log.e(logTag, "getmScreenWidth: " + width);
        return width;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the gesture controller first, and default handling still runs and
        // supplies the return value.
        touchController.handleTouch(event);
        return super.onTouchEvent(event);
    }


    @Override
    public void onBackPressed() {
        // finish is used instead of super, so back from landscape only rotates.
        if (getResources().getConfiguration().orientation == ORIENTATION_PORTRAIT) {
            finish();
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The layout is chosen from the new orientation. Any value other than portrait, including
        // undefined, gets the full-screen layout.
        if (newConfig.orientation == ORIENTATION_PORTRAIT) {
            exitFullScreenLayout();
        } else {
            enterFullScreenLayout();
        }

    }

    private void enterFullScreenLayout() {
        // Full screen shows the live controls and sender names in the chat list, and turns on
        // volume and brightness gestures with the landscape width.
        setLiveControlsVisible(true);
        danmakuAdapter.setShowSender(true);
        touchController.setViewWidth(getScreenWidth());
        touchController.setGestureEnabled(true);

        // The video frame fills its parent, and the bottom bar and the room info area are hidden.
        RelativeLayout.LayoutParams flParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        flVideo.setLayoutParams(flParams);
        rlBottom.setVisibility(View.GONE);
        rlLiveContent.setVisibility(View.GONE);

        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The chat area fills the screen inset by 15 dp on the left and 20 dp at the top and
        // bottom.
        rlParams.setMargins(DensityUtil.dp2px(MyApplication.getInstance(), 15), DensityUtil.dp2px(MyApplication.getInstance(), 20), 0, DensityUtil.dp2px(MyApplication.getInstance(), 20));
        lvDanmaku.setFocusable(false);
        lvDanmaku.setClickable(false);
        rlContent.setLayoutParams(rlParams);
    }

    private void exitFullScreenLayout() {
        danmakuAdapter.setShowSender(false);
        setLiveControlsVisible(false);
        touchController.setGestureEnabled(false);

        // Each full-screen step is reversed, and the saved param objects are put back instead of
        // building new ones.
        flVideo.setLayoutParams(flVideoDefaultLayoutParams);
        rlBottom.setVisibility(View.VISIBLE);
        rlLiveContent.setVisibility(View.VISIBLE);
        rlContent.setLayoutParams(rlContentDefaultLayoutParams);
    }

    private void setLiveControlsVisible(boolean isVisible) {
        // These three controls are shown only in landscape, either from rotation or from
        // showControls.
        if (isVisible) {
            tvAttentionCoach.setVisibility(View.VISIBLE);//关注
            ivDanmakuSwitch.setVisibility(View.VISIBLE);//弹幕的切换
            ivCollect.setVisibility(View.VISIBLE);//收藏
        } else {
            tvAttentionCoach.setVisibility(View.GONE);//关注
            ivDanmakuSwitch.setVisibility(View.GONE);//弹幕的切换
            ivCollect.setVisibility(View.GONE);//收藏
        }
    }

    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            Log.i(logTag, "OnInfo, what = " + what + ", extra = " + extra);
            switch (what) {
                // When buffering starts the overlay is shown and its pending auto-hide is removed,
                // so the controls stay up until a single tap hides them.
                case PLOnInfoListener.MEDIA_INFO_BUFFERING_START:
                    handler.removeMessages(MSG_HIDE_CONTROLS);
                    showControls();
                    break;
                default:
                    break;
            }
        }
    };

    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            Log.e(logTag, "Error happened, errorCode = " + errorCode);
            // An IO error returns false without closing the screen; every other code finishes the
            // activity and returns true.
            switch (errorCode) {
                case PLOnErrorListener.ERROR_CODE_IO_ERROR:
                    return false;
                default:
                    finish();
                    return true;
            }
        }
    };

    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            // Completion shows the end toast and closes the screen for any stream, live or not.
            Log.i(logTag, "Play Completed !");
            ToastUtils.showToast(MyApplication.getInstance(), "直播已经结束。。。");
            finish();
        }
    };

    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
            Log.i(logTag, "onBufferingUpdate: " + percent);
        }
    };

    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            Log.i(logTag, "onVideoSizeChanged: width = " + width + ", height = " + height);
        }
    };

    /**
     * MSG_HIDE_CONTROLS hides the playback overlay and MSG_HIDE_CONTROL hides the volume and
     * brightness panel. These codes must stay distinct from each other and from the RongManager
     * codes in the same switch.
     */
    private static final int MSG_HIDE_CONTROLS = 2;

    private static final int MSG_HIDE_CONTROL = 3;
    private static final int MSG_ROOM_PRAISE = 11011;
    /**
     * Created with this activity as its callback while the activity is being constructed, so
     * messages, including those posted from the Timer thread, are handled by handleMessage on that
     * construction thread's looper.
     */
    private Handler handler = new Handler(this);
    private long lastPraiseTime = 0;
    private long currentPraiseTime = 0;
    private TimerTask likeTimerTask;
    private Timer likeTimer;

    private void hideControls() {
        // The null check skips the work once the view binder's unbind has cleared the fields,
        // since delayed hide messages can still arrive.
        if (tvBack != null && ivSwitchScreen != null) {
            tvBack.setVisibility(View.GONE);
            ivSwitchScreen.setVisibility(View.GONE);
            ivPlay.setVisibility(View.GONE);
            setLiveControlsVisible(false);
        }
    }

    private void showControls() {
        if (tvBack != null && ivSwitchScreen != null) {
            tvBack.setVisibility(View.VISIBLE);
            ivSwitchScreen.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.VISIBLE);
            //横竖屏适配
            int orientation = getResources().getConfiguration().orientation;
            // The overlay's live controls appear only in landscape, as in the full-screen layout.
            if (orientation == ORIENTATION_PORTRAIT) {
                setLiveControlsVisible(false);
            } else {
                setLiveControlsVisible(true);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages sent and received from the chat room are both appended to the danmaku list. The
        // other codes drive the overlay and the like timer.
        switch (msg.what) {
            case RongManager.MESSAGE_ARRIVED: {// 融云转发的聊天室消息
                MessageContent message = (MessageContent) msg.obj;
                danmakuAdapter.addMessage(message);
                break;
            }
            case RongManager.MESSAGE_SENT: {
                MessageContent m = (MessageContent) msg.obj;
                danmakuAdapter.addMessage(m);
                break;
            }
            case MSG_HIDE_CONTROL:
                if (controlCenter != null) {
                    controlCenter.setVisibility(View.GONE);

                }
                break;
            case MSG_HIDE_CONTROLS:
                hideControls();
                break;
            case MSG_ROOM_PRAISE://定时给服务器为当前的房间点赞
                // The praise is sent only when the room has a room number, but the Timer is
                // cancelled either way.
                if (ObjectUtils.isNotEmpty(roomData.getRoomNum())) {
                    praiseRoom(roomData.getRoomNum());
                }
                // The message carries the Timer that posted it. Cancelling it ends only that
                // Timer's thread, because scheduleLikeTimer makes a new Timer every time.
                ((Timer) msg.obj).cancel();
                break;
            default:
                break;
        }
        // The list is refreshed after every message, including the non-chat ones. Returning false
        // lets Handler's own handleMessage run as well.
        danmakuAdapter.notifyDataSetChanged();
        return false;
    }

    /**
     * 直播的开关
     */
    @OnClick({R.id.iv_switch_screen, R.id.iv_play, R.id.tv_attention_coach, R.id.tv_attention, R.id.iv_collect, R.id.tv_collect, R.id.iv_danmaku_switch, R.id.tv_back})
    public void onViewClicked(View view) {
        // Each branch handles one clicked view id; ids not listed do nothing.
        switch (view.getId()) {
            case R.id.iv_switch_screen://全屏和小窗口切换
                //横竖屏适配
                int orientation = getResources().getConfiguration().orientation;
                // This requests the opposite orientation and swaps the icon; the layout change
                // itself happens in onConfigurationChanged.
                if (orientation == ORIENTATION_PORTRAIT) {
                    ivSwitchScreen.setImageResource(R.drawable.fullscreenoff);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    ivSwitchScreen.setImageResource(R.drawable.fullscreen);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
            case R.id.iv_play://开和关
                // The player's own state decides the toggle, and isPlayRequested records the
                // user's choice, so onResume respects a manual pause.
                if (mVideoView.isPlaying()) {//已经播放
                    isPlayRequested = false;
                    mVideoView.pause();
                    ivPlay.setImageResource(R.drawable.suspend);
                } else {//已经暂停
                    isPlayRequested = true;
                    mVideoView.start();
                    ivPlay.setImageResource(R.drawable.broadcast);
                }
                break;
            case R.id.tv_attention_coach://关注教练
            case R.id.tv_attention:
                // Both attention buttons send the same request. The state flips only in the data
                // callback, so a failed request leaves both buttons unchanged.
                if (isAttentionCoach) {
                    cancelAttention(roomData.getCoachId());
                } else {
                    attentionCoach(roomData.getCoachId());
                }
                break;
            case R.id.iv_collect:
            case R.id.tv_collect:
                // The room id is passed as the recordId parameter for both adding and removing.
                if (isCollected) {
                    cancelCollectRoom(roomData.getId());
                } else {
                    collectRoom(roomData.getId());//RecordId roomId

                }
                break;
            case R.id.iv_danmaku_switch://弹幕开关
                // Hiding the list only changes its visibility; messages keep being appended while
                // it is hidden.
                if (lvDanmaku.getVisibility() == View.VISIBLE) {
                    lvDanmaku.setVisibility(View.GONE);
                    ivDanmakuSwitch.setImageResource(R.drawable.danmakuoff);
                } else {
                    lvDanmaku.setVisibility(View.VISIBLE);
                    ivDanmakuSwitch.setImageResource(R.drawable.danmakuon);
                }
                break;
            case R.id.tv_back:
                if (getResources().getConfiguration().orientation == ORIENTATION_PORTRAIT) {
                    finish();
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                break;
        }
    }


    /**
     * 取消关注
     */
    private void cancelAttention(String coachId) {
        // Any data callback resets the attention state without reading the body. The error and
        // success callbacks do nothing, and the request is tagged with this activity.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveAttention/remove"))
                .cancelByTag(this)
                .param("coachId", coachId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        ToastUtils.showToast(PLVideoTextureActivity.this, "取消关注");
                        isAttentionCoach = false;
                        tvAttention.setText("关注");
                        tvAttentionCoach.setText("关注教练");
                        tvAttention.setBackgroundResource(R.drawable.shape_gradient_rect);
                        tvAttentionCoach.setBackgroundResource(R.drawable.shape_gradient_rect);
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String err) {
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String data) {

                    }
                })
                .build()
                .getAuth();
    }

    /**
     * 关注教练
     */
    private void attentionCoach(String coachId) {
        // The state flips to followed only when the parsed body and its data are non-empty.
        // Otherwise the buttons stay as they were and no toast is shown.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveAttention/coach"))
                .cancelByTag(this)
                .param("coachId", coachId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        AttentionCoachBean bean = AttentionCoachBean.objectFromData(data);
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getData())) {
                            ToastUtils.showToast(PLVideoTextureActivity.this, "关注成功");
                            isAttentionCoach = true;
                            tvAttention.setText("已关注");
                            tvAttentionCoach.setText("已关注");
                            tvAttention.setBackgroundResource(R.drawable.shape_bg_17);
                            tvAttentionCoach.setBackgroundResource(R.drawable.shape_bg_17);

                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String err) {
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String data) {

                    }
                })
                .build()
                .getAuth();
    }

    /**
     * 收藏直播间
     */
    private void collectRoom(String recordId) {
        // The response is parsed with AttentionCoachBean, and collected is set only when it and
        // its data are non-empty. The padding and icon match bindRoomData's collected branch.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveCollect/room"))
                .cancelByTag(this)
                .param("recordId", recordId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        AttentionCoachBean bean = AttentionCoachBean.objectFromData(data);
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getData())) {
                            ToastUtils.showToast(PLVideoTextureActivity.this, "收藏成功");
                            tvCollect.setPadding(DensityUtil.dp2px(MyApplication.getInstance(), 5f), DensityUtil.dp2px(MyApplication.getInstance(), 5f), DensityUtil.dp2px(MyApplication.getInstance(), 5f), DensityUtil.dp2px(MyApplication.getInstance(), 5f));
                            tvCollect.setText("已收藏");
                            ivCollect.setImageResource(R.drawable.collection);
                            isCollected = true;

                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String err) {
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String data) {

                    }
                })
                .build()
                .getAuth();
    }

    /**
     * 取消收藏直播间
     */
    private void cancelCollectRoom(String recordId) {
        // Any data callback resets the collect state without reading the body, mirroring
        // cancelAttention.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveCollect/removeRoom"))
                .cancelByTag(this)
                .param("recordId", recordId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        ToastUtils.showToast(PLVideoTextureActivity.this, "取消收藏");
                        tvCollect.setPadding(DensityUtil.dp2px(MyApplication.getInstance(), 10f), DensityUtil.dp2px(MyApplication.getInstance(), 10f), DensityUtil.dp2px(MyApplication.getInstance(), 10f), DensityUtil.dp2px(MyApplication.getInstance(), 10f));
                        tvCollect.setText("收藏");
                        ivCollect.setImageResource(R.drawable.collectoff);
                        isCollected = false;
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String err) {
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String data) {

                    }
                })
                .build()
                .getAuth();
    }

    /**
     * 为当前直播间点赞
     */
    private void praiseRoom(String roomNum) {
        // Only the room number is sent, not a count, so one request stands for however many taps
        // the timer merged. The response is logged and parsed, but nothing on screen changes, and
        // praiseCount stays local.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveRoom/praise"))
                .cancelByTag(this)
                .param("roomNum", roomNum)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        Log.e(logTag, "onSuccess:0000000000000 " + data);
                        LikeBean likeBean = LikeBean.objectFromData(data);
                        if (ObjectUtils.isNotEmpty(likeBean)) {
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String err) {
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
     * 加入直播间的时候，默认加入一个聊天室的界面,将自己放在这个界面中 用来表示用户的进入和加入的状态
     */
    private void joinChatRoom(String liveRoomId) {
        // The value 2 is passed through unchanged. On success an information notification is sent
        // to the room; on failure only a toast appears, and playback is not affected.
        RongManager.joinChatRoom(liveRoomId, 2, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                //加入聊天成功过后，开始发送消息 InformationNotificationMessage
                final InformationNotificationMessage informationNotificationMessage = InformationNotificationMessage.obtain("来啦");
                RongManager.sendMessage(informationNotificationMessage);

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Toast.makeText(PLVideoTextureActivity.this, "聊天室加入失败! errorCode = " + errorCode, Toast.LENGTH_SHORT).show();

            }
        });
    }


    @Override
    protected void onDestroy() {
        Log.e(logTag, "onDestroy: 销毁 ");
        // Leaving the chat room is asynchronous. Handler removal and logout happen in both
        // callbacks, while the timer and player below are stopped straight away, before
        // super.onDestroy.
        RongManager.quitChatRoom(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                RongManager.removeHandler(handler);
                RongManager.logout();
                Toast.makeText(PLVideoTextureActivity.this, "退出聊天室成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                RongManager.removeHandler(handler);
                RongManager.logout();

                Toast.makeText(PLVideoTextureActivity.this, "退出聊天室失败! errorCode = " + errorCode, Toast.LENGTH_SHORT).show();
            }
        });
        if (likeTimer != null) {
            likeTimer.cancel();
        }
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
