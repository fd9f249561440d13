/*
 * Shows a month-card notice whose texts and visible sections are picked from a type string passed
 * at creation. newInstance stores the type and a day count in the arguments bundle and getLayoutId
 * names dialog_card_month. initViews reads the two keys back and fills the bound views, and
 * initListeners makes tv_know close the dialog. Because both values live in the arguments, they
 * are still there when the fragment is re-created.
 */
package com.mivoro.android.suipaoandroid.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.mivoro.android.suipaoandroid.R;
import com.mivoro.suipao_core.base.BaseDialogFragment;

public class MonthCardDialog extends BaseDialogFragment {

    /**
     * monthType is expected to be main_home, main_home_lose or pay_remind; any other value, or
     * null, leaves the layout's default texts. day is shown as given only for pay_remind, e.g.
     * "30" goes straight into tvDays.
     */
    public static MonthCardDialog newInstance(String monthType,String day) {

        Bundle args = new Bundle();
        // The key is spelled month_stype here and in initViews, and the two spellings must stay
        // the same.
        args.putString("month_stype",monthType);
        args.putString("month_day",day);
        MonthCardDialog fragment = new MonthCardDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_card_month;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        // A transparent window background leaves only the layout's own drawing visible; the dialog
        // is centred and closes on a tap outside it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_know)
    TextView tvKonw;
    @Bind(R.id.tv_card_title)
    TextView tvCardTitle;
    @Bind(R.id.ll_pay_success)
    LinearLayout llPaySuccess;
    @Bind(R.id.tv_days)
    TextView tvDays;


    @Override
    protected void initViews(View view) {
        String month_stype= getArguments().getString("month_stype");
        String day = getArguments().getString("month_day");
        // A null type skips every change, and an unmatched type passes through the switch, which
        // has no default branch.
        if (month_stype!=null){
            switch (month_stype){
                // main_home and main_home_lose differ only in the body text, a reminder that under
                // five days remain versus a notice that the card has expired; both hide the
                // payment-success block.
                case "main_home":
                    llPaySuccess.setVisibility(View.GONE);
                    tvContent.setVisibility(View.VISIBLE);
                    tvKonw.setText("我知道了");
                    tvCardTitle.setText("月卡提醒");
                    tvContent.setText("月卡剩余天数小于5天，如需充值，可在“我的-我的钱包”中购买");
                    break;
                case "main_home_lose":
                    llPaySuccess.setVisibility(View.GONE);
                    tvContent.setVisibility(View.VISIBLE);
                    tvKonw.setText("我知道了");
                    tvCardTitle.setText("月卡提醒");
                    tvContent.setText("月卡已到期，无法享受月卡服务，可在“我的-我的钱包”中购买");
                    break;
                // After a purchase the body text is hidden and the success block with the day
                // count is shown instead.
                case "pay_remind":
                    llPaySuccess.setVisibility(View.VISIBLE);
                    tvContent.setVisibility(View.GONE);
                    tvKonw.setText("关闭");
                    tvCardTitle.setText("购买成功");
                    tvDays.setText(day);
                    break;
            }
        }
    }

    @Override
    protected void initListeners(View view) {
        tvKonw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


}
