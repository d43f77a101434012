/*
 * Carries a single state code; the no-argument constructor leaves state null.
 */
package com.welmenix.pbpspay.bean;

/**
 * 缴费结果（IBPayResListener.checkBPay 的 json）
 */
public class ResultInfo extends BaseBean {
    private String state;

    public ResultInfo() {
    }

    public ResultInfo(String state) {
        this.state = state;
    }

    public String getState() { return state; }
}
