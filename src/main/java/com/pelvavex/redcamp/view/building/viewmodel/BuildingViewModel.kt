package com.pelvavex.redcamp.view.building.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * "支部建设"页：入口按当前用户类型显示（见 building_fragment），页面本身不读它的字段
 */
class BuildingViewModel(val repo: GrowRepo) : BaseViewModel()
