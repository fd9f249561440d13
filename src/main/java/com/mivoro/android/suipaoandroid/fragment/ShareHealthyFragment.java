/*
 * Shows a locally stored image and lets the user share it to a WeChat chat or to WeChat Moments
 * through the Umeng share SDK, or shows where the image is stored. The path arrives as the "img"
 * argument from newInstance. initArguments reads that path and obtains the share API handle;
 * initData displays the image, and every click reuses the path. Share outcomes return through
 * shareListener: success and error post codes 3 and 2 to handler, which shows a toast, while a
 * cancel shows its toast directly. initData and onViewClicked rely on imagePath and shareApi
 * having been set in initArguments.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

public class ShareHealthyFragment extends BaseFragment {


    @Bind(R.id.iv_web_img)
    ImageView ivWebImg;
    /**
     * File path of the image to show and share, read from the "img" argument; also quoted in the
     * save toast.
     */
    private String imagePath;
    private UMShareAPI shareApi;

    /**
     * Stores the path under the "img" key, which is the key initArguments reads back.
     */
    public static final ShareHealthyFragment newInstance(String img) {
        Bundle arg = new Bundle();
        arg.putString("img", img);
        ShareHealthyFragment fragment = new ShareHealthyFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_healthy_share;
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        imagePath = bundle.getString("img");
        // The share API is taken from the host activity here so the install checks in
        // onViewClicked can use it.
        shareApi = UMShareAPI.get(activity);
    }

    @Override
    public void initData() {
        super.initData();
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("分享")
                .build();

        // If the "img" argument was missing, imagePath is null and new File throws a
        // NullPointerException here.
        ivWebImg.setImageURI(Uri.fromFile(new File(imagePath)));
    }


    @OnClick({R.id.iv_wechat, R.id.iv_wechat_fri, R.id.iv_save})
    public void onViewClicked(View view) {
        // One method serves all three buttons bound by the view binder, so the branch is chosen by
        // the clicked view's id.
        switch (view.getId()) {
            case R.id.iv_wechat:
                // Sharing is attempted only when the WeChat app is installed; otherwise the user
                // just gets a "WeChat not installed" toast.
                if (shareApi.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    UMImage imageLocal = new UMImage(activity, new File(imagePath));

                    new ShareAction(activity)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withText("示例公司")
                            .withMedia(imageLocal)
                            .setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showToast(MyApplication.getInstance(), "微信未安装");
                }

                break;
            case R.id.iv_wechat_fri:
                // The Moments share uses the same WEIXIN install check and differs from the chat
                // case only in its platform, WEIXIN_CIRCLE.
                if (shareApi.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    UMImage imageLocal = new UMImage(activity, new File(imagePath));

                    new ShareAction(activity)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withText("示例公司")
                            .withMedia(imageLocal)
                            .setCallback(shareListener)
                            .share();
                } else {
                    ToastUtils.showToast(MyApplication.getInstance(), "微信未安装");
                }

                break;
            case R.id.iv_save:
                // Nothing is written to storage here; the button only reports the path the image
                // already has.
                ToastUtils.showToast(MyApplication.getInstance(), "图片保存于：" + imagePath);
                break;
        }
    }


    /**
     * Receives the share SDK's outcome: success and failure go through handler as codes 3 and 2,
     * while a cancel shows a toast at once with the platform name; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            handler.sendEmptyMessage(3);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            handler.sendEmptyMessage(2);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(activity, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    Toast.makeText(activity, " 分享失败啦", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(activity, " 分享成功啦", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


}
