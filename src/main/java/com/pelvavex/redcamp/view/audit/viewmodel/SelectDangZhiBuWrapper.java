package com.pelvavex.redcamp.view.audit.viewmodel;

import androidx.databinding.ObservableBoolean;

import com.pelvavex.redcamp.model.data.SelectDangZhiBuEntity;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u001a\u0010\u0005\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u001a\u0010\r\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\b\"\u0004\b\u000f\u0010\nR\u0011\u0010\u0010\u001a\u00020\u0011\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0012R\u001a\u0010\u0013\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\b\"\u0004\b\u0015\u0010\n\u00a8\u0006\u0016"}, d2 = {"Lcom/pelvavex/redcamp/view/audit/viewmodel/SelectDangZhiBuWrapper;", "", "entity", "Lcom/pelvavex/redcamp/model/data/SelectDangZhiBuEntity;", "(Lcom/pelvavex/redcamp/model/data/SelectDangZhiBuEntity;)V", "abbreviation", "", "getAbbreviation", "()Ljava/lang/String;", "setAbbreviation", "(Ljava/lang/String;)V", "getEntity", "()Lcom/pelvavex/redcamp/model/data/SelectDangZhiBuEntity;", "id", "getId", "setId", "isSelected", "Landroidx/databinding/ObservableBoolean;", "()Landroidx/databinding/ObservableBoolean;", "label", "getLabel", "setLabel", "app_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class SelectDangZhiBuWrapper {
    @NotNull()
    public String id;
    @NotNull()
    public String label;
    @NotNull()
    public String abbreviation;
    @NotNull()
    public final ObservableBoolean isSelected;
    @NotNull()
    public final SelectDangZhiBuEntity entity;
    
    public SelectDangZhiBuWrapper(@NotNull()
    SelectDangZhiBuEntity entity) {
        super();
        this.entity = entity;
        id = this.entity.getId();
        label = this.entity.getLabel();
        abbreviation = this.entity.getAbbreviation();
        isSelected = new ObservableBoolean(false);
    }
    
    @NotNull()
    public final String getId() {
        return id;
    }
    
    public final void setId(@NotNull()
    String id) {
        this.id = id;
    }
    
    @NotNull()
    public final String getLabel() {
        return label;
    }
    
    public final void setLabel(@NotNull()
    String label) {
        this.label = label;
    }
    
    @NotNull()
    public final String getAbbreviation() {
        return abbreviation;
    }
    
    public final void setAbbreviation(@NotNull()
    String abbreviation) {
        this.abbreviation = abbreviation;
    }
    
    @NotNull()
    public final ObservableBoolean isSelected() {
        return isSelected;
    }
    
    @NotNull()
    public final SelectDangZhiBuEntity getEntity() {
        return entity;
    }
}
