/*
 * Splits the raw result map into three string entries, and a null map leaves all three null. A map
 * holding only resultStatus 9000 prints as resultStatus={9000};memo={null};result={null}.
 */
package com.welmenix.pbpspay.bean;

import java.util.Map;

/**
 * 支付宝 payV2 的结果：resultStatus 9000 成功，4000 失败，6001 取消
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() { return resultStatus; }
    public String getResult() { return result; }
    public String getMemo() { return memo; }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
