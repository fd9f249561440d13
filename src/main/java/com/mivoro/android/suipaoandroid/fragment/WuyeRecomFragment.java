/*
 * Shows a form screen with two alternative panels, rlPersonal and rlWuye, and a radio group that
 * chooses between them. The group's listener makes one panel visible and sets the other to GONE.
 * initView builds a title bar whose right text opens RecomWuyeListFragment, then checks the
 * personal button. Views arrive through the matching ViewBinder, which also sends all four
 * clickable views to onViewClicked.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;

public class WuyeRecomFragment extends BaseFragment {
    /**
     * These fields stay package-private and non-final because the binder in the same package
     * assigns them directly. They hold views only between bind and unbind.
     */
    @Bind(R.id.rb_personal)
    RadioButton rbPersonal;
    @Bind(R.id.rb_wuye)
    RadioButton rbWuye;
    @Bind(R.id.rg_status)
    RadioGroup rgStatus;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.et_estate)
    EditText etEstate;
    @Bind(R.id.et_estate_address)
    EditText etEstateAddress;
    @Bind(R.id.et_principal_phone)
    EditText etPrincipalPhone;
    @Bind(R.id.et_backup)
    EditText etBackup;
    @Bind(R.id.rl_personal)
    RelativeLayout rlPersonal;
    @Bind(R.id.tv_wuye_cite)
    TextView tvWuyeCite;
    @Bind(R.id.et_wuye_estate_name)
    EditText etWuyeEstateName;
    /**
     * The binder casts to this declared TextView type, so changing the type here changes what
     * castView checks for this id.
     */
    @Bind(R.id.et_wuye_estate_address)
    TextView etWuyeEstateAddress;
    @Bind(R.id.et_link_name)
    EditText etLinkName;
    @Bind(R.id.et_link_phone)
    EditText etLinkPhone;
    @Bind(R.id.et_wuye_backup)
    EditText etWuyeBackup;
    @Bind(R.id.rl_wuye)
    RelativeLayout rlWuye;

    /**
     * Attaching an empty Bundle means getArguments returns a Bundle rather than null.
     */
    public static WuyeRecomFragment newInstance() {
        Bundle args = new Bundle();
        WuyeRecomFragment fragment = new WuyeRecomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public Object getLayout() {
        // The layout resource id is returned boxed as an Object.
        return R.layout.fragment_recom_wuye;
    }

    @Override
    public void initView() {
        new TitleBarBuilder(this)
                .showBack(true)
                .setTitle("物业推荐")
                .setRightText("推荐列表", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each tap on the right text passes a fresh list fragment to start.
                        start( RecomWuyeListFragment.newInstance());
                    }
                })
                .build();
        // Checking the personal button selects that kind when the screen opens. A RadioGroup
        // notifies only the listeners set before a change, so the panels switch here only if
        // initListener has already run.
        rbPersonal.setChecked(true);
    }

    @Override
    public void initListener() {
        rgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // i is the id of the checked button. Any other id, including -1 when the group is
                // cleared, leaves both panels as they are.
                switch (i) {
                    case R.id.rb_personal:
                        rlPersonal.setVisibility(View.VISIBLE);
                        rlWuye.setVisibility(View.GONE);
                        break;
                    case R.id.rb_wuye:
                        rlPersonal.setVisibility(View.GONE);
                        rlWuye.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }


    /**
     * One handler serves all four bound click ids and dispatches by view id. A new clickable view
     * needs its id both in this annotation and as a case below.
     */
    @OnClick({R.id.tv_city, R.id.tv_wuye_cite, R.id.tv_personal_submit, R.id.tv_wuye_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                break;
            case R.id.tv_wuye_cite:
                break;
            case R.id.tv_personal_submit:
                break;
            case R.id.tv_wuye_submit:
                break;
        }
    }
}
