package com.pelvavex.redcamp.view.audit.viewmodel;

import androidx.databinding.ObservableBoolean;

import com.pelvavex.redcamp.model.data.SelectDangZhiBuEntity;


import org.jetbrains.annotations.NotNull;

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
