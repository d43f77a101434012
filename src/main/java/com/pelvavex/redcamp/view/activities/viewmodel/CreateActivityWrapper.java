/*
 * Holds the create or edit form as observable fields for two-way binding. The no-argument
 * constructor gives a blank form with an empty id. The entity constructor copies the text fields,
 * the category and any questionnaire, but not the date or times, which
 * CreateActivitiesViewModel.setDateInfo fills.
 */
package com.pelvavex.redcamp.view.activities.viewmodel;

import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.pelvavex.redcamp.model.data.ActivityInfoEntity;
import com.pelvavex.redcamp.model.data.ClassTypeEntity;

import org.jetbrains.annotations.NotNull;

/**
 * 发起 / 编辑活动的表单：名称、地点、介绍与输入框双向绑定；日期、时间、类型、问卷由选择器填入
 */
public final class CreateActivityWrapper {
    /** 编辑时为活动 id，发起时为空 */
    @NotNull
    public final String id;
    @NotNull
    public final ObservableField<String> name = new ObservableField<>("");
    @NotNull
    public final ObservableField<String> location = new ObservableField<>("");
    @NotNull
    public final ObservableField<String> info = new ObservableField<>("");
    /** 活动日期，“yyyy-MM-dd 星期X” */
    @NotNull
    public final ObservableField<String> date = new ObservableField<>("");
    /** “HH:mm” */
    @NotNull
    public final ObservableField<String> startTime = new ObservableField<>("");
    @NotNull
    public final ObservableField<String> endTime = new ObservableField<>("");
    @NotNull
    public final ObservableField<ClassTypeEntity> category = new ObservableField<>();
    @NotNull
    public final ObservableField<ClassTypeEntity> report = new ObservableField<>();
    /** 编辑的活动（发起时为 null） */
    public final ActivityInfoEntity entity;

    public CreateActivityWrapper() {
        // An empty id and null entity mark create mode; setDateInfo and update rely on this.
        this.id = "";
        this.entity = null;
    }

    public CreateActivityWrapper(@NotNull ActivityInfoEntity entity) {
        this.entity = entity;
        this.id = entity.getId();
        this.name.set(entity.getName());
        this.location.set(entity.getLocation());
        this.info.set(entity.getInfo());
        // The category is rebuilt as a ClassTypeEntity from the activity's category name and id,
        // the same type the category picker supplies.
        this.category.set(new ClassTypeEntity(entity.getCategoryName(), entity.getCategoryId()));
        // report stays null when the activity has no questionnaire, and fields() then sends an
        // empty questionnaireId.
        if (!TextUtils.isEmpty(entity.getQuestionnaireId())) {
            this.report.set(new ClassTypeEntity(entity.getQuestionnaireName(), entity.getQuestionnaireId()));
        }
    }

    @NotNull
    public final ObservableField<ClassTypeEntity> getCategory() {
        return category;
    }

    @NotNull
    public final ObservableField<ClassTypeEntity> getReport() {
        return report;
    }

    /** 名称、地点、介绍、日期、起止时间、类型有一项没填即为不完整 */
    public final boolean isInfoInValid() {
        // The questionnaire in report is not checked, so it may be left unset.
        return TextUtils.isEmpty(name.get()) || TextUtils.isEmpty(location.get()) || TextUtils.isEmpty(info.get())
                || TextUtils.isEmpty(date.get()) || TextUtils.isEmpty(startTime.get())
                || TextUtils.isEmpty(endTime.get()) || category.get() == null;
    }
}
