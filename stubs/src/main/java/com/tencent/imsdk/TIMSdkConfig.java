/* Stand-in for com.tencent.imsdk.TIMSdkConfig (Tencent's IM SDK): the app's SDK id. */
package com.tencent.imsdk;

public class TIMSdkConfig {
    final int sdkAppId;

    public TIMSdkConfig(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }
}
