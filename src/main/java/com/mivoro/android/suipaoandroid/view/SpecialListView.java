/*
 * Screen contract for a special list: an AllSpecialAdapter plus AllSpecialListBean entries,
 * messages, and an empty state that true makes visible.
 */
package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.adapter.AllSpecialAdapter;
import com.mivoro.android.suipaoandroid.baen.AllSpecialListBean;

import java.util.List;

/**
 * 专题列表页面 View 接口
 */
public interface SpecialListView {

    void setAdapter(AllSpecialAdapter adapter);

    void showSpecials(List<AllSpecialListBean.DataBean> data);

    void showMessage(String msg);

    void setEmptyVisible(boolean visible);
}
