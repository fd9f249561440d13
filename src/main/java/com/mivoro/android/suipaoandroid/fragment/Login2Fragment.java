/*
 * Offers the login choices: phone login opens LoginOrRegisterFragment, WeChat login asks the Umeng
 * UMShareAPI for the user's platform profile, and the agreement link opens a web page in
 * HotWebFragment. The API handle is created in lazyLoad and used by the WeChat click, so that
 * click relies on lazyLoad having run first. The auth listener reports start, errors and cancel by
 * toast. On success it pulls the avatar, name and ids out of the returned map and passes them to
 * postThirdPartyLogin, which collects them with type "2". onActivityResult forwards results to the
 * Umeng API, which needs them to finish authorization.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.function.web.HotWebFragment;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class Login2Fragment extends BaseFragment {


    /**
     * Null until lazyLoad runs.
     */
    private UMShareAPI shareApi;


    public static Login2Fragment newInstance() {
        Bundle args = new Bundle();

        Login2Fragment fragment = new Login2Fragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * This screen has no presenter and calls the Umeng API directly.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public Object getLayout() {

        return R.layout.framgent_2_login;

    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        shareApi = UMShareAPI.get(activity);
    }

    @OnClick({R.id.tv_phone_login, R.id.tv_wechat_login, R.id.tv_ali_login, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_login:
                startFragment(LoginOrRegisterFragment.newInstance());
                break;
            case R.id.tv_wechat_login:
                // The profile arrives later, through the callbacks of authListener.
                shareApi.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.tv_agreement:
                startFragment(HotWebFragment.newInstance("用户协议", "http://wap.treadmill.example/html/protocol_user.html"));
                break;
            default:
                break;
        }
    }

    /**
     * Created as a field initialiser, so it exists before any click. Its callbacks use activity
     * for their toasts.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Toast.makeText(activity, "正在获取授权...", Toast.LENGTH_SHORT).show();
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The keys are those of the Umeng profile map. A missing key gives null, which is
            // passed on unchanged.
            String headImgUrl = data.get("iconurl");
            String nickname = data.get("name");
            String unionid = data.get("unionid");
            String openid = data.get("openid");

            postThirdPartyLogin(headImgUrl, nickname, unionid, openid);
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param throwable 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
            Toast.makeText(activity, throwable.toString(), Toast.LENGTH_SHORT).show();
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(activity, "登录取消", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Calls UMShareAPI.get again instead of using shareApi, so results are forwarded even when
        // the field has not been set.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Puts the profile into a map under openid, unionid, picurl and nickname, with type fixed to
     * "2".
     */
    private void postThirdPartyLogin(String picUrl, String nickname, String unionId, String openId) {
        Map<String, String> values = new HashMap<>();


        values.put("openid", openId);
        values.put("unionid", unionId);
        values.put("picurl", picUrl);
        values.put("nickname", nickname);
        values.put("type", "2");
    }
}
