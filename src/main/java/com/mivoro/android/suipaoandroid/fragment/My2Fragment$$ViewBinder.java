package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.widget.BounceScrollView;
import com.mivoro.android.suipaoandroid.widget.CircleImageView;
import com.mivoro.android.suipaoandroid.widget.ShortLinesView;

/**
 * Connects My2Fragment's bound fields and click handler to views of the inflated layout.
 */
public class My2Fragment$$ViewBinder<T extends My2Fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_message_num, "field 'tvMessageNum'");
        target.tvMessageNum = finder.<TextView>castView(view, R.id.tv_message_num, "field 'tvMessageNum'");
        // The header image, user name and message icon are both stored in fields and routed to
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.civ_user_header, "field 'civUserHeader' and method 'onViewClicked'");
        target.civUserHeader = finder.<CircleImageView>castView(view, R.id.civ_user_header, "field 'civUserHeader'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // dispatched. This keeps a double tap from starting the same fragment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
        target.tvUserName = finder.<TextView>castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_card, "field 'ivCard'");
        target.ivCard = finder.<ImageView>castView(view, R.id.iv_card, "field 'ivCard'");
        view = finder.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
        target.ivMessage = finder.<ImageView>castView(view, R.id.iv_message, "field 'ivMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.slv_lines, "field 'slvLines'");
        target.slvLines = finder.<ShortLinesView>castView(view, R.id.slv_lines, "field 'slvLines'");
        view = finder.findRequiredView(source, R.id.tv_min, "field 'tvMin'");
        target.tvMin = finder.<TextView>castView(view, R.id.tv_min, "field 'tvMin'");
        view = finder.findRequiredView(source, R.id.tv_km, "field 'tvKm'");
        target.tvKm = finder.<TextView>castView(view, R.id.tv_km, "field 'tvKm'");
        view = finder.findRequiredView(source, R.id.tv_kcal, "field 'tvKcal'");
        target.tvKcal = finder.<TextView>castView(view, R.id.tv_kcal, "field 'tvKcal'");
        view = finder.findRequiredView(source, R.id.iv_vip, "field 'ivVip'");
        target.ivVip = finder.<ImageView>castView(view, R.id.iv_vip, "field 'ivVip'");
        view = finder.findRequiredView(source, R.id.tv_min_unit, "field 'tvMinUnit'");
        target.tvMinUnit = finder.<TextView>castView(view, R.id.tv_min_unit, "field 'tvMinUnit'");
        view = finder.findRequiredView(source, R.id.sv_my, "field 'mSvMy'");
        target.mSvMy = finder.<BounceScrollView>castView(view, R.id.sv_my, "field 'mSvMy'");
        view = finder.findRequiredView(source, R.id.rl_my_top, "field 'rlMyTop'");
        target.rlMyTop = finder.<RelativeLayout>castView(view, R.id.rl_my_top, "field 'rlMyTop'");
        // From here on the ids have no field in the fragment and are bound for clicks only. All of
        // them go to the single onViewClicked, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.rl_body_trend, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_exercise_data, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_my_plan, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_target, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_vip, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_shop has no fragment in the cache, so its click reaches the toast branch.
        view = finder.findRequiredView(source, R.id.tv_shop, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_my_wallet, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_question, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_person_data, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvMessageNum = null;
        target.civUserHeader = null;
        target.tvUserName = null;
        target.ivCard = null;
        target.ivMessage = null;
        target.slvLines = null;
        target.tvMin = null;
        target.tvKm = null;
        target.tvKcal = null;
        target.ivVip = null;
        target.tvMinUnit = null;
        target.mSvMy = null;
        target.rlMyTop = null;
    }
}
