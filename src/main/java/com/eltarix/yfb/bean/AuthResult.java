/*
 * Turns the Alipay auth result map into fields. The three known keys are copied by name and any
 * other key is ignored. result_code is then pulled out of the result string.
 */
package com.eltarix.yfb.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果: the map AuthTask.authV2 returns (resultStatus, result, memo). result is an
 * "&"-joined list such as success=true&result_code=200&auth_code=xxx; with removeBrackets the
 * quotes around a value are dropped. resultStatus "9000" with resultCode "200" means granted.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;

    /**
     * A null map leaves every field null. A map without a result entry also leaves resultCode
     * null.
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if ("resultStatus".equals(entry.getKey())) {
                resultStatus = entry.getValue();
            } else if ("result".equals(entry.getKey())) {
                result = entry.getValue();
            } else if ("memo".equals(entry.getKey())) {
                memo = entry.getValue();
            }
        }
        if (result == null) {
            return;
        }
        // Each &-separated part is checked, and if result_code appears more than once, the last
        // one wins. For example, success=true&result_code="200" with removeBrackets set gives
        // resultCode 200.
        for (String value : result.split("&")) {
            if (value.startsWith("result_code=")) {
                resultCode = removeBrackets(getValue("result_code=", value), removeBrackets);
            }
        }
    }

    /**
     * Strips at most one leading and one trailing double quote, each checked on its own, so "200
     * also becomes 200. Null and empty strings pass through unchanged.
     */
    private String removeBrackets(String str, boolean remove) {
        if (remove && !TextUtils.isEmpty(str)) {
            if (str.startsWith("\"")) str = str.replaceFirst("\"", "");
            if (str.endsWith("\"")) str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * Returns everything after the header, so a key with an empty value such as result_code= gives
     * an empty string.
     */
    private String getValue(String header, String data) {
        return data.substring(header.length());
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "resultCode={" + resultCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo + "}; result={" + result + "}";
    }
}
