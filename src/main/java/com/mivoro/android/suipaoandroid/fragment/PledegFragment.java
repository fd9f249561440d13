/*
 * Lets the user pay the deposit. Tapping the pay view sends deposit=1 as a JSON parameter to the
 * user-modify endpoint. When data comes back, the locally stored user is marked as having paid, a
 * toast confirms it, a Counter with value 1 is posted through DeviceEvent and the fragment goes
 * back. Leaving through the title bar instead posts a Counter without setting its value, then goes
 * back.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.event.DeviceEvent;
import com.mivoro.android.suipaoandroid.model.Counter;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ToastUtils;

/**
 * 保证金
 */
public class PledegFragment extends BaseFragment {
    @Bind(R.id.tv_pledge)
    TextView tvPledge;
    @Bind(R.id.rb_wechat_pay)
    RadioButton rbWechatPay;
    @Bind(R.id.rb_ali_pay)
    RadioButton rbAliPay;
    @Bind(R.id.rg_pay_way)
    RadioGroup rgPayWay;
    @Bind(R.id.tv_act)
    TextView tvAct;
    @Bind(R.id.tv_original_price)
    TextView tvOrginalPrice;


    /**
     * Returns a new fragment with an empty arguments Bundle.
     */
    public static PledegFragment newInstance() {
        Bundle args = new Bundle();
        PledegFragment fragment = new PledegFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_pledge;
    }

    @Override
    public void initData() {
        new TitleBarBuilder(this)
                .setLeftButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DeviceEvent.post(new Counter());
                        back();
                    }
                })
                .setTitle("押金")
                .build();
        // Combines strike-through with anti-aliasing; setFlags replaces the paint's existing flags
        // rather than adding to them.
        tvOrginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    }

    @Override
    public void loadData() {
        // 不执行父类的数据加载
    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked() {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/user/modifyUser"))
                .cancelByTag(this)
                .addJsonParam("deposit","1")
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        // Updates the cached user instead of fetching it again: deposit is set to
                        // 1 and written back through UserManager, so later reads from UserManager
                        // see the paid state.
                        UserInfoBean.DataBean user = UserManager.getInstance().getUserInfo();
                        user.setDeposit(1);
                        UserManager.getInstance().setUserInfo(user);
                        ToastUtils.showToast(MyApplication.getInstance(), "缴纳成功");
                        // The value 1 separates a completed payment from the title bar exit, which
                        // posts a Counter without setting its value.
                        Counter counter = new Counter();
                        counter.setValue(1);
                        DeviceEvent.post(counter);
                        back();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        // The success and error callbacks only show a toast; neither changes the
                        // user or leaves the screen.
                        ToastUtils.showToast(MyApplication.getInstance(),msg);
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String error) {
                        ToastUtils.showToast(MyApplication.getInstance(),error);
                    }
                })
                .build()
                .postJsonAuth();
    }
}
