/*
 * Holds the host's payment info. BPayFeeHlper reads only thdid and auth, passing them on as the
 * token and auth extras; MacIP, version and userFlags can be set but not read back.
 */
package com.welmenix.pbpspay.bean;

/**
 * 缴费信息（宿主传入的 payInfo，回传给 H5 时补全登录参数）
 */
public class PayInfoCriteria extends BaseBean {
    private String thdid;
    private String auth;
    private String MacIP;
    private String version;
    private String userFlags;
    private String orderNo;
    private String amount;

    public void setThdid(String thdid) { this.thdid = thdid; }
    public void setAuth(String auth) { this.auth = auth; }
    public void setMacIP(String macIP) { this.MacIP = macIP; }
    public void setVersion(String version) { this.version = version; }
    public void setUserFlags(String userFlags) { this.userFlags = userFlags; }
    public String getThdid() { return thdid; }
    public String getAuth() { return auth; }
}
