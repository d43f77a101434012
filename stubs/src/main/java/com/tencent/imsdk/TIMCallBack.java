/* Stand-in for com.tencent.imsdk.TIMCallBack (Tencent's IM SDK, served by no registry): the result of a call. */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
