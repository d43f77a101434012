/*
 * Implemented by the host; BPayFeeHlper holds the one passed to getToPayFee.
 */
package com.welmenix.pbpspay.common;

/**
 * 缴费结果回调（结果为 ResultInfo 的 json，state：缴费结果代码）
 */
public interface IBPayResListener {
    void checkBPay(String result);
}
