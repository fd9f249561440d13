/*
 * Screen contract for a playback list; showPlaybacks carries an isRefresh flag, so one method can
 * tell a refresh apart from other loads.
 */
package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.baen.LivePlaybackBean;

import java.util.List;

public interface LivePlaybackView {
    void showLoading();

    void showPlaybacks(List<LivePlaybackBean.DataBean> playbacks, boolean isRefresh);

    void showMessage(String msg);

    void hideLoading();

    void showEmpty();
}
