/* Stand-in for com.tencent.imsdk.TIMElem (Tencent's IM SDK): a part of a message. */
package com.tencent.imsdk;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
