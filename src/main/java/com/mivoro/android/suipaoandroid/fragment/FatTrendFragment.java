/*
 * Draws a fat-rate trend as a line chart. initView styles the chart once, and loadData asks the
 * TrendPresenter for data. The TrendView methods switch basicEmptyView between loading, error and
 * content, and showTrendData builds the chart data from a list of beans. The chart's x values are
 * list indexes, and the day strings go to DateAxisFormatter in the same order, so label i belongs
 * to point i.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.Bind;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.baen.FatTrendBean;
import com.mivoro.android.suipaoandroid.function.chart.DateAxisFormatter;
import com.mivoro.android.suipaoandroid.presenter.TrendPresenter;
import com.mivoro.android.suipaoandroid.view.TrendView;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

import java.util.ArrayList;
import java.util.List;

public class FatTrendFragment extends BaseFragment implements TrendView {


    @Bind(R.id.line_chart)
    LineChart mLineChart;
    @Bind(R.id.basic_empty_view)
    BasicEmptyView basicEmptyView;

    @Override
    public BasePresenter createPresenter() {
        // loadData casts presenter to TrendPresenter, so this must keep returning one.
        return newTrendPresenter();
    }

    public static FatTrendFragment newInstance() {

        Bundle args = new Bundle();

        FatTrendFragment fragment = new FatTrendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public TrendPresenter newTrendPresenter() {
        // Passes this fragment to the presenter as its TrendView.
        return new TrendPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_fat_trend;
    }

    public void setupChart() {

        // An empty description text means no visible description label is drawn.
        Description des = new Description();
        des.setText("");
        des.setTextColor(Color.RED);
        mLineChart.setDescription(des);

        // Shown by the chart until setData gives it data.
        mLineChart.setNoDataText("暂无数据");
        mLineChart.setGridBackgroundColor(Color.WHITE);
        // Touch is off, so the chart cannot be dragged or zoomed.
        mLineChart.setTouchEnabled(false);
        // Only the left axis is drawn; showTrendData binds its data set to that axis.
        mLineChart.getAxisRight().setEnabled(false);

        YAxis yAxis = mLineChart.getAxisLeft();
        yAxis.setSpaceBottom(10f);
        // Six labels, not forced, so the chart may round to nicer steps.
        yAxis.setLabelCount(6, false);
        yAxis.setTextColor(Color.RED);
        yAxis.setTextSize(10f);
        yAxis.setAxisLineColor(Color.RED);
        yAxis.setAxisLineWidth(2f);
        yAxis.enableGridDashedLine(20f, 10f, 1f);

        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(Color.RED);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(8);

        Legend l = mLineChart.getLegend();

        l.setEnabled(true);
        l.setTextColor(Color.GRAY);
        l.setTextSize(12f);
        l.setTypeface(null);
        l.setWordWrapEnabled(false);
        l.setMaxSizePercent(1f);

        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        l.setForm(Legend.LegendForm.CIRCLE);
        // This later call wins over the earlier false, so legend text wraps.
        l.setWordWrapEnabled(true);

        // The 3000 ms ease-in animation is started here, during setup.
        mLineChart.animateX(3000, Easing.EasingOption.EaseInQuad);
    }


    @Override
    public void initView() {
        setupChart();
    }

    @Override
    public void loadData() {
        ((TrendPresenter) presenter).loadTrendData();
    }

    @Override
    public void showTrendLoading() {
        basicEmptyView.showLoading();
    }

    @Override
    public void showTrendError() {
        basicEmptyView.showError();
    }

    @Override
    public void showTrendData(List<FatTrendBean.DataBean> list) {
        // Example: beans with scores 20.5, 21.0 and 19.8 give entries (0, 20.5), (1, 21.0) and (2,
        // 19.8), and xValue holds their three day strings at indexes 0 to 2. An empty list yields
        // an empty data set, and content is still shown.
        List<Entry> yValue = new ArrayList<>();
        List<String> xValue = new ArrayList<>();
        int i = 0;
        for (i = 0; i < list.size(); i++) {
            float value = (float)list.get(i).getScore();
            yValue.add(new Entry(i, value));
            xValue.add(list.get(i).getDays());
        }

        LineDataSet set = new LineDataSet(yValue, "体脂率变化线");
        set.setHighlightEnabled(true);
        set.setDrawHighlightIndicators(true);
        set.setDrawHorizontalHighlightIndicator(true);
        set.setDrawVerticalHighlightIndicator(true);
        set.setHighLightColor(Color.BLACK);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        LineData data = new LineData(set);

        // Point values are not drawn on the line.
        data.setDrawValues(false);
        // The formatter is replaced on each call, so labels follow the latest list.
        mLineChart.getXAxis().setValueFormatter(new DateAxisFormatter(xValue));
        mLineChart.setData(data);

        // Content is shown only after the chart holds the new data.
        basicEmptyView.showContent();
    }
}
