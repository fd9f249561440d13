/*
 * Runs a keyword search for treadmill points near the position the view reports, and also shows a
 * second list of points that the view supplies. The constructor builds both adapters once, over
 * searchResults and fetchedResults. Every update therefore clears and refills those same list
 * objects and then calls notifyDataSetChanged, because replacing the lists would detach them from
 * the adapters. Search results are also handed to UserManager.
 */
package com.mivoro.android.suipaoandroid.presenter;

import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.adapter.SearchAfterAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.PointBean;
import com.mivoro.android.suipaoandroid.view.SearchResultView;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class PointSearchPresenter extends BasePresenter<SearchResultView> {
    private final SearchAfterAdapter searchAdapter;
    private final SearchAfterAdapter fetchedAdapter;
    private SearchResultView view;
    private List<PointBean.DataBean> pendingResults;
    private List<PointBean.DataBean> fetchedResults;
    private List<PointBean.DataBean> searchResults;

    public PointSearchPresenter(SearchResultView view) {
        this.view = view;
        searchResults = new ArrayList<>();
        fetchedResults = new ArrayList<>();
        pendingResults = new ArrayList<>();

        // The view must be a BaseFragment, since its context is taken through this cast. Any other
        // SearchResultView fails here with a ClassCastException.
        searchAdapter = new SearchAfterAdapter(searchResults, ((BaseFragment) view).getContext());
        fetchedAdapter = new SearchAfterAdapter(fetchedResults, ((BaseFragment) view).getContext());
        // The search adapter is passed through setAdapter and the fetched one through bindAdapter,
        // so the view holds both from the start.
        view.setAdapter(searchAdapter);
        view.bindAdapter(fetchedAdapter);
    }

    public void searchPoints() {
        // The keyword sent is whatever getSearchText returns. lng and lat are taken from
        // getLongitude and getLatitude.
        String keyword = view.getSearchText();
        view.showLoading();
        HttpRequest.newBuilder().url(UrlBuilder.getInstance().getAbsoluteUrl("v1/treadmillPoint/searche"))
                .cancelByTag(this)
                .param("key", keyword)
                .param("lng", view.getLongitude())
                .param("lat", view.getLatitude())
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String responseStr) {
                        PointBean pointBean = PointBean.objectFromData(responseStr);
                        if (ObjectUtils.isNotEmpty(pointBean)) {
                            List<PointBean.DataBean> data = pointBean.getData();
                            // Only a non-empty result replaces the shown list. An empty or missing
                            // result leaves the previous results on screen and only shows a fixed
                            // message.
                            if (ObjectUtils.isNotEmpty(data) && data.size() > 0) {
                                searchResults.clear();
                                searchResults.addAll(data);
                                view.showResults();
                                // UserManager gets the data list from the response, not the
                                // presenter's own searchResults list.
                                UserManager.getInstance().setPoints(data);
                                searchAdapter.notifyDataSetChanged();
                            } else {
                                view.showMessage("没有查找到数据");
                            }
                        } else {
                            view.showMessage("没有查找到数据");
                        }
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        // Loading is hidden here rather than in the data, error or success
                        // callbacks, which only show results or messages.
                        view.hideLoading();
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {
                        view.showMessage(message);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        view.showMessage(message);
                    }
                }).build().getAuth();

    }

    public void showFetchedPoints() {
        // Rebinds fetchedAdapter on every call. When getPoints returns nothing, the old fetched
        // items stay as they were.
        List<PointBean.DataBean> dataBeans = view.getPoints();
        view.bindAdapter(fetchedAdapter);
        if (ObjectUtils.isNotEmpty(dataBeans)) {
            fetchedResults.clear();
            fetchedResults.addAll(dataBeans);
            fetchedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both adapters are created once per presenter, so these getters always return the same
     * instances the view was given in the constructor.
     */
    public SearchAfterAdapter getFetchedAdapter() {
        return fetchedAdapter;
    }

    public SearchAfterAdapter getSearchAdapter(){
        return searchAdapter;
    }
}
