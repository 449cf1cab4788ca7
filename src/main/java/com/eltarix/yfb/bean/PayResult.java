/*
 * Copies the three known keys of the Alipay payment result map into fields and ignores any other
 * key.
 */
package com.eltarix.yfb.bean;

import java.util.Map;

/**
 * 支付宝支付结果: the map PayTask.payV2 returns, with keys resultStatus, result and memo.
 * resultStatus "9000" means paid.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * A null map or a missing key leaves the matching field null. A check written as
     * "9000".equals(getResultStatus()) then stays false instead of throwing.
     */
    public PayResult(Map<String, String> rawResult) {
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
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    /**
     * memo has no getter and is only seen through this string.
     */
    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
