/*
 * Holds the state of a post-writing screen, which is the picked images, the text body and the
 * chosen course, and turns it into repository calls. The constructor sets up the ImagePicker for
 * multi-select with a rectangular 1000x1000 crop. submitWeibo compresses the picked image files
 * with Luban into an app cache folder, then passes the compressed files, the selected course id
 * and the text to WeiboRepo. toCheckContent sends the same text to GrowRepo. clearCache deletes
 * the files under that same cache folder.
 */
package com.pelvavex.redcamp.view.weibo.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.helper.utils.DefaultGlideImageLoader;
import com.pelvavex.redcamp.helper.utils.StorageUtils;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.WeiboCourseEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.model.repo.WeiboRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import io.reactivex.Single;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import top.zibin.luban.Luban;

public final class PostWeiboViewModel extends BaseViewModel {
    public static final int REQUEST_COURSE_ID = 996;
    public static final int RESULT_COURSE_ID = 996;
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final WeiboRepo repo;
    @NotNull
    public final GrowRepo grepo;
    public final ImagePicker imagePicker;
    @NotNull
    public final ObservableArrayList<ImageItem> list;
    @NotNull
    public final ObservableField<String> content;
    @NotNull
    public ObservableField<WeiboCourseEntity> mCourseInfo;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public PostWeiboViewModel(@NotNull WeiboRepo repo, @NotNull GrowRepo grepo) {
        this.repo = repo;
        this.grepo = grepo;
        // getInstance returns the library's shared picker, so these settings apply wherever the
        // picker is used next, not only on this screen.
        ImagePicker instance = ImagePicker.getInstance();
        instance.setImageLoader(new DefaultGlideImageLoader());
        instance.setShowCamera(true);
        instance.setSaveRectangle(true);
        // Up to nine images in one pick, together with multi-mode below.
        instance.setSelectLimit(9);
        instance.setStyle(CropImageView.Style.RECTANGLE);
        // The crop frame and the saved output are both 1000 by 1000 pixels.
        instance.setFocusWidth(1000);
        instance.setFocusHeight(1000);
        instance.setOutPutX(1000);
        instance.setOutPutY(1000);
        instance.setMultiMode(true);
        Unit unit = Unit.INSTANCE;
        this.imagePicker = instance;
        this.list = new ObservableArrayList<>();
        this.content = new ObservableField<>();
        // Starts with a default course entity (both fields at their defaults) so submitWeibo finds
        // a value.
        this.mCourseInfo = new ObservableField<>(new WeiboCourseEntity());
    }

    /**
     * Walks depth-first, deleting files but leaving every directory in place, filePath included;
     * delete results are ignored.
     */
    private final void deleteFolderFile(String filePath) {
        File[] files = new File(filePath).listFiles();
        for (File file : files) {
            if (file.isFile()) {
                new File(file.getPath()).delete();
            } else {
                String absolutePath = file.getAbsolutePath();
                deleteFolderFile(absolutePath);
            }
        }
    }

    /**
     * Creates the Luban/image/ cache folder on demand, so compression and clearCache share one
     * directory.
     */
    private final String getPath() {
        File individualCacheDirectory = StorageUtils.getIndividualCacheDirectory(App.Companion.instance(), "Luban/image/");
        if (!individualCacheDirectory.exists()) {
            individualCacheDirectory.mkdirs();
        }
        return individualCacheDirectory.getAbsolutePath();
    }

    /**
     * getPath creates the folder, so the exists check normally passes and clearing an empty folder
     * does nothing.
     */
    public final void clearCache() {
        File file = new File(getPath());
        if (file.exists()) {
            String absolutePath = file.getAbsolutePath();
            deleteFolderFile(absolutePath);
        }
    }

    @NotNull
    public final ObservableField<String> getContent() {
        return this.content;
    }

    @NotNull
    public final GrowRepo getGrepo() {
        return this.grepo;
    }

    public final ImagePicker getImagePicker() {
        return this.imagePicker;
    }

    @NotNull
    public final ObservableArrayList<ImageItem> getList() {
        return this.list;
    }

    @NotNull
    public final ObservableField<WeiboCourseEntity> getMCourseInfo() {
        return this.mCourseInfo;
    }

    @NotNull
    public final WeiboRepo getRepo() {
        return this.repo;
    }

    /**
     * Replacing the field object means bindings attached to the previous ObservableField stop
     * seeing updates.
     */
    public final void setMCourseInfo(@NotNull ObservableField<WeiboCourseEntity> mCourseInfo) {
        this.mCourseInfo = mCourseInfo;
    }

    /**
     * Compression runs synchronously inside this call, before the Single is built, which is why
     * the method declares IOException.
     */
    @NotNull
    public final Single<BaseJson<String>> submitWeibo(@NotNull String topicId, @NotNull ArrayList<ImageItem> imageList) throws IOException {
        List<File> files;
        ArrayList<String> paths = new ArrayList<>();
        List<File> emptyFiles = new ArrayList<>();
        // With no images, the repo still gets a non-null, empty file list.
        if (!imageList.isEmpty()) {
            Iterator<ImageItem> iterator = imageList.iterator();
            while (iterator.hasNext()) {
                // Paths keep the order of imageList, and that order is passed to the compressor.
                paths.add(iterator.next().path);
            }
            // Compress the picked images into the cache directory before upload
            List<File> compressedFiles = Luban.with(App.Companion.instance()).setTargetDir(getPath()).load(paths).get();
            files = compressedFiles;
        } else {
            files = emptyFiles;
        }
        // A null course or text throws NullPointerException here, before any repository call but
        // after compression has already written files to the cache.
        WeiboCourseEntity courseInfo = this.mCourseInfo.get();
        if (courseInfo == null) {
            Intrinsics.throwNpe();
        }
        String id = courseInfo.getId();
        // content starts with no value, so the text must be set, e.g. through binding, before
        // submitting.
        String text = content.get();
        if (text == null) {
            Intrinsics.throwNpe();
        }
        return this.repo.submitWeibo(topicId, id, text, files);
    }

    @NotNull
    public final Single<BaseJson<Object>> toCheckContent() {
        // Same rule as in submitWeibo: unset text throws before GrowRepo is called.
        String text = content.get();
        if (text == null) {
            Intrinsics.throwNpe();
        }
        return this.grepo.toCheckContent(text);
    }
}
