package com.pelvavex.redcamp.view.dynamic.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.pelvavex.redcamp.App;
import com.pelvavex.redcamp.helper.utils.DefaultGlideImageLoader;
import com.pelvavex.redcamp.helper.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

import top.zibin.luban.Luban;

public final class PushDynamicViewModel extends com.pelvavex.redcamp.viewmodel.BaseViewModel {
    public final com.lzy.imagepicker.ImagePicker imagePicker;
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<java.lang.String> dynamicTitle;
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<java.lang.String> wenZhangLaiYuanStr;
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<java.lang.String> zuoZheStr;
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<java.lang.String> danWeiName;
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<java.lang.String> bizId;
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.pelvavex.redcamp.model.data.ClassTypeEntity> tabList;
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableArrayList<com.lzy.imagepicker.bean.ImageItem> list;
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<java.lang.String> dynamicContent;
    @org.jetbrains.annotations.NotNull()
    public final com.pelvavex.redcamp.model.repo.GrowRepo repo;
    
    public final com.lzy.imagepicker.ImagePicker getImagePicker() {
        return imagePicker;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<java.lang.String> getDynamicTitle() {
        return dynamicTitle;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<java.lang.String> getWenZhangLaiYuanStr() {
        return wenZhangLaiYuanStr;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<java.lang.String> getZuoZheStr() {
        return zuoZheStr;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<java.lang.String> getDanWeiName() {
        return danWeiName;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<java.lang.String> getBizId() {
        return bizId;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.List<com.pelvavex.redcamp.model.data.ClassTypeEntity> getTabList() {
        return tabList;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableArrayList<com.lzy.imagepicker.bean.ImageItem> getList() {
        return list;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.databinding.ObservableField<java.lang.String> getDynamicContent() {
        return dynamicContent;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.pelvavex.redcamp.model.repo.GrowRepo getRepo() {
        return repo;
    }
    
    // Cache directory for compressed images, created on demand
    private final java.lang.String getPath() {
        File individualCacheDirectory = StorageUtils.getIndividualCacheDirectory(App.Companion.instance(),
                "Luban/image/");
        if (!individualCacheDirectory.exists()) {
            individualCacheDirectory.mkdirs();
        }
        return individualCacheDirectory.getAbsolutePath();
    }
    
    // Deletes the files below filePath recursively; directories themselves are kept
    private final void deleteFolderFile(java.lang.String filePath) {
        File[] files = new File(filePath).listFiles();
        for (File item : files) {
            if (item.isFile()) {
                new File(item.getPath()).delete();
                continue;
            }
            deleteFolderFile(item.getAbsolutePath());
        }
    }
    
    public final void clearCache() {
        File file = new File(getPath());
        if (file.exists()) {
            deleteFolderFile(file.getAbsolutePath());
        }
    }
    
    @org.jetbrains.annotations.NotNull()
    public final io.reactivex.Single<com.pelvavex.redcamp.model.data.BaseJson<java.util.List<com.pelvavex.redcamp.model.data.ClassTypeEntity>>> getTab() {
        return repo.getArticleCategory();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final io.reactivex.Single<com.pelvavex.redcamp.model.data.BaseJson<java.lang.String>> submitDynamic(@org.jetbrains.annotations.NotNull()
    java.util.ArrayList<com.lzy.imagepicker.bean.ImageItem> imageList) throws java.io.IOException {
        ArrayList<String> paths = new ArrayList<>();
        for (ImageItem item : imageList) {
            paths.add(item.path);
        }
        // Compress the picked images into the cache directory before uploading
        List<File> fileList = Luban.with(App.Companion.instance()).setTargetDir(getPath()).load(paths).get();
        String title = dynamicTitle.get();
        String id = bizId.get();
        String source = wenZhangLaiYuanStr.get();
        String author = zuoZheStr.get();
        String content = dynamicContent.get();
        return repo.submitDynamic(title == null ? "" : title, id == null ? "" : id, source == null ? "" : source,
                author == null ? "" : author, fileList, content == null ? "" : content);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final io.reactivex.Single<com.pelvavex.redcamp.model.data.BaseJson<java.lang.Object>> toCheckContent() {
        String content = dynamicContent.get();
        return repo.toCheckContent(content == null ? "" : content);
    }
    
    public PushDynamicViewModel(@org.jetbrains.annotations.NotNull()
    com.pelvavex.redcamp.model.repo.GrowRepo repo) {
        super();
        this.repo = repo;
        ImagePicker instance = ImagePicker.getInstance();
        instance.setImageLoader(new DefaultGlideImageLoader());
        instance.setShowCamera(true);
        instance.setSaveRectangle(true);
        instance.setSelectLimit(1);
        instance.setStyle(CropImageView.Style.RECTANGLE);
        instance.setFocusWidth(1000);
        instance.setFocusHeight(1000);
        instance.setOutPutX(1000);
        instance.setOutPutY(1000);
        instance.setMultiMode(true);
        imagePicker = instance;
        dynamicTitle = new ObservableField<>();
        wenZhangLaiYuanStr = new ObservableField<>();
        zuoZheStr = new ObservableField<>();
        danWeiName = new ObservableField<>();
        bizId = new ObservableField<>();
        tabList = new ObservableArrayList<>();
        list = new ObservableArrayList<>();
        dynamicContent = new ObservableField<>();
    }
}
