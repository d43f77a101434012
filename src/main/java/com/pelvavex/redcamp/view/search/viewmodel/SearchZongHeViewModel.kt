package com.pelvavex.redcamp.view.search.viewmodel

import androidx.databinding.ObservableBoolean
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 综合搜索：每个分类有结果时显示该分类；都没有结果时（haveSearchDate 为 false）显示无数据
 */
class SearchZongHeViewModel(val repo: GrowRepo) : BaseViewModel() {
    val haveZiXun = ObservableBoolean(false)
    val haveKc = ObservableBoolean(false)
    val haveWK = ObservableBoolean(false)
    val haveRead = ObservableBoolean(false)
    val haveWen = ObservableBoolean(false)
    val haveAct = ObservableBoolean(false)
    val haveLib = ObservableBoolean(false)
    val haveZiLiao = ObservableBoolean(false)
    val haveSearchDate = ObservableBoolean(false)
}
