/*
 * Screen contract for plan lists that takes three adapters (all plans, my plans, plan courses)
 * plus a plain list of plans, refresh state and section visibility.
 */
package com.mivoro.android.suipaoandroid.view;

import com.mivoro.android.suipaoandroid.adapter.AllPlanAdapter;
import com.mivoro.android.suipaoandroid.adapter.MyPlanAdapter;
import com.mivoro.android.suipaoandroid.adapter.PlanCourseAdapter;
import com.mivoro.android.suipaoandroid.baen.AllPlanListBean;

import java.util.List;

public interface PlanListView {
    void setAllPlanAdapter(AllPlanAdapter allPlanAdapter);

    /**
     * showPlans passes AllPlanListBean entries directly, alongside the adapter given through
     * setAllPlanAdapter.
     */
    void showPlans(List<AllPlanListBean.DataBean> dataBeans);

    void setMyPlanAdapter(MyPlanAdapter myPlanAdapter);

    void setCourseAdapter(PlanCourseAdapter planCourseAdapter);

    void showMessage(String msg);

    void setRefreshing(boolean refreshing);

    /**
     * Both Hidden setters take true to hide, whereas setEmptyVisible takes true to show.
     */
    void setMyPlansHidden(boolean hidden);

    void setCoursesHidden(boolean hidden);

    /**
     * Shows or hides the empty-state layout.
     */
    void setEmptyVisible(boolean visible);
}
