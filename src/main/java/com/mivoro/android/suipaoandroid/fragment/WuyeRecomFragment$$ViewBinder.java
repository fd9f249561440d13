/*
 * Connects WuyeRecomFragment to the views of its inflated layout. bind looks up each resource id
 * in source through the finder and casts the view into the matching package-private field of the
 * target. On four clickable ids it also installs a listener that forwards to target.onViewClicked.
 * unbind clears the same eighteen view fields, so the fragment holds no view references
 * afterwards. bind must run before fragment code touches these fields, and the ids and fields here
 * must stay in step with the @Bind and @OnClick annotations in the fragment.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;

public class WuyeRecomFragment$$ViewBinder<T extends com.mivoro.android.suipaoandroid.fragment.WuyeRecomFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. findRequiredView fails with the given description
        // text when an id is absent from source, so a missing id stops binding at that point
        // instead of leaving a null field behind.
        View view;
        view = finder.findRequiredView(source, R.id.rb_personal, "field 'rbPersonal'");
        target.rbPersonal = finder.castView(view, R.id.rb_personal, "field 'rbPersonal'");
        view = finder.findRequiredView(source, R.id.rb_wuye, "field 'rbWuye'");
        target.rbWuye = finder.castView(view, R.id.rb_wuye, "field 'rbWuye'");
        view = finder.findRequiredView(source, R.id.rg_status, "field 'rgStatus'");
        target.rgStatus = finder.castView(view, R.id.rg_status, "field 'rgStatus'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        // The description names both the field and the method because this one view feeds both.
        // The same view object is cast into tvCity and then given the click forwarder below.
        view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
        // DebouncingOnClickListener drops a click that arrives too soon after another, so a quick
        // double tap reaches doClick only once. Each forwarder passes the raw view, so
        // onViewClicked can tell the four sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.et_estate, "field 'etEstate'");
        target.etEstate = finder.castView(view, R.id.et_estate, "field 'etEstate'");
        view = finder.findRequiredView(source, R.id.et_estate_address, "field 'etEstateAddress'");
        target.etEstateAddress = finder.castView(view, R.id.et_estate_address, "field 'etEstateAddress'");
        view = finder.findRequiredView(source, R.id.et_principal_phone, "field 'etPrincipalPhone'");
        target.etPrincipalPhone = finder.castView(view, R.id.et_principal_phone, "field 'etPrincipalPhone'");
        view = finder.findRequiredView(source, R.id.et_backup, "field 'etBackup'");
        target.etBackup = finder.castView(view, R.id.et_backup, "field 'etBackup'");
        view = finder.findRequiredView(source, R.id.rl_personal, "field 'rlPersonal'");
        target.rlPersonal = finder.castView(view, R.id.rl_personal, "field 'rlPersonal'");
        // Handled exactly like tv_city: it is bound to a field and also routed to onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_wuye_cite, "field 'tvWuyeCite' and method 'onViewClicked'");
        target.tvWuyeCite = finder.castView(view, R.id.tv_wuye_cite, "field 'tvWuyeCite'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.et_wuye_estate_name, "field 'etWuyeEstateName'");
        target.etWuyeEstateName = finder.castView(view, R.id.et_wuye_estate_name, "field 'etWuyeEstateName'");
        view = finder.findRequiredView(source, R.id.et_wuye_estate_address, "field 'etWuyeEstateAddress'");
        target.etWuyeEstateAddress = finder.castView(view, R.id.et_wuye_estate_address, "field 'etWuyeEstateAddress'");
        view = finder.findRequiredView(source, R.id.et_link_name, "field 'etLinkName'");
        target.etLinkName = finder.castView(view, R.id.et_link_name, "field 'etLinkName'");
        view = finder.findRequiredView(source, R.id.et_link_phone, "field 'etLinkPhone'");
        target.etLinkPhone = finder.castView(view, R.id.et_link_phone, "field 'etLinkPhone'");
        view = finder.findRequiredView(source, R.id.et_wuye_backup, "field 'etWuyeBackup'");
        target.etWuyeBackup = finder.castView(view, R.id.et_wuye_backup, "field 'etWuyeBackup'");
        view = finder.findRequiredView(source, R.id.rl_wuye, "field 'rlWuye'");
        target.rlWuye = finder.castView(view, R.id.rl_wuye, "field 'rlWuye'");
        // The two submit views have no field and are looked up only to attach the forwarder, so
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tv_personal_submit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_wuye_submit, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls exactly the eighteen fields that bind assigned. The click listeners are not removed
     * here and stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.rbPersonal = null;
        target.rbWuye = null;
        target.rgStatus = null;
        target.etName = null;
        target.etPhone = null;
        target.tvCity = null;
        target.etEstate = null;
        target.etEstateAddress = null;
        target.etPrincipalPhone = null;
        target.etBackup = null;
        target.rlPersonal = null;
        target.tvWuyeCite = null;
        target.etWuyeEstateName = null;
        target.etWuyeEstateAddress = null;
        target.etLinkName = null;
        target.etLinkPhone = null;
        target.etWuyeBackup = null;
        target.rlWuye = null;
    }
}
