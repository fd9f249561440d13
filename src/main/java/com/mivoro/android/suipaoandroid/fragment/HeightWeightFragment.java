/*
 * Lets the user pick a height and a weight on two ruler views and acts as the UpdateView of a
 * ProfilePresenter2. Each ruler's final pick overwrites the matching string field, and getHeight
 * and getWeight return those fields. Tapping tv_to_next calls saveProfile, and the title bar's
 * right text calls updateStatus. onUpdateComplete opens GuideActivity and closes the current
 * activity.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.activity.GuideActivity;
import com.mivoro.android.suipaoandroid.presenter.ProfilePresenter2;
import com.mivoro.android.suipaoandroid.view.UpdateView;
import com.mivoro.android.suipaoandroid.widget.RulerView;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.util.ToastUtils;

public class HeightWeightFragment extends BaseFragment implements UpdateView {

    @Bind(R.id.rv_height_ruler)
    RulerView rvHeightRuler;
    @Bind(R.id.rv_weight_ruler)
    RulerView rvWeightRuler;

    /**
     * These defaults are what getHeight and getWeight return until the user finishes a pick on the
     * matching ruler. They are strings because the rulers report their results as strings.
     */
    String height = "170";
    String weight = "60";


    public static HeightWeightFragment newInstance() {
        Bundle args = new Bundle();
        HeightWeightFragment fragment = new HeightWeightFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        // Delegates to createProfilePresenter. The casts to ProfilePresenter2 in the click
        // handlers hold only while the presenter is of that type.
        return createProfilePresenter();
    }

    public ProfilePresenter2 createProfilePresenter() {
        // Returns a new presenter on every call, with this fragment as its view.
        return new ProfilePresenter2(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_weight_height;
    }

    @Override
    public void initData() {
        new TitleBarBuilder(this)
                .setLeftButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        back();
                    }
                })
                .setTitle("完善信息")
                .setRightText("以后再说", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ProfilePresenter2) presenter).updateStatus();
                    }
                })
                .build();
    }

    @Override
    public void loadData() {
        // Only onResultChosen updates the stored value. onValueChanged is left empty, so
        // intermediate values shown while the ruler moves never change height or weight.
        rvHeightRuler.setOnChooseResulterListener(new RulerView.ChooseResultListener() {
            @Override
            public void onResultChosen(String result) {
                height = result;
            }

            @Override
            public void onValueChanged(String result) {

            }
        });
        rvWeightRuler.setOnChooseResulterListener(new RulerView.ChooseResultListener() {
            @Override
            public void onResultChosen(String result) {
                weight = result;
            }

            @Override
            public void onValueChanged(String result) {

            }
        });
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
    public void showMessage(String msg) {
        ToastUtils.showToast(MyApplication.getInstance(), msg);
    }

    // The presenter reads the chosen height through this method.
    @Override
    public String getHeight() {
        return height;
    }

    // The presenter reads the chosen weight through this method.
    @Override
    public String getWeight() {
        return weight;
    }

    @Override
    public void onUpdateComplete() {
        startActivity(new Intent(activity, GuideActivity.class));
        finishActivity();
    }

    /**
     * If the user never finishes a pick on a ruler, height and weight still hold 170 and 60 when
     * saveProfile is called.
     */
    @OnClick(R.id.tv_to_next)
    public void onViewClicked() {
        ((ProfilePresenter2) presenter).saveProfile();
    }

}
