/*
 * Provides a Handler that holds its listener only through a WeakReference, so a queued message
 * does not keep the listener alive. Once the listener has been collected, handleMessage drops the
 * message. The outer class only groups these types, and its constructor always throws.
 */
package com.pelvavex.live.player.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 防止发生内存泄漏
 */
public class ZGLWeakHandler {

    /**
     * Don't let anyone instantiate this class.
     */
    public ZGLWeakHandler() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    public static class HandlerHolder extends Handler {
        public WeakReference<OnReceiveMessageListener> mListenerWeakReference;

        public HandlerHolder(OnReceiveMessageListener messageListener) {
            mListenerWeakReference = new WeakReference<>(messageListener);
        }

        /**
         * Leaves the reference null, so every message this handler receives is dropped.
         */
        public HandlerHolder() {
        }

        @Override
        public void handleMessage(Message msg) {
            if (mListenerWeakReference != null && mListenerWeakReference.get() != null) {
                mListenerWeakReference.get().handlerMessage(msg);
            }
        }
    }


    public interface OnReceiveMessageListener {

        /**
         * 处理消息
         * @param msg message
         */
        void handlerMessage(Message msg);
    }


}
