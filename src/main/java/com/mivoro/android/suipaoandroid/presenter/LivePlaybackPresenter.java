/*
 * Backs the live discovery screen: it loads the booking list shown as courses, loads the playback
 * list shown through its own adapter, saves a booking and runs the steps for entering a live room.
 * Entering a room is a chain of three calls: enterRoom asks the server for the room, fetchUserInfo
 * refreshes the cached user in UserManager, and connectRongIm connects to Rong IM with that user's
 * token before the view is shown the room. Every request is tagged with this presenter and reports
 * errors and server messages through the view. The playback list is the only data kept here, and
 * it is shared by reference with the adapter.
 */
package com.mivoro.android.suipaoandroid.presenter;

import android.net.Uri;

import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.adapter.DiscoveryPlaybackAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.HomeCourseBean;
import com.mivoro.android.suipaoandroid.baen.LivePlaybackBean;
import com.mivoro.android.suipaoandroid.baen.LiveRoomBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.fragment.newVersion.DiscoveryLiveFragment;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.android.suipaoandroid.function.rong.RongManager;
import com.mivoro.android.suipaoandroid.view.DiscoveryPlaybackView;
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

public class LivePlaybackPresenter extends BasePresenter<DiscoveryPlaybackView> {

    private DiscoveryPlaybackView view;
    /**
     * Backing list for the adapter. It is final and only mutated in place, because the adapter was
     * built on this exact instance.
     */
    private final List<LivePlaybackBean.DataBean> playbackItems;
    private final DiscoveryPlaybackAdapter adapter;

    public LivePlaybackPresenter(DiscoveryPlaybackView view) {
        this.view = view;
        playbackItems = new ArrayList<>();
        // The view is cast to DiscoveryLiveFragment to get a Context, so this presenter can only
        // be built with a view that is that fragment; any other DiscoveryPlaybackView fails the
        // cast with ClassCastException.
        adapter = new DiscoveryPlaybackAdapter(((DiscoveryLiveFragment) view).getContext(), playbackItems);
        // The adapter is handed to the view once, here; later loads only refill playbackItems and
        // notify it.
        view.setAdapter(adapter);
    }

    /**
     * Fetches bookings with an authenticated request. A non-empty list goes straight to
     * showCourses instead of into a list held by this presenter.
     */
    public void loadBookList() {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveBook/list"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        HomeCourseBean bean = HomeCourseBean.objectFromData(data);
                        // The three checks guard a null parse, null data and an empty list, in
                        // that order, so size() is never called on null.
                        if (ObjectUtils.isNotNull(bean) &&
                                ObjectUtils.isNotNull(bean.getData()) &&
                                bean.getData().size() > 0) {
                            view.setRefreshing(false);
                            view.showCourses(bean.getData());
                        } else {
                            // On an empty or unparsable response the refresh stops and the banner
                            // and course details are hidden.
                            view.setRefreshing(true);
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String errorInfo) {
                        view.showMessage(errorInfo);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        view.showMessage(msg);
                    }
                })
                .build()
                .requestWithAuth();

    }

    /**
     * Fetches recorded lives with the query parameter type fixed to "1".
     */
    public void loadPlaybackList() {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveRecord/list"))
                .cancelByTag(this)
                .param("type", "1")
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        LivePlaybackBean bean = LivePlaybackBean.objectFromData(data);
                        if (ObjectUtils.isNotNull(bean) &&
                                ObjectUtils.isNotNull(bean.getData()) &&
                                bean.getData().size() > 0) {
                            // Loading is switched off first. The list is then cleared and refilled
                            // in place, so the adapter sees the new contents when notified.
                            view.setLoading(false);
                            playbackItems.clear();
                            playbackItems.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            // On an empty or unparsable response the previous items stay in
                            // playbackItems, and only the view's loading flag changes.
                            view.setLoading(true);
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String errorInfo) {
                        view.showMessage(errorInfo);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        view.showMessage(msg);
                    }
                })
                .build()
                .getAuth();

    }

    /**
     * Books the live with the given id. The response body is not used.
     */
    public void saveBook(String bookId) {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveBook/save"))
                .cancelByTag(this)
                .param("bookId", bookId)
                .setDataCallback(new DataCallback() {
                    // Data is ignored. The follow-up work sits in onComplete, so it is not tied to
                    // receiving a payload.
                    @Override
                    public void onData(String data) {
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String errorInfo) {
                        view.showMessage(errorInfo);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        view.showMessage(msg);
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        // After the save, banner autoplay is restarted and loadBookList fetches
                        // the bookings again, so the list reflects the new booking.
                        view.startBannerAutoPlay();
                        loadBookList();
                    }
                })
                .build()
                .getAuth();
    }

    /**
     * First step of entering a room. roomNum is sent as a query parameter, and a parsed room is
     * passed on to fetchUserInfo. A null bean or null data ends the chain without any message.
     */
    public void enterRoom(final String roomNum) {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveRoom/roomIn"))
                .cancelByTag(this)
                .param("roomNum", roomNum)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        LiveRoomBean bean = LiveRoomBean.objectFromData(data);
                        if (ObjectUtils.isNotNull(bean)
                                && ObjectUtils.isNotNull(bean.getData())) {
                            // 获取用户信息
                            fetchUserInfo(bean.getData());
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String errorInfo) {
                        view.showMessage(errorInfo);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        view.showMessage(msg);
                    }
                })
                .build()
                .getAuth();
    }

    /**
     * Second step: fetches the current user again, stores it in UserManager and then connects to
     * IM for the given room. It sets no error or success callback, so only a null parse is
     * reported to the view here.
     */
    public void fetchUserInfo(final LiveRoomBean.DataBean room) {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/user/getUserInfo"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        UserInfoBean bean = UserInfoBean.objectFromData(data);
                        // A null parse shows the user-info error and stops the chain before
                        // UserManager is touched.
                        if (!ObjectUtils.isNotNull(bean)) {
                            view.showMessage("用户信息错误");
                            return;
                        }
                        bean.getData();
                        // Overwrites the cached user. connectRongIm reads the user back from
                        // UserManager, not from bean, so this store must happen before the
                        // connect.
                        UserManager.getInstance().setUserInfo(bean.getData());

                        connectRongIm(room);
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {

                    }
                })
                .build()
                .requestWithAuth();
    }

    /**
     * Third step: connects only when the cached user has a social token and a head image.
     * Otherwise the same user-info error is shown and the room is never shown.
     */
    private void connectRongIm(final LiveRoomBean.DataBean room) {
        UserInfoBean.DataBean userBean = UserManager.getInstance().getUserInfo();
        if (ObjectUtils.isNotNull(userBean)
                && ObjectUtils.isNotNull(userBean.getSocialToken())
                && ObjectUtils.isNotNull(userBean.getHeadImg())) {
            // The IM profile is built from the user's id, nickname and head image. The image path
            // is passed through ImageUrlHelper and then parsed as a Uri.
            final UserInfo userInfo = new UserInfo(userBean.getId(), userBean.getNickname(),
                    Uri.parse(ImageUrlHelper.getImageUrl(userBean.getHeadImg())));
            // Only a successful connect moves on. The token-incorrect and error callbacks show a
            // message.
            RongManager.connect(userBean.getSocialToken(), new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    view.showMessage("用户信息错误");
                }

                @Override
                public void onSuccess(String s) {
                    onConnected(s);
                }

                // Not an override: a helper inside the anonymous callback that sets the current IM
                // user first and then shows the room.
                public void onConnected(String s) {
                    RongManager.setCurrentUser(userInfo);
                    view.showRoomInfo(room);
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    view.showMessage(e.getMessage());
                }
            });
        } else {
            view.showMessage("用户信息错误");
        }

    }
}
