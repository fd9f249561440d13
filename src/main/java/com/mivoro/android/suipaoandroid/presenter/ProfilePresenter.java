/*
 * Edits the signed-in user's profile. uploadHeadImage sends a picture file and remembers the value
 * the server returns. saveProfile posts the form fields from ProfileView as JSON and, on data,
 * copies them into the cached user info held by UserManager. The two methods share
 * uploadedHeadImg, so an upload has to have returned before saveProfile is called for the new
 * picture to be included. After a save, ShareEvent and RetryEvent are posted on the EventBus.
 */
package com.mivoro.android.suipaoandroid.presenter;

import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.UpFileBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.event.RetryEvent;
import com.mivoro.android.suipaoandroid.event.ShareEvent;
import com.mivoro.android.suipaoandroid.function.ImageUrlHelper;
import com.mivoro.android.suipaoandroid.view.ProfileView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.HttpRequestBuilder;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class ProfilePresenter extends BasePresenter<ProfileView> {

    private ProfileView view;
    /**
     * Holds the value returned by the last successful upload. It is null while no upload has
     * returned data, including while one is pending or after one has failed.
     */
    private String uploadedHeadImg;

    public ProfilePresenter(ProfileView view) {
        this.view = view;
    }

    public void saveProfile() {
        view.showLoading();
        HttpRequestBuilder builder = HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/user/modifyUser"))
                .cancelByTag(this);


        builder.addJsonParam("nickname", view.getNickname())
                .addJsonParam("sex", view.getSex())
                .addJsonParam("weight", view.getWeight())
                .addJsonParam("height", view.getHeight())
                .addJsonParam("province", view.getProvince())
                .addJsonParam("city", view.getCity())
                .addJsonParam("area", view.getArea())
                .addJsonParam("addrDetail", view.getAddrDetail())
                .addJsonParam("birthday", view.getBirthday())
                .addJsonParam("idiograph", view.getIdiograph());
        // headImg is only sent when an upload has returned a value, so a save without a new
        // picture sends no headImg field.
        if (ObjectUtils.isNotEmpty(uploadedHeadImg)) {
            builder.addJsonParam("headImg", uploadedHeadImg);
        }
        builder.setDataCallback(new DataCallback() {
            @Override
            public void onData(String responseStr) {
                // The cached user info is updated in place from the same view getters that built
                // the request, then stored back through setUserInfo.
                UserInfoBean.DataBean dataBean = UserManager.getInstance().getUserInfo();
                // The server gets the bare returned value, while the cache and the ShareEvent get
                // it as an absolute image URL.
                if (!ObjectUtils.isEmpty(uploadedHeadImg)) {
                    dataBean.setHeadImg(ImageUrlHelper.getImageUrl(uploadedHeadImg));
                    EventBus.getDefault().post(new ShareEvent(ImageUrlHelper.getImageUrl(uploadedHeadImg)));
                }

                // Nickname is only copied and announced when the field is not empty; otherwise the
                // cached nickname is kept. An image change and a nickname change post two separate
                // ShareEvents.
                if (!ObjectUtils.isEmpty(view.getNickname())) {
                    dataBean.setNickname(view.getNickname());
                    ShareEvent event = new ShareEvent();
                    event.setNickname(view.getNickname());
                    EventBus.getDefault().post(event);
                }
                dataBean.setSex(Integer.valueOf(view.getSex()));
                dataBean.setHeight(view.getHeight());
                dataBean.setWeight(view.getWeight());
                dataBean.setProvince(Integer.valueOf(view.getProvince()));
                dataBean.setCity(Integer.valueOf(view.getCity()));
                dataBean.setArea(Integer.valueOf(view.getArea()));
                dataBean.setAddrDetail(view.getAddrDetail());
                dataBean.setBirthday(view.getBirthday());
                dataBean.setIdiograph(view.getIdiograph());
                UserManager.getInstance().setUserInfo(dataBean);
                // RetryEvent is posted only after the updated info has been stored. finishEdit
                // runs last, after the message and hideLoading.
                RetryEvent.post();
                view.showMessage("保存成功");
                view.hideLoading();
                view.finishEdit();
            }
        }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String message) {
                view.showMessage(message);
                view.hideLoading();
            }
        }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String message) {
                // A success callback's message is shown and loading ends, but the cache is not
                // updated and the edit stays open.
                view.showMessage(message);
                view.hideLoading();
            }
        }).build().postJsonAuth();
    }

    public void uploadHeadImage(String file) {
        // Clearing first means a failed or still-running upload leaves no earlier picture value
        // for saveProfile to send.
        uploadedHeadImg = null;
        File httpFile = new File(file);
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("v1/file/uploadFile"))
                .cancelByTag(this)
                .addFileParam("file", httpFile)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String responseStr) {
                        UpFileBean bean = UpFileBean.objectFromData(responseStr);
                        // Only the returned value is stored. Nothing is shown to the user, and
                        // loading is not touched because this method never shows it.
                        uploadedHeadImg = bean.getData();
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {
                        view.showMessage(message);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        view.showMessage(message);
                    }
                }).build().get();
    }

}
