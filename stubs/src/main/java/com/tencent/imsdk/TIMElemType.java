/* Stand-in for com.tencent.imsdk.TIMElemType (Tencent's IM SDK): only text travels here. */
package com.tencent.imsdk;

/**
 * The SDK's enum also names Image, Sound, Custom, File and more.
 */
public enum TIMElemType {
    Text
}
