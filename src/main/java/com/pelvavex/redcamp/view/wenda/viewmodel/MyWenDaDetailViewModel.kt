package com.pelvavex.redcamp.view.wenda.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 我的问答：问答详情
 */
class MyWenDaDetailViewModel(val repo: GrowRepo) : BaseViewModel()
