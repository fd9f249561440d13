/*
 * Shows a user's exercise statistics: body-fat figures read from UserManager, the last run's
 * totals, a weekly bar chart that can switch between steps, mileage and calories, and a monthly
 * step line chart with monthly totals. loadData asks SportCountPresenter for data, and the
 * presenter answers through the SportCountView callbacks (showLastRun, showWeekRecords,
 * drawMonthChart, showMonthResult, showEmptyState), each of which fills its own views. Three of
 * these callbacks keep their data in fields: the last run, the week records and the month result.
 * The share buttons and the radio group reuse those fields later without making a new request.
 * Both charts get their shared styling once, in initView.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.view.SportCountView;
import com.mivoro.android.suipaoandroid.baen.HomeDataBean;
import com.mivoro.android.suipaoandroid.baen.LastRunendBean;
import com.mivoro.android.suipaoandroid.baen.RunendCountBean;
import com.mivoro.android.suipaoandroid.baen.RunendMonthResultBean;
import com.mivoro.android.suipaoandroid.presenter.SportCountPresenter;
import com.mivoro.android.suipaoandroid.function.chart.ChartType;
import com.mivoro.android.suipaoandroid.function.chart.ChartValueFormatter;
import com.mivoro.android.suipaoandroid.function.chart.DateAxisFormatter;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ToastUtils;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动统计
 */
public class SportCountFragment extends BaseFragment implements SportCountView {

    @Bind(R.id.tv_fat_body_score)
    TextView tvFatBodyScore;//体型得分
    @Bind(R.id.tv_fat_exponential)
    TextView tvFatExponential;//体脂指数
    @Bind(R.id.tv_fat_weight)
    TextView tvFatWeight;//体重
    @Bind(R.id.tv_last_duration)
    TextView tvLastDuration;//上次用时
    @Bind(R.id.tv_last_velocity)
    TextView tvLastVelocity;//速度
    @Bind(R.id.tv_last_calorie)
    TextView tvLastCalorie;//上一次消耗
    @Bind(R.id.tv_last_calorie_hint)
    TextView tvLastCalorieHint;//上一次消耗提示
    @Bind(R.id.tv_last_mileage)
    TextView tvLastMileage;//上一次里程
    @Bind(R.id.rg_week)
    RadioGroup rgWeek;//周数据选择
    @Bind(R.id.bar_chart_week)
    BarChart barChartWeek;
    @Bind(R.id.line_chart_month)
    LineChart lineChartMonth;
    @Bind(R.id.tv_month_total_mileage)
    TextView tvMonthTotalMileage;//月累计里程
    @Bind(R.id.tv_month_total_step)
    TextView tvMonthTotalStep;//月累计步数
    @Bind(R.id.tv_month_total_duration)
    TextView tvMonthTotalDuration;//月累计时长
    @Bind(R.id.tv_month_total_cal)
    TextView tvMonthTotalCal;//月累计消耗
    @Bind(R.id.Basic_Empty_View)
    BasicEmptyView basicEmptyView;
    @Bind(R.id.tv_month_cal_hint)
    TextView tvMonthCalHint;//月消耗提示

    /**
     * Holds the records from the last showWeekRecords call. It stays null until then, and the
     * radio listener redraws from it only when the list is non-empty.
     */
    private List<RunendCountBean.DataBean> weekRecords;
    private RunendMonthResultBean.DataBean monthResult;//记录月统计数据
    private LastRunendBean.DataBean lastRunend;//上一次的运动统计数据

    /**
     * The arguments bundle is empty because the fragment takes no parameters; its data comes from
     * the presenter and from UserManager.
     */
    public static SportCountFragment newInstance() {
        Bundle args = new Bundle();
        SportCountFragment fragment = new SportCountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter newPresenter() {
        return createPresenter();
    }

    public SportCountPresenter createPresenter() {
        return new SportCountPresenter(this);
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_sport_count;
    }

    /**
     * Handles clicks on the fat panel and the two share buttons. Sharing needs a bean stored by an
     * earlier callback, so while that field is still null a toast is shown instead of opening the
     * share screen.
     */
    @OnClick({R.id.rl_fat, R.id.btn_last_shear, R.id.btn_month_shear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_fat:
                //测体质指数（体检报告）
                activity.start(ExaminingReportFragment.newInstance());
                break;
            case R.id.btn_last_shear:
                //分享上次跑步数据
                if (ObjectUtils.isNotNull(lastRunend))
                    activity.start(LastRunShareFragment.newInstance(lastRunend));
                else
                    ToastUtils.showToast(getContext(), "不存在上次运动数据");
                break;
            case R.id.btn_month_shear:
                //分享月运动数据
                if (ObjectUtils.isNotNull(monthResult))
                    activity.start(MonthShareFragment.newInstance(monthResult));
                else
                    ToastUtils.showToast(getContext(), "不存在上次运动数据");
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();
        new TitleBarBuilder(this).showBack(true).setTitle("运动统计").build();

        // The loading state shows while data is requested. The show methods hide this view, and
        // showEmptyState switches it to empty.
        basicEmptyView.showLoading();


        styleChart(barChartWeek);
        styleChart(lineChartMonth);
    }

    /**
     * Gives both charts the same look: empty description text, no touch interaction, a hidden
     * legend, the x-axis at the bottom and only the left y-axis. The left axis starts at 0, so
     * bars and lines rise from a zero baseline. Charts animate over 1000 ms on x and 2000 ms on y.
     * It takes BarLineChartBase so the bar chart and the line chart can share it.
     */
    public void styleChart(BarLineChartBase chartBase) {
        Description description = new Description();
        description.setText("");
        chartBase.setDescription(description);//右下角label

        //交互类
        chartBase.setTouchEnabled(false);

        //图例
        Legend legend = chartBase.getLegend();
        // The position is set, but the legend is disabled on the next line, so the position has no
        // visible effect.
        legend.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        legend.setEnabled(false);

        chartBase.setNoDataText("暂无数据");

        //X轴
        XAxis xAxis = chartBase.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        //右侧Y轴
        YAxis rightAxis = chartBase.getAxisRight();
        rightAxis.setEnabled(false);

        //左侧Y轴
        YAxis leftAxis = chartBase.getAxisLeft();
        leftAxis.setAxisMinValue(0);//最小值为0
        leftAxis.setDrawGridLines(false);

        //动画
        chartBase.animateXY(1000, 2000);

        //条目数超过该值时不再绘制数值文字
        chartBase.setMaxVisibleValueCount(10);

    }

    @Override
    public void initListeners() {
        super.initListeners();
        //周数据选择事件
        rgWeek.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Switching tabs before week data has arrived (a null or empty list) does nothing.
                // Otherwise the bar chart is rebuilt from the stored records, using the metric of
                // the checked button.
                if (ObjectUtils.isNotNull(weekRecords) && weekRecords.size() > 0)
                    switch (checkedId) {
                        case R.id.rb_week_step:
                            drawWeekChart(weekRecords, ChartType.STEP);
                            break;
                        case R.id.rb_week_mileage:
                            drawWeekChart(weekRecords, ChartType.MILEAGE);
                            break;
                        case R.id.rb_week_cal:
                            drawWeekChart(weekRecords, ChartType.CAL);
                            break;
                    }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        ((SportCountPresenter) presenter).requestData();
        showFatData();
    }

    public void showFatData() {
        HomeDataBean.DataBean.FatBean fatBean = UserManager.getInstance().getFatBean();
        // When no fat data is cached, the three text views keep whatever text the layout gives
        // them.
        if (ObjectUtils.isNotNull(fatBean)) {
            //体型得分
            tvFatBodyScore.setText(fatBean.getBodyScore() + "分");
            //体脂指数
            tvFatExponential.setText(fatBean.getFatRate() + "%");
            //体重
            tvFatWeight.setText(fatBean.getWeight() + "kg");
        }
    }

    @Override
    public void showLastRun(LastRunendBean.DataBean lastRunend) {
        // Each show callback hides the overlay, so the first result to arrive removes the loading
        // view even if other results are still pending.
        basicEmptyView.setVisibility(View.GONE);
        //上次里程
        int lastMileage = (int) Double.valueOf(lastRunend.getTotlaMileage()).doubleValue();
        tvLastMileage.setText(lastMileage + "");
        //时长
        tvLastDuration.setText(lastRunend.getDuration() + "min");
        //速度
        tvLastVelocity.setText(lastRunend.getSpeed() + "km/h");
        //消耗
        tvLastCalorie.setText(lastRunend.getCal() + "kcal");
        // Calories are divided by 9 with integer division to give the grams of fat, so the
        // remainder is dropped: 460 kcal gives 51 grams.
        String fatGrams = String.valueOf(Integer.valueOf(lastRunend.getCal()) / 9);
        SpannableString calHint = new SpannableString("(相当于消耗" + fatGrams + "克脂肪)");
        // The span starts at index 6, the length of the prefix "(相当于消耗", and covers only the gram
        // digits. For "51" it colours indices 6 to 8 and leaves the suffix uncoloured.
        calHint.setSpan(new ForegroundColorSpan(Color.parseColor("#eb6a12")), 6, fatGrams.length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvLastCalorieHint.setText(calHint);

        // The bean is stored only after the views are filled; the share button reads it from here.
        this.lastRunend = lastRunend;
    }

    @Override
    public void showWeekRecords(List<RunendCountBean.DataBean> records) {
        basicEmptyView.setVisibility(View.GONE);
        this.weekRecords = records;
        // New week data is always drawn as steps, whichever radio button is checked at the time.
        drawWeekChart(weekRecords, ChartType.STEP);
    }

    @Override
    public void drawMonthChart(List<RunendCountBean.DataBean> records) {
        // Each record becomes one point at x = i, its position in the list. The day labels are
        // collected in the same order, so the DateAxisFormatter receives labels that match those
        // indices. Unlike the other callbacks, this one does not hide the empty view.
        List<Entry> values = new ArrayList<>();
        List<String> xAxisValues = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            float value = records.get(i).getCountStep();
            values.add(new Entry(i, value));
            xAxisValues.add(records.get(i).getDays());
        }
        LineDataSet dataSet = new LineDataSet(values, "步数变化线");
        dataSet.setHighlightEnabled(true);//选中后高亮
        dataSet.setDrawHighlightIndicators(true);
        dataSet.setDrawHorizontalHighlightIndicator(true);
        dataSet.setDrawVerticalHighlightIndicator(true);
        dataSet.setHighLightColor(Color.BLACK);
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        LineData lineData = new LineData(dataSet);
        lineChartMonth.getXAxis().setValueFormatter(new DateAxisFormatter(xAxisValues));
        lineChartMonth.setData(lineData);
    }

    @Override
    public void showMonthResult(RunendMonthResultBean.DataBean result) {
        basicEmptyView.setVisibility(View.GONE);
        //累计距离
        int totalMileage = (int) result.getTotla_mileage();
        tvMonthTotalMileage.setText(totalMileage + "m");
        //累计步数
        tvMonthTotalStep.setText(result.getStep() + "步");
        //时长
        tvMonthTotalDuration.setText(result.getDuration() + "min");
        //大卡
        tvMonthTotalCal.setText(result.getCal() + "kcal");
        // Uses the same fat-gram hint as showLastRun: monthly calories divided by 9 with integer
        // division, with the digits coloured starting at index 6.
        String fatGrams = String.valueOf(Integer.valueOf(result.getCal()) / 9);
        SpannableString calHint = new SpannableString("(相当于消耗" + fatGrams + "克脂肪)");
        calHint.setSpan(new ForegroundColorSpan(Color.parseColor("#eb6a12")), 6, fatGrams.length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvMonthCalHint.setText(calHint);

        // The share button reads the month result from this field.
        monthResult = result;
    }

    @Override
    public void showEmptyState() {
        // The view has to be made visible again, because the show callbacks set it to GONE;
        // showEmpty then replaces the loading state with the empty state.
        basicEmptyView.setVisibility(View.VISIBLE);
        basicEmptyView.showEmpty();
    }

    /**
     * Builds one bar per record at x = its index, using the count field that type selects. The
     * x-axis is labelled with each record's days in the same order.
     */
    private void drawWeekChart(List<RunendCountBean.DataBean> weekRecords, ChartType type) {
        //开始绘制
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        ArrayList<String> xAxisValues = new ArrayList<>();
        for (int i = 0; i < weekRecords.size(); i++) {
            switch (type) {
                case STEP:
                    //步数
                    barEntries.add(new BarEntry(i, weekRecords.get(i).getCountStep()));
                    break;
                case MILEAGE:
                    //里程
                    barEntries.add(new BarEntry(i, weekRecords.get(i).getCountMileage()));
                    break;
                case CAL:
                    //消耗
                    barEntries.add(new BarEntry(i, weekRecords.get(i).getCountCal()));
                    break;
            }
            xAxisValues.add(weekRecords.get(i).getDays());
        }

        DateAxisFormatter formatter = new DateAxisFormatter(xAxisValues);
        barChartWeek.getXAxis().setValueFormatter(formatter);

        // When the chart already holds a dataset, it is updated in place: its values and value
        // formatter are replaced. The data and the chart are then notified, so they recompute
        // their ranges from the new entries, and invalidate redraws the chart.
        if (barChartWeek.getData() != null && ((BarData) barChartWeek.getData()).getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) ((BarData) barChartWeek.getData()).getDataSetByIndex(0);
            set1.setValues(barEntries);
            set1.setValueFormatter(new ChartValueFormatter(type));
            ((BarData) barChartWeek.getData()).notifyDataChanged();
            barChartWeek.notifyDataSetChanged();
            barChartWeek.invalidate();
        } else {
            // create a dataset
            BarDataSet set1 = new BarDataSet(barEntries, "");
            set1.setValueFormatter(new ChartValueFormatter(type));
            set1.setColors(new int[]{getResources().getColor(R.color.bg_color_1)});
            set1.setValueTextSize(10f);

            // create a data object with the datasets
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            barChartWeek.setData(data);
        }
    }


}
