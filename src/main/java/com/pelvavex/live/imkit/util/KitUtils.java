/*
 * Helpers for the chat screen: user lookup through OIMSDK's provider, opening the system file
 * chooser, turning a picked Uri into a local file path, starting video downloads through
 * OIMFileDownloadService, and stream copying. Files copied from content Uris land in the cache
 * folder "oim_files", and downloads go to a folder under the public Downloads directory.
 */
package com.pelvavex.live.imkit.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.pelvavex.live.im.OIMSDK;
import com.pelvavex.live.im.OIMCallback;
import com.pelvavex.live.im.bean.OIMUserInfo;
import com.pelvavex.live.imkit.bean.MessageInfo;
import com.pelvavex.live.imkit.receiver.OIMFileDownloadService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class KitUtils {

    /** The user as the app's user info provider tells it; null without a provider. */
    public static OIMUserInfo getUserInfo(Context context, String userId) {
        OIMSDK sdk = OIMSDK.getInstance();
        OIMCallback.OnUserInfoProvider provider = sdk == null ? null : sdk.getUserInfoProvider();
        return provider == null ? null : provider.getUserInfo(userId);
    }

    public static void chooseFile(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The result arrives in the fragment's onActivityResult under requestCode.
        fragment.startActivityForResult(Intent.createChooser(intent, "选择文件"), requestCode);
    }

    /** The file behind uri: its path for a file Uri, else a copy of its content in the cache folder. */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri without a scheme is taken as a plain path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String name = null;
        // A provider that fails the query leaves name unset rather than failing the whole call.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        // getName strips any folders from the display name, keeping the copy inside oim_files; a
        // later pick with the same name overwrites the earlier copy.
        File target = new File(new File(context.getCacheDir(), "oim_files"), new File(name).getName());
        checkDownloadFilePath(target.getAbsolutePath());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                // openInputStream may return null, and the caller then gets null.
                return null;
            }
            copy(in, out);
            return target.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            // Any read or write failure gives null, so callers must check the result.
            return null;
        }
    }

    /** Downloads a video row's file (key bigImageUrl) to the download folder. */
    public static void toDownloadVideo(Context context, MessageInfo messageInfo) {
        MessageInfo info = new MessageInfo();
        info.setMsgId(messageInfo.getMsgId());
        // The service downloads thumbUrl, so the video url is put there as well.
        info.setThumbUrl(messageInfo.getBigImageUrl());
        info.setBigImageUrl(messageInfo.getBigImageUrl());
        String url = messageInfo.getBigImageUrl();
        // The file is named after the url's last path segment; e.g. a url ending in "/v/clip.mp4"
        // saves as "clip.mp4" in the download folder.
        info.setFilepath(getDownloadDirFilePath(context) + "/" + Uri.parse(url).getLastPathSegment());
        Intent intent = new Intent(context, OIMFileDownloadService.class);
        intent.putExtra("message_info", info);
        context.startService(intent);
    }

    /** The download folder (Download/offcnim), or "" when external storage is not there. */
    public static String getDownloadDirFilePath(Context context) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return "";
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "offcnim");
        // A folder that cannot be created gives the same result as missing storage.
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        return dir.getAbsolutePath();
    }

    /**
     * Creates the parent folders of path when they are missing; the file itself is not created.
     */
    public static void checkDownloadFilePath(String path) {
        File parent = new File(path).getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }

    /**
     * Returns false on any I/O failure, including a missing source.
     */
    public static boolean copyFile(File from, File to) {
        checkDownloadFilePath(to.getAbsolutePath());
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // Stops at end of stream, when read returns -1; the caller closes both streams.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
