/*
 * Shows a trend chart of body-fat or basal-metabolism readings and, for a tapped chart point, a
 * list of fat records. initData builds the title bar and the two lists and checks the fat-rate
 * tab. loadData attaches the tab and chart-point listeners, and lazyLoad installs the adapter and
 * asks the presenter for data; both rely on the lists initData created. The presenter reports back
 * through the FatDateView methods: refreshData fills the chart with the fat-rate series,
 * showFatDates refills the record list, and showEmpty swaps the content for the empty layout.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.HealthyCheckAdapter;
import com.mivoro.android.suipaoandroid.baen.BodyBasalData;
import com.mivoro.android.suipaoandroid.baen.FatDateBean;
import com.mivoro.android.suipaoandroid.presenter.BodyHealthPresenter;
import com.mivoro.android.suipaoandroid.view.FatDateView;
import com.mivoro.android.suipaoandroid.widget.CustomPopupWindow;
import com.mivoro.android.suipaoandroid.widget.HealthyLinesView;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.util.DensityUtil;
import com.mivoro.suipao_core.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HealthyMonitorFragment extends BaseFragment<FatDateView, BodyHealthPresenter> implements FatDateView {

    @Bind(R.id.bt_body_fat_rate)
    RadioButton btBodyFatRate;
    @Bind(R.id.bt_basal_metabolic_rate)
    RadioButton btBasalMetabolicRate;
    @Bind(R.id.btg_tab_group)
    RadioGroup btgTabGroup;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_what)
    TextView tvWhat;
    @Bind(R.id.rv_healthy_body_list)
    RecyclerView rvHealthyBodyList;
    @Bind(R.id.tv_to_check)
    TextView tvToCheck;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @Bind(R.id.sv_content)
    ScrollView svContent;
    @Bind(R.id.hlv_lines)
    HealthyLinesView hlvLines;
    @Bind(R.id.tv_unit)
    TextView tvUnit;

    /**
     * Holds whatever showAtLocation returned for the most recent question popup.
     */
    private CustomPopupWindow popupWindow;
    /**
     * Series currently drawn by hlvLines; it is cleared and refilled for each tab, so the chart
     * always keeps this same list object.
     */
    private ArrayList<BodyBasalData> basalDataList;
    /**
     * Backing list of the adapter; showFatDates refills it in place and then notifies the adapter.
     */
    private List<FatDateBean.DataBean> fatDataList;
    private HealthyCheckAdapter adapter;

    public static HealthyMonitorFragment newInstance() {
        Bundle bundle = new Bundle();
        HealthyMonitorFragment fragment = new HealthyMonitorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BodyHealthPresenter createPresenter() {
        // Passes this fragment as the view the presenter reports back to.
        return new BodyHealthPresenter(this);
    }


    @Override
    public Object getLayout() {
        return R.layout.fragment_monitor_healthy;
    }

    @Override
    public void initData() {
        // The right-hand icon opens the report list fragment.
        new TitleBarBuilder(this).showBack(true).setTitle("健康检测趋势").setRightIcon(R.drawable.list, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startFragment(HealthyReportFragment.newInstance());
            }
        }).build();

        fatDataList = new ArrayList<>();
        basalDataList = new ArrayList<>();

        // If this runs before loadData attaches the group listener, no chart update fires;
        // refreshData supplies the first fat-rate series.
        btBodyFatRate.setChecked(true);

    }


    @Override
    public void loadData() {
        // Each branch sets the question label, which onViewClicked matches to choose a popup, sets
        // the unit text and reloads the chart from the presenter's series; any other checked id is
        // ignored.
        btgTabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.bt_body_fat_rate:
                        tvWhat.setText("什么是体脂率");

                        // The presenter's list is copied into basalDataList rather than handed
                        // over, so the chart keeps holding the fragment's own list.
                        List<BodyBasalData> fatRateList = presenter.getFatRateList();
                        basalDataList.clear();
                        basalDataList.addAll(fatRateList);
                        tvUnit.setText("单位： %");
                        hlvLines.setDataList(basalDataList);
                        break;

                    case R.id.bt_basal_metabolic_rate:
                        tvWhat.setText("什么是基础代谢率");

                        List<BodyBasalData> basalMetabolismList = presenter.getBasalMetabolismList();
                        basalDataList.clear();
                        basalDataList.addAll(basalMetabolismList);
                        tvUnit.setText("单位： kcal");
                        hlvLines.setDataList(basalDataList);
                        break;
                }

            }
        });

        // A tapped point shows its time and asks the presenter for the records of that point's fat
        // date; the results arrive in showFatDates.
        hlvLines.setOnPointClickListener(new HealthyLinesView.OnPointClickListener() {
            @Override
            public void onPointClick(BodyBasalData bodyBasalData) {
                tvDate.setText(bodyBasalData.getTime());
                presenter.loadFatByDate(bodyBasalData.getFatDate());
            }
        });
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // showFatDates notifies this adapter, so lazyLoad has to run before the presenter delivers
        // records.
        adapter = new HealthyCheckAdapter(activity, fatDataList);

        // Setting the adapter to null first detaches any adapter left from an earlier call before
        // the layout manager is replaced.
        if (rvHealthyBodyList != null) {
            rvHealthyBodyList.setAdapter(null);
            rvHealthyBodyList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            rvHealthyBodyList.setAdapter(adapter);
        }

        // Content is shown and the empty layout hidden before each load; showEmpty reverses this.
        svContent.setVisibility(View.VISIBLE);
        rlEmpty.setVisibility(View.GONE);

        // Results come back through refreshData, showFatDates or showEmpty.
        presenter.loadHealthData();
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
    public void showError(String message) {
        ToastUtils.showToast(MyApplication.getInstance(), message);
    }

    @Override
    public void refreshData() {
        // Shows the fat-rate series and its label; tvUnit and the radio selection are left as they
        // are.
        tvWhat.setText("什么是体脂率");
        List<BodyBasalData> fatRateList = presenter.getFatRateList();
        basalDataList.clear();
        basalDataList.addAll(fatRateList);
        hlvLines.setDataList(basalDataList);
    }

    @Override
    public void showFatDates(List<FatDateBean.DataBean> dataList) {
        // The list is replaced in place because the adapter holds this list object.
        fatDataList.clear();
        fatDataList.addAll(dataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        svContent.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_what, R.id.tv_to_check})
    public void onViewClicked(View view) {
        // Only tv_what has a case, so clicks on tv_to_check do nothing here.
        switch (view.getId()) {
            case R.id.tv_what:
                // getLocationOnScreen fills the array with screen x and y in pixels; only y feeds
                // the popup offset.
                int[] location = new int[2];
                tvWhat.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];

                System.out.println("0000000000000" + "x:" + x + "y:" + y);
                System.out.println("0000000000000" + "控件的各个角" + "Left：" + tvWhat.getLeft() + "Right：" + tvWhat.getRight() + "Top：" + tvWhat.getTop() + "Bottom：" + tvWhat.getBottom());

                // The popup is chosen by the label text set in the tab listener or refreshData, so
                // any change to those strings must be matched here; any other text shows nothing.
                switch (tvWhat.getText().toString()) {
                    case "什么是体脂率":
                        View contentView = LayoutInflater.from(activity).inflate(R.layout.healthy_question_dialog_fat, null);
                        // The popup is placed at the top-right of tvDate's window, 30dp in from
                        // the right edge, with a y of the label's screen y plus 18sp; if sp2px
                        // returns 36 for 18sp, a label at y 400 gives a popup y of 436.
                        popupWindow = new CustomPopupWindow.Builder(activity
                        ).setView(contentView
                        ).enableBackgroundDark(true
                        ).setBackgroundAlpha(0.7f
                        ).setOnDismissListener(new PopupWindow.OnDismissListener() {

                            @Override
                            public void onDismiss() {

                            }

                        }).create().showAtLocation(tvDate, Gravity.RIGHT | Gravity.TOP, DensityUtil.dp2px(activity, 30f), DensityUtil.sp2px(activity, 18f) + y);
                        break;

                    case "什么是基础代谢率":
                        // Same placement as the fat-rate popup but with its own layout and a 20dp
                        // right offset.
                        View view2 = LayoutInflater.from(activity).inflate(R.layout.healthy_question_dialog, null);
                        popupWindow = new CustomPopupWindow.Builder(activity
                        ).setView(view2
                        ).enableBackgroundDark(true
                        ).setBackgroundAlpha(0.7f
                        ).setOnDismissListener(new PopupWindow.OnDismissListener() {

                            @Override
                            public void onDismiss() {

                            }

                        }).create().showAtLocation(tvDate, Gravity.RIGHT | Gravity.TOP, DensityUtil.dp2px(activity, 020f), DensityUtil.sp2px(activity, 18f) + y);
                        break;
                }
                break;


        }
    }


    /**
     * Posts message 0 to the handler below.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case 0:
                    // Reads the dimension, then removes any queued message 0 and pending
                    // hideRunnable posts, so one handling clears any queued repeats.
                    float tb = getResources().getDimension(R.dimen.historyscore_tb);
                    handler.removeMessages(0);
                    handler.removeCallbacks(hideRunnable);
                    break;
            }
        }
    };


}
