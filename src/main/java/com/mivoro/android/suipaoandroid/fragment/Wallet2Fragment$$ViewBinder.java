/*
 * Connects Wallet2Fragment to its inflated views. bind looks up each id in the source, casts the
 * view to the field's type and stores it on the fragment. For five ids it also attaches click
 * listeners that forward to the fragment's onViewClicked. unbind sets the same fourteen fields
 * back to null, so a network answer that arrives after unbind finds null fields; that is why the
 * fragment checks its fields before writing. The clickable ids match the fragment's @OnClick list,
 * so every case in onViewClicked has a listener.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

/**
 * Wallet2Fragment view binding
 */

public class Wallet2Fragment$$ViewBinder<T extends Wallet2Fragment> implements ButterKnife.ViewBinder<T> {

    /**
     * target is final so that the anonymous listeners below can capture it; source is whatever the
     * finder searches for the ids.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, so a removed view shows up at bind time rather than later as a null field.
        target.tvBalance = finder.castView((View) finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id
                .tv_balance, "field 'tvBalance'");
        target.tvRedPacket = finder.castView((View) finder.findRequiredView(source, R.id.tv_red_packet, "field 'tvRedPacket'"), R.id
                .tv_red_packet, "field 'tvRedPacket'");
        target.tvPledge = finder.castView((View) finder.findRequiredView(source, R.id.tv_pledge, "field 'tvPledge'"), R.id
                .tv_pledge, "field 'tvPledge'");
        target.tvCardType = finder.castView((View) finder.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType'"), R.id
                .tv_card_type, "field 'tvCardType'");
        target.tvContinuousDays = finder.castView((View) finder.findRequiredView(source, R.id.tv_continuous_days, "field 'tvContinuousDays'"), R
                .id.tv_continuous_days, "field 'tvContinuousDays'");
        target.tvSurplusDays = finder.castView((View) finder.findRequiredView(source, R.id.tv_surplus_days, "field 'tvSurplusDays'"), R.id
                .tv_surplus_days, "field 'tvSurplusDays'");
        target.tvSurplus = finder.castView((View) finder.findRequiredView(source, R.id.tv_surplus, "field 'tvSurplus'"), R.id
                .tv_surplus, "field 'tvSurplus'");
        // One View variable is reused, so each clickable view is looked up once and receives both
        // its field and its listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_card_pay, "field 'tvCardPay' and method 'onViewClicked'");
        target.tvCardPay = finder.castView(view, R.id.tv_card_pay, "field 'tvCardPay'");
        // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on
        // the next main-thread pass, so a fast double tap opens one page, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvFree = finder.castView((View) finder.findRequiredView(source, R.id.tv_free, "field 'tvFree'"), R.id
                .tv_free, "field 'tvFree'");
        target.rlMonthCardGuide = finder.castView((View) finder.findRequiredView(source, R.id.rl_month_card_guide, "field 'rlMonthCardGuide'"),
                R.id.rl_month_card_guide, "field 'rlMonthCardGuide'");
        target.tvMonthCardGuide = finder.castView((View) finder.findRequiredView(source, R.id.tv_month_card_guide, "field 'tvMonthCardGuide'"),
                R.id.tv_month_card_guide, "field 'tvMonthCardGuide'");
        view = (View) finder.findRequiredView(source, R.id.rl_red_packet, "field 'rlRed' and method 'onViewClicked'");
        target.rlRed = finder.castView(view, R.id.rl_red_packet, "field 'rlRed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_gift_code, "field 'rlGiftCode' and method 'onViewClicked'");
        target.rlGiftCode = finder.castView(view, R.id.rl_gift_code, "field 'rlGiftCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_pledge, "field 'rlPledge' and method 'onViewClicked'");
        target.rlPledge = finder.castView(view, R.id.rl_pledge, "field 'rlPledge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // tv_pay has no field in the fragment; it is looked up only so that the click listener can
        // be attached.
        view = finder.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Only the fields are cleared. The listeners stay on the views and still hold the target until
     * the views themselves are released.
     */
    @Override
    public void unbind(T target) {
        target.tvBalance = null;
        target.tvRedPacket = null;
        target.tvPledge = null;
        target.tvCardType = null;
        target.tvContinuousDays = null;
        target.tvSurplusDays = null;
        target.tvSurplus = null;
        target.tvCardPay = null;
        target.tvFree = null;
        target.rlMonthCardGuide = null;
        target.tvMonthCardGuide = null;
        target.rlRed = null;
        target.rlGiftCode = null;
        target.rlPledge = null;
    }
}
