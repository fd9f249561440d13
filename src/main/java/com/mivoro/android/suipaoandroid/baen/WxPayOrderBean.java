/*
 * Parses a JSON response whose data object carries the fields of a WeChat Pay app payment request,
 * read by Gson into a DataBean for the caller to pass on.
 */
package com.mivoro.android.suipaoandroid.baen;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay order of a/orderIn/toPay (payType 2).
 */
public class WxPayOrderBean {

    private DataBean data;

    public static WxPayOrderBean objectFromData(String str) {
        return new Gson().fromJson(str, WxPayOrderBean.class);
    }

    public DataBean getData() { return data; }

    public static class DataBean {
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX and this annotation maps it to
         * the JSON key package.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getPartnerid() { return partnerid; }
        public String getPrepayid() { return prepayid; }
        public String getPackageX() { return packageX; }
        public String getNoncestr() { return noncestr; }
        public String getTimestamp() { return timestamp; }
        public String getSign() { return sign; }
    }
}
