/*
 * Fetches the article categories from GrowRepo and keeps them in tabList. tabList is a plain list
 * that the caller fills and that signals nothing when it changes.
 */
package com.pelvavex.redcamp.view.dynamic.viewmodel

import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.ClassTypeEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 动态分类页
 */
class DynamicListViewModel(val repo: GrowRepo) : BaseViewModel() {
    val tabList = ArrayList<ClassTypeEntity>()

    fun getTab(): Single<BaseJson<List<ClassTypeEntity>>> = repo.getArticleCategory()
}
