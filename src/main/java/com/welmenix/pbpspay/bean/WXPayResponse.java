/*
 * Wraps the order data for a WeChat payment in a nested OtherInfo whose fields are read-only here.
 * OtherInfo also extends BaseBean, so the whole object stays Serializable along with the outer
 * bean.
 */
package com.welmenix.pbpspay.bean;

/**
 * 微信支付下单结果
 */
public class WXPayResponse extends BaseBean {
    private OtherInfo otherInfo;

    public OtherInfo getOtherInfo() { return otherInfo; }
    public void setOtherInfo(OtherInfo otherInfo) { this.otherInfo = otherInfo; }

    public static class OtherInfo extends BaseBean {
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;
        private String out_trade_no;

        public String getPartnerid() { return partnerid; }
        public String getPrepayid() { return prepayid; }
        public String getNoncestr() { return noncestr; }
        public String getTimestamp() { return timestamp; }
        public String getSign() { return sign; }
        public String getOut_trade_no() { return out_trade_no; }
    }
}
