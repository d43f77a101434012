/*
 * Carries one read-only string, xvalue, with no setter.
 */
package com.welmenix.pbpspay.bean;

/**
 * 数字人民币 / UniWallet 支付数据
 */
public class XPayBean extends BaseBean {
    private String xvalue;

    public String getXvalue() { return xvalue; }
}
