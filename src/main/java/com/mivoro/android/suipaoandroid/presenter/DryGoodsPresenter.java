/*
 * Loads two lists for the discovery view: articles from v1/article/list and recommended columns
 * from v1/articleClass/recommend. Both lists are owned here and bound to adapters in the
 * constructor. Each load clears and refills its list in place, notifies its adapter, and hides its
 * own section when the response is empty. The flags listEmpty and recommendEmpty let the two
 * independent responses agree on the shared empty view, which appears only after both have come
 * back empty.
 */
package com.mivoro.android.suipaoandroid.presenter;

import com.mivoro.android.suipaoandroid.adapter.DiscoveryDryColumnAdapter;
import com.mivoro.android.suipaoandroid.adapter.DryColumnCourseAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.DryColumnCourseBean;
import com.mivoro.android.suipaoandroid.baen.PlanCourseBean;
import com.mivoro.android.suipaoandroid.fragment.newVersion.DiscoveryDrygoodsFragment;
import com.mivoro.android.suipaoandroid.view.DryColumnView;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class DryGoodsPresenter extends BasePresenter<DryColumnView> {

    private DryColumnView view;
    private final DiscoveryDryColumnAdapter recommendAdapter;
    private final List<PlanCourseBean.DataBean> recommendCourses;
    private List<DryColumnCourseBean.DataBean> articles;
    /**
     * Both flags start false, so a first empty response on its own never shows the empty view. For
     * example, if articles come back empty first, recommendEmpty is still false and only the
     * article section hides; when the recommendations then come back empty, listEmpty is already
     * true and the empty view shows.
     */
    private boolean listEmpty;
    private boolean recommendEmpty;
    private DryColumnCourseAdapter articleAdapter;


    /**
     * The view must be a DiscoveryDrygoodsFragment, because its context is read through that cast.
     */
    public DryGoodsPresenter(DryColumnView view) {

        this.view = view;

        recommendCourses = new ArrayList<>();
        articles = new ArrayList<>();
        // The adapters receive these list instances, so the lists are refilled in place later and
        // never reassigned.
        articleAdapter = new DryColumnCourseAdapter(true, articles,
                ((DiscoveryDrygoodsFragment) view).getContext());
        recommendAdapter = new DiscoveryDryColumnAdapter(recommendCourses,
                ((DiscoveryDrygoodsFragment) view).getContext());

        view.setCourseAdapter(articleAdapter);
        view.setColumnAdapter(recommendAdapter);
    }

    public void loadArticles() {

        HttpRequest
                .newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("v1/article/list"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String s) {
                        DryColumnCourseBean bean = DryColumnCourseBean.objectFromData(s);
                        if (ObjectUtils.isNotNull(bean) && ObjectUtils.isNotNull(bean.getData())
                                && bean.getData().size() > 0) {
                            // Any non-empty result hides the empty view, even while the other list
                            // is empty.
                            view.setArticlesHidden(false);
                            view.setEmptyVisible(false);
                            articles.clear();
                            articles.addAll(bean.getData());
                            articleAdapter.notifyDataSetChanged();
                            listEmpty = false;
                        } else {
                            listEmpty = true;
                            // the empty view only shows when both lists are empty
                            if (recommendEmpty) {
                                view.setEmptyVisible(true);
                            }
                            view.setArticlesHidden(true);
                        }
                    }
                }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String s) {
                view.showMessage(s);
            }
        }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String s) {
                view.showMessage(s);
            }
        }).build()
                .get();

    }


    /**
     * The query string type=2 is part of the path passed to getAbsoluteUrl, not added through
     * param.
     */
    public void loadRecommend() {

        HttpRequest
                .newBuilder()
                .url(UrlBuilder.getInstance().getAbsoluteUrl("v1/articleClass/recommend?type=2"))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String s) {
                        PlanCourseBean bean = PlanCourseBean.objectFromData(s);
                        if (ObjectUtils.isNotNull(bean) && ObjectUtils.isNotNull(bean.getData())
                                && filterCoursesWithArticles(bean.getData()).size() > 0) {
                            view.setSmallClassesHidden(false);
                            view.setEmptyVisible(false);
                            recommendCourses.clear();
                            // Columns without articles are dropped; a response in which no column
                            // has articles counts as empty (else branch).
                            recommendCourses.addAll(filterCoursesWithArticles(bean.getData()));
                            recommendAdapter.notifyDataSetChanged();
                            recommendEmpty = false;
                        } else {
                            view.setSmallClassesHidden(true);
                            recommendEmpty = true;
                            if (listEmpty) {
                                view.setEmptyVisible(true);
                            }
                        }
                    }
                }).setErrorCallback(new ErrorCallback() {
            @Override
            public void onError(String s) {
                view.showMessage(s);
            }
        }).setSuccessCallback(new SuccessCallback() {
            @Override
            public void onSuccess(String s) {
                view.showMessage(s);
            }
        }).build()
                .get();

    }

    /**
     * Returns a new list of the entries whose article list is non-null and non-empty, kept in
     * their original order; if no entry qualifies, the result is empty. It is called twice per
     * response, once to test and once to fill, and builds a fresh list each time.
     */
    private List<PlanCourseBean.DataBean> filterCoursesWithArticles(List<PlanCourseBean.DataBean> fullList) {

        List<PlanCourseBean.DataBean> result = new ArrayList<>();

        for (int i = 0; i < fullList.size(); i++) {
            if (ObjectUtils.isNotNull(fullList.get(i).getArticleList()) && fullList.get(i).getArticleList().size() > 0) {
                result.add(fullList.get(i));
            }
        }
        return result;
    }


}
