/*
 * Shows the about screen: initData builds a title bar with a back button and title, then fills in
 * the partner names, and a tap on the phone row opens the dialer.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;

public class AboutFragment extends BaseFragment {
    @Bind(R.id.tv_partner)
    TextView tvPartner;
    @Bind(R.id.tv_phone)
    LinearLayout tvPhone;

    /**
     * Returns a fragment with an empty argument bundle; nothing in this class reads the arguments.
     */
    public static AboutFragment showLoading() {
        Bundle args = new Bundle();
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_about;
    }

    @Override
    public void initData() {
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("关于我们")
                .build();
        tvPartner.setText("示例伙伴甲&示例伙伴乙");
    }

    @OnClick(R.id.tv_phone)
    public void onViewClicked() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "05550100000");
        intent.setData(data);
        startActivity(intent);
    }
}
