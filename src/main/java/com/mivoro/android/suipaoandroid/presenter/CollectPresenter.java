/*
 * Loads one of two collection lists for a LivePlaybackView and hands the result to that view.
 * loadCollection uses isVideo to pick the endpoint and the "type" parameter, shows loading, and
 * sends the request through getAuth. The data callback parses the body into a LivePlaybackBean. It
 * then either passes the items through showCollection or shows the empty state. The success and
 * error callbacks show their message plus the empty state, and the complete callback hides
 * loading. The isVideo flag is carried unchanged to showPlaybacks, so the view can tell which list
 * arrived.
 */
package com.mivoro.android.suipaoandroid.presenter;

import android.util.Log;

import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.LivePlaybackBean;
import com.mivoro.android.suipaoandroid.view.LivePlaybackView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectPresenter extends BasePresenter<LivePlaybackView> {
    /**
     * Kept apart from BasePresenter and set once in the constructor; every callback below reads
     * this field, so it must be non-null before loadCollection runs.
     */
    private LivePlaybackView view;

    public CollectPresenter(LivePlaybackView view) {
        super();
        this.view = view;
    }

    /**
     * True queries a/basicsVideo/list with type "3"; false queries a/liveRecord/list with type
     * "2". The two branches differ only in URL, type value and log tag.
     */
    public void loadCollection(boolean isVideo) {
        // Balanced only by hideLoading in the complete callback, not by the data, success or error
        // paths.
        view.showLoading();
        if (isVideo) {
            HttpRequest.newBuilder()
                    .url(UrlBuilder.getInstance().getAbsoluteUrl("a/basicsVideo/list"))
                    .cancelByTag(this)
                    .param("type", "3")
                    .setDataCallback(new DataCallback() {
                        @Override
                        public void onData(String data) {
                            // Logs the raw response body at error level, with the branch named in
                            // the message.
                            Log.e("CollectPresenter", "isVideo-true-onSuccess: " + data);
                            LivePlaybackBean bean = LivePlaybackBean.objectFromData(data);
                            // An unparseable body, a null data list and a zero-length list all end
                            // in showEmpty, so showPlaybacks is never handed an empty list from
                            // here.
                            if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getData()) && bean.getData().size() > 0) {
                                showCollection(bean.getData(), isVideo);
                            } else {
                                view.showEmpty();
                            }
                        }

                    })
                    .setSuccessCallback(new SuccessCallback() {
                        @Override
                        public void onSuccess(String message) {
                            // Reaching the success callback is handled like a failure: the message
                            // is shown and the view switches to its empty state.
                            view.showMessage(message);
                            view.showEmpty();
                        }
                    })
                    .setErrorCallback(new ErrorCallback() {
                        @Override
                        public void onError(String message) {
                            view.showMessage(message);
                            view.showEmpty();
                        }
                    })
                    .setCompleteCallback(new CompleteCallback() {
                        @Override
                        public void onComplete() {
                            view.hideLoading();
                        }
                    })
                    .build()
                    .getAuth();
        } else {
            HttpRequest.newBuilder()
                    .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveRecord/list"))
                    .cancelByTag(this)
                    .param("type", "2")
                    .setDataCallback(new DataCallback() {
                        @Override
                        public void onData(String data) {
                            Log.e("CollectPresenter", "isVideo-false-onSuccess: " + data);
                            LivePlaybackBean bean = LivePlaybackBean.objectFromData(data);
                            if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getData()) && bean.getData().size() > 0) {
                                showCollection(bean.getData(), isVideo);
                            } else {
                                view.showEmpty();
                            }
                        }

                    })
                    .setSuccessCallback(new SuccessCallback() {
                        @Override
                        public void onSuccess(String message) {
                            view.showMessage(message);
                            view.showEmpty();
                        }
                    })
                    .setErrorCallback(new ErrorCallback() {
                        @Override
                        public void onError(String message) {
                            view.showMessage(message);
                            view.showEmpty();
                        }
                    })
                    .setCompleteCallback(new CompleteCallback() {
                        @Override
                        public void onComplete() {
                            view.hideLoading();
                        }
                    })
                    .build()
                    .getAuth();
        }
    }

    /**
     * Copies every item, in order, into a fresh ArrayList, so the view gets a list separate from
     * the one inside the parsed bean. Both isVideo branches make the same copy; the flag matters
     * only as the second argument to showPlaybacks. Example: a three-item list in gives a new
     * three-item list out, in the same order.
     */
    private void showCollection(List<LivePlaybackBean.DataBean> playbackList, boolean isVideo) {
        List<LivePlaybackBean.DataBean> playbacker = new ArrayList<>();
        if (isVideo) {
            playbacker.clear();
            for (LivePlaybackBean.DataBean data : playbackList) {
                playbacker.add(data);
            }
        } else {
            playbacker.clear();
            for (LivePlaybackBean.DataBean data : playbackList) {
                playbacker.add(data);
            }

        }
        view.showPlaybacks(playbacker, isVideo);
    }
}
