/*
 * Shows one kind of running statistics, with the kind chosen by the "dataModel" argument: 0 for
 * day, 1 for week, 2 for month. The calls must come in order: initData creates the two backing
 * lists, lazyLoad asks RunDataPresenter to load and creates the horizontal chart adapter and the
 * vertical list adapter, and loadData uses runDataAdapter, so it depends on lazyLoad having run
 * first. The presenter answers through the RunDataView methods. appendRunList fills the chart,
 * showRunData fills the summary and requests that period's list, showRunList fills the list, and
 * showEmpty swaps to the empty layout. Chart clicks and llData clicks lead to ExerDetailActivity.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.activity.ExerDetailActivity;
import com.mivoro.android.suipaoandroid.adapter.ExerciseValueAdapter;
import com.mivoro.android.suipaoandroid.adapter.RunDataAdapter;
import com.mivoro.android.suipaoandroid.baen.ExerciseDetailData;
import com.mivoro.android.suipaoandroid.baen.RunDataBean;
import com.mivoro.android.suipaoandroid.event.LogoutEvent;
import com.mivoro.android.suipaoandroid.presenter.RunDataPresenter;
import com.mivoro.android.suipaoandroid.view.RunDataView;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExerciseDataValueFragment extends BaseFragment implements RunDataView{
    /**
     * Adapter for the horizontal chart. It receives its data through setData in appendRunList.
     */
    private RunDataAdapter runDataAdapter;
    /**
     * The entry shown in the summary, set by showRunData or by a chart click. While it is null,
     * clicks on llData do nothing.
     */
    private RunDataBean.DataBean selectedData;
    // 曲线图最小数据数 用于填充0数据
    private final static int minDataCount = 5;

    @Bind(R.id.tv_data)
    TextView tvData;
    @Bind(R.id.tv_data_m_value)
    TextView tvDataMValue;
    @Bind(R.id.tv_mileage_km_value)
    TextView tvMileageKmValue;
    @Bind(R.id.tv_calorie_kcal_value)
    TextView tvCalorieKcalValue;
    @Bind(R.id.rv_exercise_step_list)
    RecyclerView rvExerciseStepList;
    @Bind(R.id.ll_data)
    LinearLayout llData;

    //曲线图表
    @Bind(R.id.svdh_layout)
    RecyclerView chartsRv;
    @Bind(R.id.sv_have_data)
    ScrollView svHaveData;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * Adapter for the vertical list. It is backed by exerciseList, which showRunList changes in
     * place.
     */
    private ExerciseValueAdapter exerciseAdapter;
    //跑步
    private List<RunDataBean.DataBean> exerciseList;
    /**
     * An empty list is handed to RunDataAdapter at construction. Later data arrives through
     * setData, not through this list.
     */
    private List<RunDataBean.DataBean> runDataList;


    private Integer dataType;
    /**
     * 获取这个界面的实现类
     * @return 返回这个界面的实现类
     */
    @Override
    public BasePresenter createPresenter() {
        return createRunDataPresenter();
    }


    //0 日 1周 2 月
    public static ExerciseDataValueFragment newInstance(int dataModel) {
        Bundle args = new Bundle();
        args.putInt("dataModel", dataModel);
        ExerciseDataValueFragment instance = new ExerciseDataValueFragment();
        instance.setArguments(args);
        return instance;
    }

    public RunDataPresenter createRunDataPresenter(){
        return new RunDataPresenter(this);
    }
    @Override
    public Object getLayout() {
        return R.layout.fragment_value_data_exercise;
    }

    @Override
    public void initArguments(Bundle bundle) {
        // Without a "dataModel" entry dataType stays null, and the switches in initData and
        // getPeriodType throw on unboxing.
        dataType=(Integer)bundle.get("dataModel");
    }

    @Override
    public void initData() {
        // Resets visibility each time initData runs, so an earlier showEmpty does not keep the
        // content hidden.
        svHaveData.setVisibility(View.VISIBLE);
        rlEmpty.setVisibility(View.GONE);
        // A value outside 0 to 2 leaves tvData with its layout text.
        switch (dataType){
            case 0: tvData.setText("日数据");break;
            case 1: tvData.setText("周数据");break;
            case 2: tvData.setText("月数据");break;
        }
        // These lists must exist before lazyLoad passes them to the adapters.
        exerciseList = new ArrayList<>();
        runDataList = new ArrayList<>();
    }
    @Override
    public void lazyLoad() {
        super.lazyLoad();
        (( RunDataPresenter)presenter).loadRunData();
        exerciseAdapter = new ExerciseValueAdapter(activity, exerciseList);
        if (rvExerciseStepList != null) {
            // Detaching the old adapter before the new layout manager and adapter are set lets a
            // repeated lazyLoad rebuild the list cleanly.
            rvExerciseStepList.setAdapter(null);
            rvExerciseStepList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            rvExerciseStepList.setAdapter(exerciseAdapter);
        }

        runDataAdapter = new RunDataAdapter(runDataList, activity);
        if (chartsRv != null) {
            chartsRv.setAdapter(null);
            chartsRv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            chartsRv.setAdapter(runDataAdapter);
        }
    }
    /**
     * 加载数据  目前只是用做设置一些事件监听
     */
    @Override
    public void loadData() {
        super.loadData();
        runDataAdapter.setOnDataClickListener(new RunDataAdapter.OnRunDataClickListener() {
            @Override
            public void onDataClick(RunDataBean.DataBean data, int position, List<RunDataBean.DataBean> runDataList, int maxDuration) {
                selectedData =data;
                tvData.setText(String.valueOf(data.getDate()));
                tvDataMValue.setText(String.valueOf(data.getDuration()));
                tvMileageKmValue.setText(String.valueOf(data.getTotla_mileage()/1000f));
                tvCalorieKcalValue.setText(String.valueOf(data.getCal()));
                ((RunDataPresenter) presenter).loadRunDataForPeriod(String.valueOf(data.getD()));
            }
        });
        llData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedData != null) {
                    ExerciseDetailData exerciseDetailData = new ExerciseDetailData();
                    // getPeriodType picks the branch. The day branch adds a short label as date2.
                    // The month branch sets only the formatted label. The week branch passes the
                    // label stored by appendRunList and the raw d value. An empty period type
                    // matches no case, so a detail with no fields is still sent.
                    switch (getPeriodType()) {
                        case "day":
                            exerciseDetailData.setType("day");
                            exerciseDetailData.setStep(String.valueOf(selectedData.getStep()));
                            exerciseDetailData.setKm(String.valueOf(selectedData.getTotla_mileage()));
                            exerciseDetailData.setKcal(String.valueOf(selectedData.getCal()));
                            exerciseDetailData.setDuration(String.valueOf(selectedData.getDuration()));
                            exerciseDetailData.setDate(((RunDataPresenter) presenter).formatPeriodLabel(selectedData.getD()));
                            exerciseDetailData.setDate2(((RunDataPresenter) presenter).formatShortLabel(selectedData.getD()));
                            break;
                        case "month":
                            exerciseDetailData.setType("month");
                            exerciseDetailData.setStep(String.valueOf(selectedData.getStep()));
                            exerciseDetailData.setKm(String.valueOf(selectedData.getTotla_mileage()));
                            exerciseDetailData.setKcal(String.valueOf(selectedData.getCal()));
                            exerciseDetailData.setDuration(String.valueOf(selectedData.getDuration()));
                            exerciseDetailData.setDate(((RunDataPresenter) presenter).formatPeriodLabel(selectedData.getD()));
                            break;
                        case "week":
                            exerciseDetailData.setType("week");
                            exerciseDetailData.setStep(String.valueOf(selectedData.getStep()));
                            exerciseDetailData.setKm(String.valueOf(selectedData.getTotla_mileage()));
                            exerciseDetailData.setKcal(String.valueOf(selectedData.getCal()));
                            exerciseDetailData.setDuration(String.valueOf(selectedData.getDuration()));
                            exerciseDetailData.setDate(selectedData.getDate());
                            exerciseDetailData.setD(selectedData.getD());
                            break;
                    }
                    // ExerDetailActivity receives the detail inside a bundle stored under the
                    // "data" extra, with the object under the "detail" key.
                    Bundle b = new Bundle();
                    b.putSerializable("detail", exerciseDetailData);
                    Intent intent = new Intent(activity, ExerDetailActivity.class);
                    intent.putExtra("data", b);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 跑步数据列表
     * @param list
     */
    @Override
    public void appendRunList(List<RunDataBean.DataBean> list) {
        // Relabels each entry through formatPeriodLabel and records the largest duration, which is
        // passed to the adapter with the data. If the list is empty or no duration is positive,
        // maxDuration stays 0.
        List<RunDataBean.DataBean> dataList1 = new ArrayList<>();
        int maxDuration = 0;
        for (RunDataBean.DataBean data : list) {
            data.setDate(((RunDataPresenter) presenter).formatPeriodLabel(data.getD()));
            dataList1.add(data);
            if (data.getDuration() > maxDuration) {
                maxDuration = data.getDuration();
            }
        }

        // Reverses the received order, so the last received entry is drawn first.
        Collections.reverse(dataList1);

        // 要求至少 5个数据点 不足补0数据
        List<RunDataBean.DataBean> dataList = new ArrayList<>();
        // Padding goes at the front. For example, 3 entries become 2 blank DataBeans followed by
        // the 3 reversed entries. An empty list becomes 5 blanks.
        if (dataList1.size() < minDataCount) {
            for (int i = 0; i < minDataCount - dataList1.size(); i++) {
                dataList.add(new RunDataBean.DataBean());
            }
            dataList.addAll(dataList1);
            runDataAdapter.setData(dataList, maxDuration);
        } else {
            runDataAdapter.setData(dataList1, maxDuration);
        }
    }

    @Override
    public void setChartSelectable(boolean selectable) {
        runDataAdapter.setSelectable(selectable);
    }

    @Override
    public void showRunData(RunDataBean.DataBean data) {
        // Called by the presenter with the entry to show first. After the summary is filled, it
        // loads that period's list and enables chart selection.
        selectedData =data;
        tvData.setText(String.valueOf(data.getDate()));
        tvDataMValue.setText(String.valueOf(data.getDuration()));
        tvMileageKmValue.setText(String.valueOf(data.getTotla_mileage()/1000f));
        tvCalorieKcalValue.setText(String.valueOf(data.getCal()));
        (( RunDataPresenter)presenter).loadRunDataForPeriod(String.valueOf(data.getD()));
        setChartSelectable(true);
    }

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
        // Uses the application context, so the toast does not depend on this fragment still being
        // attached.
        ToastUtils.showToast(MyApplication.getInstance(),message);
    }

    @Override
    public void showEmpty() {
        svHaveData.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public String getPeriodType() {
        // Gives the string used by the llData switch and by showRunList. Any dataType other than
        // 0, 1 or 2 yields "".
        String date="";
        switch (dataType){
            case 0: date="day";break;
            case 1: date="week";break;
            case 2: date="month";break;
        }
        return date;
    }


    @Override
    public void showRunList(List<RunDataBean.DataBean> list) {
        // Clearing and refilling the same list object that the adapter holds is why
        // notifyDataSetChanged is enough.
        exerciseList.clear();
        exerciseList.addAll(list);
        // Only the day view sets a filter, and week and month never set one here.
        if("day".equals(getPeriodType())){
            exerciseAdapter.setFilterDate("day");
        }
        exerciseAdapter.notifyDataSetChanged();
    }
    @OnClick(R.id.tv_to_check)
    public void onViewClicked() {
        // Posts a LogoutEvent. ExerciseDataFragment subscribes to that event and calls back() on
        // it.
        LogoutEvent.post();
    }
}
