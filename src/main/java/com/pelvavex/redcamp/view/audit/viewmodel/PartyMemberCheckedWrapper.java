package com.pelvavex.redcamp.view.audit.viewmodel;

import com.pelvavex.redcamp.model.data.PartyMemberCheckEntity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\b\n\u0002\u0010\t\n\u0002\bH\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010[\u001a\u00020\u00062\u0006\u0010\\\u001a\u00020\u0015R\u001a\u0010\u0005\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u001a\u0010\u000b\u001a\u00020\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u001a\u0010\u0011\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\b\"\u0004\b\u0013\u0010\nR\u001a\u0010\u0014\u001a\u00020\u0015X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0016\u0010\u0017\"\u0004\b\u0018\u0010\u0019R\u001a\u0010\u001a\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001b\u0010\b\"\u0004\b\u001c\u0010\nR\u001a\u0010\u001d\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001e\u0010\b\"\u0004\b\u001f\u0010\nR\u001a\u0010 \u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b!\u0010\b\"\u0004\b\"\u0010\nR\u001a\u0010#\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b$\u0010\b\"\u0004\b%\u0010\nR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b&\u0010'R\u001a\u0010(\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b)\u0010\b\"\u0004\b*\u0010\nR\u001a\u0010+\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b,\u0010\b\"\u0004\b-\u0010\nR\u001a\u0010.\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b/\u0010\b\"\u0004\b0\u0010\nR\u001a\u00101\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b2\u0010\b\"\u0004\b3\u0010\nR\u001a\u00104\u001a\u00020\u0015X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b5\u0010\u0017\"\u0004\b6\u0010\u0019R\u001a\u00107\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b8\u0010\b\"\u0004\b9\u0010\nR\u001a\u0010:\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b;\u0010\b\"\u0004\b<\u0010\nR\u001a\u0010=\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b>\u0010\b\"\u0004\b?\u0010\nR\u001a\u0010@\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bA\u0010\b\"\u0004\bB\u0010\nR\u001a\u0010C\u001a\u00020\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bD\u0010\u000e\"\u0004\bE\u0010\u0010R\u001a\u0010F\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bG\u0010\b\"\u0004\bH\u0010\nR\u001a\u0010I\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bJ\u0010\b\"\u0004\bK\u0010\nR\u001a\u0010L\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bM\u0010\b\"\u0004\bN\u0010\nR\u001a\u0010O\u001a\u00020\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bP\u0010\u000e\"\u0004\bQ\u0010\u0010R\u001a\u0010R\u001a\u00020\u0015X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bS\u0010\u0017\"\u0004\bT\u0010\u0019R\u001a\u0010U\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bV\u0010\b\"\u0004\bW\u0010\nR\u001a\u0010X\u001a\u00020\u0015X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bY\u0010\u0017\"\u0004\bZ\u0010\u0019\u00a8\u0006]"}, d2 = {"Lcom/pelvavex/redcamp/view/audit/viewmodel/PartyMemberCheckedWrapper;", "Ljava/io/Serializable;", "entity", "Lcom/pelvavex/redcamp/model/data/PartyMemberCheckEntity$Record;", "(Lcom/pelvavex/redcamp/model/data/PartyMemberCheckEntity$Record;)V", "account", "", "getAccount", "()Ljava/lang/String;", "setAccount", "(Ljava/lang/String;)V", "administrativeLevel", "", "getAdministrativeLevel", "()I", "setAdministrativeLevel", "(I)V", "administrativeLevelName", "getAdministrativeLevelName", "setAdministrativeLevelName", "auditTime", "", "getAuditTime", "()J", "setAuditTime", "(J)V", "avatar", "getAvatar", "setAvatar", "birthday", "getBirthday", "setBirthday", "checkStatusResultStr", "getCheckStatusResultStr", "setCheckStatusResultStr", "createTime", "getCreateTime", "setCreateTime", "getEntity", "()Lcom/pelvavex/redcamp/model/data/PartyMemberCheckEntity$Record;", "mobile", "getMobile", "setMobile", "name", "getName", "setName", "nation", "getNation", "setNation", "nationName", "getNationName", "setNationName", "orgId", "getOrgId", "setOrgId", "orgName", "getOrgName", "setOrgName", "organizationRelation", "getOrganizationRelation", "setOrganizationRelation", "partyTime", "getPartyTime", "setPartyTime", "password", "getPassword", "setPassword", "politicalStatus", "getPoliticalStatus", "setPoliticalStatus", "politicalStatusName", "getPoliticalStatusName", "setPoliticalStatusName", "reviewtimeStr", "getReviewtimeStr", "setReviewtimeStr", "sex", "getSex", "setSex", "state", "getState", "setState", "stationId", "getStationId", "setStationId", "stationName", "getStationName", "setStationName", "userId", "getUserId", "setUserId", "getAuditTimeStr", "questTime", "app_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
