/*
 * Sets the signed-in user's nickname and avatar on their Tencent IM profile. The shared routine
 * sits in a companion so the live classroom's view model can call it without an instance.
 */
package com.pelvavex.redcamp.view.live.viewmodel

import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import com.tencent.imsdk.TIMCallBack
import com.tencent.imsdk.TIMFriendshipManager
import com.tencent.imsdk.TIMUserProfile

/**
 * 直播前聊天页
 */
class PreLiveChatFragViewModel(val repo: GrowRepo) : BaseViewModel() {

    fun setSelfNickAndHeader() = setSelfProfile()

    companion object {
        /** 课堂里自己的昵称和头像：账号的昵称、头像 */
        fun setSelfProfile() {
            // With no signed-in user nothing is sent.
            val user = AccountUtils.getCurrentUserInfoVo() ?: return
            // A null nickname or avatar is sent as an empty string.
            val profile = hashMapOf<String, Any>(
                TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK to (user.nickName ?: ""),
                TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL to (user.headImg ?: "")
            )
            // Success and failure are both ignored, so a failed update leaves the old profile with
            // no message.
            TIMFriendshipManager.getInstance().modifySelfProfile(profile, object : TIMCallBack {
                override fun onError(code: Int, desc: String?) {}
                override fun onSuccess() {}
            })
        }
    }
}
