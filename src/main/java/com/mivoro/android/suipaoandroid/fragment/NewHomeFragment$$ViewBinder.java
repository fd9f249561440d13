/*
 * Connects NewHomeFragment to its layout. bind finds fifteen views and stores each in the fragment
 * field of the same name, using castView to convert the found View to that field's type. It then
 * attaches click listeners to three buttons, and all three call the fragment's onViewClicked.
 * unbind sets the fifteen fields back to null and leaves the listeners on their views. Every
 * lookup is made against source, so bind can only run once the fragment's view exists.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.widget.CircleImageView;
import com.mivoro.android.suipaoandroid.widget.ConflictListView;
import com.mivoro.suipao_core.widget.loadretry.BasicEmptyView;

public class NewHomeFragment$$ViewBinder<T extends NewHomeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * The fragment uses these fields without null checks in initView, initListeners, showHomeData
     * and its event handlers, so binding has to be done before any of those run.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each field is filled in two steps. findRequiredView finds the view by id and fails,
        // naming the field, if the id is missing. castView then converts it to the declared field
        // type and names the field again if the types do not match.
        target.convenientBanner = finder.castView((View)finder.findRequiredView(source, R.id.convenient_banner, "field 'convenientBanner'"), R.id.convenient_banner, "field 'convenientBanner'");
        target.imageHomeUserHead = finder.castView((View)finder.findRequiredView(source, R.id.image_home_user_head, "field 'imageHomeUserHead'"), R.id.image_home_user_head, "field 'imageHomeUserHead'");
        target.tvHomeUserNickname = finder.castView((View)finder.findRequiredView(source, R.id.tv_home_user_nickname, "field 'tvHomeUserNickname'"), R.id.tv_home_user_nickname, "field 'tvHomeUserNickname'");
        target.tvHomeBodyType = finder.castView((View)finder.findRequiredView(source, R.id.tv_home_body_type, "field 'tvHomeBodyType'"), R.id.tv_home_body_type, "field 'tvHomeBodyType'");
        target.tvHomeWeight = finder.castView((View)finder.findRequiredView(source, R.id.tv_home_weight, "field 'tvHomeWeight'"), R.id.tv_home_weight, "field 'tvHomeWeight'");
        target.tvHomeWeightStandard = finder.castView((View)finder.findRequiredView(source, R.id.tv_home_weight_standard, "field 'tvHomeWeightStandard'"), R.id.tv_home_weight_standard, "field 'tvHomeWeightStandard'");
        target.tvHomeFat = finder.castView((View)finder.findRequiredView(source, R.id.tv_home_fat, "field 'tvHomeFat'"), R.id.tv_home_fat, "field 'tvHomeFat'");
        target.tvHomeMetabolic = finder.castView((View)finder.findRequiredView(source, R.id.tv_home_metabolic, "field 'tvHomeMetabolic'"), R.id.tv_home_metabolic, "field 'tvHomeMetabolic'");
        target.tvHomeTotlaMileage = finder.castView((View)finder.findRequiredView(source, R.id.tv_home_totla_mileage, "field 'tvHomeTotlaMileage'"), R.id.tv_home_totla_mileage, "field 'tvHomeTotlaMileage'");
        target.tvHomeDuration = finder.castView((View)finder.findRequiredView(source, R.id.tv_home_duration, "field 'tvHomeDuration'"), R.id.tv_home_duration, "field 'tvHomeDuration'");
        target.tvHomeStep = finder.castView((View)finder.findRequiredView(source, R.id.tv_home_step, "field 'tvHomeStep'"), R.id.tv_home_step, "field 'tvHomeStep'");
        target.tvHomeCal = finder.castView((View)finder.findRequiredView(source, R.id.tv_home_cal, "field 'tvHomeCal'"), R.id.tv_home_cal, "field 'tvHomeCal'");
        // The list is stored so the fragment can later attach its empty-state image and set a new
        // adapter on each data load.
        target.lvRunendCountWeek = finder.castView((View)finder.findRequiredView(source, R.id.lv_runend_count_week, "field 'lvRunendCountWeek'"), R.id.lv_runend_count_week, "field 'lvRunendCountWeek'");
        target.basicEmptyView = finder.castView((View)finder.findRequiredView(source, R.id.basic_empty_view, "field 'basicEmptyView'"), R.id.basic_empty_view, "field 'basicEmptyView'");
        target.refreshLayout = finder.castView((View)finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
        // The three buttons below are not stored; view is reused only to attach each listener.
        View view;
        view = finder.findRequiredView(source, R.id.btn_home_msg, "method 'onViewClicked'");
        // Debouncing drops a click that follows another too closely, so a quick double tap opens
        // only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_open_fat, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_open_sport, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the fifteen fields are cleared. The listeners, which hold the fragment through target,
     * stay attached to their views.
     */
    @Override
    public void unbind(T fragment) {
        fragment.convenientBanner = null;
        fragment.imageHomeUserHead = null;
        fragment.tvHomeUserNickname = null;
        fragment.tvHomeBodyType = null;
        fragment.tvHomeWeight = null;
        fragment.tvHomeWeightStandard = null;
        fragment.tvHomeFat = null;
        fragment.tvHomeMetabolic = null;
        fragment.tvHomeTotlaMileage = null;
        fragment.tvHomeDuration = null;
        fragment.tvHomeStep = null;
        fragment.tvHomeCal = null;
        fragment.lvRunendCountWeek = null;
        fragment.basicEmptyView = null;
        fragment.refreshLayout = null;
    }
}
