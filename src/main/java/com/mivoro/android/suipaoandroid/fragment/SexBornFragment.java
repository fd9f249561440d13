/*
 * Profile step that collects gender and birth date and saves them through SexBirthdayPresenter.
 * The radio group updates the gender code, and the DateTimePicker holds the date. The presenter
 * gets both through getSex and getBirthday once the next-page view is clicked. onSaved then moves
 * on to HeightWeightFragment. The title bar's right text skips there without saving, and its left
 * button clears the HTTP authorization and goes back.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.MyApplication;
import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.function.DateTimePicker;
import com.mivoro.android.suipaoandroid.presenter.SexBirthdayPresenter;
import com.mivoro.android.suipaoandroid.view.ShareView;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpHelper;
import com.mivoro.suipao_core.util.ToastUtils;

/**
 * 性别和出生日期
 */
public class SexBornFragment extends BaseFragment implements ShareView {

    @Bind(R.id.rb_man)
    RadioButton rbMan;

    @Bind(R.id.rb_woman)
    RadioButton rbWoman;

    @Bind(R.id.rg_select_sex)
    RadioGroup rgSelectSex;

    private DateTimePicker datePicker;
    /**
     * Gender code: 1 for the man button, 2 for the woman button. It starts at 1, so getSex reports
     * 1 even if the user never touches the group.
     */
    private int gender = 1;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public static SexBornFragment newInstance() {
        Bundle args = new Bundle();
        SexBornFragment fragment = new SexBornFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public SexBirthdayPresenter newPresenter() {
        return new SexBirthdayPresenter(this);
    }

    @Override
    public Object getLayout() {
        return R.layout.fragment_born_sex;
    }

    @Override
    public void initData() {
        new TitleBarBuilder(this)
                .setTitle("完善信息")
                .setLeftButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HttpHelper.clearAuthorization();
                        back();
                    }
                })
                .setRightText("以后再说", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Skipping starts the next step without calling the presenter, so nothing
                        // is saved.
                        startFragment(HeightWeightFragment.newInstance());
                    }
                })
                .build();
        // The picker is created here, and getBirthday reads it later, so getBirthday depends on
        // initData having run first.
        datePicker = new DateTimePicker(activity, "1900-01-01 00:00");
        datePicker.setLoop(true);
        datePicker.setTimeVisible(false);
    }

    @Override
    public void loadData() {
        rgSelectSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves gender unchanged.
                switch (checkedId) {
                    case R.id.rb_man:
                        gender = 1;
                        break;
                    case R.id.rb_woman:
                        gender = 2;
                        break;
                }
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
    public void showMessage(String message) {
        ToastUtils.showToast(MyApplication.getInstance(), message);
    }

    /**
     * Supplies the gender code through the ShareView getSex method.
     */
    @Override
    public int getSex() {
        return gender;
    }

    @Override
    public String getBirthday() {
        // Read at save time; the picker's selection is not cached in this fragment.
        return datePicker.getSelectedDate();
    }

    @Override
    public void onSaved() {
        // Takes the same destination as the skip button, but only after a save has been reported
        // to this view.
        startFragment(HeightWeightFragment.newInstance());
    }


    /**
     * Saving starts here; the presenter gets the data through this fragment's ShareView methods.
     */
    @OnClick(R.id.tv_next_pager)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next_pager:
                ((SexBirthdayPresenter) presenter).saveSexAndBirthday();
                break;
        }
    }
}
