/*
 * Fills the eight GuideRootFragment view fields by resource id: the pager, four indicator radio
 * buttons, their group and two next buttons. bind sets no listeners, because GuideRootFragment
 * attaches them itself in initListener. A missing id fails with the field's name in the message,
 * and unbind nulls all eight.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.mivoro.android.suipaoandroid.R;

public class GuideRootFragment$$ViewBinder<T extends GuideRootFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // castView converts each view to its field's type, so a layout view of another type fails
        // here rather than later.
        target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
        target.radioButton1 = finder.castView((View) finder.findRequiredView(source, R.id.radio_button_1, "field 'radioButton1'"), R.id.radio_button_1, "field 'radioButton1'");
        target.radioButton2 = finder.castView((View) finder.findRequiredView(source, R.id.radio_button_2, "field 'radioButton2'"), R.id.radio_button_2, "field 'radioButton2'");
        target.radioButton3 = finder.castView((View) finder.findRequiredView(source, R.id.radio_button_3, "field 'radioButton3'"), R.id.radio_button_3, "field 'radioButton3'");
        target.radioButton4 = finder.castView((View) finder.findRequiredView(source, R.id.radio_button_4, "field 'radioButton4'"), R.id.radio_button_4, "field 'radioButton4'");
        // The fragment shows or hides the group per page, while the buttons inside it each get
        // their own field.
        target.radioGroup = finder.castView((View) finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'"), R.id.radio_group, "field 'radioGroup'");
        target.btnNext = finder.castView((View) finder.findRequiredView(source, R.id.btn_next, "field 'btnNext'"), R.id.btn_next, "field 'btnNext'");
        target.btnNext2 = finder.castView((View) finder.findRequiredView(source, R.id.btn_next_2, "field 'btnNext2'"), R.id.btn_next_2, "field 'btnNext2'");
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.radioButton1 = null;
        target.radioButton2 = null;
        target.radioButton3 = null;
        target.radioButton4 = null;
        target.radioGroup = null;
        target.btnNext = null;
        target.btnNext2 = null;
    }
}
