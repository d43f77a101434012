/*
 * Wraps the PayHtmlBean that PayByWebActivity posts; a null otherInfo makes that page return an
 * empty result.
 */
package com.welmenix.pbpspay.bean;

/**
 * 网银支付请求（传给 PayByWebActivity）
 */
public class ProcessRequestResponse extends BaseBean {
    private PayHtmlBean otherInfo;

    public PayHtmlBean getOtherInfo() { return otherInfo; }
    public void setOtherInfo(PayHtmlBean otherInfo) { this.otherInfo = otherInfo; }
}
