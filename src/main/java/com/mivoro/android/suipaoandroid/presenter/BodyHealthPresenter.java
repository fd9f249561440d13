/*
 * Loads a list of body-fat records from the server, keeps the parsed result in healthData and
 * turns it into chart points for the FatDateView. loadHealthData fills healthData and then calls
 * refreshData on the view. getBasalMetabolismList and getFatRateList read that field and return an
 * empty list until a load has succeeded. loadFatByDate is a separate request that passes the
 * records for one date straight to showFatDates without touching healthData.
 */
package com.mivoro.android.suipaoandroid.presenter;

import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.BodyBasalData;
import com.mivoro.android.suipaoandroid.baen.BodyHealthyBean;
import com.mivoro.android.suipaoandroid.baen.FatDateBean;
import com.mivoro.android.suipaoandroid.function.DateUtils;
import com.mivoro.android.suipaoandroid.view.FatDateView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BodyHealthPresenter extends BasePresenter<FatDateView> {
    private FatDateView view;
    /**
     * Holds the last parsed response from loadHealthData. It is null until the first successful
     * load and is replaced whole on each later one.
     */
    private BodyHealthyBean healthData;
    public BodyHealthPresenter(FatDateView view) {
        this.view = view;

    }

    /**
     * 加载数据
     */
    public void loadHealthData() {
        view.showLoading();
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getFatListUrl("5"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String responseStr) {
                        // healthData is assigned before refreshData is called, so anything the
                        // view reads back through the list getters during refreshData already sees
                        // the new records.
                        healthData = BodyHealthyBean.objectFromData(responseStr);
                        // An empty list still goes on to hideLoading and refreshData, so the view
                        // shows its empty state and then refreshes with no points.
                        if (healthData.getData().size() == 0)
                            view.showEmpty();
                        view.hideLoading();
                        view.refreshData();
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String message) {
                        view.hideLoading();
                        view.showError(message);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        // A success callback's message is reported through showError, the same way
                        // as an error.
                        view.hideLoading();
                        view.showError(message);
                    }
                }).build().requestWithAuth();
    }

    /**
     * 获取基础代谢数据源
     */
    public List<BodyBasalData> getBasalMetabolismList() {
        // Each record becomes one point, in server order. A record whose days value is empty or
        // does not parse still gives a point with its value, but with no label or date.
        List<BodyBasalData> basalDatas = new ArrayList<>();
        if (ObjectUtils.isNotEmpty(healthData)) {
            for (BodyHealthyBean.DataBean bean : healthData.getData()) {
                BodyBasalData basalData = new BodyBasalData();
                basalData.setData((float) bean.getBasalMetabolism());
                if (ObjectUtils.isNotEmpty(bean.getDays())){
                    Date days = DateUtils.parseDate(bean.getDays());
                    if (ObjectUtils.isNotEmpty(days)){
                        // Date.getMonth is zero-based, and the two ints are added before the
                        // string join. For a parsed date of 5 March this gives 2 + 1 = 3, so the
                        // label is 3月5日.
                        basalData.setTime(days.getMonth() + 1+ "月" + days.getDate() + "日");
                        basalData.setFatDate(bean.getDays());
                    }
                }
                basalDatas.add(basalData);
            }
        }
        return basalDatas;
    }

    /**
     * Uses the same mapping as getBasalMetabolismList, but each point carries the record's fat
     * rate cast to float.
     */
    public List<BodyBasalData> getFatRateList() {

        List<BodyBasalData> basalDatas = new ArrayList<>();

        if (ObjectUtils.isNotEmpty(healthData)) {
            for (BodyHealthyBean.DataBean bean : healthData.getData()) {
                BodyBasalData basalData = new BodyBasalData();
                basalData.setData((float) bean.getFat_rate());
                if (ObjectUtils.isNotEmpty(bean.getDays())){
                    Date days = DateUtils.parseDate(bean.getDays());
                    if (ObjectUtils.isNotEmpty(days)){
                        basalData.setTime(days.getMonth() + 1+ "月" + days.getDate() + "日");
                        basalData.setFatDate(bean.getDays());
                    }
                }
                basalDatas.add(basalData);
            }
        }
        return basalDatas;
    }
    public void loadFatByDate(String date) {
        view.showLoading();
        // The date is sent as the fatDate parameter and the parsed data goes to showFatDates.
        // healthData and the list getters are not affected.
        HttpRequest.newBuilder().url(UrlBuilder.getInstance().getAbsoluteUrl("a/fat/getByDate"))
                .cancelByTag(this)
                .param("fatDate", date)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String responseStr) {
                        FatDateBean dateBean = FatDateBean.objectFromData(responseStr);
                        view.showFatDates(dateBean.getData());
                        view.hideLoading();
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String message) {
                        view.showError(message);
                        view.hideLoading();
                    }
                }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String message) {
                view.showError(message);
                view.hideLoading();
            }
        }).build().getAuth();

    }
}
