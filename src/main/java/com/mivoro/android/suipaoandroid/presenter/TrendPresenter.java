/*
 * Requests the fat-measurement list by passing "7" to the URL builder's getFatListUrl, then hands
 * the parsed list straight to the trend chart. A null bean or empty list, an error and a server
 * message all end in showTrendError. It shows loading through showTrendLoading and sends with
 * requestWithAuth rather than getAuth.
 */
package com.mivoro.android.suipaoandroid.presenter;

import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.FatTrendBean;
import com.mivoro.android.suipaoandroid.view.TrendView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

/**
 * Loads the body scores of the user's last seven measurements for the trend chart.
 */
public class TrendPresenter extends BasePresenter<TrendView> {

    private TrendView view;

    public TrendPresenter(TrendView view) {
        this.view = view;
    }

    public void loadTrendData() {
        view.showTrendLoading();
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getFatListUrl("7"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        FatTrendBean bean = FatTrendBean.objectFromData(data);
                        // An empty list is treated as an error for the chart; for example, a data
                        // array of zero items gives showTrendError rather than an empty chart.
                        if (ObjectUtils.isNotNull(bean) && ObjectUtils.isNotEmpty(bean.getData())) {
                            view.showTrendData(bean.getData());
                        } else {
                            view.showTrendError();
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {
                        // Errors and server messages are handled alike, without a toast.
                        view.showTrendError();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        view.showTrendError();
                    }
                })
                .build()
                .requestWithAuth();
    }
}
