/*
 * Fetches the course-center content for a live-room view: booked lives, live playbacks and basic
 * videos. Each result is passed to the view, and a section is hidden when its response comes back
 * empty. loadAll starts the three requests together; they run independently and may finish in any
 * order, and only loadBasicsVideos drives the progress indicator. subscribeLive books a live
 * course and then reloads the bookings. enterRoom fetches room details and connects the Rong IM
 * client for the logged-in user before the view shows the room.
 */
package com.mivoro.android.suipaoandroid.presenter;

import android.net.Uri;
import android.util.Log;

import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.HomeCourseBean;
import com.mivoro.android.suipaoandroid.baen.LivePlaybackBean;
import com.mivoro.android.suipaoandroid.baen.LiveRoomBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.android.suipaoandroid.function.rong.RongManager;
import com.mivoro.android.suipaoandroid.view.LiveRoomView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class CourseCenterPresenter extends BasePresenter<LiveRoomView> {

    private LiveRoomView view;

    public CourseCenterPresenter(LiveRoomView view) {
        this.view = view;
    }

    /**
     * Does not wait between the calls, so each section fills in when its own response arrives, and
     * a failure in one does not stop the others.
     */
    public void loadAll() {

        loadHomeLives();
        loadLivePlaybacks();
        loadBasicsVideos();

    }

    /**
     * Public so that subscribeLive's completion can call it again after a booking. It is the only
     * request here sent with get() instead of getAuth().
     */
    public void loadHomeLives() {

        HttpRequest
                .newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveBook/list"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String s) {
                        HomeCourseBean homeCourseBean = HomeCourseBean.objectFromData(s);
                        if (ObjectUtils.isNotNull(homeCourseBean) && ObjectUtils.isNotNull(homeCourseBean.getData())
                                && homeCourseBean.getData().size() > 0) {
                            // at most the first three courses are shown
                            if (homeCourseBean.getData().size()<3){
                                view.showCourses(homeCourseBean.getData());
                            }else {
                                // Copies indices 0 to 2 into a new list. For example, a response
                                // of five courses passes on only the first three, while a response
                                // of two courses goes through unchanged in the branch above.
                                List<HomeCourseBean.DataBean> temp= new ArrayList<>();
                                for(int i = 0; i<3;i++){
                                    temp.add(homeCourseBean.getData().get(i));
                                }
                                view.showCourses(temp);
                            }

                        } else {
                            // An unparsable or empty list hides the banner area instead of showing
                            // an empty one.
                            view.hideBanner();
                        }

                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String s) {
                        // Non-data responses and errors only show their text and leave the current
                        // banner as it is.
                        view.showMessage(s);
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String s) {
                        view.showMessage(s);
                    }
                })
                .build()
                .get();

    }

    /**
     * Sends type 1 to a/liveRecord/list, and the raw body is logged at error level before it is
     * parsed.
     */
    private void loadLivePlaybacks() {

        HttpRequest
                .newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveRecord/list"))
                .cancelByTag(this)
                .param("type", "1")
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String s) {
                        Log.e("CourseCenterPresenter", "onSuccess: 1111111111111111111111111"+s );
                        LivePlaybackBean livePlaybackBean = LivePlaybackBean.objectFromData(s);
                        if (ObjectUtils.isNotNull(livePlaybackBean) && ObjectUtils.isNotNull(livePlaybackBean.getData())
                                && livePlaybackBean.getData().size() > 0) {
                            // Non-empty playback lists go to showPlaybacks; anything else hides
                            // that section.
                            view.showPlaybacks(livePlaybackBean.getData());
                        } else {
                            view.hidePlaybacks();
                        }

                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String s) {
                        view.showMessage(s);
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String s) {
                        view.showMessage(s);
                    }
                })
                .build()
                .getAuth();

    }

    /**
     * Uses the same LivePlaybackBean parser as loadLivePlaybacks, so both endpoints are read with
     * one response shape.
     */
    private void loadBasicsVideos() {
        // The indicator is shown before the request and hidden only in the completion callback, so
        // it covers just this request and not the other two started by loadAll.
        view.showProgress();
        HttpRequest
                .newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/basicsVideo/list"))
                .cancelByTag(this)
                .param("type", "1")
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String s) {

                        LivePlaybackBean livePlaybackBean = LivePlaybackBean.objectFromData(s);
                        if (ObjectUtils.isNotNull(livePlaybackBean) && ObjectUtils.isNotNull(livePlaybackBean.getData())
                                && livePlaybackBean.getData().size() > 0) {
                            // The list goes to appendPlaybacks, not showPlaybacks.
                            view.appendPlaybacks(livePlaybackBean.getData());
                        } else {
                            view.hideBasicCourses();
                        }

                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String s) {
                        view.showMessage(s);
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String s) {
                        view.showMessage(s);
                    }
                }).setCompleteCallback(new CompleteCallback() {
            @Override
            public void onComplete() {
                view.hideProgress();
            }
        })
                .build()
                .getAuth();

    }

    /**
     * The id is sent as bookId to a/liveBook/save.
     */
    public void subscribeLive(final String bookCourseId) {

        HttpRequest
                .newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveBook/save"))
                .cancelByTag(this)
                .param("bookId", bookCourseId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String s) {
                        // A successful save is only logged; the view sees its effect through the
                        // reload in onComplete.
                        Log.e("subscribeLive", "onSuccess: " + s);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e("subscribeLive", "onFailed: " + s);
                        view.showMessage(s);
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String s) {
                        Log.e("subscribeLive", "onError: " + s);
                        view.showMessage(s);
                    }
                }).setCompleteCallback(new CompleteCallback() {
            @Override
            public void onComplete() {
                // Runs for every outcome, including errors. It restarts the banner auto-play and
                // fetches the bookings again so the banner reflects the new state.
                view.startBannerAutoPlay();
                loadHomeLives();
            }
        })
                .build()
                .getAuth();

    }

    /**
     * Room details are requested first. Only a parsed response with data goes on to the chat
     * connection; an empty one does nothing.
     */
    public void enterRoom(String roomNum) {
        HttpRequest
                .newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveRoom/roomIn"))
                .cancelByTag(this)
                .param("roomNum", roomNum)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String s) {

                        LiveRoomBean liveRoomBean = LiveRoomBean.objectFromData(s);
                        if (ObjectUtils.isNotNull(liveRoomBean) && ObjectUtils.isNotNull(liveRoomBean.getData())) {
                            connectChatRoom(liveRoomBean.getData());
                        }

                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String s) {
                        view.showMessage(s);
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String s) {
                        view.showMessage(s);
                    }
                })
                .build()
                .getAuth();
    }

    /**
     * Does nothing when UserManager has no user, so the room is not shown in that case.
     */
    private void connectChatRoom(LiveRoomBean.DataBean roomInfo) {
        final UserInfoBean.DataBean user = UserManager.getInstance().getUserInfo();
        if (ObjectUtils.isNotNull(user)) {
            Log.e("HOMEFRAGMENT", "onViewClicked:getId --" + user.getId());

            // The avatar URL is built by ImageUrlHelper from the stored head image and parsed into
            // a Uri for the IM profile.
            final UserInfo rongUserInfo = new UserInfo(user.getId(), user.getNickname(),
                    Uri.parse(ImageUrlHelper.getImageUrl(user.getHeadImg())));
            // Connects with the user's social token, and the room is shown only after the
            // connection succeeds.
            RongManager.connect(user.getSocialToken(), new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String userId) {
                    Log.e("LiveVideoListAdapter", "connect onSuccess");
                    // The current user is set before showRoomInfo, so the sender profile is in
                    // place when the view opens the room.
                    RongManager.setCurrentUser(rongUserInfo);
                    view.showRoomInfo(roomInfo);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // Connection errors and an incorrect token are only logged; the view gets no
                    // message and the room is not shown.
                    Log.e("LiveVideoListAdapter", "connect onError = " + errorCode);
                }

                @Override
                public void onTokenIncorrect() {
                    Log.e("LiveVideoListAdapter", "connect onTokenIncorrect");
                }
            });
        }

    }

}
