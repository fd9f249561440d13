/*
 * Shows the signed-in user's profile page and routes taps on its entries to other screens.
 * loadUserInfo fetches the user record over HTTP and stores it, or null, in UserManager.
 * applyUserInfo then reads that record back: it sets the nickname, may open a deposit screen or a
 * first-time guide, and posts a ShareEvent carrying the head-image URL. The event comes back to
 * this fragment's own setHeardImage subscriber, which loads the picture, so the head image appears
 * only while the fragment is registered with EventBus. initView registers it, and onDestroyView
 * unregisters it and cancels the tagged request.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.activity.DepositActivity;
import com.mivoro.android.suipaoandroid.api.ApiEndpoints;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.constant.DepositStatus;
import com.mivoro.android.suipaoandroid.constant.UserStatus;
import com.mivoro.android.suipaoandroid.event.ShareEvent;
import com.mivoro.android.suipaoandroid.function.netstatusbar.NetStatusBarFragment;
import com.mivoro.android.suipaoandroid.function.web.HotWebFragment;
import com.mivoro.android.suipaoandroid.widget.dialog.GuideDialog;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.net.HttpManager;
import com.mivoro.suipao_core.net.callback.FinishCallback;
import com.mivoro.suipao_core.net.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ImageLoader;
import com.mivoro.suipao_core.util.ObjectUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends NetStatusBarFragment {
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;

    /**
     * Arguments are an empty Bundle; the fragment takes no parameters and gets its data from
     * UserManager and the network.
     */
    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No presenter is created, because this fragment drives its own request in loadUserInfo.
     */
    @Override public BasePresenter createPresenter() {
        return null;
    }

    @Override public Object getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override public void initView() {
        // EventBus rejects a second register call for the same subscriber, so this check lets
        // initView run again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override public void loadData() {
        loadUserInfo();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops setHeardImage from updating ivHead and tvUserName after the views
        // are destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels OkGo requests tagged with this fragment; loadUserInfo tags its request with the
        // same object.
        com.lzy.okgo.OkGo.getInstance().cancelTag(this);
    }

    @OnClick({R.id.btn_open_setting, R.id.btn_open_1, R.id.btn_open_2, R.id.btn_open_3,
        R.id.btn_open_4,
        R.id.btn_open_5, R.id.btn_open_6, R.id.iv_head, R.id.btn_open_7})
    public void onViewClicked(View view) {
        // Each case opens one screen with activity.start. An id not handled by a case does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_open_1:
                activity.start(ExaminingReportFragment.newInstance());
                break;
            case R.id.btn_open_2:
                activity.start(RunRecordListFragment.newInstance());
                break;
            case R.id.btn_open_3:
                activity.start(AchievementFragment.newInstance());
                break;
            case R.id.btn_open_4:
                // This button's page needs the user id in its query string, so the tap is ignored
                // until user info has been stored.
                UserInfoBean.DataBean userInfo = UserManager.getInstance().getUserInfo();
                if (ObjectUtils.isNull(userInfo)) {
                    break;
                }
                // The page address gets '?userId=' and the id appended, so an id of 42 ends the
                // URL with ?userId=42.
                activity.start(HotWebFragment
                    .newInstance("排行榜", "http://wap.runapp.example/html/chartTotal.html" +
                        "?userId=" +
                        userInfo.getId()));
                break;
            case R.id.btn_open_5:
                activity.start(InsuranceFragment.newInstance());
                break;
            case R.id.btn_open_6:
                activity.start(WalletFragment.newInstance());
                break;
            case R.id.btn_open_setting:
                activity.start(SettingFragment.newInstance());
                break;
            // The head image and the seventh button both lead to the same user-info screen.
            case R.id.iv_head:
            case R.id.btn_open_7:
                activity.start(UserInfoFragment.newInstance());
                break;
        }
    }

    /**
     * Runs on the main thread because it updates views. Each part of the event is applied only
     * when non-empty, so an event carrying only an image leaves the current name as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setHeardImage(ShareEvent event) {
        String imageUrl = event.getContent();
        if (!ObjectUtils.isEmpty(imageUrl)) {
            ImageLoader.loadImage(getContext(), ivHead, imageUrl, R.mipmap.ic_logo_1);
        }
        String nickname = event.getNickname();
        if (ObjectUtils.isNotEmpty(nickname)) {
            tvUserName.setText(nickname);
        }
    }

    /**
     * The request is tagged with this fragment so onDestroyView can cancel it. The success
     * callback only updates UserManager; the finish callback does the screen work through
     * applyUserInfo.
     */
    public void loadUserInfo() {
        HttpManager.getInstance()
            .url(ApiEndpoints.getInstance().getUrl("a/user/getUserInfo"))
            .tag(this)
            .success(new SuccessCallback() {
                @Override public void onSuccess(String response) {
                    UserInfoBean userInfoBean = UserInfoBean.objectFromData(response);
                    // A response that parses to nothing, or has no data part, clears the stored
                    // user instead of keeping an older one; applyUserInfo then returns early.
                    if (ObjectUtils.isNotNull(userInfoBean) && ObjectUtils
                        .isNotNull(userInfoBean.getData())) {
                        UserManager.getInstance().setUserInfo(userInfoBean.getData());
                    } else {
                        UserManager.getInstance().setUserInfo((UserInfoBean.DataBean) null);
                    }
                }
            })
            .finish(new FinishCallback() {
                // applyUserInfo reads UserManager rather than the response, so it shows whichever
                // user is stored when this callback runs.
                @Override public void onFinish() {
                    applyUserInfo();
                }
            })
            .build().execute();
    }

    /**
     * Applies the stored user to the screen; with no stored user it does nothing.
     */
    public void applyUserInfo() {
        UserInfoBean.DataBean data = UserManager.getInstance().getUserInfo();
        if (ObjectUtils.isNull(data)) {
            return;
        }
        // Any deposit code other than that of DepositStatus.已缴纳 opens DepositActivity. The check
        // runs on every call, so the prompt comes back on each load while the code stays
        // different.
        if (data.getDeposit() != DepositStatus.已缴纳.getCode()) {
            Intent intent = new Intent(activity, DepositActivity.class);
            activity.startActivity(intent);
        }
        // A user whose status equals UserStatus.FIRST gets the guide dialog, tagged with the
        // dialog's class name.
        if (data.getStatus() == UserStatus.FIRST.getCode()) {
            GuideDialog guideDialog = new GuideDialog();
            guideDialog.show(getFragmentManager(), GuideDialog.class.getName());
        }
        String nickName = data.getNickname();
        if (ObjectUtils.isNotEmpty(nickName)) {
            tvUserName.setText(nickName);
        }
        String headImgUrl = data.getHeadImg();
        // The head image is not loaded here directly. Posting the event lets every registered
        // ShareEvent subscriber update its own views, including this fragment's setHeardImage, and
        // the nickname travels with it.
        if (!ObjectUtils.isEmpty(headImgUrl)) {
            ShareEvent cropResultEvent = new ShareEvent(headImgUrl);
            cropResultEvent.setNickname(nickName);
            EventBus.getDefault().post(cropResultEvent);
        }
    }

    /**
     * A reload repeats the user-info request.
     */
    @Override public void reloadData() {
        loadUserInfo();
    }
}
