/*
 * Picks the recharge fragment from the intent's int extra "type" and hands that type on to it. It
 * also passes the "sn" and "id" string extras.
 */
package com.mivoro.android.suipaoandroid.activity;

import com.mivoro.android.suipaoandroid.fragment.GuideMonthRechargeFragment;
import com.mivoro.android.suipaoandroid.fragment.Recharge2Fragment;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BaseFragmenActivity;
import com.mivoro.suipao_core.base.BasePresenter;

public class Recharge2Activity extends BaseFragmenActivity {

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initialize() {
    }

    @Override
    public BaseFragment createRootFragment() {
        // The type defaults to 0 when the extra is absent.
        int from = getIntent().getIntExtra("type", 0);
        String sn = getIntent().getStringExtra("sn");
        // The "id" extra is passed as the fragment's third argument.
        String name = getIntent().getStringExtra("id");
        BaseFragment fragment = null;
        // 999 opens Recharge2Fragment, and 666 and 696 share GuideMonthRechargeFragment. Any other
        // value, the default 0 included, leaves fragment null.
        switch (from) {
            case 999:
                fragment = Recharge2Fragment.newInstance(from, sn,name);
                break;
            case 666:
            case 696:
                fragment = GuideMonthRechargeFragment.newInstance(from, sn,name);
                break;
        }
        return fragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
