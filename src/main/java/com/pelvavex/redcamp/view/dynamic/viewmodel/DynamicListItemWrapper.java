package com.pelvavex.redcamp.view.dynamic.viewmodel;

import com.pelvavex.redcamp.helper.extens.StringsKt;

import kotlin.Metadata;

@Metadata(mv = {1, 5, 1}, k = 1, xi = 48, d1 = {"\u0000\"\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u000f\n\u0002\u0010\b\n\u0002\b\u0007\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\t\u001a\u00020\u0006\u00a2\u0006\b\n\u0000\u001a\u0004\b\n\u0010\bR\u0011\u0010\u000b\u001a\u00020\u0006\u00a2\u0006\b\n\u0000\u001a\u0004\b\f\u0010\bR\u0011\u0010\r\u001a\u00020\u0006\u00a2\u0006\b\n\u0000\u001a\u0004\b\u000e\u0010\bR\u001a\u0010\u000f\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0010\u0010\b\"\u0004\b\u0011\u0010\u0012R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0013\u0010\u0014R\u0011\u0010\u0015\u001a\u00020\u0016\u00a2\u0006\b\n\u0000\u001a\u0004\b\u0017\u0010\u0018R\u0011\u0010\u0019\u001a\u00020\u0006\u00a2\u0006\b\n\u0000\u001a\u0004\b\u001a\u0010\bR\u0011\u0010\u001b\u001a\u00020\u0006\u00a2\u0006\b\n\u0000\u001a\u0004\b\u001c\u0010\b\u00a8\u0006\u001d"}, d2 = {"Lcom/pelvavex/redcamp/view/dynamic/viewmodel/DynamicListItemWrapper;", "", "entity", "Lcom/pelvavex/redcamp/model/data/DynamicListEntity$Detail;", "(Lcom/pelvavex/redcamp/model/data/DynamicListEntity$Detail;)V", "content", "", "getContent", "()Ljava/lang/String;", "createTime", "getCreateTime", "department", "getDepartment", "departmentAndTime", "getDepartmentAndTime", "dynamicStatusStr", "getDynamicStatusStr", "setDynamicStatusStr", "(Ljava/lang/String;)V", "getEntity", "()Lcom/pelvavex/redcamp/model/data/DynamicListEntity$Detail;", "examineStatus", "", "getExamineStatus", "()I", "photo", "getPhoto", "title", "getTitle", "app_release"})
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
