/*
 * Shows the user's friend address book as a list and a badge with the number of pending invites.
 * initView wires the binding and adapter, then starts both requests. The list request fills the
 * view model's mList, which the adapter also reads. A pull-to-refresh or a "RefreshFriendList"
 * FriendEvent repeats both loads. Tapping a row opens the new-friend screen or starts a private
 * chat.
 */
package com.pelvavex.redcamp.view.chatmessage

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.live.im.OIMSDK
import com.pelvavex.live.im.bean.OIMSendTypeEnum
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.FriendAddressBookActivityBinding
import com.pelvavex.redcamp.event.FriendEvent
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.set
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendAddressBookViewModel
import com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendAddressItemWrapper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel
import q.rorbin.badgeview.QBadgeView

class FriendAddressBookActivity :
    BaseActivity<FriendAddressBookActivityBinding>(),
    ItemClickPresenter<FriendAddressItemWrapper>,
    LoadingInterface {
    private val mViewModel: FriendAddressBookViewModel by lazy { getViewModel() }
    /**
     * The adapter is built over the view model's own mList, so getData changes the list in place
     * instead of handing the adapter a new one.
     */
    private val mAdapter: SingleTypeAdapter<FriendAddressItemWrapper> by lazy {
        SingleTypeAdapter<FriendAddressItemWrapper>(mContext,
            R.layout.item_friend_address,
            mViewModel.mList).apply {
            setItemPresenter(this@FriendAddressBookActivity)
        }
    }
    private var badgeView: QBadgeView? = null
    /**
     * Pull-to-refresh always reloads from scratch; in this file getData is only ever called with
     * true.
     */
    override fun onRefresh() {
        getData(true)
    }

    private fun getData(isRefresh: Boolean) {
        mViewModel.getFriendAddressList(isRefresh)
            .requestBaseJson(this)
            .subscribe({ it ->
                mViewModel.stopLoad()
                // A refresh replaces the rows, so one that returns nothing empties the list.
                if (isRefresh) {
                    mViewModel.mList.clear()
                }
                if (!it.data.isNullOrEmpty()) {
                    mViewModel.mList.addAll(it.data!!.map { FriendAddressItemWrapper(it) })
                }
                // Both the success and error paths end by setting refreshState to 4.
                mViewModel.refreshState.set(4)
            }, {
                mViewModel.stopLoad()
                // A failed load keeps any rows already shown; status -1 is set only when there is
                // nothing to show.
                if (mViewModel.mList.isEmpty()) mViewModel.setStatus(-1)
                mViewModel.refreshState.set(4)
            })
    }

    private fun toGetInvitedList() {
        mViewModel.getPendingInviteNum()
            .requestBaseJson(this)
            .subscribe({ it ->
                if (badgeView == null) {
                    badgeView = QBadgeView(mContext)
                    badgeView!!.bindTarget(mBinding.friendAddressAddPeoplePoint)
                        .setBadgeBackgroundColor(mContext.resources.getColor(R.color.color_theme))
                        .setBadgeTextColor(mContext.resources.getColor(R.color.white))
                        .setBadgeTextSize(8f, true)
                        .setExactMode(false)
                        .setBadgeGravity(Gravity.CENTER)

                }
                try {
                    // A null count falls back to 0.
                    badgeView!!.setBadgeNumber(it.data ?: 0)
                } catch (e: Exception) {
                    badgeView!!.setBadgeNumber(0)
                }

            }, {})
    }

    override fun getLayoutId(): Int {
        return R.layout.friend_address_book_activity;
    }

    /**
     * Left empty; initView and onRefresh start the loads through getData instead.
     */
    override fun loadData(isRefresh: Boolean) {
    }

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.recyclerView.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }
        // The list load and the invite-count load are separate requests, so either can finish
        // first.
        getData(true)
        toGetInvitedList()
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.friend_address_add_people_cl -> startActivity(Intent(this, NewFriendCheckActivity::class.java))
        }
    }

    /**
     * Runs on the main thread, so it can change the list and badge directly; any event other than
     * a FriendEvent with "RefreshFriendList" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleEvent(event: Any?) {
        if (event == null) return
        if (event is FriendEvent) {
            when (event.event) {
                "RefreshFriendList" -> {
                    getData(true)
                    toGetInvitedList()
                }
            }
            return
        }
    }

    override fun onItemClick(itemView: View?, item: FriendAddressItemWrapper) {
        // The local new-friend row leads to the same screen as the add-people button in onClick.
        if (item.isLocalNewFriend) {
            startActivity(Intent(this, NewFriendCheckActivity::class.java))
        } else {
            // Rows with a null or empty account do nothing when tapped; the if guards the whole
            // apply block.
            if (!item.account.isNullOrEmpty())
            OIMSDK.getInstance().apply {
                startChat(this@FriendAddressBookActivity,OIMSendTypeEnum.PRIVATE,item.account,item.name,0)
            }
        }
    }
}
