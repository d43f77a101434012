/*
 * Registers a receiver for the connectivity-change broadcast and reads the active network on each
 * one. No network, or one not connected, calls onNetworkDisconnect; otherwise onNetworkChange gets
 * its type. A flag guards startListen and stopListen, so repeated calls register or unregister
 * only once. The listener can be set or replaced at any time.
 */
package com.selbemex.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Turns connectivity broadcasts into NetworkListener calls between startListen and stopListen. */
public class VCNetworkListener {

    public interface NetworkListener {
        void onNetworkDisconnect();

        /** The connected network's type (ConnectivityManager.TYPE_*). */
        void onNetworkChange(int networkType);
    }

    private final Context mContext;
    private NetworkListener mNetworkListener;
    private boolean listening;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Without a listener the broadcast is dropped, but the receiver stays registered.
            if (mNetworkListener == null) {
                return;
            }
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager is treated as no network.
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                mNetworkListener.onNetworkDisconnect();
            } else {
                mNetworkListener.onNetworkChange(info.getType());
            }
        }
    };

    public VCNetworkListener(Context context) {
        mContext = context;
    }

    public void setmNetworkListener(NetworkListener listener) {
        mNetworkListener = listener;
    }

    public void startListen() {
        if (!listening) {
            mContext.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            listening = true;
        }
    }

    public void stopListen() {
        // The flag matters: unregistering a receiver that isn't registered throws
        // IllegalArgumentException.
        if (listening) {
            mContext.unregisterReceiver(receiver);
            listening = false;
        }
    }
}
