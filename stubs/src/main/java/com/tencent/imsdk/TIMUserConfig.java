/* Stand-in for com.tencent.imsdk.TIMUserConfig (Tencent's IM SDK): the settings of a login. */
package com.tencent.imsdk;

public class TIMUserConfig {
    TIMUserStatusListener statusListener;

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        statusListener = listener;
        return this;
    }
}
