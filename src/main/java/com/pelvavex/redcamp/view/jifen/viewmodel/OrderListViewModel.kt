package com.pelvavex.redcamp.view.jifen.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 积分商城订单列表
 */
class OrderListViewModel(val repo: GrowRepo) : BaseViewModel()
