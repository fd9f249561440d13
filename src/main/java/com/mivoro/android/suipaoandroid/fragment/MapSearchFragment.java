/*
 * Lets the user search for points near the current location and pick one. The keyboard's search
 * action calls presenter.search. The presenter reads the query through getSearchText, reads the
 * position through getLatitude and getLongitude, and sends back a list adapter through setAdapter.
 * Tapping a result posts a PointEvent on EventBus and then closes this screen.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.SearchPointListAdapter;
import com.mivoro.android.suipaoandroid.baen.PointBean;
import com.mivoro.android.suipaoandroid.event.PointEvent;
import com.mivoro.android.suipaoandroid.function.base.MapUtils;
import com.mivoro.android.suipaoandroid.presenter.MapSearchPresenter;
import com.mivoro.android.suipaoandroid.view.MapSearchView;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 地图搜索
 */

public class MapSearchFragment extends BaseFragment<MapSearchView, MapSearchPresenter>
        implements MapSearchView {
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.lv_search_point_list)
    ListView lvSearchPointList;

    public static MapSearchFragment newInstance() {
        Bundle args = new Bundle();

        MapSearchFragment fragment = new MapSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * view
     */
    @Override
    public void initView() {
        // The title bar shows the 搜索 title and a back button.
        new TitleBarBuilder(this)
                .setTitle("搜索")
                .showBack(true)
                .build();
    }

    /**
     * listener
     */
    @Override
    public void initListener() {

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action starts a query; other editor actions, such as done or
                // next, are ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.search();
                }

                // Returning false leaves the event unconsumed, so the editor's default handling
                // for the action still runs.
                return false;
            }
        });

        lvSearchPointList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The cast assumes the adapter from setAdapter holds PointBean.DataBean items; any
                // other item type throws ClassCastException here.
                PointBean.DataBean bean = (PointBean.DataBean) adapterView.getItemAtPosition(i);
                // The point is posted before pop(), so the subscriber receives it while this
                // screen is closing.
                EventBus.getDefault().post(new PointEvent(bean));
                pop();
            }
        });
    }


    @Override
    public MapSearchPresenter createPresenter() {
        return new MapSearchPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_map_search;
    }


    /**
     * 从输入框获取搜索内容
     */
    @Override
    public String getSearchText() {
        // The text is returned as typed, with no trimming; an empty box gives an empty string.
        return etSearch.getText().toString();
    }

    @Override
    public String getLatitude() {
        // Coordinates come from MapUtils as strings, not from this view.
        return MapUtils.getLatitude();
    }

    @Override
    public String getLongitude() {
        // Comes from MapUtils, the same source as getLatitude.
        return MapUtils.getLongitude();
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void dismissLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(getContext(), msg);
    }

    /**
     * The adapter is built by the presenter; this method only attaches it to the list.
     */
    @Override
    public void setAdapter(SearchPointListAdapter adapter) {
        lvSearchPointList.setAdapter(adapter);
    }
}
