/*
 * Fills the plan screen's three sections, all plans, the user's own plans and recommended courses,
 * each from its own authenticated request into its own list and adapter. The three loads can
 * finish in any order. Each one records in a shared flag whether its section came back empty, and
 * whichever finds itself empty while the other two flags are already set turns on the screen-wide
 * empty view. The lists are created once in the constructor and refilled in place, since each
 * adapter holds a reference to its list.
 */
package com.mivoro.android.suipaoandroid.presenter;

import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.adapter.AllPlanAdapter;
import com.mivoro.android.suipaoandroid.adapter.MyPlanAdapter;
import com.mivoro.android.suipaoandroid.adapter.PlanCourseAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.AllPlanListBean;
import com.mivoro.android.suipaoandroid.baen.PlanCourseBean;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.view.PlanListView;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class PlanPresenter extends BasePresenter<PlanListView> {

    /**
     * Empty flags for the three sections, false until the matching load reports. The empty view
     * needs all three true. Each flag is only set in a data callback, so a section whose request
     * errors keeps its previous flag.
     */
    private boolean allPlansEmpty, myPlansEmpty, coursesEmpty;
    private PlanListView view;
    private final List<AllPlanListBean.DataBean> allPlans;
    private final ArrayList<AllPlanListBean.DataBean> myPlans;
    private final List<PlanCourseBean.DataBean> courses;
    private final AllPlanAdapter allPlanAdapter;
    private final MyPlanAdapter myPlanAdapter;
    private final PlanCourseAdapter courseAdapter;

    public PlanPresenter(PlanListView view) {
        this.view = view;
        allPlans = new ArrayList<>();
        myPlans = new ArrayList<>();
        courses = new ArrayList<>();
        // The view must be a BaseFragment, which supplies the Context for all three adapters.
        // PlanCourseAdapter takes the list first and the Context second, unlike the other two.
        allPlanAdapter = new AllPlanAdapter(((BaseFragment) view).getContext(), allPlans);
        myPlanAdapter = new MyPlanAdapter(((BaseFragment) view).getContext(), myPlans);
        courseAdapter = new PlanCourseAdapter(courses, ((BaseFragment) view).getContext());
        view.setAllPlanAdapter(allPlanAdapter);
        view.setMyPlanAdapter(myPlanAdapter);
        view.setCourseAdapter(courseAdapter);
    }


    public void loadAllPlans(String num) {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getArticlePlanListUrl(num))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        AllPlanListBean bean = AllPlanListBean.objectFromData(data);
                        if (ObjectUtils.isNotNull(bean)
                                && ObjectUtils.isNotNull(bean.getData())
                                && bean.getData().size() > 0) {
                            // The empty flag is cleared before the view is updated. The data is
                            // both given to showPlans and copied into allPlans for the adapter.
                            allPlansEmpty = false;
                            view.setRefreshing(false);
                            view.showPlans(bean.getData());
                            allPlans.clear();
                            allPlans.addAll(bean.getData());
                            allPlanAdapter.notifyDataSetChanged();
                        } else {
                            allPlansEmpty = true;
                            // The empty view is turned on only when the other two sections are
                            // already known to be empty. For example, if courses report empty
                            // first, then all plans, nothing is shown yet; when my plans also
                            // report empty, all three flags are true and that callback shows it.
                            if (myPlansEmpty && coursesEmpty) {
                                view.setEmptyVisible(true);
                            }
                            view.setRefreshing(true);
                        }
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String errorInfo) {
                        view.showMessage(errorInfo);
                        // Errors and server messages leave allPlansEmpty unchanged, so they never
                        // trigger the empty view.
                        view.setRefreshing(true);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        view.showMessage(msg);
                        view.setRefreshing(true);
                    }
                })
                .setCompleteCallback(new CompleteCallback() {
                    @Override
                    public void onComplete() {

                    }
                })
                .build().requestWithAuth();
    }


    /**
     * Runs only when a cached user with an id exists. With no user nothing is requested and
     * myPlansEmpty stays false, so the other two sections can never turn on the empty view.
     */
    public void loadMyPlans(String num) {
        UserInfoBean.DataBean bean = UserManager.getInstance().getUserInfo();
        if (ObjectUtils.isNotNull(bean) &&
                ObjectUtils.isNotNull(bean.getId())) {
            HttpRequest.newBuilder()
                    .url(UrlBuilder.getInstance().getMyPlanUrl(num, UserManager.getInstance().getUserInfo().getId()))
                    .cancelByTag(this)
                    .setDataCallback(new DataCallback() {
                        @Override
                        public void onData(String data) {
                            // This local bean shadows the cached user bean of the enclosing
                            // method.
                            AllPlanListBean bean = AllPlanListBean.objectFromData(data);
                            if (ObjectUtils.isNotNull(bean)
                                    && ObjectUtils.isNotNull(bean.getData())
                                    && bean.getData().size() > 0) {
                                myPlansEmpty = false;
                                view.setMyPlansHidden(false);
                                myPlans.clear();
                                myPlans.addAll(bean.getData());
                                myPlanAdapter.notifyDataSetChanged();
                            } else {
                                myPlansEmpty = true;
                                if (allPlansEmpty && coursesEmpty) {
                                    view.setEmptyVisible(true);
                                }
                                view.setMyPlansHidden(true);
                            }
                        }
                    })
                    .setErrorCallback(new ErrorCallback() {
                        @Override
                        public void onError(String errorInfo) {
                            view.showMessage(errorInfo);
                            // Any error or server message hides the my-plans section, the same as
                            // an empty list.
                            view.setMyPlansHidden(true);
                        }
                    })
                    .setSuccessCallback(new SuccessCallback() {
                        @Override
                        public void onSuccess(String msg) {
                            view.showMessage(msg);
                            view.setMyPlansHidden(true);
                        }
                    })
                    .build().requestWithAuth();
        }
    }

    /**
     * Courses come back from the server and are filtered, so only courses with at least one
     * article are counted or shown.
     */
    public void loadRecommendedCourses() {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("v1/articleClass/recommend"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String data) {
                        PlanCourseBean bean = PlanCourseBean.objectFromData(data);

                        if (ObjectUtils.isNotNull(bean)
                                && ObjectUtils.isNotNull(bean.getData())
                                && filterCoursesWithArticles(bean.getData()).size() > 0) {
                            // The flag follows the filtered list, so a response in which no
                            // course has articles counts as empty.
                            coursesEmpty = false;
                            view.setCoursesHidden(false);
                            courses.clear();
                            // The filter runs again over the same data. Each call builds a fresh
                            // list, so the size check and the copy use separate lists with equal
                            // contents.
                            courses.addAll(filterCoursesWithArticles(bean.getData()));
                            courseAdapter.notifyDataSetChanged();
                        } else {
                            coursesEmpty = true;
                            if (allPlansEmpty && myPlansEmpty) {
                                view.setEmptyVisible(true);
                            }
                            view.setCoursesHidden(true);
                        }
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        view.showMessage(msg);
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String errorInfo) {
                        view.showMessage(errorInfo);
                    }
                })
                .build().requestWithAuth();
    }


    /**
     * Keeps, in order, each course whose article list is non-empty, returning a new list and
     * leaving data unchanged. For example, courses with 2, 0 and 1 articles give a list of the
     * first and third. An empty input gives an empty list, and every course must have a non-null
     * article list.
     */
    private List<PlanCourseBean.DataBean> filterCoursesWithArticles(List<PlanCourseBean.DataBean> data) {
        List<PlanCourseBean.DataBean> filteredCourses = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getArticleList().size() > 0) {
                filteredCourses.add(data.get(i));
            }
        }
        return filteredCourses;
    }


}
