package com.pelvavex.redcamp.view.news.viewmodel

import androidx.databinding.ObservableField
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 我的通知：messageTitleStr 为标题栏标题
 */
class MyNoticeViewModel(val repo: GrowRepo) : BaseViewModel() {
    val messageTitleStr = ObservableField("")
}
