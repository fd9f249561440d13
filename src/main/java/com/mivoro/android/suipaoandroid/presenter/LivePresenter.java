/*
 * Runs the network actions behind a VideoDetailView: it loads detail for a live recording or a
 * basic video, loads a plan article, checks or removes a coach follow, and adds or removes
 * favourites for videos and rooms. Each request method builds one HttpRequest with a fixed path,
 * tags it with this presenter and sends it. Only the data callback does any work; the success,
 * error and complete callbacks are empty, so a failure leaves the view unchanged and unnotified.
 * Each response becomes at most one view call: showVideoInfo, showArticle, setFollowed or
 * setFavorite. getScreenWidth is a separate helper that sends no request.
 */
package com.mivoro.android.suipaoandroid.presenter;

import android.view.WindowManager;

import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.AttentionCoachBean;
import com.mivoro.android.suipaoandroid.baen.PlanArticleSpecialContentBean;
import com.mivoro.android.suipaoandroid.baen.VideoInfoBean;
import com.mivoro.android.suipaoandroid.view.VideoDetailView;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

public class LivePresenter extends BasePresenter<VideoDetailView> {
    /**
     * Set once in the constructor and read by every data callback; it must be non-null before any
     * load or collect call.
     */
    private VideoDetailView view;

    public LivePresenter(VideoDetailView view) {
        super();
        this.view = view;
    }

    /**
     * Fetches detail by recordId from a/liveRecord/view. It parses into the same VideoInfoBean and
     * calls the same showVideoInfo as loadBasicsVideo, so the view receives one kind of data for
     * either source.
     */
    public void loadLiveRecord(String recordId) {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveRecord/view"))
                .cancelByTag(this)
                .param("recordId", recordId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        VideoInfoBean bean = VideoInfoBean.objectFromData(data);
                        // A failed parse or empty data shows nothing, and no message reaches the
                        // view.
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getData())) {
                            view.showVideoInfo(bean.getData());
                        }
                    }

                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {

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
     * Same flow as loadLiveRecord, but keyed by videoId against a/basicsVideo/view.
     */
    public void loadBasicsVideo(String videoId) {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/basicsVideo/view"))
                .cancelByTag(this)
                .param("videoId", videoId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        VideoInfoBean bean = VideoInfoBean.objectFromData(data);
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getData())) {
                            view.showVideoInfo(bean.getData());
                        }
                    }

                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {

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
     * The article and user ids go into the URL built by getArticleViewUrl, not into params. This
     * request is sent with requestWithAuth, unlike the getAuth calls used elsewhere in this class.
     */
    public void loadPlanArticle(String articleId, String userId) {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getArticleViewUrl(articleId, userId))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        PlanArticleSpecialContentBean bean = PlanArticleSpecialContentBean.objectFromData(data);
                        // The data object is checked with != null before getSource is read, so
                        // getSource is never called on null. An article whose source is empty is
                        // ignored. showArticle receives the whole bean, not only its data.
                        if (ObjectUtils.isNotEmpty(bean) && bean.getData() != null && ObjectUtils.isNotEmpty(bean.getData().getSource())) {
                            view.showArticle(bean);
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {

                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {

                    }
                })
                .build()
                .requestWithAuth();
    }

    /**
     * Only a non-empty data field leads to setFollowed(true). An empty or unparseable reply makes
     * no call at all, so the view keeps whatever follow state it already had.
     */
    public void loadAttentionCoach(String coachId) {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveAttention/coach"))
                .cancelByTag(this)
                .param("coachId", coachId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        AttentionCoachBean bean = AttentionCoachBean.objectFromData(data);
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getData())) {
                            view.setFollowed(true);
                        }
                    }

                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {

                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                    }
                })
                .build()
                .getAuth();
    }

    /**
     * Any data callback marks the coach as not followed, without reading the body. An error leaves
     * the follow state as it was.
     */
    public void removeAttentionCoach(String coachId) {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveAttention/remove"))
                .cancelByTag(this)
                .param("coachId", coachId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        view.setFollowed(false);
                    }

                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {

                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                    }
                })
                .build()
                .getAuth();
    }

    /**
     * The type argument is forwarded unchanged. The reply is parsed with AttentionCoachBean, the
     * same bean used by the follow check, and only non-empty data marks the video as a favourite.
     */
    public void collectVideo(String videoId, String type) {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveCollect/video"))
                .cancelByTag(this)
                .param("videoId", videoId)
                .param("type", type)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        AttentionCoachBean bean = AttentionCoachBean.objectFromData(data);
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getData())) {
                            view.setFavorite(true);
                        }
                    }

                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {

                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                    }
                })
                .build()
                .getAuth();
    }

    /**
     * Mirror of collectVideo with the same two parameters: any data callback clears the favourite
     * flag, and the body is ignored.
     */
    public void removeCollectVideo(String videoId, String type) {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveCollect/removeVideo"))
                .cancelByTag(this)
                .param("videoId", videoId)
                .param("type", type)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        view.setFavorite(false);
                    }

                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {

                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                    }
                })
                .build()
                .getAuth();
    }

    /**
     * Favourites a room keyed by recordId, using the same parse-and-check as collectVideo before
     * calling setFavorite(true).
     */
    public void collectRoom(String recordId) {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveCollect/room"))
                .cancelByTag(this)
                .param("recordId", recordId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        AttentionCoachBean bean = AttentionCoachBean.objectFromData(data);
                        if (ObjectUtils.isNotEmpty(bean) && ObjectUtils.isNotEmpty(bean.getData())) {
                            view.setFavorite(true);
                        }
                    }

                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {

                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                    }
                })
                .build()
                .getAuth();
    }

    /**
     * Mirror of collectRoom: any data callback sets the favourite flag to false, whatever the body
     * contains.
     */
    public void removeCollectRoom(String recordId) {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/liveCollect/removeRoom"))
                .cancelByTag(this)
                .param("recordId", recordId)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        view.setFavorite(false);
                    }

                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {

                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                    }
                })
                .build()
                .getAuth();
    }

    /**
     * Returns the width in pixels of the default display, obtained through the given activity's
     * WindowManager.
     */
    public int getScreenWidth(BaseFragmenActivity context) {
        WindowManager wm = context.getWindowManager();
        return wm.getDefaultDisplay().getWidth();
    }

}
