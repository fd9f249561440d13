/*
 * Sends a coupon code typed by the user to the server and reports the outcome. A tap on
 * tv_exchange runs exchangeCode, which shows a progress dialog and sends the code. Each of the
 * three response callbacks dismisses the dialog and shows a toast. The data callback also calls
 * LargessUpdate.addLargessMoney(0.0) and goes back, the same two steps the title bar's back button
 * takes.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.model.LargessUpdate;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ToastUtils;

public class ExchangeCodeFragment extends BaseFragment {

    @Bind(R.id.et_code)
    EditText etCode;

    public static ExchangeCodeFragment newInstance() {
        Bundle args = new Bundle();
        ExchangeCodeFragment fragment = new ExchangeCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_code_exchange;
    }

    @Override
    public void initData() {
        super.initData();
        // 初始化页面标题
        new TitleBarBuilder(this)
                .setLeftButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Leaving by the back button makes the same LargessUpdate call as a
                        // successful exchange.
                        LargessUpdate.addLargessMoney(0.0);
                        back();
                    }
                })
                .setTitle("礼券兑换码")
                .build();
    }

    @OnClick(R.id.tv_exchange)
    public void onViewClicked() {
        // 点击兑换
        exchangeCode();
    }

    /**
     * 发送请求到后台服务器，验证
     */
    private void exchangeCode() {
        showProgressDialog();
        // The text is sent as typed, and an empty field is not checked here.
        String couponNum = etCode.getText().toString();
        // The request is tagged with this fragment through cancelByTag.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("/a/coupon/convert"))
                .cancelByTag(this)
                .param("couponNum", couponNum)
                .setDataCallback(new DataCallback() {
                    // Only this callback treats the exchange as done, showing the success toast
                    // and leaving the screen.
                    @Override
                    public void onData(String data) {
                        showToast("兑换成功");
                        dismissProgressDialog();
                        LargessUpdate.addLargessMoney(0.0);
                        back();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    // Shows the server's message and keeps the user on this screen.
                    @Override
                    public void onSuccess(String msg) {
                        showToast(msg);
                        dismissProgressDialog();
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                        dismissProgressDialog();
                    }
                })
                .build()
                .getAuth();
    }

    /**
     * 显示Toast
     *
     * @param message message
     */
    private void showToast(String message) {
        // Uses the application context, so the toast does not depend on this fragment's activity.
        ToastUtils.showToast(MyApplication.getInstance(), message);
    }
}
