package com.pelvavex.redcamp.model.repo;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.WeiboCourseEntity;
import com.pelvavex.redcamp.model.remote.GrowApi;

import io.reactivex.Single;

import java.io.File;
import java.util.IdentityHashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

public final class WeiboRepo {
    @NotNull
    public final GrowApi remote;

    public WeiboRepo(@NotNull GrowApi remote) {
        Intrinsics.checkNotNullParameter(remote, "remote");
        this.remote = remote;
    }

    @NotNull
    public final GrowApi getRemote() {
        return this.remote;
    }


    @NotNull
    public final Single<BaseJson<List<WeiboCourseEntity>>> searchCourseList(@NotNull String key, int pageNum, int pageSize) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.remote.searchWeiboCourseList(key, pageNum, pageSize);
    }

    @NotNull
    public final Single<BaseJson<String>> submitWeibo(@NotNull String topicId, @NotNull String courseId, @NotNull String content, @NotNull List<? extends File> fileList) {
        Intrinsics.checkNotNullParameter(topicId, "topicId");
        Intrinsics.checkNotNullParameter(courseId, "courseId");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(fileList, "fileList");
        //文件传送用该方式
        IdentityHashMap<String, RequestBody> arrayMap = new IdentityHashMap<>();
        arrayMap.put("content", RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), content));
        arrayMap.put("topicId", RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), topicId));
        arrayMap.put("courseId", RequestBody.Companion.create(MediaType.Companion.parse("text/plain"), courseId));
        if (!fileList.isEmpty()) {
            for (File e : fileList) {
                // The key embeds a closing quote and a filename attribute. When it is written
                // inside a quoted part name, the part also carries the file's name, so photo.jpg
                // gives file"; filename="photo.jpg.
                arrayMap.put("file\"; filename=\"" + e.getName(), RequestBody.Companion.create(MediaType.Companion.parse("image/*"), e));
            }
        }
        return this.remote.submitWeibo(arrayMap);

    }


}
