/*
 * Sends the view's search text, longitude and latitude to v1/treadmillPoint/searche and puts the
 * points found into one adapter, which is set on the view each time results come. The adapter is
 * built once in the constructor from the context of the view cast to BaseFragment, so any other
 * kind of view throws a ClassCastException there. Loading is shown before the request and
 * dismissed in its complete callback; failures and empty results only raise a toast.
 */
package com.mivoro.android.suipaoandroid.presenter;

import com.mivoro.android.suipaoandroid.adapter.SearchPointListAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.PointBean;
import com.mivoro.android.suipaoandroid.view.MapSearchView;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

/**
 * Searches the points by the view's text near the view's location and lists them. The view must
 * be a BaseFragment, whose context the list uses.
 */
public class MapSearchPresenter extends BasePresenter<MapSearchView> {

    private MapSearchView view;
    /**
     * Reused for every search: each result replaces its items through setItems, and the same
     * adapter is set on the view again.
     */
    private SearchPointListAdapter adapter;

    public MapSearchPresenter(MapSearchView view) {
        this.view = view;
        // The context is read once, here, from the view as a fragment; later searches keep using
        // this adapter and its context.
        adapter = new SearchPointListAdapter(((BaseFragment) view).getContext());
    }

    public void search() {
        view.showLoading();
        // Search text, lng and lat are read from the view while the request is built, so they are
        // its values at the moment search() is called.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("v1/treadmillPoint/searche"))
                .cancelByTag(this)
                .param("key", view.getSearchText())
                .param("lng", view.getLongitude())
                .param("lat", view.getLatitude())
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        PointBean bean = PointBean.objectFromData(data);
                        // A null bean and an empty list both count as no results; the adapter is
                        // not cleared then, so the previous items stay listed and only the toast
                        // appears.
                        if (ObjectUtils.isNotNull(bean) && ObjectUtils.isNotEmpty(bean.getData())) {
                            adapter.setItems(bean.getData());
                            view.setAdapter(adapter);
                        } else {
                            view.showToast("没有查找到数据");
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {
                        // A request error is shown as a toast with its message, and the list is
                        // left as it was.
                        view.showToast(message);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        // A success that brings only a message, with no data, is shown the same
                        // way as an error.
                        view.showToast(message);
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        view.dismissLoading();
                    }
                })
                .build()
                .getAuth();
    }
}
