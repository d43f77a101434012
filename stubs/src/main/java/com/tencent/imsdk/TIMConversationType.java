/* Stand-in for com.tencent.imsdk.TIMConversationType (Tencent's IM SDK). */
package com.tencent.imsdk;

/**
 * The SDK's enum also has Invalid and System.
 */
public enum TIMConversationType {
    C2C, Group
}
