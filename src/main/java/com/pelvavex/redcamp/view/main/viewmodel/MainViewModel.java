package com.pelvavex.redcamp.view.main.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.pelvavex.redcamp.Constants;
import com.pelvavex.redcamp.helper.extens.RxExtensKt;
import com.pelvavex.redcamp.helper.utils.AccountUtils;
import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.JiFenEntity;
import com.pelvavex.redcamp.model.data.ReportJiFenEntity;
import com.pelvavex.redcamp.model.data.UserInfoVo;
import com.pelvavex.redcamp.model.repo.DaoRepo;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MainViewModel extends BaseViewModel {
    @NotNull
    public final GrowRepo repo;
    @NotNull
    public final DaoRepo dao;
    @NotNull
    public final ObservableBoolean exitEvent = new ObservableBoolean(false);
    @NotNull
    public final ObservableInt checkedPosition = new ObservableInt(0);

    public MainViewModel(@NotNull GrowRepo repo, @NotNull DaoRepo dao) {
        super();
        this.repo = repo;
        this.dao = dao;
    }

    /**
     * Each value reaching doOnNext resets exitEvent to false. ObservableBoolean notifies only on
     * an actual change, so without the reset a second set(true) would emit nothing.
     */
    public final Flowable<Boolean> exit() {
        return RxExtensKt.async(RxExtensKt.toFlowable(this.exitEvent), 2000L)
                .doOnNext(b -> getExitEvent().set(false));

    }

    @NotNull
    public final Single<List<JiFenEntity>> getAllJiFenData(long dayTime) {
        return this.dao.getAllJiFenDataByDate(dayTime);
    }

    @NotNull
    public final ObservableInt getCheckedPosition() {
        return this.checkedPosition;
    }

    @NotNull
    public final ObservableBoolean getExitEvent() {
        return this.exitEvent;
    }

    @NotNull
    public final Single<JiFenEntity> getOneDayJiFenByEventId(int eventId, long dayTime) {
        return this.dao.getOneDayJiFenByEventId(eventId, dayTime);
    }

    @NotNull
    public final GrowRepo getRepo() {
        return this.repo;
    }

    @NotNull
    public final Single<List<Long>> insertAllWithoutAsync(@NotNull List<JiFenEntity> l) {
        return this.dao.insertAllWithoutAsync(l);
    }

    // Prefixes every points key with the current user's id.
    public final void refreshJiFenSpKey() {
        UserInfoVo currentUserInfoVo = AccountUtils.INSTANCE.getCurrentUserInfoVo();
        // A null user gives the prefix "null_", because Java string concatenation turns null into
        // "null".
        Constants.INSTANCE.setJiFenSpKeyPrefix((currentUserInfoVo == null ? null : currentUserInfoVo.getId()) + "_");
        // Each key is prepended to its current value, so the keys must still be unprefixed. A
        // second call stacks prefixes: with id 7, key "k" becomes "7_k" and then "7_7_k". The
        // prefix must be set above first, because every line below reads it.
        Constants.INSTANCE.setJiFenLoginSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + Constants.INSTANCE.getJiFenLoginSpKey());
        Constants.INSTANCE.setJiFenRedDaJiangTangSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + Constants.INSTANCE.getJiFenRedDaJiangTangSpKey());
        Constants.INSTANCE.setJiFenXianFengSchoolSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + Constants.INSTANCE.getJiFenXianFengSchoolSpKey());
        Constants.INSTANCE.setJiFenTongShiYuanSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + Constants.INSTANCE.getJiFenTongShiYuanSpKey());
        Constants.INSTANCE.setJiFenWeiDangKeSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + Constants.INSTANCE.getJiFenWeiDangKeSpKey());
        Constants.INSTANCE.setJiFenWeiShiPinSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + Constants.INSTANCE.getJiFenWeiShiPinSpKey());
        Constants.INSTANCE.setJiFenDynamicLookNewSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + Constants.INSTANCE.getJiFenDynamicLookNewSpKey());
        Constants.INSTANCE.setJiFenTongXinFaBuDynamicSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + Constants.INSTANCE.getJiFenTongXinFaBuDynamicSpKey());
        Constants.INSTANCE.setJiFenFaBuShiPinHuiYiSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + Constants.INSTANCE.getJiFenFaBuShiPinHuiYiSpKey());
        Constants.INSTANCE.setJiFenFaBuHuoDongSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + Constants.INSTANCE.getJiFenFaBuHuoDongSpKey());
        Constants.INSTANCE.setJiFenFaBuDynamicSpKey(Constants.INSTANCE.getJiFenSpKeyPrefix() + Constants.INSTANCE.getJiFenFaBuDynamicSpKey());
    }

    /**
     * Returns nothing, so callers cannot tell when the insert has finished.
     */
    public final void toInsertJiFenEvent(@NotNull JiFenEntity jiFenEntity) {
        this.dao.toInsertJiFenEvent(jiFenEntity);
    }

    @NotNull
    public final Single<BaseJson<ReportJiFenEntity>> toReportJiFen(int eventId, int count) {
        return this.repo.toReportJiFen(eventId, count);
    }
}
