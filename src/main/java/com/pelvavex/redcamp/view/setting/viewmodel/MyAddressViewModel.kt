/*
 * Passes the address straight to UserRepo.saveAddress and returns its result for the activity to
 * subscribe to.
 */
package com.pelvavex.redcamp.view.setting.viewmodel

import com.pelvavex.redcamp.model.repo.UserRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 收货地址
 */
class MyAddressViewModel(val repo: UserRepo) : BaseViewModel() {

    fun saveAddress(address: String) = repo.saveAddress(address)
}
