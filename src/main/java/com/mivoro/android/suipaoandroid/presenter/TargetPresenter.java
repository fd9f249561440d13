/*
 * Loads the user's run targets and works out how much of one week's target is done. loadTargets
 * stores the targets from the response in a field and then notifies the view. showPeriodRange
 * reads that field, so it needs a load to have delivered data first. The week is found by
 * comparing formatted date-range strings.
 */
package com.mivoro.android.suipaoandroid.presenter;

import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.TargetListBean;
import com.mivoro.android.suipaoandroid.function.DateUtils;
import com.mivoro.android.suipaoandroid.view.ChargeView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.List;

public class TargetPresenter extends BasePresenter<ChargeView> {

    /**
     * Set only by loadTargets and replaced whole on each load; null until the first non-empty
     * response.
     */
    private List<TargetListBean.DataBean.RunTarget> targets;
    private ChargeView view;

    public TargetPresenter(ChargeView view) {
        this.view = view;
    }

    public void loadTargets() {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("a/user/targetList"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        TargetListBean bean = TargetListBean.objectFromData(data);
                        // The emptiness check applies to the bean itself, not its data. A
                        // non-empty bean replaces the stored targets, and then onTargetSaved is
                        // called on the view.
                        if (ObjectUtils.isNotEmpty(bean)) {
                            targets = bean.getData().getRunTarget();
                            view.onTargetSaved();
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(final String errorInfo) {
                        view.showMessage(errorInfo);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        view.showMessage(msg);
                    }
                })
                .build()
                .requestWithAuth();
    }

    /**
     * getDateRange must split on "-" into at least two parts. For a source "X-Y", X and Y go to
     * getWeekRange. Fewer parts throw ArrayIndexOutOfBoundsException. The result is the percent
     * of that week's target completed, from the loaded targets, or 0 where the week has none.
     */
    public void showPeriodRange() {
        if (ObjectUtils.isNotNull(view.getDateRange())) {
            // The string from getWeekRange is the match key. A target matches only when its start
            // and end dates, parsed and formatted by DateUtils, give exactly the same string.
            String range = DateUtils.getWeekRange(view.getDateRange().split("-")[0], view.getDateRange().split("-")[1]);
            int percent = 0;
            for (TargetListBean.DataBean.RunTarget target : targets) {
                // Targets with a goal of zero or less are skipped, which also avoids dividing by
                // zero. The loop does not break, so the last matching target wins.
                if (target.getTarget() > 0 && range.equals(DateUtils.formatRange(DateUtils.parseDateTime(target.getStartDate()),
                        DateUtils.parseDateTime(target.getEndDate())))) {
                    // complete times 100 is divided by the goal and truncated to int. For example,
                    // 3 of 5 gives 60, and 7 of 3 gives 233, so values above 100 are not capped.
                    percent = (int) (target.getComplete() * 100 / target.getTarget());
                }
            }
            // The range string shown is the same one used for matching.
            view.showTargetProgress(percent, range);
        }
    }

}
