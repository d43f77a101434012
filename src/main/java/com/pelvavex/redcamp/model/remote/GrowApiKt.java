package com.pelvavex.redcamp.model.remote;

import kotlin.text.StringsKt;

/**
 * 用于配置成长营接口.
 */
public final class GrowApiKt {
    
    /**
     * 公用的端口号, 拼接页面地址时从 H5 域名中去掉.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String Duan_Kou = "6061";
    
    /**
     * 图书馆页面地址.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String URL_BOOK = StringsKt.replace(ApiKt.getH5_DOMAIN(), ":" + Duan_Kou, "", false) + "redSchool/index.html#/library?token=";
    
    /**
     * 考试页面跳转的地址
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String URL_EXAM = StringsKt.replace(ApiKt.getH5_DOMAIN(), ":" + Duan_Kou, "", false) + "redExam/index.html#/pageHome?uid=";
    
    /**
     * 考试列表页面跳转的地址
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String URL_EXAM_ZTJY = StringsKt.replace(ApiKt.getH5_DOMAIN(), ":" + Duan_Kou, "", false) + "redExam/index.html#/pageList?uid=";
    
    /**
     * 全部学校列表的地址
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String URL_SCHOOL = StringsKt.replace(ApiKt.getH5_DOMAIN(), ":" + Duan_Kou, "", false) + "redSchool/index.html#/schoolList?token=";
    
    /**
     * 大数据展示地图.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String URL_MAP = StringsKt.replace(ApiKt.getH5_DOMAIN(), ":" + Duan_Kou, "", false) + "bigDataDisplay/index.html#/";
    
    /**
     * 视频投票.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String URL_VIDEO_VOTE = StringsKt.replace(ApiKt.getH5_DOMAIN(), ":" + Duan_Kou, "", false) + "redSchool/index.html#/videovote?phoneCode=";
    
    /**
     * 话题微博.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String URL_WEIBO = StringsKt.replace(ApiKt.getH5_DOMAIN(), ":" + Duan_Kou, "", false) + "redSchool/index.html#/topicHome";
    
    /**
     * 新闻详情.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String URL_NEWS_DETAILS = StringsKt.replace(ApiKt.getH5_DOMAIN(), ":" + Duan_Kou, "", false) + "redSchool/index.html#/newsDetail?";
    
    /**
     * 审核通知.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String URL_APPROVE_NOTICE = StringsKt.replace(ApiKt.getH5_DOMAIN(), ":" + Duan_Kou, "", false) + "redSchool/index.html#/approveNotice";
    
    /**
     * 热门问题.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String URL_HOT_QUESTION = StringsKt.replace(ApiKt.getH5_DOMAIN(), ":" + Duan_Kou, "", false) + "redSchool/index.html#/hotQuestion";
    
    /**
     * 发布通知.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String URL_ADD_NOTICE = StringsKt.replace(ApiKt.getH5_DOMAIN(), ":" + Duan_Kou, "", false) + "redSchool/index.html#/publishNotice";
    
    /**
     * 预览通知.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String URL_PREVIEW_NOTICE = StringsKt.replace(ApiKt.getH5_DOMAIN(), ":" + Duan_Kou, "", false) + "redSchool/index.html#/previewNotice?";
    
    /**
     * 新闻详情.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String URL_NEWS_DETAIL = StringsKt.replace(ApiKt.getH5_DOMAIN(), ":" + Duan_Kou, "", false) + "redSchool/index.html#/newsDetail?";
    
    /**
     * 投票列表.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String URL_TOU_PIAO = StringsKt.replace(ApiKt.getH5_DOMAIN(), ":" + Duan_Kou, "", false) + "redSchool/index.html#/voteList?";
    
    /**
     * 问卷调查列表.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String URL_WEN_JUAN = StringsKt.replace(ApiKt.getH5_DOMAIN(), ":" + Duan_Kou, "", false) + "redSchool/index.html#/questionnaireList?";
    
    /**
     * 积分商城页面地址.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String URL_JIFEN_MALL = StringsKt.replace(ApiKt.getH5_DOMAIN(), ":" + Duan_Kou, "", false) + "redSchool/#/ponitsMall?";
    
    /**
     * 入场券页面.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String URL_YMY_TICKET_URL = StringsKt.replace(ApiKt.getH5_DOMAIN(), ":" + Duan_Kou, "", false) + "redSchool/#/AdmissionTicket?";
    
    /**
     * 订单详情.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String URL_YMY_DETAIL_URL = StringsKt.replace(ApiKt.getH5_DOMAIN(), ":" + Duan_Kou, "", false) + "redSchool/#/AdmissionOrderDetail?";
    
    /**
     * 问卷调查.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String URL_ACTIVITY_WEN_JUAN = StringsKt.replace(ApiKt.getH5_DOMAIN(), ":" + Duan_Kou, "", false) + "redSchool/index.html#/questionnaire?";
    
    /**
     * 问问详情.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String URL_WEN_WEN = StringsKt.replace(ApiKt.getH5_DOMAIN(), ":" + Duan_Kou, "", false) + "redSchool/#/QuestionDetail?";
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getDuan_Kou() {
        return Duan_Kou;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getURL_BOOK() {
        return URL_BOOK;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getURL_EXAM() {
        return URL_EXAM;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getURL_EXAM_ZTJY() {
        return URL_EXAM_ZTJY;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getURL_SCHOOL() {
        return URL_SCHOOL;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getURL_MAP() {
        return URL_MAP;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getURL_VIDEO_VOTE() {
        return URL_VIDEO_VOTE;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getURL_WEIBO() {
        return URL_WEIBO;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getURL_NEWS_DETAILS() {
        return URL_NEWS_DETAILS;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getURL_APPROVE_NOTICE() {
        return URL_APPROVE_NOTICE;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getURL_HOT_QUESTION() {
        return URL_HOT_QUESTION;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getURL_ADD_NOTICE() {
        return URL_ADD_NOTICE;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getURL_PREVIEW_NOTICE() {
        return URL_PREVIEW_NOTICE;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getURL_NEWS_DETAIL() {
        return URL_NEWS_DETAIL;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getURL_TOU_PIAO() {
        return URL_TOU_PIAO;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getURL_WEN_JUAN() {
        return URL_WEN_JUAN;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getURL_JIFEN_MALL() {
        return URL_JIFEN_MALL;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getURL_YMY_TICKET_URL() {
        return URL_YMY_TICKET_URL;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getURL_YMY_DETAIL_URL() {
        return URL_YMY_DETAIL_URL;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getURL_ACTIVITY_WEN_JUAN() {
        return URL_ACTIVITY_WEN_JUAN;
    }
    
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getURL_WEN_WEN() {
        return URL_WEN_WEN;
    }
}
