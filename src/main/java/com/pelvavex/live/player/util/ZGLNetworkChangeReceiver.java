/*
 * Watches connectivity broadcasts and, three seconds after a change, tells one listener whether
 * the device went online or offline. When it goes online, mobile is reported one way and every
 * other type another. mLastType holds the last recorded state: a network type, -1 for offline, or
 * -3 before any report. onReceive and the delayed runnables share mLastType, and that is how
 * duplicate broadcasts are filtered. With an active network, the state is recorded at once and the
 * runnable reports the NetworkInfo captured then. With none, the runnable queries again after the
 * delay, then decides and records there.
 */
package com.pelvavex.live.player.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

public class ZGLNetworkChangeReceiver extends BroadcastReceiver {

    public int mLastType = -3;//初始值为-3,表示从来没有网络状态

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null result means no default network is active, and that case goes to the re-check
            // branch below.
            final NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null) {
                // Repeated broadcasts for the same network type, or repeated disconnects, are
                // dropped, so listeners see each change once; -1 marks a disconnected network.
                final int state = info.isConnectedOrConnecting() ? info.getType() : -1;
                // Example: two Wi-Fi broadcasts arrive in a row. The first stores the Wi-Fi type
                // and schedules a report; the second finds the same value here and returns.
                if (mLastType == state) return;

                // The state is recorded now, before the 3 s delay, so a second broadcast of this
                // state arriving during the wait is also dropped.
                mLastType = state;

                /*
                 * 延迟3秒后再通知网络状态变化
                 * */
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This tests the NetworkInfo captured when the broadcast arrived, not a
                        // fresh query, so the report describes the state from three seconds
                        // earlier.
                        if (info.isConnectedOrConnecting()) {  // 网络已连接
                            // Only mobile gives false; Wi-Fi and any other connected type both
                            // give true, matching the isNotMobile parameter.
                            if (info.getType() == ConnectivityManager.TYPE_WIFI) { // 网络类型是WIFI
                               if(mOnNetChangeListener!=null) mOnNetChangeListener.onConnected(true);
                            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) { // 网络类型是移动网络
                                if(mOnNetChangeListener!=null) mOnNetChangeListener.onConnected(false);
                            } else { // 其他网络
                                if(mOnNetChangeListener!=null) mOnNetChangeListener.onConnected(true);
                            }

                        } else {  // 网络已经不可用
                            if(mOnNetChangeListener!=null) mOnNetChangeListener.onDisconnected();
                        }

                    }
                }, 3000);


            } else {//说明网络为null
                // Handler() binds to the looper of the thread running onReceive, so the runnable
                // later runs on that same thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //第二次再查看网络是否连接
                        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                        if (info == null) {//网络仍然没有连接上
                            // mLastType is not changed when this runnable is scheduled, so two
                            // null broadcasts schedule two runnables. The first sets -1 and
                            // reports; the second returns here.
                            if (mLastType == -1) return;
                            mLastType = -1;//标记为断网状态
                            if(mOnNetChangeListener!=null) mOnNetChangeListener.onDisconnected();
                            return;
                        } else {//网络恢复
                            // A network that came back in the last recorded state is not reported
                            // again.
                            final int state = info.isConnectedOrConnecting() ? info.getType() : -1;
                            if (mLastType == state) return;

                            mLastType = state;
                            if (info.isConnectedOrConnecting()) {  // 网络已连接
                                if (info.getType() == ConnectivityManager.TYPE_WIFI) { // 网络类型是WIFI
                                    if(mOnNetChangeListener!=null) mOnNetChangeListener.onConnected(true);
                                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) { // 网络类型是移动网络
                                    if(mOnNetChangeListener!=null) mOnNetChangeListener.onConnected(false);
                                } else { // 其他网络
                                    if(mOnNetChangeListener!=null) mOnNetChangeListener.onConnected(true);
                                }

                            } else {  // 网络已经不可用
                                if(mOnNetChangeListener!=null) mOnNetChangeListener.onDisconnected();
                            }
                        }
                    }
                }, 3000);


            }
        }
    }


    /**
     * Read inside the delayed runnables, not at scheduling time, so the listener set when the
     * delay ends gets the report. With none set, the report is dropped but mLastType still
     * advances.
     */
    public OnNetChangeListener mOnNetChangeListener;

    //网络状态监听
    public void setOnNetChangeListener(OnNetChangeListener onNetChangeListener) {
        mOnNetChangeListener = onNetChangeListener;
    }

    public interface OnNetChangeListener {
        /**
         * 网络已连接，参数表示当前网络是否不是移动网络
         */
        void onConnected(boolean isNotMobile);

        /**
         * 断开网络
         */
        void onDisconnected();
    }
}
