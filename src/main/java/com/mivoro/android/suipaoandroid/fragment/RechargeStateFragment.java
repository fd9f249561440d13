/*
 * Shows the result of a recharge. initArguments reads the pay state, type and ids from the
 * argument bundle, sets the title bar, result text, image and retry button for that state, and
 * then fetches the user info to show the balance. The retry button builds a Recharge2Fragment with
 * the same type, sn and item id and passes it to startFragmentWithPop. The back view and the title
 * bar's back button both finish the activity.
 */
package com.mivoro.android.suipaoandroid.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.UserManager;
import com.mivoro.android.suipaoandroid.api.UrlBuilder;
import com.mivoro.android.suipaoandroid.baen.UserInfoBean;
import com.mivoro.android.suipaoandroid.widget.TitleBarBuilder;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.base.BasePresenter;
import com.mivoro.suipao_core.http.HttpRequest;
import com.mivoro.suipao_core.http.callback.CompleteCallback;
import com.mivoro.suipao_core.http.callback.DataCallback;
import com.mivoro.suipao_core.util.ObjectUtils;

public class RechargeStateFragment extends BaseFragment{
    @Bind(R.id.iv_recharge_model)
    ImageView ivRechargeModel;
    @Bind(R.id.tv_recharge_model)
    TextView tvRechargeModel;
    @Bind(R.id.tv_recharge_balance)
    TextView tvRechargeBalance;
    @Bind(R.id.tv_recharge_again)
    TextView tvRechargeAgain;

    /**
     * Values copied from the arguments bundle in initArguments; type, sn and itemId are passed on
     * unchanged when the user retries.
     */
    private Integer payState;
    private int type;
    private String sn;
    private String durationId;
    private String itemId;


    /**
     * The id parameter is stored under the key "id" and read back into itemId.
     */
    public static RechargeStateFragment newInstance(int payState,int type,String sn,String id) {
        Bundle bundle = new Bundle();
        bundle.putInt("payState",payState);
        bundle.putInt("type",type);
        bundle.putString("sn",sn);
        bundle.putString("id",id);
        RechargeStateFragment fragment = new RechargeStateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public Object getLayout() {
        return R.layout.fragment_state_recharge;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initArguments(Bundle arguments) {

        // Both ints must be present: type is unboxed here and payState is unboxed by the switch
        // below, so a missing key throws.
        payState= (Integer) arguments.get("payState");
        type= (Integer) arguments.get("type");
        sn = (String) arguments.get("sn");
        itemId = (String) arguments.get("id");
        durationId = (String) arguments.get("durationId");

        // A payState of 123 shows the failure title, text and image with the retry button visible.
        // A payState of 213 shows the success ones with retry hidden. Any other value keeps the
        // layout's defaults and builds no title bar.
        switch(payState){
            case 123:
                new TitleBarBuilder(this).setLeftButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishActivity();
                    }
                }).setTitle("充值失败").build();
                tvRechargeAgain.setVisibility(View.VISIBLE);
                tvRechargeModel.setText("充值失败");
                ivRechargeModel.setImageResource(R.drawable.fail);
                break;
            case 213:
                new TitleBarBuilder(this).setLeftButton(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishActivity();
                    }
                }).setTitle("充值成功").build();
                tvRechargeAgain.setVisibility(View.GONE);
                tvRechargeModel.setText("充值成功");
                ivRechargeModel.setImageResource(R.drawable.success);
                break;
        }

        // The balance request starts whatever the state, after the views above are set.
        loadUserInfo();


    }

    @OnClick({R.id.tv_back, R.id.tv_recharge_again})
    public void onViewClicked(View view) {
        // tv_back finishes the activity; tv_recharge_again starts a new Recharge2Fragment built
        // from the stored type, sn and itemId.
        switch (view.getId()) {
            case R.id.tv_back:
                finishActivity();
                break;
            case R.id.tv_recharge_again:
                Recharge2Fragment fragment=Recharge2Fragment.newInstance(type,sn,itemId);
                startFragmentWithPop(fragment);
                break;
        }
    }




    @Override
    public void initData() {

    }

    // Fetches the user info, caches it and shows the current balance
    private void loadUserInfo() {

        HttpRequest.newBuilder().url(UrlBuilder.getInstance().getAbsoluteUrl("a/user/getUserInfo")).cancelByTag(this).setDataCallback(new DataCallback() {
            @Override
            public void onData(String data) {

                // The cached user in UserManager is overwritten on every reply, with null when the
                // bean or its data is missing, so a failed parse clears it rather than keeping the
                // old one.
                final UserInfoBean bean = UserInfoBean.objectFromData(data);

                if (ObjectUtils.isNotNull(bean) && ObjectUtils.isNotNull(bean.getData())) {
                    UserManager.getInstance().setUserInfo(bean.getData());
                } else {
                    UserManager.getInstance().setUserInfo(null);
                }


                if (ObjectUtils.isNotNull(bean) && ObjectUtils.isNotNull(bean.getData())) {

                    // The null checks on the view cover a reply that arrives after unbind has
                    // cleared the field. With data, the balance shown is the user's money;
                    // otherwise 0.00 is shown.
                    if(ObjectUtils.isNotNull(tvRechargeBalance))
                    tvRechargeBalance.setText("当前余额："+ String.valueOf(bean.getData().getMoney()) + "元" );
                }else if(ObjectUtils.isNotNull(tvRechargeBalance)){
                    tvRechargeBalance.setText("当前余额：0.00元");
                }
            }
        }).setCompleteCallback(new CompleteCallback() {
            @Override
            public void onComplete() {

            }
        }).build().getAuth();

    }

}
