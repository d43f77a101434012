/*
 * Wraps one RecordEntity as a row for a data-bound list. The plain strings are computed once in
 * the constructor. The lesson text, the progress text and the two flags are observable, so the
 * view can update them in place. Both flags start false; StudyRecordViewModel.edit sets
 * isEditable.
 */
package com.pelvavex.redcamp.view.mine.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.pelvavex.redcamp.helper.utils.FormatUtil;
import com.pelvavex.redcamp.model.data.RecordEntity;

import org.jetbrains.annotations.NotNull;

public final class RecordItemWrapper {

    @NotNull
    public final RecordEntity entity;

    @NotNull
    public final String image;

    @NotNull
    public final String title;

    @NotNull
    public final String label;

    @NotNull
    public final ObservableField<String> lessonNum;

    @NotNull
    public final ObservableField<String> second;

    // 用于单选列表
    @NotNull
    public final ObservableBoolean isSelected;

    // 用于记录是否在编辑模式
    @NotNull
    public final ObservableBoolean isEditable;

    public RecordItemWrapper(@NotNull RecordEntity entity) {
        this.entity = entity;
        image = this.entity.getPhoto();
        title = this.entity.getName();
        // The label is audio only when the course type equals "02" exactly. Any other value, null
        // included, gives video, because equals is called on the literal.
        label = "02".equals(this.entity.getCourseType()) ? "音频" : "视频";
        // lessonSort is concatenated as is, so 3 gives 第3课.
        lessonNum = new ObservableField<>("第" + this.entity.getLessonSort() + "课");
        // The progress text is fixed at construction but held in an ObservableField, so a later
        // set on it refreshes the bound view.
        second = new ObservableField<>("已学习至" + FormatUtil.formatTime(this.entity.getUserTime()));
        isSelected = new ObservableBoolean(false);
        isEditable = new ObservableBoolean(false);
    }

    @NotNull
    public final RecordEntity getEntity() {
        return entity;
    }

    @NotNull
    public final String getImage() {
        return image;
    }

    @NotNull
    public final String getLabel() {
        return label;
    }

    @NotNull
    public final ObservableField<String> getLessonNum() {
        return lessonNum;
    }

    @NotNull
    public final ObservableField<String> getSecond() {
        return second;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    @NotNull
    public final ObservableBoolean isEditable() {
        return isEditable;
    }

    @NotNull
    public final ObservableBoolean isSelected() {
        return isSelected;
    }

}
