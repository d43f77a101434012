/*
 * Passes the organisation request through to GrowRepo and keeps no state;
 * DangOrganizationShowActivity subscribes and fills its views from the result.
 */
package com.pelvavex.redcamp.view.organization.viewmodel

import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.DangOrganizationEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 党组织概况
 */
class DangOrganizationShowViewModel(val repo: GrowRepo) : BaseViewModel() {

    fun getDangOrganization(): Single<BaseJson<DangOrganizationEntity>> = repo.getDangOrganization()
}
