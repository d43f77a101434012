/*
 * Wraps one questionnaire for the selection list. It keeps the entity to return, its title for
 * display, and an observable selection flag.
 */
package com.pelvavex.redcamp.view.activities.viewmodel;

import androidx.databinding.ObservableBoolean;

import com.pelvavex.redcamp.model.data.ClassTypeEntity;

import org.jetbrains.annotations.NotNull;

/**
 * 可选的报名问卷：标题和是否选中（选中的问卷以 ClassTypeEntity 返回给发起活动页）
 */
public final class QuestionItemWrapper {
    @NotNull
    public final ClassTypeEntity entity;
    @NotNull
    public final String title;
    /**
     * Starts false; SelectQuestionActivity sets it while loading and on each tap.
     */
    @NotNull
    public final ObservableBoolean isSelected = new ObservableBoolean(false);

    public QuestionItemWrapper(@NotNull ClassTypeEntity entity) {
        this.entity = entity;
        // The title is copied once at construction; later changes to the entity do not reach it.
        this.title = entity.getTitle();
    }

    @NotNull
    public final ClassTypeEntity getEntity() {
        return this.entity;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final ObservableBoolean isSelected() {
        return this.isSelected;
    }
}
