/*
 * Lists the games and opens a detail page for the one tapped. All three image clicks arrive in
 * onViewClicked, which maps the view id to the type key that GameDetailFragment reads.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;

/**
 * 游戏中心
 */
public class GameListFragment extends BaseFragment {

    public static GameListFragment newInstance() {

        Bundle args = new Bundle();
        GameListFragment fragment = new GameListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_list_game;
    }

    @Override
    public void initData() {
        super.initData();
        new TitleBarBuilder(this).showBack(true).setTitle("脚游中心").build();
    }

    @OnClick({R.id.iv_first_game, R.id.iv_second_game, R.id.iv_more_game})
    public void onViewClicked(View view) {
        // The first image opens the marathon details and the second the werun details. Each key
        // must match a case in GameDetailFragment, or that page sets no title or content.
        switch (view.getId()) {
            case R.id.iv_first_game:
                startFragment(GameDetailFragment.newInstance("marathon"));
                break;
            case R.id.iv_second_game:
                startFragment(GameDetailFragment.newInstance("werun"));
                break;
            case R.id.iv_more_game:
                break;
        }
    }

}
