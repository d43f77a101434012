/*
 * Do-nothing implementation of all three message callbacks, so a subclass overrides only the ones
 * it needs and the rest are ignored.
 */
package com.pelvavex.redcamp.utils.tic.core;

import com.tencent.imsdk.TIMMessage;

/**
 * 只需部分消息回调时继承它
 */
public class TICMessageListenerAdapter implements TICManager.TICMessageListener {
    @Override
    public void onTICRecvTextMessage(String fromId, String text) {
    }

    @Override
    public void onTICRecvGroupTextMessage(String fromId, String text) {
    }

    @Override
    public void onTICRecvMessage(TIMMessage message) {
    }
}
