/*
 * Holds static helpers for the SDK: upper-case MD5 hex, a one-time asset copy and an IPv4/IPv6
 * literal check. It also builds the User-Agent from RTCManager's fields and the device's build
 * info, and opens a fresh echo-canceller dump file as a raw descriptor.
 */
package com.selbemex.utils;

import android.content.Context;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.selbemex.webrtc.RTCManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class VCUtil {

    /** The MD5 of the text's UTF-8 bytes as upper-case hex. */
    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Two hex digits per byte, so the 16-byte digest gives 32 characters.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Copies an asset to the files directory once; a file already there is kept. */
    public static void copyAssetsFileToFilesDir(Context context, String assetName) {
        File target = new File(context.getFilesDir(), assetName);
        // An existing file is never overwritten, even if the asset has changed.
        if (target.exists()) {
            return;
        }
        try (InputStream in = context.getAssets().open(assetName); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A partly written file is deleted so the next call copies again instead of keeping
            // it.
            target.delete();
        }
    }

    /** An IPv4 or IPv6 address (brackets allowed), not a host name. */
    public static boolean isIPAddress(String address) {
        if (address == null) {
            return false;
        }
        String ip = address.startsWith("[") && address.endsWith("]") ? address.substring(1, address.length() - 1) : address;
        if (ip.matches("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)")) {
            return true;
        }
        // Past the IPv4 check, only hex digits and colons are allowed, with at most one "::".
        if (!ip.contains(":") || !ip.matches("[0-9a-fA-F:]+") || ip.indexOf("::") != ip.lastIndexOf("::")) {
            return false;
        }
        // The -1 limit keeps empty trailing groups, so "1::" splits into "1", "" and "".
        String[] groups = ip.split(":", -1);
        int filled = 0;
        for (String group : groups) {
            if (group.length() > 4) {
                return false;
            }
            filled += group.isEmpty() ? 0 : 1;
        }
        // "::1" splits into three groups with one filled, below 8, so it passes; without "::",
        // exactly eight filled groups are needed, as in "1:2:3:4:5:6:7:8".
        return ip.contains("::") ? filled < 8 : groups.length == 8 && filled == 8;
    }

    /** The SDK's client name for servers: device type and version, maker, model and Android version. */
    public static String getUserAgent() {
        // Null RTCManager fields become empty text rather than "null".
        return orEmpty(RTCManager.DEVICE_TYPE) + "/" + orEmpty(RTCManager.VERSION_NAME)
                + " (" + orEmpty(RTCManager.OEM) + "; " + Build.MANUFACTURER + " " + Build.MODEL
                + "; Android " + Build.VERSION.RELEASE + ")";
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    /** A new file files/aecdump for the echo canceller's dump; its descriptor, or -1. */
    public static int getAecDumpFileFD() {
        File file = new File(RTCManager.getInstance().getContext().getFilesDir(), "aecdump");
        try {
            // Truncate empties an earlier dump, and detachFd hands the descriptor to the caller,
            // which then owns closing it.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE
                    | ParcelFileDescriptor.MODE_READ_WRITE).detachFd();
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }
}
