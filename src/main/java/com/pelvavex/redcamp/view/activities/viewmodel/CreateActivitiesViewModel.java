/*
 * Backs the create and edit activity screens. The constructor sets up the shared image picker for
 * a single cover photo. The date and time pickers call getWeekOfDate, setStartTime and setEndTime;
 * each stores zero-padded parts for the request and writes a display string into mInfo. In edit
 * mode, setDateInfo fills those same fields from the activity. fields() joins the stored date and
 * times into epoch milliseconds, so a date and both times must be chosen before create or update,
 * and list must hold a cover at index 0.
 */
package com.pelvavex.redcamp.view.activities.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.pelvavex.redcamp.helper.utils.DefaultGlideImageLoader;
import com.pelvavex.redcamp.model.data.ActivityInfoEntity;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.ClassTypeEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Single;

/**
 * 发起 / 编辑活动：封面（一张）、表单、日期与起止时间
 */
public final class CreateActivitiesViewModel extends BaseViewModel {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1: Sunday is 1 and maps to index 0.
     */
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    @NotNull
    public final GrowRepo repo;
    /** 封面；末尾为空路径的“添加”项 */
    @NotNull
    public final ObservableArrayList<ImageItem> list = new ObservableArrayList<>();
    /** 活动类型（不含“全部”） */
    @NotNull
    public final List<ClassTypeEntity> activityCate = new ArrayList<>();
    @NotNull
    public final ObservableField<CreateActivityWrapper> mInfo = new ObservableField<>(new CreateActivityWrapper());
    /** 选中的日期，yyyyMMdd */
    private String selectDayTime = "";
    private String startHour = "";
    private String startMin = "";
    private String endHour = "";
    private String endMin = "";

    public CreateActivitiesViewModel(@NotNull GrowRepo repo) {
        super();
        this.repo = repo;
        // ImagePicker is used through its shared instance, so these settings apply to every later
        // use of the picker: one image, camera allowed, no crop.
        ImagePicker picker = ImagePicker.getInstance();
        picker.setImageLoader(new DefaultGlideImageLoader());
        picker.setMultiMode(false);
        picker.setSelectLimit(1);
        picker.setShowCamera(true);
        picker.setCrop(false);
    }

    @NotNull
    public final GrowRepo getRepo() {
        return this.repo;
    }

    @NotNull
    public final ObservableArrayList<ImageItem> getList() {
        return list;
    }

    @NotNull
    public final ObservableField<CreateActivityWrapper> getMInfo() {
        return mInfo;
    }

    @NotNull
    public final Single<BaseJson<List<ClassTypeEntity>>> getActivityCate() {
        return repo.getActivityCate();
    }

    @NotNull
    public final Single<BaseJson<ActivityInfoEntity>> getActivityDetail(@NotNull String id) {
        return repo.getActivityDetail(id);
    }

    /** 记下选中的日期（yyyyMMdd）并显示为“yyyy-MM-dd 星期X” */
    public final void getWeekOfDate(@NotNull String year, @NotNull String month, @NotNull String day) {
        Calendar c = Calendar.getInstance();
        // Clearing first drops the current time of day, so only the date set below is formatted.
        c.clear();
        // Calendar months count from 0, so the month string from the picker is reduced by 1.
        c.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
        // Writes a 4-digit year, then a zero-padded month and day, all from the same Calendar.
        // millis() later parses this string.
        selectDayTime = String.format(Locale.US, "%tY%<tm%<td", c);
        // %tF gives the year-month-day form, and after a space comes the weekday name from WEEK.
        mInfo.get().date.set(String.format(Locale.US, "%tF ", c) + WEEK[c.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    public final void setStartTime(@NotNull String hour, @NotNull String minute) {
        startHour = two(hour);
        startMin = two(minute);
        mInfo.get().startTime.set(startHour + ":" + startMin);
    }

    public final void setEndTime(@NotNull String hour, @NotNull String minute) {
        endHour = two(hour);
        endMin = two(minute);
        mInfo.get().endTime.set(endHour + ":" + endMin);
    }

    private static String two(String s) {
        // Pads one-digit parts: "7" becomes "07" while "15" is unchanged. This keeps the string
        // given to millis() at exactly 12 digits, matching yyyyMMddHHmm.
        return s.length() < 2 ? "0" + s : s;
    }

    @NotNull
    public final String getSelectDayTime() {
        return selectDayTime;
    }

    @NotNull
    public final String getStartHour() {
        return startHour;
    }

    @NotNull
    public final String getStartMin() {
        return startMin;
    }

    @NotNull
    public final String getEndHour() {
        return endHour;
    }

    @NotNull
    public final String getEndMin() {
        return endMin;
    }

    /** 编辑时：日期、起止时间取自活动 */
    public final void setDateInfo() {
        ActivityInfoEntity entity = mInfo.get().entity;
        // Returns early in create mode, where the wrapper has no entity.
        if (entity == null) return;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(entity.getStartTime());
        // Adds 1 to the month because getWeekOfDate subtracts it again.
        getWeekOfDate(String.valueOf(c.get(Calendar.YEAR)), String.valueOf(c.get(Calendar.MONTH) + 1),
                String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
        setStartTime(String.valueOf(c.get(Calendar.HOUR_OF_DAY)), String.valueOf(c.get(Calendar.MINUTE)));
        // Only the time of day is taken from the end time; the request date always comes from the
        // start date in selectDayTime.
        c.setTimeInMillis(entity.getEndTime());
        setEndTime(String.valueOf(c.get(Calendar.HOUR_OF_DAY)), String.valueOf(c.get(Calendar.MINUTE)));
    }

    @NotNull
    public final Single<BaseJson<Object>> create() {
        // The cover is always uploaded from the path of the first list item.
        return repo.saveActivity(fields(), new File(list.get(0).path));
    }

    /** 封面仍是活动原图（非本地文件）时不再上传 */
    @NotNull
    public final Single<BaseJson<Object>> update() {
        Map<String, String> fields = fields();
        // Only an update sends the activity id, added after the shared fields.
        fields.put("id", mInfo.get().id);
        File cover = new File(list.get(0).path);
        // A path that is not a file on disk, such as the activity's original cover, gives null, so
        // the repository receives no new cover.
        return repo.saveActivity(fields, cover.exists() ? cover : null);
    }

    private Map<String, String> fields() {
        CreateActivityWrapper info = mInfo.get();
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("name", info.name.get());
        fields.put("location", info.location.get());
        fields.put("info", info.info.get());
        // getId() is called on the category, so a category must be chosen before saving;
        // isInfoInValid covers this.
        fields.put("categoryId", info.category.get().getId());
        // With no questionnaire chosen, questionnaireId is sent as an empty string.
        fields.put("questionnaireId", info.report.get() == null ? "" : info.report.get().getId());
        fields.put("startTime", String.valueOf(millis(startHour, startMin)));
        fields.put("endTime", String.valueOf(millis(endHour, endMin)));
        return fields;
    }

    private long millis(String hour, String minute) {
        try {
            // Joins the chosen day with the zero-padded hour and minute and parses them in the
            // device's default time zone. For a time of "09" and "05", the last four digits are
            // 0905. If the date is not set yet, the parse fails and is rethrown as
            // IllegalStateException.
            return new SimpleDateFormat("yyyyMMddHHmm", Locale.US).parse(selectDayTime + hour + minute).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 离开页面时清掉已选的封面 */
    public final void clearCache() {
        // Drops the chosen cover and its placeholder item.
        list.clear();
    }
}
