/*
 * Loads running statistics for a period unit chosen by the view and formats period keys for
 * display. loadRunData fetches the list of periods, shows them and selects the first.
 * loadRunDataForPeriod fetches the entries of one period while chart selection is switched off.
 * The two format methods turn a period key into a long or a short label. Every method reads the
 * unit from view.getPeriodType() at call time, so a change of unit in the view changes both the
 * request URLs and the label format.
 */
package com.mivoro.android.suipaoandroid.presenter;

import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.RunDataBean;
import com.mivoro.android.suipaoandroid.function.DateUtils;
import com.mivoro.android.suipaoandroid.view.RunDataView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;

import java.util.List;

public class RunDataPresenter extends BasePresenter<RunDataView> {

    private RunDataView view;

    public RunDataPresenter(RunDataView view) {
        this.view = view;
    }


    /**
     * Loads run entries for the unit given by view.getPeriodType(), which formatPeriodLabel expects
     * to be "day", "week" or "month".
     */
    public void loadRunData() {
        view.showLoading();
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getRunDateUrl(view.getPeriodType()))//api配置
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        //获得结果
                        RunDataBean runDataBean = RunDataBean.objectFromData(data);
                        List<RunDataBean.DataBean> runDataBeanData = runDataBean.getData();
                        // An empty list goes to showEmpty. Otherwise the list is appended to the
                        // view and its first entry is shown.
                        if (runDataBeanData.size() > 0) {
                            // Every entry is marked "t" first, and after appendRunList the first
                            // entry is switched to "f". So when showRunData is called, only that
                            // first entry carries "f".
                            for (int i = 0; i < runDataBeanData.size(); i++) {
                                runDataBeanData.get(i).setColor("t");
                            }
                            view.appendRunList(runDataBeanData);
                            runDataBeanData.get(0).setColor("f");
                            view.showRunData(runDataBeanData.get(0));
                        } else {
                            view.showEmpty();
                        }
                        view.hideLoading();
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(final String errorInfo) {
                        //获得错误信息
                        view.showMessage(errorInfo);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        //请求成功
                        view.showMessage(msg);
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        //请求完成
                        view.hideLoading();
                    }
                })
                .build()
                .requestWithAuth();//请求开始
    }


    public void loadRunDataForPeriod(String period) {
        view.showLoading();
        // Chart selection is switched off for the whole request and switched back on in
        // onComplete.
        view.setChartSelectable(false);
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getRunDateDetailUrl(view.getPeriodType(), period))//api配置
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        //获得结果
                        RunDataBean runDataBean = RunDataBean.objectFromData(data);
                        List<RunDataBean.DataBean> runDataBeanData = runDataBean.getData();
                        // An empty period list calls nothing on the view except hideLoading.
                        if (runDataBeanData.size() > 0) {
                            view.showRunList(runDataBeanData);
                        }
                        view.hideLoading();
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(final String errorInfo) {
                        //获得错误信息
                        view.showMessage(errorInfo);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        //请求成功
                        view.showMessage(msg);
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {
                        //请求完成
                        view.setChartSelectable(true);
                        view.hideLoading();
                    }
                })
                .build()
                .requestWithAuth();//请求开始
    }

    /**
     * Long label. The period is split on "-" and read by index, so a day key needs three parts,
     * while a week or month key needs two. For a day key with parts Y, 07 and 15 the result is
     * 07月15日, leading zeros kept. A week key's first two parts go to getWeekRange, and a month key
     * gives its second part plus 月. Any other unit returns the empty string.
     */
    public String formatPeriodLabel(String period) {
        String date = "";
        switch (view.getPeriodType()) {
            case "day":
                date = period.split("-")[1] + "月" + period.split("-")[2] + "日";
                break;
            case "week":
                date = DateUtils.getWeekRange(period.split("-")[0], period.split("-")[1]);
                break;
            case "month":
                date = period.split("-")[1] + "月";
                break;
        }
        return date;
    }

    /**
     * Short label, indexed the same way as formatPeriodLabel. Only one leading zero of the month
     * part is removed, so day parts 07 and 05 give 7/05, and a month part of 10 stays 10. Week
     * labels equal the long form.
     */
    public String formatShortLabel(String period) {
        String date = "";
        switch (view.getPeriodType()) {
            case "day":
                // 去掉月份的前导0
                date = period.split("-")[1].replaceFirst("^0", "") + "/" + period.split("-")[2];
                break;
            case "week":
                date = DateUtils.getWeekRange(period.split("-")[0], period.split("-")[1]);
                break;
            case "month":
                date = period.split("-")[1].replaceFirst("^0", "");
                break;
        }
        return date;
    }

}
