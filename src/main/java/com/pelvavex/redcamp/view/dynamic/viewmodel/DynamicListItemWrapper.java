package com.pelvavex.redcamp.view.dynamic.viewmodel;

import com.pelvavex.redcamp.helper.extens.StringsKt;

import kotlin.Metadata;

public final class DynamicListItemWrapper {
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String title;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String createTime;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String department;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String photo;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String content;
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String departmentAndTime;
    public final int examineStatus;
    @org.jetbrains.annotations.NotNull()
    public java.lang.String dynamicStatusStr;
    @org.jetbrains.annotations.NotNull()
    public final com.pelvavex.redcamp.model.data.DynamicListEntity.Detail entity;
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getTitle() {
        return title;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getCreateTime() {
        return createTime;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getDepartment() {
        return department;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getPhoto() {
        return photo;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getContent() {
        return content;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getDepartmentAndTime() {
        return departmentAndTime;
    }
    
    public final int getExamineStatus() {
        return examineStatus;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getDynamicStatusStr() {
        return dynamicStatusStr;
    }
    
    public final void setDynamicStatusStr(@org.jetbrains.annotations.NotNull()
    java.lang.String dynamicStatusStr) {
        this.dynamicStatusStr = dynamicStatusStr;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.pelvavex.redcamp.model.data.DynamicListEntity.Detail getEntity() {
        return entity;
    }
    
    public DynamicListItemWrapper(@org.jetbrains.annotations.NotNull()
    com.pelvavex.redcamp.model.data.DynamicListEntity.Detail entity) {
        super();
        this.entity = entity;
        title = entity.getTitle();
        department = entity.getDepartment();
        photo = entity.getPhoto();
        content = entity.getContent();
        examineStatus = entity.getExamineStatus();
        createTime = StringsKt.timeFormat(entity.getCreateTime(), "yyyy-MM-dd");
        // Without a department only the date is shown
        departmentAndTime = department == null || department.length() == 0 ? createTime
                : department + " " + createTime;
        // 0: awaiting review, 1: adopted, anything else: not adopted
        dynamicStatusStr = examineStatus != 0 ? examineStatus != 1 ? "\u672a\u91c7\u7eb3" : "\u5df2\u91c7\u7eb3"
                : "\u5f85\u5ba1\u6838";
    }
}
