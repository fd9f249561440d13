/*
 * Abstract base for a live-stream fragment that pairs a PLVideoTextureView player with a Rong chat
 * room. initData asks the subclass for the video view and overlay, then sets the player options
 * and listeners; stream completion, or a player error other than code -3, finishes the activity.
 * messageHandler renders chat messages and calls subclass hooks for likes, stream stop and
 * periodic refresh. joinChatRoom enters a room and announces the arrival; onDestroyView leaves the
 * room, detaches the handler and stops playback. playWithNetworkCheck starts playback and asks the
 * user first when Wi-Fi is not connected.
 */
package com.mivoro.android.suipaoandroid.function.player;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.adapter.MessageContentAdapter;
import com.mivoro.android.suipaoandroid.function.rong.RongManager;
import com.mivoro.android.suipaoandroid.widget.dialog.ConfirmOfCancelDialog;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.NetworkUtils;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

public abstract class BaseLiveFragment<V, T extends BasePresenter<V>> extends BaseFragment<V, T> {


    protected PLVideoTextureView videoView;
    /**
     * The what code that routes to onPeriodicRefresh; it is private, so only code in this class
     * can name it.
     */
    private static final int LIVE_REFRESH_WHAT = 11011;
    private PLOnErrorListener errorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            Log.e("BaseLiveFragment", "Error happened, errorCode = " + errorCode);
            // Code -3 returns false and leaves the activity open; every other code finishes the
            // activity first and then returns true to the player.
            boolean isNeedReconnect = false;
            switch (errorCode) {
                case -3:
                    isNeedReconnect = false;
                    break;
                default:
                    finishActivity();
                    isNeedReconnect = true;
            }
            return isNeedReconnect;
        }
    };
    /**
     * Reaching the end of the stream counts as the broadcast ending: a toast is shown, then the
     * activity is finished.
     */
    private PLOnCompletionListener completionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            Log.i("BaseLiveFragment", "Play Completed !");
            ToastUtils.showToast(MyApplication.getInstance(), "直播已经结束。。。");
            finishActivity();
        }
    };
    /**
     * Buffering progress and video size changes are only logged.
     */
    private PLOnBufferingUpdateListener bufferingListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
            Log.i("BaseLiveFragment", "onBufferingUpdate: " + percent);
        }
    };
    private PLOnVideoSizeChangedListener videoSizeListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            Log.i("BaseLiveFragment", "onVideoSizeChanged: width = " + width + ", height = " + height);
        }
    };
    /**
     * Set from createOverlayLayout and may be null, which is why the what-3 branch checks it
     * before hiding it.
     */
    private RelativeLayout overlayLayout;

    /**
     * Dispatches on msg.what. For RongManager's MESSAGE_SENT and MESSAGE_ARRIVED, obj carries a
     * MessageContent. MESSAGE_SEND_ERROR reports a failed send,
     * 2 and LIVE_REFRESH_WHAT forward to subclass hooks, and 3 hides the overlay. Other codes are
     * ignored. The handler uses the no-argument constructor, so it runs on the looper of the
     * thread that creates the fragment.
     */
    @SuppressLint("HandlerLeak")
    protected Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A sent message echoes locally through the same render-then-refresh path as an
                // incoming one.
                case RongManager.MESSAGE_SENT:
                    MessageContent receiveMessageContent = (MessageContent) msg.obj;
                    showChatMessage(receiveMessageContent);
                    refreshChatList();
                    break;
                case RongManager.MESSAGE_ARRIVED:
                    MessageContent receiveMessageContent1 = (MessageContent) msg.obj;
                    // A text message whose content exactly equals the fixed like phrase fires
                    // onLiked and is then still shown as an ordinary chat line. Non-text content
                    // skips the check.
                    if (receiveMessageContent1 instanceof TextMessage
                            && ObjectUtils.isNotEmpty(((TextMessage) receiveMessageContent1).getContent())
                            && ((TextMessage) receiveMessageContent1).getContent().equals("为主播点了赞")) {
                        onLiked();
                    }
                    showChatMessage(receiveMessageContent1);
                    refreshChatList();
                    break;
                case RongManager.MESSAGE_SEND_ERROR:   //发送失败
                    ToastUtils.showToast(MyApplication.getInstance(), "弹幕发送失败");
                    break;
                case 2:
                    onStreamStopped();
                    break;
                case LIVE_REFRESH_WHAT:
                    onPeriodicRefresh();
                    break;
                case 3:    //隐藏
                    if (overlayLayout != null) {
                        overlayLayout.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    @Override
    public void initData() {
        super.initData();
        // initPlayer must run first, because configurePlayer dereferences the videoView that
        // createVideoView returned.
        initPlayer();
        configurePlayer();
    }

    protected void initPlayer() {
        videoView = createVideoView();
        overlayLayout = createOverlayLayout();
    }

    protected void configurePlayer() {
        videoView.setAVOptions(showLoading());
        videoView.setOnVideoSizeChangedListener(videoSizeListener);
        videoView.setOnBufferingUpdateListener(bufferingListener);
        videoView.setOnCompletionListener(completionListener);
        videoView.setOnErrorListener(errorListener);
        videoView.setDisplayAspectRatio(2);
        videoView.setLooping(false);
    }

    private AVOptions showLoading() {
        AVOptions options = new AVOptions();
        // The timeout is 10 * 1000 = 10000. The other flags are passed as they stand and differ
        // from BasePlaybackFragment.buildAVOptions, for example live-streaming is 1 here and 0
        // there.
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("live-streaming", 1);
        options.setInteger("mediacodec", 2);
        options.setInteger("log-level", 5);
        return options;
    }

    protected int getScreenWidth() {
        // Pixel width of the hosting activity's default display, read again at each call.
        return activity.getWindowManager().getDefaultDisplay().getWidth();
    }

    @Override
    public void onDestroyView() {
        // Leaving the room is asynchronous: stopPlayback below runs at once, and the handler stays
        // registered with RongManager until a callback runs. Both callbacks detach the handler and
        // clear the room, so teardown finishes whether the quit succeeds or fails. The toasts use
        // the application context.
        RongManager.quitChatRoom(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                RongManager.removeHandler(messageHandler);
                RongManager.clearChatRoom();
                Toast.makeText(MyApplication.getInstance(), "退出聊天室成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                RongManager.removeHandler(messageHandler);
                RongManager.clearChatRoom();
                Toast.makeText(MyApplication.getInstance(), "退出聊天室失败! errorCode = " + errorCode, Toast.LENGTH_SHORT).show();
            }
        });
        videoView.stopPlayback();
        super.onDestroyView();
    }

    /**
     * 加入融云聊天室
     */
    protected void joinChatRoom(String roomId) {
        // After a successful join, an information notification is sent to announce the arrival. A
        // failed join only shows a toast with the error code and does not affect playback.
        RongManager.joinChatRoom(roomId, 2, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                RongManager.sendMessage(InformationNotificationMessage.obtain("来啦"));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Toast.makeText(MyApplication.getInstance(), "聊天室加入失败! errorCode = " + errorCode, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * May return null, in which case what 3 has nothing to hide.
     */
    protected abstract RelativeLayout createOverlayLayout();

    protected abstract void initViews();

    /**
     * Called from messageHandler for both sent and arrived messages, and each call is followed by
     * refreshChatList.
     */
    protected abstract void showChatMessage(MessageContent receiveMessageContent);

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than portrait, including undefined, takes the landscape layout.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            applyPortraitLayout();
        } else {
            applyLandscapeLayout();
        }
    }

    public void playWithNetworkCheck() {
        // Returns while the fragment is detached, because both the Wi-Fi check and the dialog need
        // a host.
        if (!isAdded()) {
            return;
        }
        // 提示用户
        if (NetworkUtils.isWifiConnected(activity)) {
            videoView.start();
        } else {
            // Off Wi-Fi, playback starts only on confirm. No cancel action is set, so dismissing
            // the dialog leaves the player stopped.
            new ConfirmOfCancelDialog.ConfirmOfCancelBuilder().setTitle("未连接WIFI，是否继续播放？")
                    .setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            videoView.start();
                        }
                    }).build().show(getFragmentManager(), BaseLiveFragment.class.getName());
        }
    }

    protected abstract void applyLandscapeLayout();

    protected abstract void applyPortraitLayout();

    /**
     * Called for each arriving like message, before the message is shown in the chat.
     */
    protected abstract void onLiked();

    protected abstract void onStreamStopped();

    protected abstract void onPeriodicRefresh();

    protected abstract void refreshChatList();

    /**
     * Called once from initPlayer and must not return null, since configurePlayer uses the result
     * straight away.
     */
    protected abstract PLVideoTextureView createVideoView();

    protected abstract MessageContentAdapter createChatAdapter();
}
