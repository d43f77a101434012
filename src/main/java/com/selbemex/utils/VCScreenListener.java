/*
 * Reports screen state to one ScreenStateListener, either once on demand through PowerManager or
 * continuously through a receiver for screen-on, screen-off and user-present broadcasts. The
 * constructor builds the filter and the receiver, startListen registers them on the stored context
 * and stopListen unregisters them, so the two calls go in pairs. The listener can be set or
 * replaced at any time, because both paths read the field at the moment they fire.
 */
package com.selbemex.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

public class VCScreenListener {
	public static final String TAG = "VCScreenListener";
	public Context mContext;
	public ScreenBroadcastReceiver mScreenReceiver;
	public ScreenStateListener screenStateListener;

	public IntentFilter screenIntentFilter;

	public VCScreenListener(Context context) {
		mContext = context;

		screenIntentFilter = new IntentFilter();
		screenIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
		screenIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
		screenIntentFilter.addAction(Intent.ACTION_USER_PRESENT);

		mScreenReceiver = new ScreenBroadcastReceiver();
	}

	/**
	 * Pushes the current state to the listener instead of returning it. Only on or off is reported
	 * here, never user-present, and nothing happens when no listener is set.
	 */
	public void getScreenState() {
		PowerManager manager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
		if (manager.isScreenOn()) {
			if (screenStateListener != null) {
				screenStateListener.onScreenOn();
			}
		} else {
			if (screenStateListener != null) {
				screenStateListener.onScreenOff();
			}
		}
	}

	public void setScreenStateListener(ScreenStateListener screenStateListener) {
		this.screenStateListener = screenStateListener;
	}

	public void startListen() {
		if (mContext != null) {
			mContext.registerReceiver(mScreenReceiver, screenIntentFilter);
		}
	}

	public void stopListen() {
		if (mContext != null) {
			mContext.unregisterReceiver(mScreenReceiver);
		}
	}

	public interface ScreenStateListener {
		void onScreenOn();

		void onScreenOff();

		void onUserPresent();
	}


	/**
	 * Inner, non-static class, so it reads the outer listener field when each broadcast arrives.
	 * The private constructor keeps creation inside VCScreenListener.
	 */
	public class ScreenBroadcastReceiver extends BroadcastReceiver {
		public String action = null;

		private ScreenBroadcastReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Stored in a public field, so the last received action stays readable after delivery.
			action = intent.getAction();
			if (screenStateListener == null) {
				return;
			}
			if (Intent.ACTION_SCREEN_ON.equals(action)) {
				screenStateListener.onScreenOn();
			} else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
				screenStateListener.onScreenOff();
			} else if (Intent.ACTION_USER_PRESENT.equals(action)) {
				screenStateListener.onUserPresent();
			}
		}

	}


}
