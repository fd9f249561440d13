/*
 * Screen contract for a VIP list: adapter, loading, messages and a refreshList request to the
 * screen.
 */
package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.adapter.VipListAdapter;

public interface VipListView {
    void showLoading();

    void setAdapter(VipListAdapter adapter);

    void showMessage(String msg);

    void hideLoading();

    void refreshList();
}
