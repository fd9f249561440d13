/*
 * Shows a bottom-anchored sheet with two share targets that send a caller-supplied image through
 * the Umeng share library. The caller creates it with newInstance, passes the image with setMedia
 * and can register a dismiss listener before showing it. initViews caches the host activity and
 * the share API, which the click handler and the share callback later read. A click checks that
 * the SHARE_MEDIA.WEIXIN client is installed, then starts the share and closes the sheet, or shows
 * a toast and keeps the sheet open; share results arrive as toasts through shareListener.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.suipao_core.base.BaseDialogFragment;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.suipao_core.util.ViewUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class BottomShareDialog extends BaseDialogFragment {

    @Bind(R.id.tv_wechat_share)
    TextView tvWeChatShare;
    @Bind(R.id.tv_wechatfrient_share)
    TextView tvWeChatFrient;
    /**
     * Cached in initViews; the click handler and every shareListener callback read it, so clicks
     * must not arrive before initViews has run.
     */
    private Activity activity;
    private UMShareAPI shareApi;
    private BottomShareDismissListener dismissListener;
    /**
     * Image to share, null until setMedia is called.
     */
    private UMImage media;

    /**
     * The arguments bundle stays empty; the image and the dismiss listener come only through the
     * setters.
     */
    public static BottomShareDialog newInstance() {
        Bundle args = new Bundle();
        BottomShareDialog fragment = new BottomShareDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_bottom;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // The sheet spans the full screen width and one third of the screen height, using integer
        // division: on a 1080x1920 screen it is 1080 by 640 pixels.
        int width = ViewUtils.getScreenWidth(getActivity());
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = width;
        attributes.height = ViewUtils.getScreenHeight(getActivity()) / 3;
        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimBotm);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initViews(View view) {
        activity = getActivity();
        shareApi = UMShareAPI.get(activity);
    }

    public void setMedia(UMImage media) {
        this.media = media;
    }

    @Override
    protected void initListeners(View view) {
        // The back key is consumed by returning true after dismissing; any other key returns false
        // so the dialog's default handling still applies. getDialog() must already exist when this
        // hook runs.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean b = false;
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    b = true;
                }
                return b;
            }
        });
    }

    @OnClick({R.id.tv_wechat_share, R.id.tv_wechatfrient_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wechat_share:// 分享到微信好友
                // If the client isn't installed, the sheet stays open and only a toast is shown.
                boolean isInstall = shareApi.isInstall(activity, SHARE_MEDIA.WEIXIN);
                if (isInstall) {
                    // Without an activity or an image no share starts, but the sheet is still
                    // dismissed.
                    if (ObjectUtils.isNotNull(activity) && ObjectUtils.isNotNull(media)) {
                        new ShareAction(activity)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withText("示例应用")
                                .withMedia(media)
                                .setCallback(shareListener).share();
                    }
                    dismiss();
                } else {
                    showToast("微信未安装！");
                }
                break;
            case R.id.tv_wechatfrient_share:// 分享到微信朋友圈
                // Uses the same SHARE_MEDIA.WEIXIN installation check as the first branch, then
                // shares to SHARE_MEDIA.WEIXIN_CIRCLE.
                boolean isInstall2 = shareApi.isInstall(activity, SHARE_MEDIA.WEIXIN);
                if (isInstall2) {
                    new ShareAction(activity)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withText("示例应用")
                            .withMedia(media)
                            .setCallback(shareListener).share();
                    dismiss();
                } else {
                    showToast("微信未安装！");
                }
                break;
        }
    }

    /**
     * Created together with the fragment, before initViews runs; its toasts read the activity
     * field at callback time. onStart shows nothing, and onCancel prefixes the message with the
     * platform name.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(activity, " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(activity, " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(activity, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Uses the application instance as context, so the toast does not depend on this dialog's
     * activity.
     */
    public void showToast(String content) {
        ToastUtils.showToast(MyApplication.getInstance(), content);
    }

    public void setDismissListener(BottomShareDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Calls super first, then the optional external listener; with no listener set, dismissal
     * notifies no one.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public interface BottomShareDismissListener {
        void onDismiss();
    }
}
