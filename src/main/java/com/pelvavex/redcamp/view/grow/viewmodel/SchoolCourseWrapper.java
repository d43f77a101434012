/*
 * Computes one school course card's strings once from a RedCourseEntity. The rules match
 * ClassItemWrapper, so both cards show the same label, progress and people text for the same
 * course.
 */
package com.pelvavex.redcamp.view.grow.viewmodel;

import com.pelvavex.redcamp.model.data.RedCourseEntity;

import org.jetbrains.annotations.NotNull;

/**
 * One course card of the school list (grow page, home recommendations): the display strings are
 * computed once from the RedCourseEntity.
 */
public final class SchoolCourseWrapper {
    @NotNull
    public final RedCourseEntity entity;
    @NotNull
    public final String img;
    @NotNull
    public final String title;
    @NotNull
    public final String label;
    @NotNull
    public final String progress;
    @NotNull
    public final String peopleNums;

    public SchoolCourseWrapper(@NotNull RedCourseEntity entity) {
        this.entity = entity;
        // A null image URL maps to an empty string.
        this.img = entity.getImageUrl() == null ? "" : entity.getImageUrl();
        this.title = entity.getTitle();
        // type "02" 音频，其余为视频
        this.label = "02".equals(entity.getType()) ? "音频" : "视频";
        // Comparing from the literal "02" lets a null type fall to "视频", like "01". For example,
        // progress 80 renders as "已学80%" and 35 people as "35人学习".
        this.progress = "已学" + entity.getProgress() + "%";
        this.peopleNums = entity.getPeopleNums() + "人学习";
    }

    @NotNull
    public final RedCourseEntity getEntity() {
        return this.entity;
    }

    @NotNull
    public final String getImg() {
        return this.img;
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
