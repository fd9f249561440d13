/*
 * Runs an Alipay payment off the main thread and passes the outcome to a PayResultListener.
 * execute takes the order string as its first argument, and doInBackground calls the SDK's
 * blocking PayTask.pay. onPostExecute then runs on the main thread: it dismisses the host
 * fragment's progress dialog, parses the result with PayResult and dispatches on its status code.
 */
package com.mivoro.android.suipaoandroid.function.pay;

import android.app.Activity;
import android.os.AsyncTask;

import com.alipay.sdk.app.PayTask;
import com.mivoro.suipao_core.base.BaseFragment;
import com.mivoro.suipao_core.util.LogUtils;

public class AlipayTask extends AsyncTask<String, Void, String> {
    /**
     * Compared with PayResult.getResultStatus; any status not listed falls to default and no
     * listener method is called.
     */
    private static final String SUCCESS_CODE = "9000";
    private static final String PROCESSING_CODE = "8000";
    private static final String FAILED_CODE = "4000";
    private static final String CANCELLED_CODE = "6001";
    private static final String NETWORK_ERROR_CODE = "6002";
    private final PayResultListener listener;
    private final Activity activity;
    private BaseFragment host;


    public AlipayTask(BaseFragment host, PayResultListener listener) {
        this.host = host;
        // Read once at construction, so the task has to be created while the fragment is attached
        // to its activity.
        this.activity = host.getActivity();
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... params) {
        return pay(params);
    }

    @Override
    protected void onPostExecute(String s) {
        handleResult(s);
    }

    /**
     * 支付
     */
    protected String pay(String... args) {
        // Only the first parameter is used; calling execute with no arguments throws
        // ArrayIndexOutOfBoundsException.
        String orderInfo = args[0];
        PayTask alipay = new PayTask(activity);
        // The true argument asks the SDK to show its own loading UI; the call blocks until the
        // payment flow returns, which is why it runs in doInBackground.
        String result = alipay.pay(orderInfo, true);
        return result;
    }

    protected void handleResult(String result) {
        super.onPostExecute(result);
        host.dismissProgressDialog();
        PayResult payResult = new PayResult(result);
        LogUtils.log("支付信息" + payResult.getResult());

        switch (payResult.getResultStatus()) {
            case SUCCESS_CODE:
                // With a null listener the dialog is still dismissed, but the outcome is only
                // logged.
                if (listener != null)
                    listener.onPaySuccess();
                break;
            case PROCESSING_CODE:
                if (listener != null)
                    listener.onPayProcessing();
                break;

            case FAILED_CODE:
                if (listener != null)
                    listener.onPayFailed();
                break;

            case CANCELLED_CODE:
                if (listener != null)
                    listener.onPayCancelled();
                break;

            case NETWORK_ERROR_CODE:
                if (listener != null)
                    listener.onNetworkError();
                break;
            default:
                break;
        }
    }

}
