/*
 * Shows a screen titled "开机失败" that has no presenter and no data. Its only job is to let the user
 * leave. The title-bar left button, btn_back_home and the system back key each call pop().
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;

public class StartErronFragment extends BaseFragment {

    public static StartErronFragment newInstance() {
        Bundle args = new Bundle();
        StartErronFragment fragment = new StartErronFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because nothing on this screen loads or submits data.
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_start_erron;
    }

    @Override
    public void initView() {
        TitleBarBuilder builder = new TitleBarBuilder(this);
        builder.setTitle("开机失败")
                .setLeftButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This does the same thing as btn_back_home, so both exits behave alike.
                        pop();
                    }
                })
                .build();
    }

    @OnClick(R.id.btn_back_home)
    public void onViewClicked() {
        pop();
    }

    @Override
    public boolean onBackPressedSupport() {
        pop();
        // Returning true marks the back press as handled after pop() has already run.
        return true;
    }
}
