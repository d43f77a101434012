/*
 * Runs the picker from a headless ResultFragment added to the activity, so the result comes back
 * to that fragment rather than to the caller's activity. The fragment holds the mode and callback
 * in plain fields and starts ImageGridActivity in onCreate. When the result arrives, it removes
 * itself and sorts the picked file into photo or video by its extension.
 */
package com.pelvavex.live.imkit.util;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Picks one picture through the image picker: mode 1 takes a photo, 2 picks an image, 3 an image
 * or a video. The answer comes back to the callback (a null file when nothing was picked).
 */
public class PhotoUtils {
    private static final String TAG = "oim_photo_utils";
    private static final int REQUEST_CODE = 1102;

    public interface OnPhotoCallback {
        void onPhoto(File file);

        void onVideo(File file);
    }

    public static void getPhoto(Activity activity, int mode, OnPhotoCallback callback) {
        // Only FragmentActivity hosts can add the fragment; other activities get no callback at
        // all.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        ResultFragment fragment = new ResultFragment();
        fragment.mode = mode;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
    }

    public static class ResultFragment extends Fragment {
        int mode;
        OnPhotoCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // After recreation the fields are empty because they are not saved, so the fragment
            // removes itself instead of starting the picker again.
            if (callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // The picker returns a single item.
            ImagePicker.getInstance().setMultiMode(false);
            Intent intent = new Intent(getActivity(), ImageGridActivity.class);
            // Mode 1 adds the TAKE extra; other modes start the picker without it.
            if (mode == 1) {
                intent.putExtra("TAKE", true);
            }
            startActivityForResult(intent, REQUEST_CODE);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // The fragment is removed before the callback runs, even when nothing was picked.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            File file = null;
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
                ArrayList<ImageItem> items = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (items != null && !items.isEmpty() && items.get(0).path != null) {
                    file = new File(items.get(0).path);
                }
            }
            // A null file gives an empty name, so the callback goes to onPhoto with null.
            String name = file == null ? "" : file.getName().toLowerCase(Locale.ROOT);
            // The file is sorted by extension only; e.g. "VID_1.MP4" lower-cases to "vid_1.mp4"
            // and goes to onVideo.
            if (name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".mov")) {
                callback.onVideo(file);
            } else {
                callback.onPhoto(file);
            }
        }
    }
}
