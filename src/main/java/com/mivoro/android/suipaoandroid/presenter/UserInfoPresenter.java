/*
 * Splits the profile save into two steps. uploadHeadImage sends a file and keeps the name the
 * server returns; save sends that name with the form fields in one JSON body. save reads the form
 * and the uploaded name once, up front, and uses those copies both for the request and, on
 * success, to update the cached user and post a ShareEvent with the nickname and any new head
 * image URL. If an upload has not finished or has failed, the name is null, so a save in between
 * goes out without headImg.
 */
package com.mivoro.android.suipaoandroid.presenter;

import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.UpFileBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.event.ShareEvent;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.android.suipaoandroid.view.UserInfoView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.HttpRequestBuilder;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Saves the nickname, gender, age and height of the personal-center page, with the head image
 * uploaded before, and keeps the cached user in step.
 */
public class UserInfoPresenter extends BasePresenter<UserInfoView> {

    private UserInfoView view;

    /**
     * The uploaded head image as the server named it, sent with the next save.
     */
    private String uploadedHeadImg;

    public UserInfoPresenter(UserInfoView view) {
        this.view = view;
    }

    public void save() {
        final String nickname = view.getNickname();
        final String gender = view.getGender();
        final String age = view.getAge();
        final String height = view.getHeight();
        // Taking a local copy keeps the request and the cache update in step, even if another
        // upload resets uploadedHeadImg while this save is in flight.
        final String headImg = uploadedHeadImg;
        view.showLoading();
        // nickname, age and height are always sent, even when empty; sex and headImg are added
        // only when non-empty.
        HttpRequestBuilder builder = HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/user/modifyUser"))
                .cancelByTag(this)
                .addJsonParam("nickname", nickname)
                .addJsonParam("age", age)
                .addJsonParam("height", height);
        if (ObjectUtils.isNotEmpty(gender)) {
            builder.addJsonParam("sex", gender);
        }
        if (ObjectUtils.isNotEmpty(headImg)) {
            builder.addJsonParam("headImg", headImg);
        }
        builder.setDataCallback(new DataCallback() {
            @Override
            public void onData(String data) {
                // Updates the cached user from the values that were sent, not from the reply body.
                UserInfoBean.DataBean user = UserManager.getInstance().getUserInfo();
                user.setNickname(nickname);
                user.setHeight(height);
                // The view must supply numeric age and gender strings, e.g. "25", because
                // Integer.parseInt throws NumberFormatException for anything else.
                if (ObjectUtils.isNotEmpty(age)) {
                    user.setAge(Integer.parseInt(age));
                }
                if (ObjectUtils.isNotEmpty(gender)) {
                    user.setSex(Integer.parseInt(gender));
                }
                // The event carries an image URL only when a head image was sent; otherwise the
                // no-argument event goes out with just the nickname.
                ShareEvent event = new ShareEvent();
                if (ObjectUtils.isNotEmpty(headImg)) {
                    // The cache and the event both store the full URL built by ImageUrlHelper, not
                    // the server's file name that was sent.
                    user.setHeadImg(ImageUrlHelper.getImageUrl(headImg));
                    event = new ShareEvent(ImageUrlHelper.getImageUrl(headImg));
                }
                UserManager.getInstance().setUserInfo(user);
                event.setNickname(nickname);
                // Posted only after the updated user has been stored in UserManager.
                EventBus.getDefault().post(event);
                view.showToast("保存成功");
            }
        }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String message) {
                view.showToast(message);
            }
        }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String message) {
                view.showToast(message);
            }
        }).setCompleteCallback(new CompleteCallback() {
            @Override
            public void onComplete() {
                view.hideLoading();
            }
        }).build().postJsonAuth();
    }

    public void uploadHeadImage(String path) {
        // Clearing the name first means a save made during this upload sends no headImg rather
        // than an older image.
        uploadedHeadImg = null;
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("v1/file/uploadFile"))
                .cancelByTag(this)
                .addFileParam("file", new File(path))
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        // The returned name is only kept here; nothing changes on screen until
                        // save sends it.
                        uploadedHeadImg = UpFileBean.objectFromData(data).getData();
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {
                        // A failed upload is toasted and leaves uploadedHeadImg null.
                        view.showToast(message);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        view.showToast(message);
                    }
                })
                .build()
                .getAuth();
    }
}
