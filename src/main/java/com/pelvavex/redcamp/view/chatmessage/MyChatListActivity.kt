/*
 * Chat list screen that loads the friend address list into the view model's mList and shows the
 * pending invite count as a badge on the title bar's right button. Each time the list loads
 * successfully, upUserData registers a user-info provider with the IM SDK. The provider resolves
 * account ids by reading mList when it is asked, so it always sees the latest list. Both loads run
 * from initView and run again when a FriendEvent "RefreshFriendList" arrives on the main thread.
 */
package com.pelvavex.redcamp.view.chatmessage

import android.content.Intent
import android.text.TextUtils

import com.pelvavex.live.im.OIMCallback
import com.pelvavex.live.im.OIMSDK
import com.pelvavex.live.im.bean.OIMUserInfo
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MyChatListActivityBinding
import com.pelvavex.redcamp.event.FriendEvent
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.model.data.FriendAddressItemEntity
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendAddressItemWrapper
import com.pelvavex.redcamp.view.chatmessage.viewmodel.MyChatListViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.koin.androidx.viewmodel.ext.android.viewModel

import q.rorbin.badgeview.QBadgeView

class MyChatListActivity : BaseActivity<MyChatListActivityBinding>() {

    /**
     * Created on the first invite-count response and reused after that, so later refreshes only
     * change the number and don't bind a second badge.
     */
    var badgeView: QBadgeView? = null

    private fun upUserData() {
        // The lookup returns null for a null or empty id. An id that matches an account in mList
        // gets that entry's name and avatar with an empty remark, and any other id gets a user
        // with the fallback name.
        OIMSDK.getInstance().setUserInfoProvider(object : OIMCallback.OnUserInfoProvider {
            override fun getUserInfo(id: String?): OIMUserInfo? {
                if (id.isNullOrEmpty()) {//如果字符串为空，则表示不存在
                    return null
                }
                // 匹配
                val firstOrNull = mViewModel.mList.firstOrNull {
                    TextUtils.equals(id, it.account)
                }
                firstOrNull?.let {
                    return OIMUserInfo().apply {
                        user_id = it.account
                        remark = ""
                        name = it.name
                        avatar = it.avatar
                    }
                }

                // Unknown ids still get a non-null user carrying the id, so the SDK has a name to
                // display.
                return OIMUserInfo().apply {
                    user_id = id
                    name = "可能认识的人"
                }
            }

            override fun getUserInfoPm(userId: String?, ext: String?): OIMUserInfo {
                return OIMUserInfo()
            }
        })
        // Runs after the provider is set, so the refresh can use the list that was just loaded.
        OIMSDK.getInstance().refreshUserData()
    }

    override fun loadData(isRefresh: Boolean) {

    }

    override fun getLayoutId(): Int = R.layout.my_chat_list_activity

    private val mViewModel: MyChatListViewModel by viewModel()

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.chatMessageTitleBar.delegate = object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() {
                finish()
            }

            override fun onClickRightCtv() {
                startActivity(Intent(this@MyChatListActivity, FriendAddressBookActivity::class.java))
            }

            override fun onClickRightSecondaryCtv() {
            }

            override fun onClickTitleCtv() {
            }
        }

        // The two requests run on their own, so the friend list and the badge can finish in either
        // order.
        toRefreshData()

        toGetInvitedList()
    }

    private fun toGetInvitedList() {
        mViewModel.getPendingInviteNum()
                .requestBaseJson(this)
                .subscribe({ json ->
                    if (badgeView == null) {
                        badgeView = QBadgeView(mContext)
                        badgeView?.bindTarget(mBinding.chatMessageTitleBar.rightCtv)
                                ?.setBadgeTextColor(mContext.resources.getColor(R.color.white))//改變顏色
                                ?.setBadgeBackgroundColor(mContext.resources.getColor(R.color.color_theme))//改變背景色
                                ?.setBadgeTextSize(8f, true)//大小
                                ?.setShowShadow(true)
                                ?.setGravityOffset(2f, 2f, true)//偏移
                    }
                    try {
                        // A null data field shows 0, and any exception while setting the number
                        // also falls back to 0.
                        badgeView?.badgeNumber = json.data ?: 0
                    } catch (e: Exception) {
                        badgeView?.badgeNumber = 0
                    }
                }, {
                })
    }

    private fun toRefreshData() {

        mViewModel.chatGetFriendAddressList()
                .requestBaseJson(this)
                .subscribe({ json ->
                    mViewModel.stopLoad()
                    // Clearing first keeps repeated refreshes from stacking duplicates. The
                    // current user is always inserted at index 0, and missing profile fields
                    // default to 0L or an empty string.
                    mViewModel.mList.clear()

                    // 首先增加一个自己
                    mViewModel.mList.add(FriendAddressItemWrapper(FriendAddressItemEntity(
                            AccountUtils.getCurrentUserInfoVo()?.id?.toLong() ?: 0L,
                            AccountUtils.getCurrentUserInfoVo()?.account ?: "",
                            AccountUtils.getCurrentUserInfoVo()?.nickName ?: "",
                            AccountUtils.getCurrentUserInfoVo()?.telphone ?: "",
                            AccountUtils.getCurrentUserInfoVo()?.headImg ?: "",
                            false
                    )))
                    // Server entries are appended after the current user; null or empty data
                    // leaves a list with only that one entry.
                    if (!json.data.isNullOrEmpty()) {
                        mViewModel.mList.addAll(json.data!!.map {
                            FriendAddressItemWrapper(it)
                        })
                    }

                    // The provider is registered only on success, so a failed load keeps whatever
                    // provider and list were there before.
                    upUserData()

                }, {
                    // On error the loading state is stopped and mList is left unchanged.
                    mViewModel.stopLoad()
                })
    }

    /**
     * Only a FriendEvent whose event is "RefreshFriendList" triggers both reloads; null, other
     * event types and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(event: Any?) {
        if (event == null) {
            return
        }
        when (event) {
            is FriendEvent -> {
                when (event.event) {
                    "RefreshFriendList" -> {
                        // 刷新
                        toRefreshData()
                        //获取邀请列表的消息
                        toGetInvitedList()
                    }
                    else -> {
                    }
                }
            }
            else -> {

            }
        }
    }

}
