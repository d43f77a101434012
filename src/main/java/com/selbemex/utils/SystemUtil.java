/*
 * Gives a device identifier: the first six-byte hardware address of an interface named wlan0, else
 * eth0, formatted as colon-separated hex. When none is readable, it falls back to the Android ID.
 */
package com.selbemex.utils;

import android.content.Context;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class SystemUtil {

    /**
     * The MAC address of wlan0 (else eth0) as "AA:BB:..."; where Android hides it, the device's
     * ANDROID_ID, which is as stable.
     */
    public static String getMac(Context context) {
        try {
            // wlan0 is searched across all interfaces before eth0 is tried.
            for (String name : new String[] {"wlan0", "eth0"}) {
                for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    byte[] mac = nif.getName().equalsIgnoreCase(name) ? nif.getHardwareAddress() : null;
                    if (mac != null && mac.length == 6) {
                        StringBuilder text = new StringBuilder();
                        for (byte b : mac) {
                            // Each byte becomes two upper-case hex digits, e.g. 0x0a gives "0A"
                            // and -1 gives "FF".
                            text.append(text.length() == 0 ? "" : ":").append(String.format("%02X", b));
                        }
                        return text.toString();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            e.printStackTrace();
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }
}
