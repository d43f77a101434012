/*
 * Builds the display strings of one course card once from a RedCourseEntity. The entity is kept
 * for the click handler that opens the course.
 */
package com.pelvavex.redcamp.view.course.viewmodel;

import com.pelvavex.redcamp.model.data.RedCourseEntity;

import org.jetbrains.annotations.NotNull;

/**
 * 课程列表的一张卡片：显示文字由 RedCourseEntity 一次算好
 */
public final class ClassItemWrapper {
    @NotNull
    public final RedCourseEntity entity;
    @NotNull
    public final String image;
    @NotNull
    public final String title;
    @NotNull
    public final String label;
    @NotNull
    public final String progress;
    @NotNull
    public final String peopleNums;

    public ClassItemWrapper(@NotNull RedCourseEntity entity) {
        this.entity = entity;
        // A missing image URL becomes an empty string, so image is never null. Because the type
        // test starts from the literal "02", a null type gives "视频", just as "01" does.
        this.image = entity.getImageUrl() == null ? "" : entity.getImageUrl();
        this.title = entity.getTitle();
        // type "02" 音频，其余为视频
        this.label = "02".equals(entity.getType()) ? "音频" : "视频";
        // Worked values: progress 45 gives "已学45%", and 120 people give "120人学习".
        this.progress = "已学" + entity.getProgress() + "%";
        this.peopleNums = entity.getPeopleNums() + "人学习";
    }

    @NotNull
    public final RedCourseEntity getEntity() {
        return this.entity;
    }

    @NotNull
    public final String getImage() {
        return this.image;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getLabel() {
        return this.label;
    }

    @NotNull
    public final String getProgress() {
        return this.progress;
    }

    @NotNull
    public final String getPeopleNums() {
        return this.peopleNums;
    }
}
