/*
 * Station search screen: supplies the query and coordinates as strings, shows loading and toasts,
 * and receives the result list adapter.
 */
package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.adapter.SearchPointListAdapter;

/**
 * 站点搜索页面 View 接口
 */
public interface MapSearchView {

    String getSearchText();

    String getLatitude();

    String getLongitude();

    void showLoading();

    void dismissLoading();

    void showToast(String msg);

    void setAdapter(SearchPointListAdapter adapter);
}
