/*
 * Screen for picking a point by searching, by nearby tags or from search history; each pick is
 * posted on EventBus as a PointEvent and the screen closes. PointSearchPresenter runs the search,
 * reading the query and coordinates through getSearchText, getLatitude and getLongitude. It calls
 * back setAdapter, bindAdapter and showResults to fill the result lists and swap from the
 * before-search panel to the after-search panel. Nearby tags come from UserManager's point list,
 * and history tags from UserManager's search history, which addToHistory and the clear icon
 * rewrite. loadData expects the presenter to already hold both adapters, since it attaches click
 * listeners to them.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.adapter.SearchAfterAdapter;
import com.mivoro.android.suipaoandroid.baen.PointBean;
import com.mivoro.android.suipaoandroid.event.PointEvent;
import com.mivoro.android.suipaoandroid.function.base.MapUtils;
import com.mivoro.android.suipaoandroid.presenter.PointSearchPresenter;
import com.mivoro.android.suipaoandroid.view.SearchResultView;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.android.suipaoandroid.widget.flowlayout.FlowLayout;
import com.mivoro.android.suipaoandroid.widget.flowlayout.TagAdapter;
import com.mivoro.android.suipaoandroid.widget.flowlayout.TagFlowLayout;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment implements SearchResultView {

    @Bind(R.id.et_search)
    EditText etSearch;// 搜索内容

    @Bind(R.id.rv_search_history)
    RecyclerView rvSearchHistory;// 历史搜索结果视图

    @Bind(R.id.rl_search_before)
    RelativeLayout rlSearchBefore;// 搜索前界面

    @Bind(R.id.rv_search_data)
    RecyclerView rvSearchData; // 搜索数据集

    @Bind(R.id.rl_search_after)
    RelativeLayout rlSearchAfter;// 搜索后界面

    @Bind(R.id.rv_nearby)
    RecyclerView rvNearby;// 附近集

    @Bind(R.id.rv_nearby_after)
    RecyclerView rvNearbyAfter;

    @Bind(R.id.tfl_flow)
    TagFlowLayout tflFlow;// 流式附近集

    @Bind(R.id.tfl_history)
    TagFlowLayout tflHistory;// 流式历史集

    /**
     * Kept so the history tags can be rebuilt; setupHistoryTags replaces it on each call.
     */
    private TagAdapter<PointBean.DataBean> historyAdapter;

    /**
     * Hands the base class a PointSearchPresenter, which every cast of presenter in this class
     * depends on.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Creates the fragment with an empty argument Bundle; no search state is passed in.
     */
    public static SearchFragment newInstance() {
        Bundle args = new Bundle();
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public PointSearchPresenter newPresenter() {
        return new PointSearchPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_search;
    }

    @Override
    public void initData() {
        // Starts in the before-search state. showResults later switches to the results state.
        rlSearchBefore.setVisibility(View.VISIBLE);
        rlSearchAfter.setVisibility(View.GONE);
        new TitleBarBuilder(this).showBack(true).setTitle("搜索").build();
    }

    /**
     * Builds both tag rows. The flow row is skipped when the point list is empty, the history row
     * only when history is null.
     */
    @Override
    public void initArguments(Bundle args) {
        super.initArguments(args);
        setupFlowTags();
        setupHistoryTags();
    }

    @Override
    public void loadData() {
        // Pressing the keyboard's search action runs the same two presenter calls as the search
        // icon.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((PointSearchPresenter) presenter).searchPoints();
                    ((PointSearchPresenter) presenter).showFetchedPoints();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        ((PointSearchPresenter) presenter).getFetchedAdapter().setOnPointClickListener(new SearchAfterAdapter.OnPointClickListener() {
            @Override
            public void onPointClick(PointBean.DataBean dataBean) {
                EventBus.getDefault().post(new PointEvent(dataBean));//发送站点信息
                back();
            }
        });
        ((PointSearchPresenter) presenter).getSearchAdapter().setOnPointClickListener(new SearchAfterAdapter.OnPointClickListener() {
            @Override
            public void onPointClick(PointBean.DataBean dataBean) {
                // History is updated before the event is posted and the screen closes, so the pick
                // is stored first.
                addToHistory(dataBean);
                EventBus.getDefault().post(new PointEvent(dataBean));//发送站点信息
                back();
            }
        });
        tflFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes the full point list. This matches the tapped tag because the
                // flow tags are the first five entries of that same list, in order.
                EventBus.getDefault().post(new PointEvent(getPoints().get(position)));
                back();
                return true;
            }
        });
        tflHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes the stored history, whose first five entries are the tags
                // shown.
                EventBus.getDefault().post(new PointEvent(UserManager.getInstance().getSearchHistory().get(position)));
                back();
                return true;
            }
        });
    }

    /**
     * The search icon starts a search. The clear icon replaces history with an empty list and
     * rebuilds the tags so the history row empties at once.
     */
    @OnClick({R.id.iv_search, R.id.iv_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                ((PointSearchPresenter) presenter).searchPoints();
                ((PointSearchPresenter) presenter).showFetchedPoints();
                break;
            case R.id.iv_clear_history:
                // An empty list rather than null still passes setupHistoryTags' null check, so it
                // installs an empty adapter and the old tags disappear.
                List<PointBean.DataBean> points = new ArrayList<>();
                UserManager.getInstance().setSearchHistory(points);
                setupHistoryTags();
                break;
        }
    }

    @Override
    public String getSearchText() {
        // Returns the query text as typed, without trimming.
        return etSearch.getText().toString();
    }

    @Override
    public String getLatitude() {
        // Coordinates come from MapUtils as strings, not from this fragment's state.
        return MapUtils.getLatitude();
    }

    @Override
    public String getLongitude() {
        return MapUtils.getLongitude();
    }

    /**
     * Shows the progress dialog. hideLoading dismisses it.
     */
    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(MyApplication.getInstance(), message);
    }

    /**
     * Shared by setupFlowTags and the flow-tag click handler, so both see the same list from
     * UserManager.
     */
    @Override
    public List<PointBean.DataBean> getPoints() {
        return UserManager.getInstance().getPointList();
    }

    @Override
    public void showResults() {
        // Reverses the initial state set in initData; nothing in this class switches back.
        rlSearchBefore.setVisibility(View.GONE);
        rlSearchAfter.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAdapter(SearchAfterAdapter adapter) {
        // A new LinearLayoutManager is set on each call, so every call replaces both the layout
        // manager and the adapter.
        rvSearchData.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSearchData.setAdapter(adapter);
    }

    @Override
    public void bindAdapter(SearchAfterAdapter adapter) {
        rvNearbyAfter.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNearbyAfter.setAdapter(adapter);
    }

    // Shows at most the first five points as tags
    private void setupFlowTags() {
        if (ObjectUtils.isNotEmpty(getPoints())) {
            List<PointBean.DataBean> selectedPoint = getPoints();
            List<PointBean.DataBean> nearly = new ArrayList<>();
            // Example: with 8 points the loop copies indexes 0 to 4; with 3 points all 3 are
            // copied.
            if (selectedPoint.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    nearly.add(selectedPoint.get(i));
                }
            } else {
                nearly.addAll(selectedPoint);
            }
            // Inflating with attachToRoot false returns the TextView itself rather than the
            // parent, which getView must return.
            final LayoutInflater inflater = LayoutInflater.from(getActivity());
            tflFlow.setAdapter(new TagAdapter<PointBean.DataBean>(nearly) {
                @Override
                public View getView(FlowLayout parent, int position, PointBean.DataBean pointBean) {
                    TextView tv = (TextView) inflater.inflate(R.layout.item_search_flow, tflFlow, false);
                    tv.setText(pointBean.getPointName());
                    return tv;
                }
            });
        }
    }

    /**
     * Puts a picked search result first in the search history, once.
     */
    private void addToHistory(PointBean.DataBean point) {
        // Example: history [B, A, C] and a pick of A gives [A, B, C]; the old A is skipped by
        // comparing ids.
        List<PointBean.DataBean> history = new ArrayList<>();
        history.add(point);
        // A null history is treated as empty, leaving just the new point.
        if (ObjectUtils.isNotNull(UserManager.getInstance().getSearchHistory())) {
            for (PointBean.DataBean old : UserManager.getInstance().getSearchHistory()) {
                if (!old.getId().equals(point.getId())) {
                    history.add(old);
                }
            }
        }
        // History is not trimmed here; only the tag display is capped at five.
        UserManager.getInstance().setSearchHistory(history);
    }

    // Shows at most the first five history entries as tags
    private void setupHistoryTags() {
        List<PointBean.DataBean> selectedPoint = UserManager.getInstance().getSearchHistory();
        // Unlike setupFlowTags, an empty list still goes through, which is what lets clearing the
        // history blank the row.
        if (ObjectUtils.isNotNull(selectedPoint)) {
            List<PointBean.DataBean> nearly = new ArrayList<>();
            if (selectedPoint.size() > 5) {
                for (int i = 0; i < 5; i++) {
                    nearly.add(selectedPoint.get(i));
                }
            } else {
                nearly.addAll(selectedPoint);
            }
            final LayoutInflater inflater = LayoutInflater.from(getActivity());
            // Stored in historyAdapter before being set, replacing any earlier adapter.
            historyAdapter = new TagAdapter<PointBean.DataBean>(nearly) {
                @Override
                public View getView(FlowLayout parent, int position, PointBean.DataBean pointBean) {
                    TextView tv = (TextView) inflater.inflate(R.layout.item_search_flow, tflHistory, false);
                    tv.setText(pointBean.getPointName());
                    return tv;
                }
            };
            tflHistory.setAdapter(historyAdapter);
        }
    }
}
