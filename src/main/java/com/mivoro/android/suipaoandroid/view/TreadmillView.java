package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.baen.PointBean;
import com.mivoro.android.suipaoandroid.baen.TreadmillBean;

import java.util.List;

public interface TreadmillView {
    void showLoading();

    /**
     * Points come as a list of PointBean.DataBean entries, unlike HomeView.showPointDetail, which takes
     * one.
     */
    void showPoints(List<PointBean.DataBean> dataBeanList);

    void showMessage(String msgERROR);

    void hideLoading();

    void showTreadmillData(List<TreadmillBean.DataBean> data);
}
