/*
 * Turns a layout number and an inflated view into the matching binding object, and converts tag
 * strings and small variable ids back to layout numbers and names. getDataBinder maps the layout
 * through INTERNAL_LAYOUT_ID_LOOKUP to an internal id from 1 to 138 and rejects views without a
 * tag. It then picks one of three switch methods by (internalId - 1) / 50. That method checks the
 * exact tag string and builds the binding class, or throws. getLayoutId and convertBrIdToString
 * read the InnerLayoutIdLookup and InnerBrLookup tables, and collectDependencies hands back two
 * further mappers.
 */
package com.pelvavex.redcamp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvavex.redcamp.databinding.ActListFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.ActivitiesActivityBindingImpl;
import com.pelvavex.redcamp.databinding.ActivitiesCodeActivityBindingImpl;
import com.pelvavex.redcamp.databinding.ActivitiesListFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.ActivityDetailActivityBindingImpl;
import com.pelvavex.redcamp.databinding.ActivityRosterActivityBindingImpl;
import com.pelvavex.redcamp.databinding.ActivityVodPlayerBindingImpl;
import com.pelvavex.redcamp.databinding.AttendActivityBindingImpl;
import com.pelvavex.redcamp.databinding.BuildingFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.ChatFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.ClassActivityBindingImpl;
import com.pelvavex.redcamp.databinding.CommitNoticeActivityBindingImpl;
import com.pelvavex.redcamp.databinding.CoreLayoutHolderBindingImpl;
import com.pelvavex.redcamp.databinding.CourseDetailFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.CourseListWebActivityBindingImpl;
import com.pelvavex.redcamp.databinding.CreateActiviesActivityBindingImpl;
import com.pelvavex.redcamp.databinding.CreateRoomActivityBindingImpl;
import com.pelvavex.redcamp.databinding.CreateScheduleActivityBindingImpl;
import com.pelvavex.redcamp.databinding.DangOrganizationEditActivityBindingImpl;
import com.pelvavex.redcamp.databinding.DangOrganizationShowActivityBindingImpl;
import com.pelvavex.redcamp.databinding.DangYuanListActivityBindingImpl;
import com.pelvavex.redcamp.databinding.DialogPermissionBindingImpl;
import com.pelvavex.redcamp.databinding.DialogUpdateBindingImpl;
import com.pelvavex.redcamp.databinding.DynamicListActivityBindingImpl;
import com.pelvavex.redcamp.databinding.DynamicTabFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.EditPartyMemberInfoActivityBindingImpl;
import com.pelvavex.redcamp.databinding.FeedBackActivityBindingImpl;
import com.pelvavex.redcamp.databinding.FolderDataActivityBindingImpl;
import com.pelvavex.redcamp.databinding.FolderFileActivityBindingImpl;
import com.pelvavex.redcamp.databinding.FolderFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.ForgetActivityBindingImpl;
import com.pelvavex.redcamp.databinding.FriendAddressBookActivityBindingImpl;
import com.pelvavex.redcamp.databinding.FriendSearchActivityBindingImpl;
import com.pelvavex.redcamp.databinding.FullWebActivityBindingImpl;
import com.pelvavex.redcamp.databinding.GrowFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.HomeFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.ItemActivitiesBindingImpl;
import com.pelvavex.redcamp.databinding.ItemActivityRosterBindingImpl;
import com.pelvavex.redcamp.databinding.ItemAttendActivitiesBindingImpl;
import com.pelvavex.redcamp.databinding.ItemClassBindingImpl;
import com.pelvavex.redcamp.databinding.ItemClassHomeBindingImpl;
import com.pelvavex.redcamp.databinding.ItemDangYuanListBindingImpl;
import com.pelvavex.redcamp.databinding.ItemDynamicListBindingImpl;
import com.pelvavex.redcamp.databinding.ItemFriendAddressBindingImpl;
import com.pelvavex.redcamp.databinding.ItemFriendCheckBindingImpl;
import com.pelvavex.redcamp.databinding.ItemFriendSearchBindingImpl;
import com.pelvavex.redcamp.databinding.ItemHomeTuijianClassBindingImpl;
import com.pelvavex.redcamp.databinding.ItemImage64BindingImpl;
import com.pelvavex.redcamp.databinding.ItemImageBindingImpl;
import com.pelvavex.redcamp.databinding.ItemMiniCourseBindingImpl;
import com.pelvavex.redcamp.databinding.ItemMyActivitiesBindingImpl;
import com.pelvavex.redcamp.databinding.ItemNewsBindingImpl;
import com.pelvavex.redcamp.databinding.ItemOrderListBindingImpl;
import com.pelvavex.redcamp.databinding.ItemPartyMemberCheckedBindingImpl;
import com.pelvavex.redcamp.databinding.ItemPartyMemberCheckingBindingImpl;
import com.pelvavex.redcamp.databinding.ItemRecentDataBindingImpl;
import com.pelvavex.redcamp.databinding.ItemRedBindingImpl;
import com.pelvavex.redcamp.databinding.ItemRedCourseBindingImpl;
import com.pelvavex.redcamp.databinding.ItemRoomBindingImpl;
import com.pelvavex.redcamp.databinding.ItemScheduleListBindingImpl;
import com.pelvavex.redcamp.databinding.ItemSchoolCourseBindingImpl;
import com.pelvavex.redcamp.databinding.ItemSearchLibraryBindingImpl;
import com.pelvavex.redcamp.databinding.ItemSelectDangZhiBuBindingImpl;
import com.pelvavex.redcamp.databinding.ItemSelectDangZuZhiBindingImpl;
import com.pelvavex.redcamp.databinding.ItemSelectQuestionBindingImpl;
import com.pelvavex.redcamp.databinding.ItemStudyRecordBindingImpl;
import com.pelvavex.redcamp.databinding.ItemTongZhiNewsBindingImpl;
import com.pelvavex.redcamp.databinding.ItemVodBindingImpl;
import com.pelvavex.redcamp.databinding.ItemWeiboCourseBindingImpl;
import com.pelvavex.redcamp.databinding.ItemWenDaBindingImpl;
import com.pelvavex.redcamp.databinding.JoinRoomActivityBindingImpl;
import com.pelvavex.redcamp.databinding.KnowledgeActivityBindingImpl;
import com.pelvavex.redcamp.databinding.KnowledgeListFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.LayoutAudioSeekbarBindingImpl;
import com.pelvavex.redcamp.databinding.LayoutDataStateBindingImpl;
import com.pelvavex.redcamp.databinding.LayoutLoadStateBindingImpl;
import com.pelvavex.redcamp.databinding.LayoutLoadingBindingImpl;
import com.pelvavex.redcamp.databinding.LayoutStateBindingImpl;
import com.pelvavex.redcamp.databinding.LiveVideoCourseActivityBindingImpl;
import com.pelvavex.redcamp.databinding.LoginActivityBindingImpl;
import com.pelvavex.redcamp.databinding.MainActivityBindingImpl;
import com.pelvavex.redcamp.databinding.MineFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.MiniCourseActivityBindingImpl;
import com.pelvavex.redcamp.databinding.MiniPlayActivityBindingImpl;
import com.pelvavex.redcamp.databinding.ModifyPwdActivityBindingImpl;
import com.pelvavex.redcamp.databinding.MyActivitiesActivityBindingImpl;
import com.pelvavex.redcamp.databinding.MyAddressActivityBindingImpl;
import com.pelvavex.redcamp.databinding.MyChatActivityBindingImpl;
import com.pelvavex.redcamp.databinding.MyChatListActivityBindingImpl;
import com.pelvavex.redcamp.databinding.MyEditPartyMemberInfoActivityBindingImpl;
import com.pelvavex.redcamp.databinding.MyExampleActActivityBindingImpl;
import com.pelvavex.redcamp.databinding.MyExampleFragFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.MyNoticeActivityBindingImpl;
import com.pelvavex.redcamp.databinding.MySearchActivityBindingImpl;
import com.pelvavex.redcamp.databinding.MyWenDaDetailActivityBindingImpl;
import com.pelvavex.redcamp.databinding.MyWenDaListActivityBindingImpl;
import com.pelvavex.redcamp.databinding.MyWordActivityBindingImpl;
import com.pelvavex.redcamp.databinding.NewActivityBindingImpl;
import com.pelvavex.redcamp.databinding.NewDetailActivityBindingImpl;
import com.pelvavex.redcamp.databinding.NewFriendCheckActivityBindingImpl;
import com.pelvavex.redcamp.databinding.NewListFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.OrderListActivityBindingImpl;
import com.pelvavex.redcamp.databinding.OrgPartyMemberInfoActivityBindingImpl;
import com.pelvavex.redcamp.databinding.PartyMemberAuditFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.PartyMemberInfoActivityBindingImpl;
import com.pelvavex.redcamp.databinding.PartyMemberListActivityBindingImpl;
import com.pelvavex.redcamp.databinding.PartyMemberToAuditFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.PostWeiboActivityBindingImpl;
import com.pelvavex.redcamp.databinding.PreLiveActivityBindingImpl;
import com.pelvavex.redcamp.databinding.PreLiveChatFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.PreLiveFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.PushDynamicActivityBindingImpl;
import com.pelvavex.redcamp.databinding.RecentDataFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.RedActivityBindingImpl;
import com.pelvavex.redcamp.databinding.RegisterActivityBindingImpl;
import com.pelvavex.redcamp.databinding.RoomActivityBindingImpl;
import com.pelvavex.redcamp.databinding.RoomListFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.RoomSuccessActivityBindingImpl;
import com.pelvavex.redcamp.databinding.SanHuiYiKeRoomActivityBindingImpl;
import com.pelvavex.redcamp.databinding.ScanActivityBindingImpl;
import com.pelvavex.redcamp.databinding.ScheduleShowActivityBindingImpl;
import com.pelvavex.redcamp.databinding.SearchAuditActivityBindingImpl;
import com.pelvavex.redcamp.databinding.SearchAuditedActivityBindingImpl;
import com.pelvavex.redcamp.databinding.SearchDangYuanActivityBindingImpl;
import com.pelvavex.redcamp.databinding.SearchDangZhiBuActivityBindingImpl;
import com.pelvavex.redcamp.databinding.SearchDangZuZhiActivityBindingImpl;
import com.pelvavex.redcamp.databinding.SearchDataListFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.SearchZongHeFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.SelectDangZhiBuActivityBindingImpl;
import com.pelvavex.redcamp.databinding.SelectQuestionActivityBindingImpl;
import com.pelvavex.redcamp.databinding.SettingActivityBindingImpl;
import com.pelvavex.redcamp.databinding.SplashActivityBindingImpl;
import com.pelvavex.redcamp.databinding.StudyRecordActivityBindingImpl;
import com.pelvavex.redcamp.databinding.TrendActivityBindingImpl;
import com.pelvavex.redcamp.databinding.VodListFragmentBindingImpl;
import com.pelvavex.redcamp.databinding.VodPlayerActivityBindingImpl;
import com.pelvavex.redcamp.databinding.WebActivityBindingImpl;
import com.pelvavex.redcamp.databinding.WeiboCourseListActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: each method reads only the static tables and its arguments, so
 * instances can be created freely and used in any order. The same 138 layouts are listed in five
 * places: the internal id constants, the INTERNAL_LAYOUT_ID_LOOKUP puts, the switch cases across
 * the three block methods, InnerLayoutIdLookup and the imports. A layout added to the lookup table
 * but given no switch case makes getDataBinder return null. A case whose tag string differs from
 * InnerLayoutIdLookup's key makes getLayoutId and getDataBinder disagree about that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does
   * not hold, and getDataBinder reads an internal id of 0 as "no layout of this mapper". The
   * constants run from 1 to 138 with no gaps. That is what lets getDataBinder route an id to its
   * switch method by arithmetic alone, with no second table.
   */
  public static final int LAYOUT_ACTLISTFRAGMENT = 1;

  public static final int LAYOUT_ACTIVITIESACTIVITY = 2;

  public static final int LAYOUT_ACTIVITIESCODEACTIVITY = 3;

  public static final int LAYOUT_ACTIVITIESLISTFRAGMENT = 4;

  public static final int LAYOUT_ACTIVITYDETAILACTIVITY = 5;

  public static final int LAYOUT_ACTIVITYROSTERACTIVITY = 6;

  public static final int LAYOUT_ACTIVITYVODPLAYER = 7;

  public static final int LAYOUT_ATTENDACTIVITY = 8;

  public static final int LAYOUT_BUILDINGFRAGMENT = 9;

  public static final int LAYOUT_CHATFRAGMENT = 10;

  public static final int LAYOUT_CLASSACTIVITY = 11;

  public static final int LAYOUT_COMMITNOTICEACTIVITY = 12;

  /**
   * Each constant is named LAYOUT_ followed by the layout name in capitals with its underscores
   * removed, so core_layout_holder becomes LAYOUT_CORELAYOUTHOLDER. Only the numeric value takes
   * part in lookups; the name matters only for matching a constant to its put, its case and its
   * tag string when editing.
   */
  public static final int LAYOUT_CORELAYOUTHOLDER = 13;

  public static final int LAYOUT_COURSEDETAILFRAGMENT = 14;

  public static final int LAYOUT_COURSELISTWEBACTIVITY = 15;

  public static final int LAYOUT_CREATEACTIVIESACTIVITY = 16;

  public static final int LAYOUT_CREATEROOMACTIVITY = 17;

  public static final int LAYOUT_CREATESCHEDULEACTIVITY = 18;

  public static final int LAYOUT_DANGORGANIZATIONEDITACTIVITY = 19;

  public static final int LAYOUT_DANGORGANIZATIONSHOWACTIVITY = 20;

  public static final int LAYOUT_DANGYUANLISTACTIVITY = 21;

  public static final int LAYOUT_DIALOGPERMISSION = 22;

  public static final int LAYOUT_DIALOGUPDATE = 23;

  public static final int LAYOUT_DYNAMICLISTACTIVITY = 24;

  public static final int LAYOUT_DYNAMICTABFRAGMENT = 25;

  public static final int LAYOUT_EDITPARTYMEMBERINFOACTIVITY = 26;

  public static final int LAYOUT_FEEDBACKACTIVITY = 27;

  public static final int LAYOUT_FOLDERDATAACTIVITY = 28;

  public static final int LAYOUT_FOLDERFILEACTIVITY = 29;

  public static final int LAYOUT_FOLDERFRAGMENT = 30;

  public static final int LAYOUT_FORGETACTIVITY = 31;

  public static final int LAYOUT_FRIENDADDRESSBOOKACTIVITY = 32;

  public static final int LAYOUT_FRIENDSEARCHACTIVITY = 33;

  public static final int LAYOUT_FULLWEBACTIVITY = 34;

  public static final int LAYOUT_GROWFRAGMENT = 35;

  public static final int LAYOUT_HOMEFRAGMENT = 36;

  /**
   * Ids 37 to 70 belong to the layouts whose names start with item_. The block boundary at 50 cuts
   * through this run: ids 37 to 50 are served by internalGetViewDataBinding0 and ids 51 to 70 by
   * internalGetViewDataBinding1. Searching for an item_ case may therefore need both methods.
   */
  public static final int LAYOUT_ITEMACTIVITIES = 37;

  public static final int LAYOUT_ITEMACTIVITYROSTER = 38;

  public static final int LAYOUT_ITEMATTENDACTIVITIES = 39;

  public static final int LAYOUT_ITEMCLASS = 40;

  public static final int LAYOUT_ITEMCLASSHOME = 41;

  public static final int LAYOUT_ITEMDANGYUANLIST = 42;

  public static final int LAYOUT_ITEMDYNAMICLIST = 43;

  public static final int LAYOUT_ITEMFRIENDADDRESS = 44;

  public static final int LAYOUT_ITEMFRIENDCHECK = 45;

  public static final int LAYOUT_ITEMFRIENDSEARCH = 46;

  public static final int LAYOUT_ITEMHOMETUIJIANCLASS = 47;

  /**
   * Kept apart from LAYOUT_ITEMIMAGE64 below only by the trailing 64, because removing underscores
   * turns item_image_64 into ITEMIMAGE64. The tag strings in the switch keep the underscore, so
   * "layout/item_image_0" and "layout/item_image_64_0" never match each other's case.
   */
  public static final int LAYOUT_ITEMIMAGE = 48;

  public static final int LAYOUT_ITEMIMAGE64 = 49;

  /**
   * The highest id in the first block: (50 - 1) / 50 = 0 in integer division, so this layout is
   * handled by internalGetViewDataBinding0 and is the last case in that method.
   */
  public static final int LAYOUT_ITEMMINICOURSE = 50;

  /**
   * Opens the second block: (51 - 1) / 50 = 1 routes it to internalGetViewDataBinding1. If a
   * constant's value is changed so that it crosses a multiple of 50, its case has to move to the
   * other method. Otherwise the table lookup succeeds, the wrong method finds no case, and
   * getDataBinder returns null.
   */
  public static final int LAYOUT_ITEMMYACTIVITIES = 51;

  public static final int LAYOUT_ITEMNEWS = 52;

  public static final int LAYOUT_ITEMORDERLIST = 53;

  public static final int LAYOUT_ITEMPARTYMEMBERCHECKED = 54;

  public static final int LAYOUT_ITEMPARTYMEMBERCHECKING = 55;

  public static final int LAYOUT_ITEMRECENTDATA = 56;

  public static final int LAYOUT_ITEMRED = 57;

  public static final int LAYOUT_ITEMREDCOURSE = 58;

  public static final int LAYOUT_ITEMROOM = 59;

  public static final int LAYOUT_ITEMSCHEDULELIST = 60;

  public static final int LAYOUT_ITEMSCHOOLCOURSE = 61;

  public static final int LAYOUT_ITEMSEARCHLIBRARY = 62;

  public static final int LAYOUT_ITEMSELECTDANGZHIBU = 63;

  public static final int LAYOUT_ITEMSELECTDANGZUZHI = 64;

  public static final int LAYOUT_ITEMSELECTQUESTION = 65;

  public static final int LAYOUT_ITEMSTUDYRECORD = 66;

  public static final int LAYOUT_ITEMTONGZHINEWS = 67;

  public static final int LAYOUT_ITEMVOD = 68;

  public static final int LAYOUT_ITEMWEIBOCOURSE = 69;

  public static final int LAYOUT_ITEMWENDA = 70;

  public static final int LAYOUT_JOINROOMACTIVITY = 71;

  public static final int LAYOUT_KNOWLEDGEACTIVITY = 72;

  public static final int LAYOUT_KNOWLEDGELISTFRAGMENT = 73;

  /**
   * The doubled LAYOUT_LAYOUT prefix appears because this layout's own name already begins with
   * layout_, giving LAYOUTAUDIOSEEKBAR after the LAYOUT_ prefix. The four constants after it
   * follow the same rule and are handled like every other id.
   */
  public static final int LAYOUT_LAYOUTAUDIOSEEKBAR = 74;

  public static final int LAYOUT_LAYOUTDATASTATE = 75;

  public static final int LAYOUT_LAYOUTLOADSTATE = 76;

  public static final int LAYOUT_LAYOUTLOADING = 77;

  public static final int LAYOUT_LAYOUTSTATE = 78;

  public static final int LAYOUT_LIVEVIDEOCOURSEACTIVITY = 79;

  public static final int LAYOUT_LOGINACTIVITY = 80;

  public static final int LAYOUT_MAINACTIVITY = 81;

  public static final int LAYOUT_MINEFRAGMENT = 82;

  public static final int LAYOUT_MINICOURSEACTIVITY = 83;

  public static final int LAYOUT_MINIPLAYACTIVITY = 84;

  public static final int LAYOUT_MODIFYPWDACTIVITY = 85;

  public static final int LAYOUT_MYACTIVITIESACTIVITY = 86;

  public static final int LAYOUT_MYADDRESSACTIVITY = 87;

  public static final int LAYOUT_MYCHATACTIVITY = 88;

  public static final int LAYOUT_MYCHATLISTACTIVITY = 89;

  public static final int LAYOUT_MYEDITPARTYMEMBERINFOACTIVITY = 90;

  public static final int LAYOUT_MYEXAMPLEACTACTIVITY = 91;

  public static final int LAYOUT_MYEXAMPLEFRAGFRAGMENT = 92;

  public static final int LAYOUT_MYNOTICEACTIVITY = 93;

  public static final int LAYOUT_MYSEARCHACTIVITY = 94;

  public static final int LAYOUT_MYWENDADETAILACTIVITY = 95;

  public static final int LAYOUT_MYWENDALISTACTIVITY = 96;

  public static final int LAYOUT_MYWORDACTIVITY = 97;

  public static final int LAYOUT_NEWACTIVITY = 98;

  public static final int LAYOUT_NEWDETAILACTIVITY = 99;

  /**
   * (100 - 1) / 50 = 1, so this is the last id served by internalGetViewDataBinding1; its case
   * ends that method's switch.
   */
  public static final int LAYOUT_NEWFRIENDCHECKACTIVITY = 100;

  /**
   * (101 - 1) / 50 = 2, so this id and every id up to 138 is dispatched to
   * internalGetViewDataBinding2.
   */
  public static final int LAYOUT_NEWLISTFRAGMENT = 101;

  public static final int LAYOUT_ORDERLISTACTIVITY = 102;

  public static final int LAYOUT_ORGPARTYMEMBERINFOACTIVITY = 103;

  public static final int LAYOUT_PARTYMEMBERAUDITFRAGMENT = 104;

  public static final int LAYOUT_PARTYMEMBERINFOACTIVITY = 105;

  public static final int LAYOUT_PARTYMEMBERLISTACTIVITY = 106;

  public static final int LAYOUT_PARTYMEMBERTOAUDITFRAGMENT = 107;

  public static final int LAYOUT_POSTWEIBOACTIVITY = 108;

  public static final int LAYOUT_PRELIVEACTIVITY = 109;

  public static final int LAYOUT_PRELIVECHATFRAGMENT = 110;

  public static final int LAYOUT_PRELIVEFRAGMENT = 111;

  public static final int LAYOUT_PUSHDYNAMICACTIVITY = 112;

  public static final int LAYOUT_RECENTDATAFRAGMENT = 113;

  public static final int LAYOUT_REDACTIVITY = 114;

  public static final int LAYOUT_REGISTERACTIVITY = 115;

  public static final int LAYOUT_ROOMACTIVITY = 116;

  public static final int LAYOUT_ROOMLISTFRAGMENT = 117;

  public static final int LAYOUT_ROOMSUCCESSACTIVITY = 118;

  public static final int LAYOUT_SANHUIYIKEROOMACTIVITY = 119;

  public static final int LAYOUT_SCANACTIVITY = 120;

  public static final int LAYOUT_SCHEDULESHOWACTIVITY = 121;

  public static final int LAYOUT_SEARCHAUDITACTIVITY = 122;

  public static final int LAYOUT_SEARCHAUDITEDACTIVITY = 123;

  public static final int LAYOUT_SEARCHDANGYUANACTIVITY = 124;

  public static final int LAYOUT_SEARCHDANGZHIBUACTIVITY = 125;

  public static final int LAYOUT_SEARCHDANGZUZHIACTIVITY = 126;

  public static final int LAYOUT_SEARCHDATALISTFRAGMENT = 127;

  public static final int LAYOUT_SEARCHZONGHEFRAGMENT = 128;

  public static final int LAYOUT_SELECTDANGZHIBUACTIVITY = 129;

  public static final int LAYOUT_SELECTQUESTIONACTIVITY = 130;

  public static final int LAYOUT_SETTINGACTIVITY = 131;

  public static final int LAYOUT_SPLASHACTIVITY = 132;

  public static final int LAYOUT_STUDYRECORDACTIVITY = 133;

  public static final int LAYOUT_TRENDACTIVITY = 134;

  public static final int LAYOUT_VODLISTFRAGMENT = 135;

  public static final int LAYOUT_VODPLAYERACTIVITY = 136;

  public static final int LAYOUT_WEBACTIVITY = 137;

  /**
   * The highest id. (138 - 1) / 50 = 2 keeps it in the third block, and ids up to 150 would still
   * land there. A value of 151 gives (151 - 1) / 50 = 3, and the switch in getDataBinder has no
   * case for 3, so such a layout would fall through to the final return null.
   */
  public static final int LAYOUT_WEIBOCOURSELISTACTIVITY = 138;

  /**
   * Maps each R.layout value handled by this mapper to its internal id. The initial capacity of
   * 138 equals the number of puts in the static block below, so the backing arrays are sized once.
   * SparseIntArray keeps its keys sorted and finds them by binary search, so the order of the puts
   * does not affect lookups. A key that is not present yields 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(138);

  static {
    // The static block runs once, when the class is initialised, which happens before
    // getDataBinder can read the table. Each R.layout field is paired with the constant of the
    // same name. A second put with the same key would replace the first mapping without error, so
    // each layout must appear exactly once here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_list_fragment, LAYOUT_ACTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_activity, LAYOUT_ACTIVITIESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_code_activity, LAYOUT_ACTIVITIESCODEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_list_fragment, LAYOUT_ACTIVITIESLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_activity, LAYOUT_ACTIVITYDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_roster_activity, LAYOUT_ACTIVITYROSTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vod_player, LAYOUT_ACTIVITYVODPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.attend_activity, LAYOUT_ATTENDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.building_fragment, LAYOUT_BUILDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_fragment, LAYOUT_CHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.class_activity, LAYOUT_CLASSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.commit_notice_activity, LAYOUT_COMMITNOTICEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_layout_holder, LAYOUT_CORELAYOUTHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_detail_fragment, LAYOUT_COURSEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_list_web_activity, LAYOUT_COURSELISTWEBACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_activies_activity, LAYOUT_CREATEACTIVIESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_room_activity, LAYOUT_CREATEROOMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_schedule_activity, LAYOUT_CREATESCHEDULEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dang_organization_edit_activity, LAYOUT_DANGORGANIZATIONEDITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dang_organization_show_activity, LAYOUT_DANGORGANIZATIONSHOWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dang_yuan_list_activity, LAYOUT_DANGYUANLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_list_activity, LAYOUT_DYNAMICLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_tab_fragment, LAYOUT_DYNAMICTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_party_member_info_activity, LAYOUT_EDITPARTYMEMBERINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_back_activity, LAYOUT_FEEDBACKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_data_activity, LAYOUT_FOLDERDATAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_file_activity, LAYOUT_FOLDERFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folder_fragment, LAYOUT_FOLDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forget_activity, LAYOUT_FORGETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.friend_address_book_activity, LAYOUT_FRIENDADDRESSBOOKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.friend_search_activity, LAYOUT_FRIENDSEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.full_web_activity, LAYOUT_FULLWEBACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grow_fragment, LAYOUT_GROWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activities, LAYOUT_ITEMACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_roster, LAYOUT_ITEMACTIVITYROSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attend_activities, LAYOUT_ITEMATTENDACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class, LAYOUT_ITEMCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_class_home, LAYOUT_ITEMCLASSHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dang_yuan_list, LAYOUT_ITEMDANGYUANLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dynamic_list, LAYOUT_ITEMDYNAMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend_address, LAYOUT_ITEMFRIENDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend_check, LAYOUT_ITEMFRIENDCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend_search, LAYOUT_ITEMFRIENDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tuijian_class, LAYOUT_ITEMHOMETUIJIANCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_64, LAYOUT_ITEMIMAGE64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mini_course, LAYOUT_ITEMMINICOURSE);
    // The first put whose internal id (51) falls in the second block. The position of a put in
    // this block has no effect on routing; only the constant's value decides which switch method
    // handles the layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_activities, LAYOUT_ITEMMYACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list, LAYOUT_ITEMORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_party_member_checked, LAYOUT_ITEMPARTYMEMBERCHECKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_party_member_checking, LAYOUT_ITEMPARTYMEMBERCHECKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_data, LAYOUT_ITEMRECENTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red, LAYOUT_ITEMRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_red_course, LAYOUT_ITEMREDCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_room, LAYOUT_ITEMROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_schedule_list, LAYOUT_ITEMSCHEDULELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_school_course, LAYOUT_ITEMSCHOOLCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_library, LAYOUT_ITEMSEARCHLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_dang_zhi_bu, LAYOUT_ITEMSELECTDANGZHIBU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_dang_zu_zhi, LAYOUT_ITEMSELECTDANGZUZHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_question, LAYOUT_ITEMSELECTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_record, LAYOUT_ITEMSTUDYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tong_zhi_news, LAYOUT_ITEMTONGZHINEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vod, LAYOUT_ITEMVOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weibo_course, LAYOUT_ITEMWEIBOCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wen_da, LAYOUT_ITEMWENDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.join_room_activity, LAYOUT_JOINROOMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.knowledge_activity, LAYOUT_KNOWLEDGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.knowledge_list_fragment, LAYOUT_KNOWLEDGELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_seekbar, LAYOUT_LAYOUTAUDIOSEEKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_data_state, LAYOUT_LAYOUTDATASTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_load_state, LAYOUT_LAYOUTLOADSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading, LAYOUT_LAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_state, LAYOUT_LAYOUTSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_video_course_activity, LAYOUT_LIVEVIDEOCOURSEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mini_course_activity, LAYOUT_MINICOURSEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mini_play_activity, LAYOUT_MINIPLAYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modify_pwd_activity, LAYOUT_MODIFYPWDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activities_activity, LAYOUT_MYACTIVITIESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_address_activity, LAYOUT_MYADDRESSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_chat_activity, LAYOUT_MYCHATACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_chat_list_activity, LAYOUT_MYCHATLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_edit_party_member_info_activity, LAYOUT_MYEDITPARTYMEMBERINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_example_act_activity, LAYOUT_MYEXAMPLEACTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_example_frag_fragment, LAYOUT_MYEXAMPLEFRAGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_notice_activity, LAYOUT_MYNOTICEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_search_activity, LAYOUT_MYSEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_wen_da_detail_activity, LAYOUT_MYWENDADETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_wen_da_list_activity, LAYOUT_MYWENDALISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_word_activity, LAYOUT_MYWORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_activity, LAYOUT_NEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_detail_activity, LAYOUT_NEWDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_friend_check_activity, LAYOUT_NEWFRIENDCHECKACTIVITY);
    // Maps to internal id 101, the first id of the third block; its case therefore lives in
    // internalGetViewDataBinding2 even though the put sits among the others here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_list_fragment, LAYOUT_NEWLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_list_activity, LAYOUT_ORDERLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.org_party_member_info_activity, LAYOUT_ORGPARTYMEMBERINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.party_member_audit_fragment, LAYOUT_PARTYMEMBERAUDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.party_member_info_activity, LAYOUT_PARTYMEMBERINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.party_member_list_activity, LAYOUT_PARTYMEMBERLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.party_member_to_audit_fragment, LAYOUT_PARTYMEMBERTOAUDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_weibo_activity, LAYOUT_POSTWEIBOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pre_live_activity, LAYOUT_PRELIVEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pre_live_chat_fragment, LAYOUT_PRELIVECHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pre_live_fragment, LAYOUT_PRELIVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.push_dynamic_activity, LAYOUT_PUSHDYNAMICACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_data_fragment, LAYOUT_RECENTDATAFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.red_activity, LAYOUT_REDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_activity, LAYOUT_REGISTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_activity, LAYOUT_ROOMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_list_fragment, LAYOUT_ROOMLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.room_success_activity, LAYOUT_ROOMSUCCESSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.san_hui_yi_ke_room_activity, LAYOUT_SANHUIYIKEROOMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_activity, LAYOUT_SCANACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_show_activity, LAYOUT_SCHEDULESHOWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_audit_activity, LAYOUT_SEARCHAUDITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_audited_activity, LAYOUT_SEARCHAUDITEDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_dang_yuan_activity, LAYOUT_SEARCHDANGYUANACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_dang_zhi_bu_activity, LAYOUT_SEARCHDANGZHIBUACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_dang_zu_zhi_activity, LAYOUT_SEARCHDANGZUZHIACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_data_list_fragment, LAYOUT_SEARCHDATALISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_zong_he_fragment, LAYOUT_SEARCHZONGHEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_dang_zhi_bu_activity, LAYOUT_SELECTDANGZHIBUACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_question_activity, LAYOUT_SELECTQUESTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_activity, LAYOUT_SETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_record_activity, LAYOUT_STUDYRECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trend_activity, LAYOUT_TRENDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_list_fragment, LAYOUT_VODLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vod_player_activity, LAYOUT_VODPLAYERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_activity, LAYOUT_WEBACTIVITY);
    // Last of the 138 puts. Any layout whose R.layout value is not put here returns 0 from the
    // lookup, and getDataBinder returns null for it even if a case and a tag string exist for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weibo_course_list_activity, LAYOUT_WEIBOCOURSELISTACTIVITY);
  }

  /**
   * Handles internal ids 1 to 50. getDataBinder calls it only after the id came out of
   * INTERNAL_LAYOUT_ID_LOOKUP and the view's tag was found to be non-null. For each id the tag
   * must equal "layout/<name>_0" exactly; the matching binding class is then constructed from the
   * component and the view and returned. A known id with any other tag throws
   * IllegalArgumentException naming the layout and the tag received. An id outside 1 to 50 matches
   * no case and reaches return null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case below either returns a new binding or throws, so no case falls through into the
    // next, and the order of the cases does not change the result.
    switch(internalId) {
      case  LAYOUT_ACTLISTFRAGMENT: {
        // Calling equals on the string literal rather than on tag means a null tag gives false
        // instead of a NullPointerException, although getDataBinder has already rejected null. A
        // tag that is not a String, or a String with another suffix such as
        // "layout/act_list_fragment_1", also fails this test and reaches the throw.
        if ("layout/act_list_fragment_0".equals(tag)) {
          return new ActListFragmentBindingImpl(component, view);
        }
        // Reached when the id says act_list_fragment but the view carries some other tag. The
        // message joins the layout name with the received tag through string concatenation, so the
        // actual tag value appears in the exception text and a mismatched view can be identified
        // from it.
        throw new IllegalArgumentException("The tag for act_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITIESACTIVITY: {
        if ("layout/activities_activity_0".equals(tag)) {
          return new ActivitiesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activities_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITIESCODEACTIVITY: {
        if ("layout/activities_code_activity_0".equals(tag)) {
          return new ActivitiesCodeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activities_code_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITIESLISTFRAGMENT: {
        if ("layout/activities_list_fragment_0".equals(tag)) {
          return new ActivitiesListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activities_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDETAILACTIVITY: {
        if ("layout/activity_detail_activity_0".equals(tag)) {
          return new ActivityDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYROSTERACTIVITY: {
        if ("layout/activity_roster_activity_0".equals(tag)) {
          return new ActivityRosterActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_roster_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVODPLAYER: {
        if ("layout/activity_vod_player_0".equals(tag)) {
          return new ActivityVodPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vod_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ATTENDACTIVITY: {
        if ("layout/attend_activity_0".equals(tag)) {
          return new AttendActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for attend_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BUILDINGFRAGMENT: {
        if ("layout/building_fragment_0".equals(tag)) {
          return new BuildingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for building_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATFRAGMENT: {
        if ("layout/chat_fragment_0".equals(tag)) {
          return new ChatFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CLASSACTIVITY: {
        if ("layout/class_activity_0".equals(tag)) {
          return new ClassActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for class_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMITNOTICEACTIVITY: {
        if ("layout/commit_notice_activity_0".equals(tag)) {
          return new CommitNoticeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for commit_notice_activity is invalid. Received: " + tag);
      }
      // Same pattern as the cases before it. For internal id 13, getDataBinder computes (13 - 1) /
      // 50 = 0, sends the call here, and the tag "layout/core_layout_holder_0" yields a new
      // CoreLayoutHolderBindingImpl.
      case  LAYOUT_CORELAYOUTHOLDER: {
        if ("layout/core_layout_holder_0".equals(tag)) {
          return new CoreLayoutHolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for core_layout_holder is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEDETAILFRAGMENT: {
        if ("layout/course_detail_fragment_0".equals(tag)) {
          return new CourseDetailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_detail_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSELISTWEBACTIVITY: {
        if ("layout/course_list_web_activity_0".equals(tag)) {
          return new CourseListWebActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_list_web_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATEACTIVIESACTIVITY: {
        if ("layout/create_activies_activity_0".equals(tag)) {
          return new CreateActiviesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_activies_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATEROOMACTIVITY: {
        if ("layout/create_room_activity_0".equals(tag)) {
          return new CreateRoomActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_room_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CREATESCHEDULEACTIVITY: {
        if ("layout/create_schedule_activity_0".equals(tag)) {
          return new CreateScheduleActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for create_schedule_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DANGORGANIZATIONEDITACTIVITY: {
        if ("layout/dang_organization_edit_activity_0".equals(tag)) {
          return new DangOrganizationEditActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dang_organization_edit_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DANGORGANIZATIONSHOWACTIVITY: {
        if ("layout/dang_organization_show_activity_0".equals(tag)) {
          return new DangOrganizationShowActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dang_organization_show_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DANGYUANLISTACTIVITY: {
        if ("layout/dang_yuan_list_activity_0".equals(tag)) {
          return new DangYuanListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dang_yuan_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSION: {
        if ("layout/dialog_permission_0".equals(tag)) {
          return new DialogPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATE: {
        if ("layout/dialog_update_0".equals(tag)) {
          return new DialogUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DYNAMICLISTACTIVITY: {
        if ("layout/dynamic_list_activity_0".equals(tag)) {
          return new DynamicListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DYNAMICTABFRAGMENT: {
        if ("layout/dynamic_tab_fragment_0".equals(tag)) {
          return new DynamicTabFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_tab_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITPARTYMEMBERINFOACTIVITY: {
        if ("layout/edit_party_member_info_activity_0".equals(tag)) {
          return new EditPartyMemberInfoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_party_member_info_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDBACKACTIVITY: {
        if ("layout/feed_back_activity_0".equals(tag)) {
          return new FeedBackActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feed_back_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLDERDATAACTIVITY: {
        if ("layout/folder_data_activity_0".equals(tag)) {
          return new FolderDataActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for folder_data_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLDERFILEACTIVITY: {
        if ("layout/folder_file_activity_0".equals(tag)) {
          return new FolderFileActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for folder_file_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FOLDERFRAGMENT: {
        if ("layout/folder_fragment_0".equals(tag)) {
          return new FolderFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for folder_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FORGETACTIVITY: {
        if ("layout/forget_activity_0".equals(tag)) {
          return new ForgetActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forget_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRIENDADDRESSBOOKACTIVITY: {
        if ("layout/friend_address_book_activity_0".equals(tag)) {
          return new FriendAddressBookActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_address_book_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRIENDSEARCHACTIVITY: {
        if ("layout/friend_search_activity_0".equals(tag)) {
          return new FriendSearchActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for friend_search_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FULLWEBACTIVITY: {
        if ("layout/full_web_activity_0".equals(tag)) {
          return new FullWebActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for full_web_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_GROWFRAGMENT: {
        if ("layout/grow_fragment_0".equals(tag)) {
          return new GrowFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grow_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENT: {
        if ("layout/home_fragment_0".equals(tag)) {
          return new HomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACTIVITIES: {
        if ("layout/item_activities_0".equals(tag)) {
          return new ItemActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_activities is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACTIVITYROSTER: {
        if ("layout/item_activity_roster_0".equals(tag)) {
          return new ItemActivityRosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_activity_roster is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMATTENDACTIVITIES: {
        if ("layout/item_attend_activities_0".equals(tag)) {
          return new ItemAttendActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attend_activities is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASS: {
        if ("layout/item_class_0".equals(tag)) {
          return new ItemClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_class is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLASSHOME: {
        if ("layout/item_class_home_0".equals(tag)) {
          return new ItemClassHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_class_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDANGYUANLIST: {
        if ("layout/item_dang_yuan_list_0".equals(tag)) {
          return new ItemDangYuanListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dang_yuan_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDYNAMICLIST: {
        if ("layout/item_dynamic_list_0".equals(tag)) {
          return new ItemDynamicListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dynamic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDADDRESS: {
        if ("layout/item_friend_address_0".equals(tag)) {
          return new ItemFriendAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDCHECK: {
        if ("layout/item_friend_check_0".equals(tag)) {
          return new ItemFriendCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend_check is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDSEARCH: {
        if ("layout/item_friend_search_0".equals(tag)) {
          return new ItemFriendSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETUIJIANCLASS: {
        if ("layout/item_home_tuijian_class_0".equals(tag)) {
          return new ItemHomeTuijianClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_tuijian_class is invalid. Received: " + tag);
      }
      // This case and the next are easy to confuse: item_image has id 48 and item_image_64 has id
      // 49. Because equals compares the whole string, a view tagged "layout/item_image_64_0" that
      // reached id 48 would throw here rather than bind as the other layout.
      case  LAYOUT_ITEMIMAGE: {
        if ("layout/item_image_0".equals(tag)) {
          return new ItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
      }
      // Handles id 49. The underscore before 64 that the constant name drops is still present in
      // the tag string and in the exception message.
      case  LAYOUT_ITEMIMAGE64: {
        if ("layout/item_image_64_0".equals(tag)) {
          return new ItemImage64BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image_64 is invalid. Received: " + tag);
      }
      // Last case of the first block, id 50. Cases for ids 51 and above live in
      // internalGetViewDataBinding1; adding one here would never be reached, because getDataBinder
      // sends those ids elsewhere.
      case  LAYOUT_ITEMMINICOURSE: {
        if ("layout/item_mini_course_0".equals(tag)) {
          return new ItemMiniCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mini_course is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this switch. getDataBinder sends only ids 1 to 50
    // here, and each of those has a case above, so with the current constants every call either
    // returns a binding or throws before this line.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0 for ids 51 to 100, from ITEMMYACTIVITIES through
   * NEWFRIENDCHECKACTIVITY. For example login_activity has id 80: (80 - 1) / 50 = 1 routes it
   * here, and a view tagged "layout/login_activity_0" gets a new LoginActivityBindingImpl.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case returns or throws, so the switch never falls through between layouts, and an id
    // without a case here drops out to return null at the end.
    switch(internalId) {
      // The first case of this block, id 51. Its tag check, constructor call and exception follow
      // the same three-step shape as every other case, so a new layout in this range can be added
      // by copying one case and changing the name in all three places.
      case  LAYOUT_ITEMMYACTIVITIES: {
        if ("layout/item_my_activities_0".equals(tag)) {
          return new ItemMyActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_activities is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWS: {
        if ("layout/item_news_0".equals(tag)) {
          return new ItemNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERLIST: {
        if ("layout/item_order_list_0".equals(tag)) {
          return new ItemOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARTYMEMBERCHECKED: {
        if ("layout/item_party_member_checked_0".equals(tag)) {
          return new ItemPartyMemberCheckedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_party_member_checked is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPARTYMEMBERCHECKING: {
        if ("layout/item_party_member_checking_0".equals(tag)) {
          return new ItemPartyMemberCheckingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_party_member_checking is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECENTDATA: {
        if ("layout/item_recent_data_0".equals(tag)) {
          return new ItemRecentDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRED: {
        if ("layout/item_red_0".equals(tag)) {
          return new ItemRedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDCOURSE: {
        if ("layout/item_red_course_0".equals(tag)) {
          return new ItemRedCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_red_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROOM: {
        if ("layout/item_room_0".equals(tag)) {
          return new ItemRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCHEDULELIST: {
        if ("layout/item_schedule_list_0".equals(tag)) {
          return new ItemScheduleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_schedule_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCHOOLCOURSE: {
        if ("layout/item_school_course_0".equals(tag)) {
          return new ItemSchoolCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_school_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHLIBRARY: {
        if ("layout/item_search_library_0".equals(tag)) {
          return new ItemSearchLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_library is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTDANGZHIBU: {
        if ("layout/item_select_dang_zhi_bu_0".equals(tag)) {
          return new ItemSelectDangZhiBuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_dang_zhi_bu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTDANGZUZHI: {
        if ("layout/item_select_dang_zu_zhi_0".equals(tag)) {
          return new ItemSelectDangZuZhiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_dang_zu_zhi is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTQUESTION: {
        if ("layout/item_select_question_0".equals(tag)) {
          return new ItemSelectQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTUDYRECORD: {
        if ("layout/item_study_record_0".equals(tag)) {
          return new ItemStudyRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_study_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTONGZHINEWS: {
        if ("layout/item_tong_zhi_news_0".equals(tag)) {
          return new ItemTongZhiNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tong_zhi_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOD: {
        if ("layout/item_vod_0".equals(tag)) {
          return new ItemVodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vod is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWEIBOCOURSE: {
        if ("layout/item_weibo_course_0".equals(tag)) {
          return new ItemWeiboCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_weibo_course is invalid. Received: " + tag);
      }
      // Id 70, the last of the item_ layouts. The next case, join_room_activity with id 71, starts
      // the run of non-item layouts that continues to the end of this block.
      case  LAYOUT_ITEMWENDA: {
        if ("layout/item_wen_da_0".equals(tag)) {
          return new ItemWenDaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wen_da is invalid. Received: " + tag);
      }
      case  LAYOUT_JOINROOMACTIVITY: {
        if ("layout/join_room_activity_0".equals(tag)) {
          return new JoinRoomActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for join_room_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_KNOWLEDGEACTIVITY: {
        if ("layout/knowledge_activity_0".equals(tag)) {
          return new KnowledgeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for knowledge_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_KNOWLEDGELISTFRAGMENT: {
        if ("layout/knowledge_list_fragment_0".equals(tag)) {
          return new KnowledgeListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for knowledge_list_fragment is invalid. Received: " + tag);
      }
      // The tag string is "layout/" followed by a layout name that itself begins with layout_, so
      // the word appears twice. The tag has to match InnerLayoutIdLookup's key character for
      // character, including both occurrences.
      case  LAYOUT_LAYOUTAUDIOSEEKBAR: {
        if ("layout/layout_audio_seekbar_0".equals(tag)) {
          return new LayoutAudioSeekbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_audio_seekbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDATASTATE: {
        if ("layout/layout_data_state_0".equals(tag)) {
          return new LayoutDataStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_data_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADSTATE: {
        if ("layout/layout_load_state_0".equals(tag)) {
          return new LayoutLoadStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_load_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADING: {
        if ("layout/layout_loading_0".equals(tag)) {
          return new LayoutLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTATE: {
        if ("layout/layout_state_0".equals(tag)) {
          return new LayoutStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEVIDEOCOURSEACTIVITY: {
        if ("layout/live_video_course_activity_0".equals(tag)) {
          return new LiveVideoCourseActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_video_course_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINACTIVITY: {
        if ("layout/login_activity_0".equals(tag)) {
          return new LoginActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
      }
      // Id 81. (81 - 1) / 50 = 1 keeps it in this block; the tag "layout/main_activity_0" yields a
      // MainActivityBindingImpl, and any other tag value throws with "main_activity" in the
      // message.
      case  LAYOUT_MAINACTIVITY: {
        if ("layout/main_activity_0".equals(tag)) {
          return new MainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MINEFRAGMENT: {
        if ("layout/mine_fragment_0".equals(tag)) {
          return new MineFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MINICOURSEACTIVITY: {
        if ("layout/mini_course_activity_0".equals(tag)) {
          return new MiniCourseActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mini_course_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MINIPLAYACTIVITY: {
        if ("layout/mini_play_activity_0".equals(tag)) {
          return new MiniPlayActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mini_play_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MODIFYPWDACTIVITY: {
        if ("layout/modify_pwd_activity_0".equals(tag)) {
          return new ModifyPwdActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for modify_pwd_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITIESACTIVITY: {
        if ("layout/my_activities_activity_0".equals(tag)) {
          return new MyActivitiesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activities_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MYADDRESSACTIVITY: {
        if ("layout/my_address_activity_0".equals(tag)) {
          return new MyAddressActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_address_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MYCHATACTIVITY: {
        if ("layout/my_chat_activity_0".equals(tag)) {
          return new MyChatActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_chat_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MYCHATLISTACTIVITY: {
        if ("layout/my_chat_list_activity_0".equals(tag)) {
          return new MyChatListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_chat_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MYEDITPARTYMEMBERINFOACTIVITY: {
        if ("layout/my_edit_party_member_info_activity_0".equals(tag)) {
          return new MyEditPartyMemberInfoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_edit_party_member_info_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MYEXAMPLEACTACTIVITY: {
        if ("layout/my_example_act_activity_0".equals(tag)) {
          return new MyExampleActActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_example_act_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MYEXAMPLEFRAGFRAGMENT: {
        if ("layout/my_example_frag_fragment_0".equals(tag)) {
          return new MyExampleFragFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_example_frag_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MYNOTICEACTIVITY: {
        if ("layout/my_notice_activity_0".equals(tag)) {
          return new MyNoticeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_notice_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MYSEARCHACTIVITY: {
        if ("layout/my_search_activity_0".equals(tag)) {
          return new MySearchActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_search_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MYWENDADETAILACTIVITY: {
        if ("layout/my_wen_da_detail_activity_0".equals(tag)) {
          return new MyWenDaDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_wen_da_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MYWENDALISTACTIVITY: {
        if ("layout/my_wen_da_list_activity_0".equals(tag)) {
          return new MyWenDaListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_wen_da_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MYWORDACTIVITY: {
        if ("layout/my_word_activity_0".equals(tag)) {
          return new MyWordActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_word_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWACTIVITY: {
        if ("layout/new_activity_0".equals(tag)) {
          return new NewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWDETAILACTIVITY: {
        if ("layout/new_detail_activity_0".equals(tag)) {
          return new NewDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWFRIENDCHECKACTIVITY: {
        if ("layout/new_friend_check_activity_0".equals(tag)) {
          return new NewFriendCheckActivityBindingImpl(component, view);
        }
        // Last case of the second block, id 100. Its tag check and exception follow the same rule
        // as every other case, and id 101 onward is handled by internalGetViewDataBinding2.
        throw new IllegalArgumentException("The tag for new_friend_check_activity is invalid. Received: " + tag);
      }
    }
    // Only ids outside 51 to 100 get here. Since the method is private and called only from
    // getDataBinder for block 1, this line runs only if the constants or the block arithmetic are
    // changed so that they no longer agree.
    return null;
  }

  /**
   * Same contract for ids 101 to 138, from NEWLISTFRAGMENT through WEIBOCOURSELISTACTIVITY. This
   * block has 38 cases against 50 in each of the others, so up to twelve more ids (139 to 150) can
   * be added here before a fourth block is needed.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch compares against compile-time int constants, so each case label must be one of
    // the LAYOUT_ fields; two labels with the same value would not compile, which keeps duplicate
    // internal ids out of a single block.
    switch(internalId) {
      // Id 101: (101 - 1) / 50 = 2. A view tagged "layout/new_list_fragment_0" gets a
      // NewListFragmentBindingImpl; the tag of new_activity, whose id 98 is in the previous block,
      // would throw here.
      case  LAYOUT_NEWLISTFRAGMENT: {
        if ("layout/new_list_fragment_0".equals(tag)) {
          return new NewListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERLISTACTIVITY: {
        if ("layout/order_list_activity_0".equals(tag)) {
          return new OrderListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ORGPARTYMEMBERINFOACTIVITY: {
        if ("layout/org_party_member_info_activity_0".equals(tag)) {
          return new OrgPartyMemberInfoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for org_party_member_info_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTYMEMBERAUDITFRAGMENT: {
        if ("layout/party_member_audit_fragment_0".equals(tag)) {
          return new PartyMemberAuditFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for party_member_audit_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTYMEMBERINFOACTIVITY: {
        if ("layout/party_member_info_activity_0".equals(tag)) {
          return new PartyMemberInfoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for party_member_info_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTYMEMBERLISTACTIVITY: {
        if ("layout/party_member_list_activity_0".equals(tag)) {
          return new PartyMemberListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for party_member_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTYMEMBERTOAUDITFRAGMENT: {
        if ("layout/party_member_to_audit_fragment_0".equals(tag)) {
          return new PartyMemberToAuditFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for party_member_to_audit_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_POSTWEIBOACTIVITY: {
        if ("layout/post_weibo_activity_0".equals(tag)) {
          return new PostWeiboActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_weibo_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PRELIVEACTIVITY: {
        if ("layout/pre_live_activity_0".equals(tag)) {
          return new PreLiveActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pre_live_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PRELIVECHATFRAGMENT: {
        if ("layout/pre_live_chat_fragment_0".equals(tag)) {
          return new PreLiveChatFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pre_live_chat_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PRELIVEFRAGMENT: {
        if ("layout/pre_live_fragment_0".equals(tag)) {
          return new PreLiveFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pre_live_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PUSHDYNAMICACTIVITY: {
        if ("layout/push_dynamic_activity_0".equals(tag)) {
          return new PushDynamicActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for push_dynamic_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_RECENTDATAFRAGMENT: {
        if ("layout/recent_data_fragment_0".equals(tag)) {
          return new RecentDataFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recent_data_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_REDACTIVITY: {
        if ("layout/red_activity_0".equals(tag)) {
          return new RedActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for red_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTERACTIVITY: {
        if ("layout/register_activity_0".equals(tag)) {
          return new RegisterActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMACTIVITY: {
        if ("layout/room_activity_0".equals(tag)) {
          return new RoomActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMLISTFRAGMENT: {
        if ("layout/room_list_fragment_0".equals(tag)) {
          return new RoomListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ROOMSUCCESSACTIVITY: {
        if ("layout/room_success_activity_0".equals(tag)) {
          return new RoomSuccessActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for room_success_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SANHUIYIKEROOMACTIVITY: {
        if ("layout/san_hui_yi_ke_room_activity_0".equals(tag)) {
          return new SanHuiYiKeRoomActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for san_hui_yi_ke_room_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SCANACTIVITY: {
        if ("layout/scan_activity_0".equals(tag)) {
          return new ScanActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULESHOWACTIVITY: {
        if ("layout/schedule_show_activity_0".equals(tag)) {
          return new ScheduleShowActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_show_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHAUDITACTIVITY: {
        if ("layout/search_audit_activity_0".equals(tag)) {
          return new SearchAuditActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_audit_activity is invalid. Received: " + tag);
      }
      // Compare with the case just above: the tags "layout/search_audit_activity_0" and
      // "layout/search_audited_activity_0" differ only by "ed". Because equals tests the whole
      // string, each tag matches only its own case, and a swapped tag throws instead of binding
      // the other layout.
      case  LAYOUT_SEARCHAUDITEDACTIVITY: {
        if ("layout/search_audited_activity_0".equals(tag)) {
          return new SearchAuditedActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_audited_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHDANGYUANACTIVITY: {
        if ("layout/search_dang_yuan_activity_0".equals(tag)) {
          return new SearchDangYuanActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_dang_yuan_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHDANGZHIBUACTIVITY: {
        if ("layout/search_dang_zhi_bu_activity_0".equals(tag)) {
          return new SearchDangZhiBuActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_dang_zhi_bu_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHDANGZUZHIACTIVITY: {
        if ("layout/search_dang_zu_zhi_activity_0".equals(tag)) {
          return new SearchDangZuZhiActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_dang_zu_zhi_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHDATALISTFRAGMENT: {
        if ("layout/search_data_list_fragment_0".equals(tag)) {
          return new SearchDataListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_data_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHZONGHEFRAGMENT: {
        if ("layout/search_zong_he_fragment_0".equals(tag)) {
          return new SearchZongHeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_zong_he_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTDANGZHIBUACTIVITY: {
        if ("layout/select_dang_zhi_bu_activity_0".equals(tag)) {
          return new SelectDangZhiBuActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_dang_zhi_bu_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTQUESTIONACTIVITY: {
        if ("layout/select_question_activity_0".equals(tag)) {
          return new SelectQuestionActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_question_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGACTIVITY: {
        if ("layout/setting_activity_0".equals(tag)) {
          return new SettingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASHACTIVITY: {
        if ("layout/splash_activity_0".equals(tag)) {
          return new SplashActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDYRECORDACTIVITY: {
        if ("layout/study_record_activity_0".equals(tag)) {
          return new StudyRecordActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for study_record_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TRENDACTIVITY: {
        if ("layout/trend_activity_0".equals(tag)) {
          return new TrendActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for trend_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_VODLISTFRAGMENT: {
        if ("layout/vod_list_fragment_0".equals(tag)) {
          return new VodListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vod_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VODPLAYERACTIVITY: {
        if ("layout/vod_player_activity_0".equals(tag)) {
          return new VodPlayerActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vod_player_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBACTIVITY: {
        if ("layout/web_activity_0".equals(tag)) {
          return new WebActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_activity is invalid. Received: " + tag);
      }
      // Last case overall, id 138. Together with 50 cases in each of the first two methods this
      // gives 38 here and 138 in all, one for each constant and each lookup put.
      case  LAYOUT_WEIBOCOURSELISTACTIVITY: {
        if ("layout/weibo_course_list_activity_0".equals(tag)) {
          return new WeiboCourseListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weibo_course_list_activity is invalid. Received: " + tag);
      }
    }
    // Only an id outside 101 to 138 reaches here, which getDataBinder does not pass with the
    // current constants.
    return null;
  }

  /**
   * Gets a binding for a single view in four steps. It maps layoutId to an internal id through
   * INTERNAL_LAYOUT_ID_LOOKUP, requires a non-null tag on the view, divides (internalId - 1) by 50
   * to choose one of three block methods, and lets that method check the tag and construct the
   * binding. It returns null when the layout is not one of this mapper's 138 entries. It throws
   * RuntimeException for a matched layout whose view has no tag, and IllegalArgumentException for
   * a tag that does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 stands for "no internal id", the same value SparseIntArray returns for a missing key, so
    // one test below covers both a non-positive layoutId and an unknown one.
    int internalId = 0;
    // Only positive layout ids are looked up; 0 or a negative value skips the table and ends at
    // return null.
    if(layoutId > 0) {
        // An id not put in the static block, for example a layout belonging to another mapper,
        // yields 0 here. The method then returns null, so a caller that holds several mappers,
        // such as those listed by collectDependencies, can ask the next one.
        internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(internalId > 0) {
            // The tag is read once, before a block is chosen, so a view without a tag fails the
            // same way for every layout this mapper handles.
            Object tag = view.getTag();
            // With a matched id, a null tag throws RuntimeException rather than returning null.
            // The caller therefore gets a failure instead of a null that would look like "layout
            // not handled here".
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Integer division groups the ids in blocks of 50: id 1 gives 0 / 50 = 0, id 50 gives
            // 49 / 50 = 0, id 51 gives 50 / 50 = 1, id 100 gives 99 / 50 = 1, id 101 gives 100 /
            // 50 = 2, and id 138 gives 137 / 50 = 2. Subtracting 1 first is what puts id 50 in
            // block 0 rather than block 1.
            switch((internalId - 1) / 50) {
                // Block 0 covers internal ids 1 to 50; the call returns that method's binding
                // directly or propagates its IllegalArgumentException.
                case 0: {
                    return internalGetViewDataBinding0(component, view, internalId, tag);
                }
                // Block 1 covers internal ids 51 to 100.
                case 1: {
                    return internalGetViewDataBinding1(component, view, internalId, tag);
                }
                // Block 2 covers internal ids 101 to 138; with no case for 3 or above, a larger id
                // would leave the switch and reach return null below.
                case 2: {
                    return internalGetViewDataBinding2(component, view, internalId, tag);
                }
            }
        }
    }
    // Reached when layoutId is not positive, when the lookup gives 0, or when the block number has
    // no case; the tag of the view is not inspected in the first two situations.
    return null;
  }

  /**
   * Overload for an array of views. It applies the same checks as the single-view version to the
   * layout id and to the first view's tag, but it constructs no binding: once the checks pass,
   * every path returns null. A null tag on views[0] for a matched layout still throws
   * RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps the views[0] access below
    // in range.
    if(views == null || views.length == 0) {
        return null;
    }
    // Same "0 means unknown" convention as the single-view overload.
    int internalId = 0;
    if(layoutId > 0) {
        // The same table as in the single-view overload, so a layout not put there gives 0 and the
        // tag check below is skipped.
        internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(internalId > 0) {
            // Only the first element's tag is read; the other views in the array are not examined.
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
    }
    // Also reached after a successful tag check, since this overload has no switch that builds a
    // binding.
    return null;
  }

  /**
   * Inverse of the tag checks in the switch methods: it turns a tag string into the R.layout value
   * for that layout. For example "layout/main_activity_0" returns R.layout.main_activity, while
   * "layout/main_activity_1" or any unknown string returns 0. The result can be passed to
   * getDataBinder as layoutId, which maps it back to internal id 81.
   */
  @Override
  public int getLayoutId(String tag) {
      // A null tag returns 0 at once, the same result an unknown string produces below, so callers
      // need only one "not found" test.
      if (tag == null) {
          return 0;
      }
      // The lookup is held in an Integer rather than an int so that a missing key, for which
      // HashMap.get returns null, can be detected before unboxing.
      Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
      // Unboxing happens only on the non-null branch; without the null test, an unknown tag would
      // throw NullPointerException here instead of yielding 0.
      return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for localId in InnerBrLookup: ids 0 to 6 give the names put there, and
   * any other id returns null, because SparseArray.get returns null for a missing key. No fallback
   * or exception is used, so callers must handle null.
   */
  @Override
  public String convertBrIdToString(int localId) {
      // A direct table read with no range check; negative or large ids simply miss and give null.
      String tmpVal = InnerBrLookup.sKeys.get(localId);
      return tmpVal;
  }

  /**
   * Returns the other mappers this one depends on, one from the androidx base adapters package and
   * one from the groupedadapter package. A new list with new instances is built on every call, so
   * callers may keep or modify the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two elements added below, so the list does not resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Added second, so it comes after the base adapters mapper in the returned list; code that
    // walks the list in order consults them in that order.
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the variables used by this module's bindings, keyed by small integers, and
   * is read only through convertBrIdToString. As a nested static class it is initialised the first
   * time its sKeys field is touched, not when DataBinderMapperImpl itself is loaded.
   */
  public static class InnerBrLookup {
    /**
     * The capacity given here is an initial size only; SparseArray grows if more keys are put, and
     * lookups work the same either way.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is paired with "_all". Each id must appear in one put only, because a second put for
      // the same key replaces the earlier name without warning.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "presenter");
      sKeys.put(3, "view");
      sKeys.put(4, "vm");
      sKeys.put(5, "refresh");
      // Last entry, id 6; convertBrIdToString returns null for 7 and above.
      sKeys.put(6, "loadingColor");
    }
  }

  /**
   * Maps each tag string to the R.layout value for getLayoutId. Its keys must be exactly the
   * strings compared in the three switch methods, and its values the same R.layout fields used as
   * keys of INTERNAL_LAYOUT_ID_LOOKUP. Keeping all three in step means that a tag read from a
   * view, passed through getLayoutId and then to getDataBinder, arrives at the case that accepts
   * that very tag. Like InnerBrLookup, it is initialised on first use of its field.
   */
  public static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 138 makes HashMap allocate 256 buckets, the next power of two, with a
     * resize threshold of 192 at the default load factor of 0.75. All 138 puts therefore fit
     * without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(138);

    static {
      // Worked chain: getLayoutId("layout/act_list_fragment_0") returns
      // R.layout.act_list_fragment, INTERNAL_LAYOUT_ID_LOOKUP maps that to 1, (1 - 1) / 50 = 0
      // picks internalGetViewDataBinding0, and its first case accepts the same tag and builds an
      // ActListFragmentBindingImpl.
      sKeys.put("layout/act_list_fragment_0", com.pelvavex.redcamp.R.layout.act_list_fragment);
      sKeys.put("layout/activities_activity_0", com.pelvavex.redcamp.R.layout.activities_activity);
      sKeys.put("layout/activities_code_activity_0", com.pelvavex.redcamp.R.layout.activities_code_activity);
      sKeys.put("layout/activities_list_fragment_0", com.pelvavex.redcamp.R.layout.activities_list_fragment);
      sKeys.put("layout/activity_detail_activity_0", com.pelvavex.redcamp.R.layout.activity_detail_activity);
      sKeys.put("layout/activity_roster_activity_0", com.pelvavex.redcamp.R.layout.activity_roster_activity);
      sKeys.put("layout/activity_vod_player_0", com.pelvavex.redcamp.R.layout.activity_vod_player);
      sKeys.put("layout/attend_activity_0", com.pelvavex.redcamp.R.layout.attend_activity);
      sKeys.put("layout/building_fragment_0", com.pelvavex.redcamp.R.layout.building_fragment);
      sKeys.put("layout/chat_fragment_0", com.pelvavex.redcamp.R.layout.chat_fragment);
      sKeys.put("layout/class_activity_0", com.pelvavex.redcamp.R.layout.class_activity);
      sKeys.put("layout/commit_notice_activity_0", com.pelvavex.redcamp.R.layout.commit_notice_activity);
      sKeys.put("layout/core_layout_holder_0", com.pelvavex.redcamp.R.layout.core_layout_holder);
      sKeys.put("layout/course_detail_fragment_0", com.pelvavex.redcamp.R.layout.course_detail_fragment);
      sKeys.put("layout/course_list_web_activity_0", com.pelvavex.redcamp.R.layout.course_list_web_activity);
      sKeys.put("layout/create_activies_activity_0", com.pelvavex.redcamp.R.layout.create_activies_activity);
      sKeys.put("layout/create_room_activity_0", com.pelvavex.redcamp.R.layout.create_room_activity);
      sKeys.put("layout/create_schedule_activity_0", com.pelvavex.redcamp.R.layout.create_schedule_activity);
      sKeys.put("layout/dang_organization_edit_activity_0", com.pelvavex.redcamp.R.layout.dang_organization_edit_activity);
      sKeys.put("layout/dang_organization_show_activity_0", com.pelvavex.redcamp.R.layout.dang_organization_show_activity);
      sKeys.put("layout/dang_yuan_list_activity_0", com.pelvavex.redcamp.R.layout.dang_yuan_list_activity);
      sKeys.put("layout/dialog_permission_0", com.pelvavex.redcamp.R.layout.dialog_permission);
      sKeys.put("layout/dialog_update_0", com.pelvavex.redcamp.R.layout.dialog_update);
      sKeys.put("layout/dynamic_list_activity_0", com.pelvavex.redcamp.R.layout.dynamic_list_activity);
      sKeys.put("layout/dynamic_tab_fragment_0", com.pelvavex.redcamp.R.layout.dynamic_tab_fragment);
      sKeys.put("layout/edit_party_member_info_activity_0", com.pelvavex.redcamp.R.layout.edit_party_member_info_activity);
      sKeys.put("layout/feed_back_activity_0", com.pelvavex.redcamp.R.layout.feed_back_activity);
      sKeys.put("layout/folder_data_activity_0", com.pelvavex.redcamp.R.layout.folder_data_activity);
      sKeys.put("layout/folder_file_activity_0", com.pelvavex.redcamp.R.layout.folder_file_activity);
      sKeys.put("layout/folder_fragment_0", com.pelvavex.redcamp.R.layout.folder_fragment);
      sKeys.put("layout/forget_activity_0", com.pelvavex.redcamp.R.layout.forget_activity);
      sKeys.put("layout/friend_address_book_activity_0", com.pelvavex.redcamp.R.layout.friend_address_book_activity);
      sKeys.put("layout/friend_search_activity_0", com.pelvavex.redcamp.R.layout.friend_search_activity);
      sKeys.put("layout/full_web_activity_0", com.pelvavex.redcamp.R.layout.full_web_activity);
      sKeys.put("layout/grow_fragment_0", com.pelvavex.redcamp.R.layout.grow_fragment);
      sKeys.put("layout/home_fragment_0", com.pelvavex.redcamp.R.layout.home_fragment);
      sKeys.put("layout/item_activities_0", com.pelvavex.redcamp.R.layout.item_activities);
      sKeys.put("layout/item_activity_roster_0", com.pelvavex.redcamp.R.layout.item_activity_roster);
      sKeys.put("layout/item_attend_activities_0", com.pelvavex.redcamp.R.layout.item_attend_activities);
      sKeys.put("layout/item_class_0", com.pelvavex.redcamp.R.layout.item_class);
      sKeys.put("layout/item_class_home_0", com.pelvavex.redcamp.R.layout.item_class_home);
      sKeys.put("layout/item_dang_yuan_list_0", com.pelvavex.redcamp.R.layout.item_dang_yuan_list);
      sKeys.put("layout/item_dynamic_list_0", com.pelvavex.redcamp.R.layout.item_dynamic_list);
      sKeys.put("layout/item_friend_address_0", com.pelvavex.redcamp.R.layout.item_friend_address);
      sKeys.put("layout/item_friend_check_0", com.pelvavex.redcamp.R.layout.item_friend_check);
      sKeys.put("layout/item_friend_search_0", com.pelvavex.redcamp.R.layout.item_friend_search);
      sKeys.put("layout/item_home_tuijian_class_0", com.pelvavex.redcamp.R.layout.item_home_tuijian_class);
      sKeys.put("layout/item_image_0", com.pelvavex.redcamp.R.layout.item_image);
      // Keeps the underscore before 64, matching the tag in the ITEMIMAGE64 case. A key spelled
      // "layout/item_image64_0" would make getLayoutId return 0 for views of this layout.
      sKeys.put("layout/item_image_64_0", com.pelvavex.redcamp.R.layout.item_image_64);
      sKeys.put("layout/item_mini_course_0", com.pelvavex.redcamp.R.layout.item_mini_course);
      sKeys.put("layout/item_my_activities_0", com.pelvavex.redcamp.R.layout.item_my_activities);
      sKeys.put("layout/item_news_0", com.pelvavex.redcamp.R.layout.item_news);
      sKeys.put("layout/item_order_list_0", com.pelvavex.redcamp.R.layout.item_order_list);
      sKeys.put("layout/item_party_member_checked_0", com.pelvavex.redcamp.R.layout.item_party_member_checked);
      sKeys.put("layout/item_party_member_checking_0", com.pelvavex.redcamp.R.layout.item_party_member_checking);
      sKeys.put("layout/item_recent_data_0", com.pelvavex.redcamp.R.layout.item_recent_data);
      sKeys.put("layout/item_red_0", com.pelvavex.redcamp.R.layout.item_red);
      sKeys.put("layout/item_red_course_0", com.pelvavex.redcamp.R.layout.item_red_course);
      sKeys.put("layout/item_room_0", com.pelvavex.redcamp.R.layout.item_room);
      sKeys.put("layout/item_schedule_list_0", com.pelvavex.redcamp.R.layout.item_schedule_list);
      sKeys.put("layout/item_school_course_0", com.pelvavex.redcamp.R.layout.item_school_course);
      sKeys.put("layout/item_search_library_0", com.pelvavex.redcamp.R.layout.item_search_library);
      sKeys.put("layout/item_select_dang_zhi_bu_0", com.pelvavex.redcamp.R.layout.item_select_dang_zhi_bu);
      sKeys.put("layout/item_select_dang_zu_zhi_0", com.pelvavex.redcamp.R.layout.item_select_dang_zu_zhi);
      sKeys.put("layout/item_select_question_0", com.pelvavex.redcamp.R.layout.item_select_question);
      sKeys.put("layout/item_study_record_0", com.pelvavex.redcamp.R.layout.item_study_record);
      sKeys.put("layout/item_tong_zhi_news_0", com.pelvavex.redcamp.R.layout.item_tong_zhi_news);
      sKeys.put("layout/item_vod_0", com.pelvavex.redcamp.R.layout.item_vod);
      sKeys.put("layout/item_weibo_course_0", com.pelvavex.redcamp.R.layout.item_weibo_course);
      sKeys.put("layout/item_wen_da_0", com.pelvavex.redcamp.R.layout.item_wen_da);
      sKeys.put("layout/join_room_activity_0", com.pelvavex.redcamp.R.layout.join_room_activity);
      sKeys.put("layout/knowledge_activity_0", com.pelvavex.redcamp.R.layout.knowledge_activity);
      sKeys.put("layout/knowledge_list_fragment_0", com.pelvavex.redcamp.R.layout.knowledge_list_fragment);
      sKeys.put("layout/layout_audio_seekbar_0", com.pelvavex.redcamp.R.layout.layout_audio_seekbar);
      sKeys.put("layout/layout_data_state_0", com.pelvavex.redcamp.R.layout.layout_data_state);
      sKeys.put("layout/layout_load_state_0", com.pelvavex.redcamp.R.layout.layout_load_state);
      sKeys.put("layout/layout_loading_0", com.pelvavex.redcamp.R.layout.layout_loading);
      sKeys.put("layout/layout_state_0", com.pelvavex.redcamp.R.layout.layout_state);
      sKeys.put("layout/live_video_course_activity_0", com.pelvavex.redcamp.R.layout.live_video_course_activity);
      sKeys.put("layout/login_activity_0", com.pelvavex.redcamp.R.layout.login_activity);
      sKeys.put("layout/main_activity_0", com.pelvavex.redcamp.R.layout.main_activity);
      sKeys.put("layout/mine_fragment_0", com.pelvavex.redcamp.R.layout.mine_fragment);
      sKeys.put("layout/mini_course_activity_0", com.pelvavex.redcamp.R.layout.mini_course_activity);
      sKeys.put("layout/mini_play_activity_0", com.pelvavex.redcamp.R.layout.mini_play_activity);
      sKeys.put("layout/modify_pwd_activity_0", com.pelvavex.redcamp.R.layout.modify_pwd_activity);
      sKeys.put("layout/my_activities_activity_0", com.pelvavex.redcamp.R.layout.my_activities_activity);
      sKeys.put("layout/my_address_activity_0", com.pelvavex.redcamp.R.layout.my_address_activity);
      sKeys.put("layout/my_chat_activity_0", com.pelvavex.redcamp.R.layout.my_chat_activity);
      sKeys.put("layout/my_chat_list_activity_0", com.pelvavex.redcamp.R.layout.my_chat_list_activity);
      sKeys.put("layout/my_edit_party_member_info_activity_0", com.pelvavex.redcamp.R.layout.my_edit_party_member_info_activity);
      sKeys.put("layout/my_example_act_activity_0", com.pelvavex.redcamp.R.layout.my_example_act_activity);
      sKeys.put("layout/my_example_frag_fragment_0", com.pelvavex.redcamp.R.layout.my_example_frag_fragment);
      sKeys.put("layout/my_notice_activity_0", com.pelvavex.redcamp.R.layout.my_notice_activity);
      sKeys.put("layout/my_search_activity_0", com.pelvavex.redcamp.R.layout.my_search_activity);
      sKeys.put("layout/my_wen_da_detail_activity_0", com.pelvavex.redcamp.R.layout.my_wen_da_detail_activity);
      sKeys.put("layout/my_wen_da_list_activity_0", com.pelvavex.redcamp.R.layout.my_wen_da_list_activity);
      sKeys.put("layout/my_word_activity_0", com.pelvavex.redcamp.R.layout.my_word_activity);
      sKeys.put("layout/new_activity_0", com.pelvavex.redcamp.R.layout.new_activity);
      sKeys.put("layout/new_detail_activity_0", com.pelvavex.redcamp.R.layout.new_detail_activity);
      sKeys.put("layout/new_friend_check_activity_0", com.pelvavex.redcamp.R.layout.new_friend_check_activity);
      sKeys.put("layout/new_list_fragment_0", com.pelvavex.redcamp.R.layout.new_list_fragment);
      sKeys.put("layout/order_list_activity_0", com.pelvavex.redcamp.R.layout.order_list_activity);
      sKeys.put("layout/org_party_member_info_activity_0", com.pelvavex.redcamp.R.layout.org_party_member_info_activity);
      sKeys.put("layout/party_member_audit_fragment_0", com.pelvavex.redcamp.R.layout.party_member_audit_fragment);
      sKeys.put("layout/party_member_info_activity_0", com.pelvavex.redcamp.R.layout.party_member_info_activity);
      sKeys.put("layout/party_member_list_activity_0", com.pelvavex.redcamp.R.layout.party_member_list_activity);
      sKeys.put("layout/party_member_to_audit_fragment_0", com.pelvavex.redcamp.R.layout.party_member_to_audit_fragment);
      sKeys.put("layout/post_weibo_activity_0", com.pelvavex.redcamp.R.layout.post_weibo_activity);
      sKeys.put("layout/pre_live_activity_0", com.pelvavex.redcamp.R.layout.pre_live_activity);
      sKeys.put("layout/pre_live_chat_fragment_0", com.pelvavex.redcamp.R.layout.pre_live_chat_fragment);
      sKeys.put("layout/pre_live_fragment_0", com.pelvavex.redcamp.R.layout.pre_live_fragment);
      sKeys.put("layout/push_dynamic_activity_0", com.pelvavex.redcamp.R.layout.push_dynamic_activity);
      sKeys.put("layout/recent_data_fragment_0", com.pelvavex.redcamp.R.layout.recent_data_fragment);
      sKeys.put("layout/red_activity_0", com.pelvavex.redcamp.R.layout.red_activity);
      sKeys.put("layout/register_activity_0", com.pelvavex.redcamp.R.layout.register_activity);
      sKeys.put("layout/room_activity_0", com.pelvavex.redcamp.R.layout.room_activity);
      sKeys.put("layout/room_list_fragment_0", com.pelvavex.redcamp.R.layout.room_list_fragment);
      sKeys.put("layout/room_success_activity_0", com.pelvavex.redcamp.R.layout.room_success_activity);
      sKeys.put("layout/san_hui_yi_ke_room_activity_0", com.pelvavex.redcamp.R.layout.san_hui_yi_ke_room_activity);
      sKeys.put("layout/scan_activity_0", com.pelvavex.redcamp.R.layout.scan_activity);
      sKeys.put("layout/schedule_show_activity_0", com.pelvavex.redcamp.R.layout.schedule_show_activity);
      sKeys.put("layout/search_audit_activity_0", com.pelvavex.redcamp.R.layout.search_audit_activity);
      sKeys.put("layout/search_audited_activity_0", com.pelvavex.redcamp.R.layout.search_audited_activity);
      sKeys.put("layout/search_dang_yuan_activity_0", com.pelvavex.redcamp.R.layout.search_dang_yuan_activity);
      sKeys.put("layout/search_dang_zhi_bu_activity_0", com.pelvavex.redcamp.R.layout.search_dang_zhi_bu_activity);
      sKeys.put("layout/search_dang_zu_zhi_activity_0", com.pelvavex.redcamp.R.layout.search_dang_zu_zhi_activity);
      sKeys.put("layout/search_data_list_fragment_0", com.pelvavex.redcamp.R.layout.search_data_list_fragment);
      sKeys.put("layout/search_zong_he_fragment_0", com.pelvavex.redcamp.R.layout.search_zong_he_fragment);
      sKeys.put("layout/select_dang_zhi_bu_activity_0", com.pelvavex.redcamp.R.layout.select_dang_zhi_bu_activity);
      sKeys.put("layout/select_question_activity_0", com.pelvavex.redcamp.R.layout.select_question_activity);
      sKeys.put("layout/setting_activity_0", com.pelvavex.redcamp.R.layout.setting_activity);
      sKeys.put("layout/splash_activity_0", com.pelvavex.redcamp.R.layout.splash_activity);
      sKeys.put("layout/study_record_activity_0", com.pelvavex.redcamp.R.layout.study_record_activity);
      sKeys.put("layout/trend_activity_0", com.pelvavex.redcamp.R.layout.trend_activity);
      sKeys.put("layout/vod_list_fragment_0", com.pelvavex.redcamp.R.layout.vod_list_fragment);
      sKeys.put("layout/vod_player_activity_0", com.pelvavex.redcamp.R.layout.vod_player_activity);
      sKeys.put("layout/web_activity_0", com.pelvavex.redcamp.R.layout.web_activity);
      // Last of the 138 entries. HashMap.put replaces an existing key, so a duplicated tag string
      // would leave fewer than 138 entries and point both layouts at whichever value was put
      // later.
      sKeys.put("layout/weibo_course_list_activity_0", com.pelvavex.redcamp.R.layout.weibo_course_list_activity);
    }
  }
}
