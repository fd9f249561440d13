/*
 * Screen contract that shows either a plan detail or a special detail, each from its bean's
 * DataBean, or a message.
 */
package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.baen.PlanDetailBean;
import com.mivoro.android.suipaoandroid.baen.SpecialDetailBean;

public interface DetailView {
    void showPlanDetail(PlanDetailBean.DataBean data);

    void showSpecialDetail(SpecialDetailBean.DataBean detail);

    void showMessage(String msgERROR);
}
