/*
 * Passes the building page's user-info request straight to GrowRepo. Nothing is cached here, so
 * every call to getUserInfo issues a fresh request through the repository.
 */
package com.pelvavex.redcamp.view.building.viewmodel

import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.UserInfoVo
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * "支部建设"页：入口按当前用户类型显示（见 building_fragment）；打开时重新读取当前用户，使类型为最新
 */
class BuildingViewModel(val repo: GrowRepo) : BaseViewModel() {

    fun getUserInfo(): Single<BaseJson<UserInfoVo>> = repo.getUserInfo()
}
