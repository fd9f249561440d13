/*
 * Sends follow, unfollow, collect, uncollect and praise requests for a coach or live room, and
 * reports each outcome to a ToggleView. Each public method builds one HttpRequest tagged with this
 * presenter, passes a single id parameter and sends it through getAuth(), so the calls are
 * independent and may run in any order. Error and success texts go straight to view.showMessage.
 * The data callback decides whether the follow or collect toggle changes: the removal calls switch
 * it off on any data, while the add calls switch it on only after the body parses to a bean with
 * non-null data.
 */
package com.mivoro.android.suipaoandroid.presenter;

import android.util.Log;

import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.AttentionCoachBean;
import com.mivoro.android.suipaoandroid.baen.LikeBean;
import com.mivoro.android.suipaoandroid.view.ToggleView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

public class AttentionPresenter extends BasePresenter<ToggleView> {
    /**
     * Log tag used by praiseRoom; it holds the fully qualified class name.
     */
    public static String TAG = AttentionPresenter.class.getName();
    /**
     * Set once in the constructor and not cleared in this class; every callback below calls it
     * directly.
     */
    private ToggleView view;

    public AttentionPresenter(ToggleView view) {
        this.view = view;
    }

    /**取消关注*/
    public void removeAttention(String coachId){
        // Removal does not parse the response: any data callback, whatever its content, sets the
        // toggle to unfollowed.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveAttention/remove"))
                .cancelByTag(this)
                .param("coachId", coachId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        view.setFollowed(false);
                    }
                }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String errorInfo) {
                view.showMessage(errorInfo);
            }
        }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String successInfo) {
                view.showMessage(successInfo);
            }
        }).build().getAuth();
    }

    /**教练关注*/
    public void addAttention(String coachId){
        // Same coachId parameter as removeAttention, but sent to the coach path.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveAttention/coach"))
                .cancelByTag(this)
                .param("coachId", coachId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        AttentionCoachBean bean = AttentionCoachBean.objectFromData(data);
                        // The toggle turns on only when both the parsed bean and its data are
                        // non-null; a body that fails to parse or carries null data leaves the
                        // toggle as it was.
                        if (ObjectUtils.isNotNull(bean) &&
                                ObjectUtils.isNotNull(bean.getData())){
                            view.setFollowed(true);
                        }
                    }
                }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String errorInfo) {
                view.showMessage(errorInfo);
            }
        }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String successInfo) {
                view.showMessage(successInfo);
            }
        }).build().getAuth();
    }

    /**
     * Marks a room as collected by its recordId; the response is parsed with AttentionCoachBean,
     * the same type addAttention uses.
     */
    public void collectRoom(String recordId){
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveCollect/room"))
                .cancelByTag(this)
                .param("recordId", recordId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        AttentionCoachBean bean = AttentionCoachBean.objectFromData(data);
                        // Only a bean with non-null data sets collected to true, so an empty
                        // result never shows the room as collected.
                        if (ObjectUtils.isNotNull(bean) &&
                                ObjectUtils.isNotNull(bean.getData())){
                            view.setCollected(true);
                        }
                    }
                }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String errorInfo) {
                view.showMessage(errorInfo);
            }
        }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String successInfo) {
                view.showMessage(successInfo);
            }
        }).build().getAuth();
    }

    /**
     * 取消收藏
     */
    public void removeCollectedRoom(String recordId){
        // Counterpart of collectRoom: any data callback sets collected to false without parsing
        // the body.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveCollect/removeRoom"))
                .cancelByTag(this)
                .param("recordId", recordId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        view.setCollected(false);
                    }
                }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String errorInfo) {
                view.showMessage(errorInfo);
            }
        }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String successInfo) {
                view.showMessage(successInfo);
            }
        }).build().getAuth();
    }

    /**
     * Posts a praise for the room number and also attaches a complete callback, which is empty.
     */
    public void praiseRoom(String roomNum) {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveRoom/praise"))
                .cancelByTag(this)
                .param("roomNum", roomNum)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        // The data callback logs the raw body and parses it into LikeBean without
                        // touching the view, so the user sees only the error or success text.
                        Log.e(TAG, "onSuccess:0000000000000 "+data );
                        LikeBean bean = LikeBean.objectFromData(data);

                        if (ObjectUtils.isNotNull(bean)){
                        }
                    }
                }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String errorInfo) {
                view.showMessage(errorInfo);
            }
        }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String successInfo) {
                view.showMessage(successInfo);

            }
        }).setCompleteCallback(new CompleteCallback() {
            @Override
            public void onComplete() {

            }
        }).build().getAuth();
    }
}
