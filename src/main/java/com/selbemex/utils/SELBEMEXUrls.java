package com.selbemex.utils;

/** The conference server's client API under an address "host[:port]": https on 443 (or no port), else plain http. */
public class SELBEMEXUrls {

    public static String base(String address) {
        boolean secure = !address.matches(".*:\\d+$") || address.endsWith(":443");
        return (secure ? "https://" : "http://") + address + "/api/client/v2";
    }
}
