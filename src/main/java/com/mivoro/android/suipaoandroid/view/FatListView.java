/*
 * Screen contract that shows a cached user, exercise data, the fat list and an unread count, with
 * a progress indicator.
 */
package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.baen.MyFatListBean;
import com.mivoro.android.suipaoandroid.baen.UserExerBean;

import java.util.List;

public interface FatListView {
    /**
     * showCachedUser takes no argument, so the implementer must read the cached user itself.
     */
    void showCachedUser();

    void showUserExer(UserExerBean.DataBean userExerBean);

    void showFatList(List<MyFatListBean.DataBean> result);

    /**
     * The number of unread messages, as in HomeView.
     */
    void showUnreadCount(int unreadCount);

    void showProgress();

    void hideProgress();
}
