package com.pelvavex.redcamp.view.jifen.viewmodel;

import com.pelvavex.redcamp.model.data.OrderListItemEntity;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u000b\n\u0002\u0010\b\n\u0002\b\u000b\n\u0002\u0010\t\n\u0002\b\u0014\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004R\u0011\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\t\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\bR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u0011\u0010\r\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\bR\u0011\u0010\u000f\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\bR\u0011\u0010\u0011\u001a\u00020\u0012\u00a2\u0006\b\n\0\u001a\u0004\b\u0013\u0010\u0014R\u0011\u0010\u0015\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u0016\u0010\bR\u0011\u0010\u0017\u001a\u00020\u0012\u00a2\u0006\b\n\0\u001a\u0004\b\u0018\u0010\u0014R\u0011\u0010\u0019\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u001a\u0010\bR\u0011\u0010\u001b\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b\u001c\u0010\bR\u0011\u0010\u001d\u001a\u00020\u001e\u00a2\u0006\b\n\0\u001a\u0004\b\u001f\u0010 R\u0011\u0010!\u001a\u00020\u001e\u00a2\u0006\b\n\0\u001a\u0004\b\"\u0010 R\u0011\u0010#\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b$\u0010\bR\u0011\u0010%\u001a\u00020\u0012\u00a2\u0006\b\n\0\u001a\u0004\b%\u0010\u0014R\u0011\u0010&\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b'\u0010\bR\u0011\u0010(\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b)\u0010\bR\u0011\u0010*\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b+\u0010\bR\u0011\u0010,\u001a\u00020\u0012\u00a2\u0006\b\n\0\u001a\u0004\b-\u0010\u0014R\u0011\u0010.\u001a\u00020\u001e\u00a2\u0006\b\n\0\u001a\u0004\b/\u0010 R\u0011\u00100\u001a\u00020\u0006\u00a2\u0006\b\n\0\u001a\u0004\b1\u0010\b\u00a8\u00062"}, d2 = {"Lcom/pelvavex/redcamp/view/jifen/viewmodel/OrderListItemEntityWrapper;", "", "entity", "Lcom/pelvavex/redcamp/model/data/OrderListItemEntity;", "(Lcom/pelvavex/redcamp/model/data/OrderListItemEntity;)V", "changeTime", "", "getChangeTime", "()Ljava/lang/String;", "createTime", "getCreateTime", "getEntity", "()Lcom/pelvavex/redcamp/model/data/OrderListItemEntity;", "expressName", "getExpressName", "expressNo", "getExpressNo", "extGoodsId", "", "getExtGoodsId", "()I", "fileName", "getFileName", "fileType", "getFileType", "fileTypeStr", "getFileTypeStr", "fileUrl", "getFileUrl", "goodsId", "", "getGoodsId", "()J", "id", "getId", "imgUrl", "getImgUrl", "isExchanged", "money", "getMoney", "name", "getName", "remark", "getRemark", "type", "getType", "userId", "getUserId", "wuliu", "getWuliu", "app_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class OrderListItemEntityWrapper {
    public final long id;
    public final long goodsId;
    @NotNull
    public final java.lang.String imgUrl;
    @NotNull
    public final java.lang.String name;
    public final int type;
    public final long userId;
    @NotNull
    public final java.lang.String expressName;
    @NotNull
    public final java.lang.String expressNo;
    public final int fileType;
    @NotNull
    public final java.lang.String fileName;
    @NotNull
    public final java.lang.String fileUrl;
    @NotNull
    public final java.lang.String remark;
    @NotNull
    public final java.lang.String createTime;
    @NotNull
    public final java.lang.String money;
    public final int extGoodsId;
    public final int isExchanged;
    @NotNull
    public final java.lang.String wuliu;
    @NotNull
    public final java.lang.String changeTime;
    @NotNull
    public final java.lang.String fileTypeStr;
    @NotNull
    public final OrderListItemEntity entity;
    
    public OrderListItemEntityWrapper(@NotNull
    OrderListItemEntity entity) {
        super();
        this.entity = entity;
        this.id = this.entity.getId();
        this.goodsId = this.entity.getGoodsId();
        this.imgUrl = this.entity.getImgUrl();
        this.name = this.entity.getName();
        this.type = this.entity.getType();
        this.userId = this.entity.getUserId();
        this.expressName = this.entity.getExpressName();
        this.expressNo = this.entity.getExpressNo();
        this.fileType = this.entity.getFileType();
        this.fileName = this.entity.getFileName();
        this.fileUrl = this.entity.getFileUrl();
        this.remark = this.entity.getRemark();
        this.createTime = this.entity.getCreateTime();
        this.money = this.entity.getMoney();
        this.extGoodsId = this.entity.getExtGoodsId();
        this.isExchanged = this.entity.isExchanged();
        // type 1 is an electronic item, anything else a physical one
        this.fileTypeStr = this.type == 1 ? "\u7535\u5b50\u5546\u54c1" : "\u5b9e\u7269\u5546\u54c1";
        java.lang.String status;
        if (this.extGoodsId > 0 && this.isExchanged == 0) {
            status = "\u53bb\u5151\u6362";
        } else if (this.extGoodsId > 0 && this.isExchanged == 1) {
            status = "\u8ba2\u5355\u8be6\u60c5";
        } else if (this.type == 1) {
            status = "\u5df2\u5151\u6362";
        } else if (this.type == 2
                && this.expressName != null && this.expressName.length() != 0
                && this.expressNo != null && this.expressNo.length() != 0) {
            status = "\u7269\u6d41\uff1a" + this.expressName + " " + this.expressNo;
        } else {
            status = "\u5151\u6362\u4e2d";
        }
        this.wuliu = status;
        this.changeTime = "\u4e0b\u5355\u65f6\u95f4\uff1a" + this.createTime;
    }
    
    public final long getId() {
        return id;
    }
    
    public final long getGoodsId() {
        return goodsId;
    }
    
    @NotNull
    public final java.lang.String getImgUrl() {
        return imgUrl;
    }
    
    @NotNull
    public final java.lang.String getName() {
        return name;
    }
    
    public final int getType() {
        return type;
    }
    
    public final long getUserId() {
        return userId;
    }
    
    @NotNull
    public final java.lang.String getExpressName() {
        return expressName;
    }
    
    @NotNull
    public final java.lang.String getExpressNo() {
        return expressNo;
    }
    
    public final int getFileType() {
        return fileType;
    }
    
    @NotNull
    public final java.lang.String getFileName() {
        return fileName;
    }
    
    @NotNull
    public final java.lang.String getFileUrl() {
        return fileUrl;
    }
    
    @NotNull
    public final java.lang.String getRemark() {
        return remark;
    }
    
    @NotNull
    public final java.lang.String getCreateTime() {
        return createTime;
    }
    
    @NotNull
    public final java.lang.String getMoney() {
        return money;
    }
    
    public final int getExtGoodsId() {
        return extGoodsId;
    }
    
    public final int isExchanged() {
        return isExchanged;
    }
    
    @NotNull
    public final java.lang.String getWuliu() {
        return wuliu;
    }
    
    @NotNull
    public final java.lang.String getChangeTime() {
        return changeTime;
    }
    
    @NotNull
    public final java.lang.String getFileTypeStr() {
        return fileTypeStr;
    }
    
    @NotNull
    public final OrderListItemEntity getEntity() {
        return entity;
    }
}
