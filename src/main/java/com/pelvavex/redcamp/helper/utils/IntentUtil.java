/*
 * Defines shared string keys and small integer codes as static final fields, with final instance
 * getters that return most of the same string keys. A sender and a receiver that use the same
 * constant agree on the key without retyping its text. The integer groups reuse overlapping number
 * ranges, so a code read back only makes sense alongside the key it was read from. Nothing changes
 * after class loading, because every field is static final and set from a literal.
 */
package com.pelvavex.redcamp.helper.utils;

import org.jetbrains.annotations.NotNull;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-arg one and INSTANCE need not be the only instance. The getters read no instance
 * state, so every instance returns the same values.
 */
public final class IntentUtil {
    @NotNull
    public static final IntentUtil INSTANCE = new IntentUtil();

    /**
     * Each String field set from a literal is a compile-time constant, so javac copies its text
     * into every class that reads it. After changing a literal, recompile those classes or they
     * keep the old text.
     */
    @NotNull
    public static final String INTENT_DATA_LIST = "intent_data_list";

    @NotNull
    public static final String INTENT_PLAY_POSITION = "intent_play_position";

    @NotNull
    public static final String INTENT_PAGE_TYPE = "intent_page_type";

    /**
     * PAGE_TYPE values 0 to 2 reuse numbers from the COLUMN_TYPE, ORDER_TYPE and FROM groups. For
     * example, 1 is PAGE_TYPE_COLUNM, COLUMN_TYPE_ATTEND, FROM_HISTORY and ORDER_TYPE_PAYING at
     * once, so the receiver must know which key the int came from.
     */
    public static final int PAGE_TYPE_VIDEO = 0;
    public static final int PAGE_TYPE_COLUNM = 1;
    public static final int PAGE_TYPE_MULTITYPE = 2;
    public static final int COLUMN_TYPE_RECOMMEND = 0;
    public static final int COLUMN_TYPE_ATTEND = 1;
    public static final int COLUMN_TYPE_SEARCH_COLUMN = 2;

    @NotNull
    public static final String INTENT_FROM = "intent_from";

    /**
     * FROM codes run from 0 to 12 with no gaps or repeats. A new code should take 13, because
     * reusing a number makes two sources indistinguishable when read back.
     */
    public static final int FROM_RECOMMEND = 0;
    public static final int FROM_HISTORY = 1;
    public static final int FROM_COLLECT = 2;
    public static final int FROM_SEARCH = 3;
    public static final int FROM_WORKS = 4;
    public static final int FROM_ATTEND = 5;
    public static final int FROM_SEARCH_RECOMMEND = 6;
    public static final int FROM_CATEGORY = 7;
    public static final int FROM_CHAPTER_LIST = 8;
    public static final int FROM_CHAPTER_DETAILS = 9;
    public static final int FROM_SINGLE_PLAY = 10;
    public static final int FROM_BOOK_ANALYSIS = 11;
    public static final int FROM_INDEX_RECOMMEND = 12;

    @NotNull
    public static final String INTENT_PAGE = "intent_page";

    @NotNull
    public static final String INTENT_PAGE_SIZE = "intent_page_size";

    @NotNull
    public static final String INTENT_SHOW_TOP = "intent_show_top";

    @NotNull
    public static final String INTENT_TAG = "intent_tag";

    @NotNull
    public static final String INTENT_PROJECT_ID = "intent_project_id";

    @NotNull
    public static final String INTENT_PROJECT = "intent_project";

    @NotNull
    public static final String INTENT_SUBJECT = "intent_subject";

    @NotNull
    public static final String INTENT_TITLE = "intent_title";

    @NotNull
    public static final String INTENT_REPORTENTITY = "intent_reportentity";

    @NotNull
    public static final String INTENT_ANSWERLIST = "intent_answerlist";

    @NotNull
    public static final String INTENT_ANALYSIS_TYPE = "intent_analysis_type";

    @NotNull
    public static final String INTENT_VIDEO_ID = "intent_video_id";

    @NotNull
    public static final String INTENT_EXERCISE_TYPE = "intent_exercise_type";

    /**
     * "intent_position" and INTENT_PLAY_POSITION's "intent_play_position" are different keys.
     * Writing under one and reading the other finds no value.
     */
    @NotNull
    public static final String INTENT_POSITION = "intent_position";

    @NotNull
    public static final String INTENT_IS_LAST = "intent_is_last";

    @NotNull
    public static final String INTENT_COVERURL = "intent_coverurl";

    @NotNull
    public static final String INTENT_VIDEOURL = "intent_videourl";

    /**
     * INTENT_SECTIONS and INTENT_SECTION differ only by the trailing s, both in the field name and
     * in the stored text.
     */
    @NotNull
    public static final String INTENT_SECTIONS = "intent_sections";

    @NotNull
    public static final String INTENT_SECTION = "intent_section";

    @NotNull
    public static final String INTENT_SECTION_ID = "intent_section_id";

    @NotNull
    public static final String INTENT_DESCRIPTION = "intent_description";

    @NotNull
    public static final String INTENT_VIDEOCOUNT = "intent_videocount";

    /**
     * The value is mixed case ("intent_lastWatchId") while the field name is all caps. String keys
     * compare with equals, which is case-sensitive, so "intent_lastwatchid" would not match.
     * INTENT_ISRECORDED, INTENT_ALBUMID, INTENT_COLLECTTYPE and INTENT_ENABLELOADDATA follow the
     * same pattern.
     */
    @NotNull
    public static final String INTENT_LASTWATCHID = "intent_lastWatchId";

    @NotNull
    public static final String INTENT_CONTENT = "intent_content";

    /**
     * ORDER_TYPE codes start at 0, and ORDER_TYPE_ALL takes that value.
     */
    public static final int ORDER_TYPE_ALL = 0;
    public static final int ORDER_TYPE_PAYING = 1;
    public static final int ORDER_TYPE_PAID = 2;
    /**
     * COUPON_TYPE codes start at 1, so an int left at 0 matches no coupon code. By contrast, 0 in
     * the ORDER_TYPE group means ORDER_TYPE_ALL.
     */
    public static final int COUPON_TYPE_UNUSED = 1;
    public static final int COUPON_TYPE_USED = 2;
    public static final int COUPON_TYPE_TIME_OUT = 3;

    @NotNull
    public static final String INTENT_ADDRESS = "intent_address";

    @NotNull
    public static final String INTENT_LOGISTICS_COMPANY = "intent_logistics_company";

    @NotNull
    public static final String INTENT_EMS_CODE = "intent_ems_code";

    @NotNull
    public static final String INTENT_SHIPMENT_NUMBER = "intent_shipment_number";

    @NotNull
    public static final String INTENT_SHIPPING_ADDRESS = "intent_shipping_address";

    @NotNull
    public static final String INTENT_LOGISTICS_STATUS = "intent_logistics_status";

    @NotNull
    public static final String INTENT_PAYMENT_TIME = "intent_payment_time";

    @NotNull
    public static final String INTENT_DELIVERY_TIME = "intent_delivery_time";

    @NotNull
    public static final String INTENT_COURSEID = "intent_courseid";

    @NotNull
    public static final String INTENT_ISRECORDED = "intent_isRecorded";

    @NotNull
    public static final String INTENT_ALBUMID = "intent_albumId";

    @NotNull
    public static final String INTENT_COLLECTTYPE = "intent_collectType";

    @NotNull
    public static final String INTENT_ENABLELOADDATA = "intent_enableLoadData";

    @NotNull
    public static final String INTENT_PHONE = "intent_phone";

    @NotNull
    public static final String INTENT_SERVICE_ID = "intent_service_id";

    /**
     * This key and every field after it have no getter below, so callers reach them only through
     * the static field.
     */
    @NotNull
    public static final String INTENT_ENTER_OPERATION_EXTRA = "intent_enter_operation_extra";
    /**
     * From here on the keys drop the "intent_" prefix and use their own spelling, such as
     * "userid", "userSig" and "roomNum".
     */
    @NotNull
    public static final String USER_ID = "userid";
    @NotNull
    public static final String USER_SIG = "userSig";
    @NotNull
    public static final String USER_NICKNAME = "userNickName";
    /**
     * The stored text is "teacherId", which cannot be derived from the field name. When tracing
     * where this key is written, search for the value rather than the name.
     */
    @NotNull
    public static final String USER_MASTER = "teacherId";
    /**
     * Unlike its neighbours, this value is the upper-case text "USER_ROLE", identical to the field
     * name.
     */
    @NotNull
    public static final String USER_ROLE = "USER_ROLE";
    @NotNull
    public static final String USER_ROOM = "roomNum";
    @NotNull
    public static final String MEDIA_URL = "mediaUrl";
    @NotNull
    public static final String LESSON_NAME = "lessonName";

    /**
     * Each getter is a final instance method returning a static compile-time constant, so its body
     * returns the literal itself and always equals the static field. The getters are sorted by
     * field name and cover every INTENT_ string key except INTENT_ENTER_OPERATION_EXTRA.
     */
    @NotNull
    public final String getINTENT_ADDRESS() {
        return INTENT_ADDRESS;
    }

    @NotNull
    public final String getINTENT_ALBUMID() {
        return INTENT_ALBUMID;
    }

    @NotNull
    public final String getINTENT_ANALYSIS_TYPE() {
        return INTENT_ANALYSIS_TYPE;
    }

    @NotNull
    public final String getINTENT_ANSWERLIST() {
        return INTENT_ANSWERLIST;
    }

    @NotNull
    public final String getINTENT_COLLECTTYPE() {
        return INTENT_COLLECTTYPE;
    }

    @NotNull
    public final String getINTENT_CONTENT() {
        return INTENT_CONTENT;
    }

    @NotNull
    public final String getINTENT_COURSEID() {
        return INTENT_COURSEID;
    }

    @NotNull
    public final String getINTENT_COVERURL() {
        return INTENT_COVERURL;
    }

    @NotNull
    public final String getINTENT_DATA_LIST() {
        return INTENT_DATA_LIST;
    }

    @NotNull
    public final String getINTENT_DELIVERY_TIME() {
        return INTENT_DELIVERY_TIME;
    }

    @NotNull
    public final String getINTENT_DESCRIPTION() {
        return INTENT_DESCRIPTION;
    }

    @NotNull
    public final String getINTENT_EMS_CODE() {
        return INTENT_EMS_CODE;
    }

    @NotNull
    public final String getINTENT_ENABLELOADDATA() {
        return INTENT_ENABLELOADDATA;
    }

    @NotNull
    public final String getINTENT_EXERCISE_TYPE() {
        return INTENT_EXERCISE_TYPE;
    }

    @NotNull
    public final String getINTENT_FROM() {
        return INTENT_FROM;
    }

    /**
     * The getter name is all caps, but the value it returns is the mixed-case "intent_isRecorded".
     */
    @NotNull
    public final String getINTENT_ISRECORDED() {
        return INTENT_ISRECORDED;
    }

    @NotNull
    public final String getINTENT_IS_LAST() {
        return INTENT_IS_LAST;
    }

    @NotNull
    public final String getINTENT_LASTWATCHID() {
        return INTENT_LASTWATCHID;
    }

    @NotNull
    public final String getINTENT_LOGISTICS_COMPANY() {
        return INTENT_LOGISTICS_COMPANY;
    }

    @NotNull
    public final String getINTENT_LOGISTICS_STATUS() {
        return INTENT_LOGISTICS_STATUS;
    }

    @NotNull
    public final String getINTENT_PAGE() {
        return INTENT_PAGE;
    }

    @NotNull
    public final String getINTENT_PAGE_SIZE() {
        return INTENT_PAGE_SIZE;
    }

    /**
     * This returns the String key only. The PAGE_TYPE_ integer codes have no getters and are read
     * from the static fields.
     */
    @NotNull
    public final String getINTENT_PAGE_TYPE() {
        return INTENT_PAGE_TYPE;
    }

    @NotNull
    public final String getINTENT_PAYMENT_TIME() {
        return INTENT_PAYMENT_TIME;
    }

    @NotNull
    public final String getINTENT_PHONE() {
        return INTENT_PHONE;
    }

    @NotNull
    public final String getINTENT_PLAY_POSITION() {
        return INTENT_PLAY_POSITION;
    }

    @NotNull
    public final String getINTENT_POSITION() {
        return INTENT_POSITION;
    }

    @NotNull
    public final String getINTENT_PROJECT() {
        return INTENT_PROJECT;
    }

    @NotNull
    public final String getINTENT_PROJECT_ID() {
        return INTENT_PROJECT_ID;
    }

    @NotNull
    public final String getINTENT_REPORTENTITY() {
        return INTENT_REPORTENTITY;
    }

    @NotNull
    public final String getINTENT_SECTION() {
        return INTENT_SECTION;
    }

    /**
     * It sits between the getINTENT_SECTION and getINTENT_SECTION_ID getters, whose names differ
     * by one or three characters, so check which one a call site needs.
     */
    @NotNull
    public final String getINTENT_SECTIONS() {
        return INTENT_SECTIONS;
    }

    @NotNull
    public final String getINTENT_SECTION_ID() {
        return INTENT_SECTION_ID;
    }

    @NotNull
    public final String getINTENT_SERVICE_ID() {
        return INTENT_SERVICE_ID;
    }

    @NotNull
    public final String getINTENT_SHIPMENT_NUMBER() {
        return INTENT_SHIPMENT_NUMBER;
    }

    @NotNull
    public final String getINTENT_SHIPPING_ADDRESS() {
        return INTENT_SHIPPING_ADDRESS;
    }

    @NotNull
    public final String getINTENT_SHOW_TOP() {
        return INTENT_SHOW_TOP;
    }

    @NotNull
    public final String getINTENT_SUBJECT() {
        return INTENT_SUBJECT;
    }

    @NotNull
    public final String getINTENT_TAG() {
        return INTENT_TAG;
    }

    @NotNull
    public final String getINTENT_TITLE() {
        return INTENT_TITLE;
    }

    @NotNull
    public final String getINTENT_VIDEOCOUNT() {
        return INTENT_VIDEOCOUNT;
    }

    @NotNull
    public final String getINTENT_VIDEOURL() {
        return INTENT_VIDEOURL;
    }

    @NotNull
    public final String getINTENT_VIDEO_ID() {
        // This is the last getter. A string key added above gets instance access only if a
        // matching getter is written here too.
        return INTENT_VIDEO_ID;
    }
}
