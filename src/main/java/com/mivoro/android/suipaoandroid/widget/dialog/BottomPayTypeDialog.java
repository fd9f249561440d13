/*
 * Bottom sheet dialog that asks which external pay type to use for a known amount. newInstance
 * stores the amount in the arguments, initViews writes it into the commit button label, and the
 * radio group listener tracks the choice in payType. Tapping commit dismisses the dialog and
 * passes the choice and the amount to OnPayTypeSelectedListener, if one is set.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.android.suipaoandroid.model.PayType;
import com.mivoro.suipao_core.base.BaseDialogFragment;
import com.mivoro.suipao_core.util.ObjectUtils;
import com.mivoro.suipao_core.util.ViewUtils;

public class BottomPayTypeDialog extends BaseDialogFragment {
    @Bind(R.id.rb_alipay)
    RadioButton rbAlipay;
    @Bind(R.id.rb_wxpay)
    RadioButton rbWxpay;
    @Bind(R.id.rg_pay)
    RadioGroup rgPay;
    @Bind(R.id.btn_commit)
    TextView btnCommit;

    /**
     * Starts as PayType.支付宝, so a commit made without touching the group reports that type. This
     * dialog offers no balance option.
     */
    private PayType payType=PayType.支付宝;
    private OnPayTypeSelectedListener payListener;

    public static BottomPayTypeDialog newInstance(double money) {
        Bundle args = new Bundle();
        args.putDouble("money", money);
        BottomPayTypeDialog fragment = new BottomPayTypeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bottom_pay_type;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        // Same window setup as the other bottom dialogs: transparent background, bottom gravity,
        // full screen width, the DialogAnimBotm window animations, and cancel on an outside touch.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        Activity activiy = getActivity();
        int width = ViewUtils.getScreenWidth(activiy);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = width;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimBotm);//动画效果
        dialog.setCanceledOnTouchOutside(true);//可取消
    }

    @Override
    protected void initViews(View view) {
        double  mount=getArguments().getDouble("money");
        // The amount is appended by plain double concatenation, so 30 appears as 30.0 in the
        // label.
        btnCommit.setText("确认支付"+mount+"元");
    }

    @Override
    protected void initListeners(View view) {
        rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // IDs other than the two buttons leave payType unchanged.
                switch (checkedId) {
                    case R.id.rb_alipay:
                        payType=PayType.支付宝;
                        break;
                    case R.id.rb_wxpay:
                        payType=PayType.微信;
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Dismisses first, then reports; with no listener set, the tap only closes the dialog.
        dismiss();
        if (ObjectUtils.isNotNull(payListener)){
            payListener.onPayTypeSelected(payType,getArguments().getDouble("money"));
        }
    }

    public void  setListener(OnPayTypeSelectedListener listener){
        payListener =listener;
    }
    public interface  OnPayTypeSelectedListener{
        void  onPayTypeSelected(PayType payType,double money);
    }
}
