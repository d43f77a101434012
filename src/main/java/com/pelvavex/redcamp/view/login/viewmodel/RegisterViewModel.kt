/*
 * Backs the registration flow. It holds the form fields bound to inputs, fetches the verification
 * code and the picker data (the dictionary, and stations for a chosen organization), and sends the
 * sign-up request. isRegisterSuccess is the flag the layout reads to switch to the success page;
 * it is not set in this class.
 */
package com.pelvavex.redcamp.view.login.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.pelvavex.redcamp.helper.extens.json
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.RegisterDictionaryEntity
import com.pelvavex.redcamp.model.data.RegisterGangWeiEntity
import com.pelvavex.redcamp.model.repo.UserRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single

/**
 * 注册：手机号、密码、姓名、验证码由输入框双向绑定；注册成功后显示成功页
 */
class RegisterViewModel(val repo: UserRepo) : BaseViewModel() {
    val registerTel = ObservableField<String>("")
    val registerPwd = ObservableField<String>("")
    val registerName = ObservableField<String>("")
    val registerCode = ObservableField<String>("")
    val isRegisterSuccess = ObservableBoolean(false)

    fun getRegisterCode(tel: String): Single<BaseJson<Any>> = repo.getRegisterCode(tel)

    fun getRegisterDictionary(): Single<BaseJson<RegisterDictionaryEntity>> = repo.getRegisterDictionary()

    /**
     * Station choices depend on the organization, so they are fetched again for each orgId.
     */
    fun getRegisterStation(orgId: Long): Single<BaseJson<List<RegisterGangWeiEntity>>> = repo.getRegisterStation(orgId)

    /**
     * The sign-up body is built from the parameters, not from the bound fields above. The caller
     * must pass every value; nothing is checked here.
     */
    fun userSignUp(mobile: String, tenantCode: String, account: String, stationId: Long, orgId: Long, name: String,
                   password: String, checkCode: String, nation: String, administrativeLevel: Int, politicalStatus: Int,
                   birthday: String, partyTime: String, sex: String, organizationRelation: String,
                   education: String): Single<BaseJson<Any>> =
        repo.userSignUp(json {
            addProperty("mobile", mobile)
            addProperty("tenantCode", tenantCode)
            addProperty("account", account)
            // The ids and the two Int fields go out as JSON numbers; all other values go out as
            // JSON strings.
            addProperty("stationId", stationId)
            addProperty("orgId", orgId)
            addProperty("name", name)
            addProperty("password", password)
            addProperty("checkCode", checkCode)
            addProperty("nation", nation)
            addProperty("administrativeLevel", administrativeLevel)
            addProperty("politicalStatus", politicalStatus)
            addProperty("birthday", birthday)
            addProperty("partyTime", partyTime)
            addProperty("sex", sex)
            addProperty("organizationRelation", organizationRelation)
            addProperty("education", education)
        })
}
