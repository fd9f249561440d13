package com.mivoro.android.suipaoandroid.function.pay;

/**
 * Alipay's answer to a payment, "resultStatus={9000};memo={...};result={...}", split into its
 * fields (a field that is missing reads as null).
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // The fields are "key={value}" joined by ';'; a value may itself hold ';' or braces.
        for (String field : rawResult.split(";(?=\\w+=\\{)")) {
            int eq = field.indexOf("={");
            if (eq < 0 || !field.endsWith("}")) {
                continue;
            }
            String key = field.substring(0, eq);
            String value = field.substring(eq + 2, field.length() - 1);
            if (key.equals("resultStatus")) {
                resultStatus = value;
            } else if (key.equals("result")) {
                result = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
