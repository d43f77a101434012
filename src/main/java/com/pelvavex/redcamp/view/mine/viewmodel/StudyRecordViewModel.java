/*
 * Holds the paged study-record list and its edit and delete state for a data-bound screen. getList
 * moves pageNum and returns the repository request for that page. This class never fills mList
 * itself. edit flips edit mode and copies the flag to each wrapper in mList. After selections
 * change, updateDeleteText recounts the selected wrappers, and delete sends their ids to the
 * repository.
 */
package com.pelvavex.redcamp.view.mine.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.pelvavex.redcamp.model.data.BaseJson;
import com.pelvavex.redcamp.model.data.RecordEntity;
import com.pelvavex.redcamp.model.repo.GrowRepo;
import com.pelvavex.redcamp.viewmodel.BaseViewModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class StudyRecordViewModel extends BaseViewModel {

    @NotNull
    public final GrowRepo repo;

    // 封装数据
    @NotNull
    public final ObservableArrayList<RecordItemWrapper> mList;

    @NotNull
    public final ObservableBoolean isEdit;
    @NotNull
    public final ObservableBoolean isSelectedAll;

    /**
     * Pages are 1-based with a fixed size of 10; pageNum is the last page requested.
     */
    public final int pageSize;
    public int pageNum;

    @NotNull
    public final ObservableField<String> deleteText;

    public StudyRecordViewModel(@NotNull GrowRepo repo) {
        super();
        this.repo = repo;
        mList = new ObservableArrayList<>();
        isEdit = new ObservableBoolean(false);
        isSelectedAll = new ObservableBoolean(false);
        deleteText = new ObservableField<>("确认删除");
        pageSize = 10;
        pageNum = 1;
    }

    public final void edit() {
        // The flag is toggled before the loop so each wrapper receives the new value. Wrappers
        // added to mList later keep their own false flag until set separately.
        isEdit.set(!isEdit.get());
        for (RecordItemWrapper rw : mList) {
            rw.isEditable().set(isEdit().get());
        }
    }

    // 返回Single，外部可以调用map方法封装成List
    @NotNull
    public final Single<BaseJson<List<RecordEntity>>> getList(boolean isRefresh) {
        // A refresh restarts at page 1. Any other call advances pageNum before the request is
        // sent, and steps it back when the request fails.
        if (isRefresh) {
            // 只有在列表为空的时候，开启页面加载动画
            if (mList.size() == 0) {
                startLoad();
            }
            pageNum = 1;
        } else {
            pageNum++;
        }
        // Example: on page 2, load-more sets pageNum to 3; if that request fails, pageNum returns
        // to 2, so the next load-more asks for page 3 again. The step back runs only when the
        // returned Single is subscribed and fails, and the error still reaches the subscriber.
        return repo.getRecordList(pageNum, pageSize).doOnError(e -> { if (!isRefresh) pageNum--; });
    }

    @NotNull
    public final Single<BaseJson<Object>> delete() {
        // 1、在列表中获取选中的条目
        List<RecordItemWrapper> list = new ArrayList<>();
        // With nothing selected, ids is empty and deleteRecords is still called. Deleted wrappers
        // stay in mList here.
        for (RecordItemWrapper it : mList) {
            if (it.isSelected().get()) {
                list.add(it);
            }
        }
        // 2、将条目的id取出来
        ArrayList<String> ids = new ArrayList<>(list.size());
        for (RecordItemWrapper it : list) {
            ids.add(it.getEntity().getId());
        }
        // 3、请求删除
        return repo.deleteRecords(ids);
    }

    public final void updateDeleteText() {
        // 1、在列表中获取选中的条目
        List<RecordItemWrapper> list = new ArrayList<>();
        for (RecordItemWrapper it : mList) {
            if (it.isSelected().get()) {
                list.add(it);
            }
        }
        // 2、更新UI
        int size = list.size();
        // Three selected wrappers give 确认删除(3).
        deleteText.set(size > 0 ? "确认删除(" + size + ")" : "确认删除");
        // Select-all is true only when every wrapper is selected. An empty mList gives a size of
        // 0, so it stays false.
        if (size == 0) {
            isSelectedAll.set(false);
        } else if (size == mList.size()) {
            isSelectedAll.set(true);
        } else {
            isSelectedAll.set(false);
        }
    }

    @NotNull
    public final ObservableField<String> getDeleteText() {
        return deleteText;
    }

    @NotNull
    public final ObservableArrayList<RecordItemWrapper> getMList() {
        return mList;
    }

    public final int getPageNum() {
        return pageNum;
    }

    public final int getPageSize() {
        return pageSize;
    }

    @NotNull
    public final GrowRepo getRepo() {
        return repo;
    }

    @NotNull
    public final ObservableBoolean isEdit() {
        return isEdit;
    }

    @NotNull
    public final ObservableBoolean isSelectedAll() {
        return isSelectedAll;
    }

    /**
     * This bypasses getList's bookkeeping, so the next getList call advances from or resets this
     * value.
     */
    public final void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

}
