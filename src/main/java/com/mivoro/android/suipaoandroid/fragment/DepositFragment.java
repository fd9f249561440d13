/*
 * Deposit screen built on BasePageFragment. It shows a title bar without a back arrow and, when
 * the next button is tapped, asks DepositPresenter to submit and then goes back at once. The
 * presenter reports messages through showToast, which uses the application context, so a toast can
 * still show after this fragment has left.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;

import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.presenter.DepositPresenter;
import com.mivoro.android.suipaoandroid.view.DepositView;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BasePageFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ToastUtils;

/**
 * 押金页面
 */
public class DepositFragment extends BasePageFragment implements DepositView {


    public BasePresenter getPresenter() {
        return createPresenter();
    }

    public static DepositFragment newInstance() {
        Bundle args = new Bundle();
        DepositFragment fragment = new DepositFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public DepositPresenter createPresenter() {
        return new DepositPresenter(this);
    }


    @Override
    public Object getLayout() {
        return R.layout.fragment_deposit;
    }

    @Override
    public void initView() {
        new TitleBarBuilder(this)
                .showBack(false)
                .setTitle("押  金")
                .build();
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        ((DepositPresenter) presenter).submit();

        // back() follows submit() directly, so the screen does not wait for a result callback
        // before leaving.
        back();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.showToast(MyApplication.getAppContext(), message);
    }
}
