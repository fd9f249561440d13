/*
 * Shows a tabbed screen of articles, columns or courses whose tabs come from the server.
 * newInstance stores a type key and a category name. initArguments reads them. initData sets the
 * title bar and wires a TitledPagerAdapter to the ViewPager and TabLayout. lazyLoad turns the type
 * key into a request code for loadColumns, whose response refills the shared page and title lists,
 * refreshes the adapter and jumps to the tab named by the category name. The response handler
 * relies on pageTitles from initArguments and on pageFragments and the adapter from initData
 * already existing.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.TitledPagerAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.TypeListBean;
import com.mivoro.android.suipaoandroid.function.AbstractPresenter;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部课程、专栏或干货文章页面，含有分类切换。
 */
public class AllColumnFragment extends BaseFragment {


    @Bind(R.id.tb_article_drygoods)
    TabLayout tbArticleDrygoods;
    @Bind(R.id.vp_article_drygoods)
    ViewPager vpArticleDrygoods;

    /**
     * Expected to be "dry_goods", "special" or "course". The title, request code and child page
     * arguments are all chosen from this value.
     */
    private String columnType;//分类 干货文章，专栏，课程
    /**
     * Kept at the same index as pageTitles: entry 0 is the 全部 page, and entry i+1 belongs to
     * server category i.
     */
    private List<AbstractPresenter> pageFragments;
    /**
     * Created in initArguments rather than initData, but filled only by the loadColumns response.
     */
    private List<String> pageTitles;
    private TitledPagerAdapter pagerAdapter;
    /**
     * Compared with each server category name to choose which tab starts selected; it is not shown
     * directly.
     */
    private String columnName;//名称

    /**
     * Arguments are stored under the keys "type" and "name", which initArguments reads back.
     */
    public static AllColumnFragment newInstance(String columnType, String columnName) {

        Bundle args = new Bundle();
        args.putString("type", columnType);
        args.putString("name", columnName);
        AllColumnFragment fragment = new AllColumnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_column_all;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        columnType = arguments.getString("type");
        columnName = arguments.getString("name");
        // pageFragments is created later in initData. Both lists must exist before the adapter is
        // built there.
        pageTitles = new ArrayList<>();


    }

    @Override
    public void initData() {
        super.initData();
        // columnType must not be null, because switching on a null String throws
        // NullPointerException. Any other unmatched value leaves the title bar unbuilt.
        switch (columnType) {
            case "dry_goods"://干货文章
                new TitleBarBuilder(this)
                        .showBack(true)
                        .setTitle("干货文章")
                        .build();
                break;
            case "special"://专栏
                new TitleBarBuilder(this)
                        .showBack(true)
                        .setTitle("全部专栏")
                        .build();
                break;
            case "course"://课程
                new TitleBarBuilder(this)
                        .showBack(true)
                        .setTitle("全部课程")
                        .build();
                break;
        }
        pageFragments = new ArrayList<>();
        // The adapter is given the same two list objects that the loadColumns callback later
        // clears and refills before calling notifyDataSetChanged.
        pagerAdapter = new TitledPagerAdapter(getChildFragmentManager(),
                pageFragments, pageTitles);
        vpArticleDrygoods.setAdapter(pagerAdapter);
        tbArticleDrygoods.setupWithViewPager(vpArticleDrygoods);
        // Keeps up to three pages on each side of the current one alive, so nearby tabs are not
        // rebuilt when swiping between them.
        vpArticleDrygoods.setOffscreenPageLimit(3);
        tbArticleDrygoods.setScrollBarSize(3);

    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Maps dry_goods to "1", special to "2" and course to "3". Any other type sends no
        // request, so the pager stays empty.
        switch (columnType) {
            case "dry_goods":
                loadColumns("1");
                break;
            case "special":
                loadColumns("2");
                break;
            case "course":
                loadColumns("3");
                break;
        }
    }

    /**
     * 加载全部类型
     */
    public void loadColumns(String cType) {
        // cancelByTag(this) ties the request to this fragment. requestWithAuth sends it, and the
        // response arrives through the three callbacks below.
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getArticleClassListUrl(cType))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String bodyData) {
                        TypeListBean typeListBean = TypeListBean.objectFromData(bodyData);
                        // A null bean, null data or an empty list returns before the lists are
                        // touched, so any pages already shown stay as they were.
                        if (!ObjectUtils.isNotEmpty(typeListBean) || !ObjectUtils.isNotEmpty(typeListBean.getData())
                                || !(typeListBean.getData().size() > 0)) {
                            return;
                        }
                        // Both lists are cleared together so the page at index i and its tab title
                        // stay aligned.
                        pageFragments.clear();
                        pageTitles.clear();
                        // The leading 全部 page always uses "NoDryGoods" and an empty id, even for
                        // dry_goods. AllColumnListFragment therefore shows it as a two-column
                        // grid.
                        pageFragments.add(AllColumnListFragment.newInstance("NoDryGoods", "全部", "", columnType));
                        pageTitles.add("全部");
                        for (int i = 0; i < typeListBean.getData().size(); i++) {
                            pageTitles.add(typeListBean.getData().get(i).getName());
                            // Only dry_goods pages get "IsDryGoods", which gives a single-column
                            // list. Special and course pages get identical arguments apart from
                            // columnType.
                            switch (columnType) {
                                case "dry_goods"://干货文章
                                    pageFragments.add(AllColumnListFragment.newInstance("IsDryGoods", typeListBean.getData().get(i).getName(),
                                            typeListBean.getData().get(i).getId(), columnType));
                                    break;
                                case "special"://专栏
                                    pageFragments.add(AllColumnListFragment.newInstance("NoDryGoods", typeListBean.getData().get(i).getName(),
                                            typeListBean.getData().get(i).getId(), columnType));
                                    break;
                                case "course"://课程
                                    pageFragments.add(AllColumnListFragment.newInstance("NoDryGoods", typeListBean.getData().get(i).getName(),
                                            typeListBean.getData().get(i).getId(), columnType));
                                    break;
                            }

                        }
                        // Refreshes tabs and pages only after both lists are complete.
                        pagerAdapter.notifyDataSetChanged();
                        // Index i maps to page i + 1 because page 0 is 全部. For example, names [A,
                        // B, C] with columnName "B" select page 2. If no name matches, the current
                        // page is left as it is.
                        for (int i = 0; i < typeListBean.getData().size(); i++) {
                            if (typeListBean.getData().get(i).getName().equals(columnName)) {
                                vpArticleDrygoods.setCurrentItem(i + 1);
                                break;
                            }
                        }


                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String errortMsg) {
                        // Server and network errors are shown to the user as a toast.
                        showToast(errortMsg);
                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        // The success message is also shown as a toast, in addition to the data
                        // handling in onData.
                        showToast(msg);

                    }
                })
                .build()
                .requestWithAuth();
    }

    private void showToast(String msg) {
        // Uses the application context, so the toast does not depend on this fragment still being
        // attached.
        ToastUtils.showToast(MyApplication.getInstance(), msg);
    }
}
