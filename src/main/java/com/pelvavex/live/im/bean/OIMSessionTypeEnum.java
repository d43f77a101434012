/*
 * The session kind passed to OIMMsgBuilder; P2P is its only value.
 */
package com.pelvavex.live.im.bean;

/**
 * Session of a message being built; only one-to-one sessions exist.
 */
public enum OIMSessionTypeEnum {
    P2P
}
