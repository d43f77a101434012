/*
 * Supplies the activity categories for ActListFragment and remembers which categories are already
 * shown as tabs.
 */
package com.pelvavex.redcamp.view.activities.viewmodel

import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.ClassTypeEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.PagedViewModel
import io.reactivex.Single

/**
 * 活动首页（两个活动分类标签页）；每个标签页按活动类型分页签
 */
class ActivitiesViewModel(val repo: GrowRepo) : PagedViewModel() {
    /**
     * A plain list filled by ActListFragment.showTabs. Once it is non-empty, tabs are not built
     * again.
     */
    val tabList = ArrayList<ClassTypeEntity>()

    fun getActivityCate(): Single<BaseJson<List<ClassTypeEntity>>> = repo.getActivityCate()
}
