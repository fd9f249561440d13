package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.baen.MyFatListBean;
import com.mivoro.android.suipaoandroid.baen.UserExerBean;

import java.util.List;

public interface FatListView {
    void showLoading();

    void showUserExer(UserExerBean.DataBean userExerBean);

    void showFatList(List<MyFatListBean.DataBean> result);

    /**
     * The tab is selected by an int index, as in HomeView.
     */
    void setSelectedTab(int i);

    void hideLoading();

    void showEmpty();
}
