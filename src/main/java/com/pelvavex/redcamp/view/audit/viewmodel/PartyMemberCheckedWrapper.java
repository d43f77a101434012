package com.pelvavex.redcamp.view.audit.viewmodel;

import com.pelvavex.redcamp.model.data.PartyMemberCheckEntity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;


import org.jetbrains.annotations.NotNull;

public final class PartyMemberCheckedWrapper implements Serializable {
    @NotNull
    public final PartyMemberCheckEntity.Record entity;
    @NotNull
    public String account;
    public int administrativeLevel;
    @NotNull
    public String administrativeLevelName;
    public long auditTime;
    @NotNull
    public String avatar;
    @NotNull
    public String birthday;
    @NotNull
    public String checkStatusResultStr;
    @NotNull
    public String createTime;
    @NotNull
    public String mobile;
    @NotNull
    public String name;
    @NotNull
    public String nation;
    @NotNull
    public String nationName;
    public long orgId;
    @NotNull
    public String orgName;
    @NotNull
    public String organizationRelation;
    @NotNull
    public String partyTime;
    @NotNull
    public String password;
    public int politicalStatus;
    @NotNull
    public String politicalStatusName;
    @NotNull
    public String reviewtimeStr;
    @NotNull
    public String sex;
    public int state;
    public long stationId;
    @NotNull
    public String stationName;
    public long userId;
    
    public PartyMemberCheckedWrapper(@NotNull()
    PartyMemberCheckEntity.Record entity) {
        super();
        this.entity = entity;
        account = this.entity.getAccount();
        administrativeLevel = this.entity.getAdministrativeLevel();
        administrativeLevelName = this.entity.getAdministrativeLevelName();
        avatar = this.entity.getAvatar();
        birthday = this.entity.getBirthday();
        createTime = this.entity.getCreateTime();
        mobile = this.entity.getMobile();
        name = this.entity.getName();
        nation = this.entity.getNation();
        nationName = this.entity.getNationName();
        orgId = this.entity.getOrgId();
        orgName = this.entity.getOrgName();
        partyTime = this.entity.getPartyTime();
        password = this.entity.getPassword();
        politicalStatus = this.entity.getPoliticalStatus();
        politicalStatusName = this.entity.getPoliticalStatusName();
        organizationRelation = this.entity.getOrganizationRelation();
        sex = this.entity.getSex();
        state = this.entity.getState();
        stationId = this.entity.getStationId();
        stationName = this.entity.getStationName();
        userId = this.entity.getUserId();
        auditTime = this.entity.getReviewTime();
        // state 2 means approved, anything else rejected
        checkStatusResultStr = state == 2 ? "\u5df2\u901a\u8fc7" : "\u5df2\u62d2\u7edd";
        reviewtimeStr = getAuditTimeStr(auditTime);
    }
    
    @NotNull()
    public final PartyMemberCheckEntity.Record getEntity() {
        return entity;
    }
    
    @NotNull()
    public final String getAccount() {
        return account;
    }
    
    public final void setAccount(@NotNull()
    String account) {
        this.account = account;
    }
    
    public final int getAdministrativeLevel() {
        return administrativeLevel;
    }
    
    public final void setAdministrativeLevel(int administrativeLevel) {
        this.administrativeLevel = administrativeLevel;
    }
    
    @NotNull()
    public final String getAdministrativeLevelName() {
        return administrativeLevelName;
    }
    
    public final void setAdministrativeLevelName(@NotNull()
    String administrativeLevelName) {
        this.administrativeLevelName = administrativeLevelName;
    }
    
    public final long getAuditTime() {
        return auditTime;
    }
    
    public final void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }
    
    @NotNull()
    public final String getAvatar() {
        return avatar;
    }
    
    public final void setAvatar(@NotNull()
    String avatar) {
        this.avatar = avatar;
    }
    
    @NotNull()
    public final String getBirthday() {
        return birthday;
    }
    
    public final void setBirthday(@NotNull()
    String birthday) {
        this.birthday = birthday;
    }
    
    @NotNull()
    public final String getCheckStatusResultStr() {
        return checkStatusResultStr;
    }
    
    public final void setCheckStatusResultStr(@NotNull()
    String checkStatusResultStr) {
        this.checkStatusResultStr = checkStatusResultStr;
    }
    
    @NotNull()
    public final String getCreateTime() {
        return createTime;
    }
    
    public final void setCreateTime(@NotNull()
    String createTime) {
        this.createTime = createTime;
    }
    
    @NotNull()
    public final String getMobile() {
        return mobile;
    }
    
    public final void setMobile(@NotNull()
    String mobile) {
        this.mobile = mobile;
    }
    
    @NotNull()
    public final String getName() {
        return name;
    }
    
    public final void setName(@NotNull()
    String name) {
        this.name = name;
    }
    
    @NotNull()
    public final String getNation() {
        return nation;
    }
    
    public final void setNation(@NotNull()
    String nation) {
        this.nation = nation;
    }
    
    @NotNull()
    public final String getNationName() {
        return nationName;
    }
    
    public final void setNationName(@NotNull()
    String nationName) {
        this.nationName = nationName;
    }
    
    public final long getOrgId() {
        return orgId;
    }
    
    public final void setOrgId(long orgId) {
        this.orgId = orgId;
    }
    
    @NotNull()
    public final String getOrgName() {
        return orgName;
    }
    
    public final void setOrgName(@NotNull()
    String orgName) {
        this.orgName = orgName;
    }
    
    @NotNull()
    public final String getOrganizationRelation() {
        return organizationRelation;
    }
    
    public final void setOrganizationRelation(@NotNull()
    String organizationRelation) {
        this.organizationRelation = organizationRelation;
    }
    
    @NotNull()
    public final String getPartyTime() {
        return partyTime;
    }
    
    public final void setPartyTime(@NotNull()
    String partyTime) {
        this.partyTime = partyTime;
    }
    
    @NotNull()
    public final String getPassword() {
        return password;
    }
    
    public final void setPassword(@NotNull()
    String password) {
        this.password = password;
    }
    
    public final int getPoliticalStatus() {
        return politicalStatus;
    }
    
    public final void setPoliticalStatus(int politicalStatus) {
        this.politicalStatus = politicalStatus;
    }
    
    @NotNull()
    public final String getPoliticalStatusName() {
        return politicalStatusName;
    }
    
    public final void setPoliticalStatusName(@NotNull()
    String politicalStatusName) {
        this.politicalStatusName = politicalStatusName;
    }
    
    @NotNull()
    public final String getReviewtimeStr() {
        return reviewtimeStr;
    }
    
    public final void setReviewtimeStr(@NotNull()
    String reviewtimeStr) {
        this.reviewtimeStr = reviewtimeStr;
    }
    
    @NotNull()
    public final String getSex() {
        return sex;
    }
    
    public final void setSex(@NotNull()
    String sex) {
        this.sex = sex;
    }
    
    public final int getState() {
        return state;
    }
    
    public final void setState(int state) {
        this.state = state;
    }
    
    public final long getStationId() {
        return stationId;
    }
    
    public final void setStationId(long stationId) {
        this.stationId = stationId;
    }
    
    @NotNull()
    public final String getStationName() {
        return stationName;
    }
    
    public final void setStationName(@NotNull()
    String stationName) {
        this.stationName = stationName;
    }
    
    public final long getUserId() {
        return userId;
    }
    
    public final void setUserId(long userId) {
        this.userId = userId;
    }
    
    @NotNull()
    public final String getAuditTimeStr(long questTime) {
        Date date = new Date(questTime);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        return formatter.format(date);
    }
}
