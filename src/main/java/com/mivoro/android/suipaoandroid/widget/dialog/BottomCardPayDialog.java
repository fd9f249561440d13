/*
 * Bottom sheet dialog in which the user confirms a payment of a fixed amount, choosing between the
 * stored balance and other pay types. newInstance packs the amount, and whether the balance covers
 * it, into the fragment arguments. initViews reads them to preselect a type and to enable or lock
 * the balance option, and the radio group listener keeps payType in step with later choices. On
 * commit the dialog dismisses itself and hands payType and the amount to the registered
 * CardPayListener.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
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

public class BottomCardPayDialog extends BaseDialogFragment {
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.tv_null_balance)
    TextView tvNullBalance;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.btn_commit)
    TextView btnCommit;
    @Bind(R.id.rg_pay)
    RadioGroup rgPay;
    @Bind(R.id.rb_banlance)
    RadioButton rbBalance;
    /**
     * Optional; if it is never set, commit just closes the dialog without reporting anything.
     */
    private CardPayListener payListener;
    /**
     * Current choice, updated by initViews and by the radio group listener; it is the value
     * onPayConfirmed receives.
     */
    private PayType payType = PayType.余额;

    /**
     * Arguments survive fragment recreation, so the amount and the flag are read back from them
     * instead of being held in fields.
     */
    public static BottomCardPayDialog newInstance(double money,boolean balanceEnough) {
        Bundle args = new Bundle();
        args.putBoolean("balance",balanceEnough);
        args.putDouble("money", money);
        BottomCardPayDialog fragment = new BottomCardPayDialog();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_month_bottom;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        // A color of 0 has zero alpha, so the window background is transparent and only the
        // layout's own drawing shows. The window is then pinned to the bottom and stretched to the
        // full screen width.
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
        double mount = getArguments().getDouble("money");
        boolean balance =getArguments().getBoolean("balance");
        // payType is set directly rather than through rgPay, so it is correct before any
        // checked-change event fires. When the balance is short, the balance button is unchecked
        // and made unclickable, and the choice falls to PayType.支付宝.
        if (balance) {
            payType=PayType.余额;
            rbBalance.setChecked(true);
            tvNullBalance.setVisibility(View.GONE);
            rbBalance.setClickable(true);
        } else {
            rbBalance.setChecked(false);
            payType=PayType.支付宝;
            tvNullBalance.setVisibility(View.VISIBLE);
            rbBalance.setClickable(false);
        }

        // Plain double concatenation with no fixed decimal places: 12.5 shows as ￥12.5 and 10 as
        // ￥10.0.
        tvBalance.setText("￥" + mount);

    }

    @Override
    protected void initListeners(View view) {
        //返回键取消对话框
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true marks the back key as handled here; other keys return false and
                // get the default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
        rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any ID outside the three buttons, such as -1 when the group is cleared, leaves
                // the previous payType in place.
                switch (checkedId) {
                    case R.id.rb_alipay:
                        payType= PayType.支付宝;
                        break;
                    case R.id.rb_wxpay:
                        payType=PayType.微信;
                        break;
                    case R.id.rb_banlance:
                        payType=PayType.余额;
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @OnClick({R.id.btn_commit, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // The dialog is dismissed before the listener runs. The amount is re-read from the
                // arguments, so it matches the value given to newInstance.
                dismiss();
                if (ObjectUtils.isNotNull(payListener)){
                    payListener.onPayConfirmed(payType,getArguments().getDouble("money"));
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public void setCardPayListener(CardPayListener listener) {
        payListener =listener;
    }

    public interface CardPayListener {
        void onPayConfirmed(PayType payType, double money);
    }
}
