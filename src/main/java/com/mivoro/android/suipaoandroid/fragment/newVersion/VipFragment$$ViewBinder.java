/*
 * Connects VipFragment's view fields to its layout and clears them again. bind finds each view by
 * id in source, casts it to the field's type and assigns it; tvToPay also gets a debounced click
 * listener that calls target.viewClick. unbind nulls the same nine fields, after which the
 * fragment must not use them.
 */
package com.mivoro.android.suipaoandroid.fragment.newVersion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class VipFragment$$ViewBinder<T extends VipFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvVipStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_vip_status, "field 'tvVipStatus'"), R.id.tv_vip_status, "field 'tvVipStatus'");
        target.tvVipDayCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_vip_day_count, "field 'tvVipDayCount'"), R.id.tv_vip_day_count, "field 'tvVipDayCount'");
        target.tvResidue = finder.castView((View) finder.findRequiredView(source, R.id.tv_residue, "field 'tvResidue'"), R.id.tv_residue, "field 'tvResidue'");
        target.rlVipOn = finder.castView((View) finder.findRequiredView(source, R.id.rl_vip_on, "field 'rlVipOn'"), R.id.rl_vip_on, "field 'rlVipOn'");
        target.tv1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_1, "field 'tv1'"), R.id.tv_1, "field 'tv1'");
        target.rlVipOff = finder.castView((View) finder.findRequiredView(source, R.id.rl_vip_off, "field 'rlVipOff'"), R.id.rl_vip_off, "field 'rlVipOff'");
        View view;
        // The message names both the field and the method because this one view serves both; if
        // tv_to_pay is missing, the lookup fails with that text.
        view = (View) finder.findRequiredView(source, R.id.tv_to_pay, "field 'tvToPay' and method 'viewClick'");
        target.tvToPay = finder.castView(view, R.id.tv_to_pay, "field 'tvToPay'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.tvResidueDay = finder.castView((View) finder.findRequiredView(source, R.id.tv_residue_day, "field 'tvResidueDay'"), R.id.tv_residue_day, "field 'tvResidueDay'");
        target.ivVip = finder.castView((View) finder.findRequiredView(source, R.id.iv_vip, "field 'ivVip'"), R.id.iv_vip, "field 'ivVip'");
    }

    @Override public void unbind(T target) {
        target.tvVipStatus = null;
        target.tvVipDayCount = null;
        target.tvResidue = null;
        target.rlVipOn = null;
        target.tv1 = null;
        target.rlVipOff = null;
        target.tvToPay = null;
        target.tvResidueDay = null;
        target.ivVip = null;
    }
}
