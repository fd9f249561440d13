/*
 * Shows a transaction-details screen: a title bar with a back button over a pager whose pages come
 * from RecordPagerAdapter, switched by a two-button RadioGroup. initData installs the title bar
 * and the adapter, and loadData hooks the group so that each checked button jumps the pager to its
 * page. The view fields are filled by the matching view binder.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.adapter.RecordPagerAdapter;
import com.mivoro.android.suipaoandroid.model.LargessUpdate;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.widget.NoScrollViewPager;

/**
 * 交易明细
 */
public class RechargeDetailsFragment extends BaseFragment {

    @Bind(R.id.radio_button_1)
    RadioButton radioButton1;
    @Bind(R.id.radio_button_2)
    RadioButton radioButton2;
    @Bind(R.id.rg_tab)
    RadioGroup rgTab;
    @Bind(R.id.view_pager)
    NoScrollViewPager viewPager;

    /**
     * Builds the fragment, with an empty argument bundle.
     */
    public static RechargeDetailsFragment newInstance() {
        Bundle bundle = new Bundle();
        RechargeDetailsFragment fragment = new RechargeDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_recharge_details;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null, so this screen runs without a presenter.
        return null;
    }

    @Override
    public void initData() {

        new TitleBarBuilder(this).setLeftButton(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This call with 0.0 runs before back() on every press of the title bar's back
                // button.
                LargessUpdate.addLargessMoney(0.0);
                back();
            }
        }).setTitle("交易明细").build();
        viewPager.setAdapter(new RecordPagerAdapter(getChildFragmentManager()));
        // A limit of 2 keeps up to two pages on each side of the current one alive, so jumping
        // between the two tab positions does not rebuild the other page.
        viewPager.setOffscreenPageLimit(2);

    }

    @Override
    public void loadData() {

        //设置监听，来切换ViewPagerfragment里的内容
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Button 1 maps to page 0 and button 2 to page 1. Passing false skips the scroll
                // animation, and any other id leaves the pager where it is.
                switch (checkedId){
                    case R.id.radio_button_1:
                        viewPager.setCurrentItem(0,false);
                        break;
                    case R.id.radio_button_2:
                        viewPager.setCurrentItem(1,false);
                        break;
                }
            }
        });
    }

}
