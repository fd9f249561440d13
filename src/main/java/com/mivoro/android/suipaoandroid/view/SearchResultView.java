/*
 * Screen contract for search results: the screen supplies search text, latitude and longitude as
 * Strings and its current points, and receives an adapter, messages, loading state and a call to
 * show results.
 */
package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.adapter.SearchAfterAdapter;
import com.mivoro.android.suipaoandroid.baen.PointBean;

import java.util.List;

public interface SearchResultView {
    String getSearchText();

    void setAdapter(SearchAfterAdapter searchAfterAdapter);

    void showMessage(String message);

    String getLatitude();

    /**
     * setAdapter and bindAdapter take the same SearchAfterAdapter type, so an implementer defines
     * both.
     */
    void bindAdapter(SearchAfterAdapter searchAfterAdapter);

    String getLongitude();

    void showLoading();

    void hideLoading();

    List<PointBean.DataBean> getPoints();

    void showResults();
}
