/*
 * Drives a verification-code button: each tick disables the TextView and shows the remaining
 * seconds, and onFinish enables it again with the retry text.
 */
package com.mivoro.suipao_core.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * @describe:获取验证码倒计时
 * 计时中按钮不可点击并显示剩余秒数，结束后恢复可点击
 */
public class CodeCountDownTimer extends CountDownTimer {

    private final TextView textView;

    public CodeCountDownTimer(long millisInFuture, long countDownInterval, TextView textView, Context context) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Rounds to the nearest second rather than truncating, e.g. 59,990 ms left gives 59.99 and
        // shows 60, and 500 ms shows 1.
        textView.setText(Math.round(millisUntilFinished / 1000.0) + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("重新获取验证码");
    }
}
