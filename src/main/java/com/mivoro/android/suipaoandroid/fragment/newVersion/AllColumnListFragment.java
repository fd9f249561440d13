/*
 * Shows one category's items, either as a two-column grid or as a single-column list, and opens an
 * article or video page when an item is tapped. newInstance packs four strings into the arguments.
 * initData picks the layout and adapter from the layout key. lazyLoad maps the column type to a
 * request code and fetches the category's items into dataList. loadData attaches the click
 * listener, which needs the adapter that initData created.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.DryColumnCourseAdapter;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.DryColumnCourseBean;
import com.mivoro.android.suipaoandroid.fragment.VideoIJKFragment;
import com.mivoro.android.suipaoandroid.function.AbstractPresenter;
import com.mivoro.android.suipaoandroid.function.web.PlanSpecialArticleFragment;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.http.callback.ErrorCallback;
import com.mivoro.suipao_core.http.callback.SuccessCallback;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 每一类课程，专栏，干货文章
 */
public class AllColumnListFragment extends AbstractPresenter {

    @Bind(R.id.rv_playback_list)
    RecyclerView rvPlaybackList;

    /**
     * Returned by getTitle and given to newInstance as the tab label shown by the parent pager.
     */
    private String title;
    /**
     * The category id sent to the server. It is empty for the 全部 page.
     */
    private String id;
    /**
     * Either "NoDryGoods", which gives a grid, or "IsDryGoods", which gives a list. Any other
     * value leaves the adapter null.
     */
    private String type;
    /**
     * Holds the parent's column type: "dry_goods", "special" or "course".
     */
    private String subType;
    /**
     * A single list object shared with the adapter and refilled in place by loadDataList.
     */
    private List<DryColumnCourseBean.DataBean> dataList;
    private DryColumnCourseAdapter adapter;

    /**
     * The first parameter is stored under "type" and the last under "stype". initArguments reads
     * them back into type and subType, in that order.
     */
    public static AllColumnListFragment newInstance(String stype, String title, String id, String subType) {

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("id", id);
        args.putString("type", stype);
        args.putString("stype", subType);
        AllColumnListFragment fragment = new AllColumnListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_list_column_all;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        title = arguments.getString("title");
        id = arguments.getString("id");
        type = arguments.getString("type");
        subType = arguments.getString("stype");
    }

    @Override
    public void initData() {
        super.initData();
        dataList = new ArrayList<>();
        // type must not be null, because switching on a null String throws NullPointerException.
        // An unmatched value sets no adapter, and loadData would then fail calling setListener on
        // null.
        switch (type) {
            case "NoDryGoods":
                // NoDryGoods pages use two columns, and the adapter receives false. IsDryGoods
                // pages below use one column, and the adapter receives true.
                rvPlaybackList.setLayoutManager(new GridLayoutManager(activity, 2));
                adapter = new DryColumnCourseAdapter(false, dataList, activity);
                rvPlaybackList.setAdapter(adapter);
                break;
            case "IsDryGoods":
                rvPlaybackList.setLayoutManager(new LinearLayoutManager(activity));
                adapter = new DryColumnCourseAdapter(true, dataList, activity);
                rvPlaybackList.setAdapter(adapter);
                break;
        }

    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Uses the same mapping as the parent fragment: dry_goods to "1", special to "2", course
        // to "3". It is sent along with this page's category id.
        switch (subType) {
            case "dry_goods":
                loadDataList(id, "1");
                break;
            case "special":
                loadDataList(id, "2");
                break;
            case "course":
                loadDataList(id, "3");
                break;
        }

    }

    @Override
    public void loadData() {
        super.loadData();
        // Requires initData to have created the adapter first. The listener only starts another
        // fragment and does not change dataList.
        adapter.setListener(new DryColumnCourseAdapter.DryColumnClickListener() {
            @Override
            public void onDryColumnClick(DryColumnCourseBean.DataBean bean) {
                // Type 1 opens an article and needs both a title and an id. Types 2 and 3 open the
                // video page and need only an id. Any other type is ignored.
                switch (bean.getType()) {
                    case 1://文章
                        if (ObjectUtils.isNotEmpty(bean.getTitle())
                                && ObjectUtils.isNotEmpty(bean.getId())) {
                            startFragment(PlanSpecialArticleFragment.newInstance(bean.getTitle(), bean.getId()));
                        }
                        break;
                    case 2://视频
                    case 3:
                        if (ObjectUtils.isNotEmpty(bean.getId())) {
                            // The video page gets a fixed "planspecialarticle" key, two null
                            // arguments, and the item's title, cover image and VIP requirement.
                            startFragment(VideoIJKFragment.newInstance("planspecialarticle",
                                    bean.getId(),
                                    null, null, bean.getTitle(), bean.getCoverImg(), bean.getNeedVip()));
                        }
                        break;
                }
            }
        });
    }

    /**
     * 加载该分类下的列表
     */
    private void loadDataList(String classid, String is_dry_goods) {
        HttpRequest.newBuilder()
                .url(UrlBuilder.getInstance().getArticleListByClassUrl(classid, is_dry_goods))
                .cancelByTag(this)
                .setDataCallback(new DataCallback() {
                    @Override
                    public void onData(String bodyData) {
                        DryColumnCourseBean dryColumnCourseBean = DryColumnCourseBean.objectFromData(bodyData);
                        // An empty or missing response returns early, so the previously loaded
                        // items stay on screen.
                        if (!ObjectUtils.isNotEmpty(dryColumnCourseBean) || !ObjectUtils.isNotEmpty(dryColumnCourseBean.getData())
                                || !(dryColumnCourseBean.getData().size() > 0)) return;
                        // Clearing and refilling in place keeps the list object the adapter was
                        // given, so notifyDataSetChanged shows the new items.
                        dataList.clear();
                        dataList.addAll(dryColumnCourseBean.getData());
                        adapter.notifyDataSetChanged();

                    }
                })
                .setSuccessCallback(new SuccessCallback() {
                    @Override
                    public void onSuccess(String msg) {
                        showToast(msg);
                    }
                })
                .setErrorCallback(new ErrorCallback() {
                    @Override
                    public void onError(String errortMsg) {
                        showToast(errortMsg);

                    }
                })
                .build()
                .requestWithAuth();
    }

    private void showToast(String msg) {
        ToastUtils.showToast(MyApplication.getInstance(), msg);
    }
}
