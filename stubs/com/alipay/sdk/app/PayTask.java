/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android, not served by Maven
 * Central; the real one pays through the Alipay app and Alipay's server). Billing is not rebuilt:
 * pay() answers unpaid, the status "4000" (the payment failed), in Alipay's result format.
 * Only a test's own call to setPaidForTest(true) makes it answer "9000" (paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only: makes the next payments answer paid (true) or unpaid (false). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        if (paidForTest) {
            return "resultStatus={9000};memo={};result={}";
        }
        return "resultStatus={4000};memo={unpaid: payment is not available};result={}";
    }
}
