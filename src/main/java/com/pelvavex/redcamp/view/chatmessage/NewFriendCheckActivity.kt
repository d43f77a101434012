/*
 * Shows the list of incoming friend requests and lets the user accept one. The view model's mList
 * backs a single-type adapter, and loadData fills it from getFriendCheckList, clearing it first on
 * a refresh. Tapping a row's accept area calls toPassFriend. On success the row changes in place
 * and a FriendEvent is posted.
 */
package com.pelvavex.redcamp.view.chatmessage

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.NewFriendCheckActivityBinding
import com.pelvavex.redcamp.event.FriendEvent
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendCheckItemWrapper
import com.pelvavex.redcamp.view.chatmessage.viewmodel.NewFriendCheckViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewFriendCheckActivity : BaseActivity<NewFriendCheckActivityBinding>(),
    ItemClickPresenter<FriendCheckItemWrapper>, LoadingInterface {

    private val mViewModel: NewFriendCheckViewModel by viewModel()

    /**
     * Lazy so the view model and context exist first; the adapter shares mList, so the load
     * callbacks change its rows without passing it a new list.
     */
    private val mAdapter by lazy {
        SingleTypeAdapter<FriendCheckItemWrapper>(
            mContext,
            R.layout.item_friend_check,
            mViewModel.mList
        ).apply {
            itemPresenter = this@NewFriendCheckActivity
        }
    }

    override fun getLayoutId(): Int = R.layout.new_friend_check_activity

    override fun initView() {
        mBinding.vm = mViewModel
        // Binding refresh to this activity lets the layout call onRefresh, which always reloads
        // with isRefresh true.
        mBinding.refresh = this

        mBinding.recyclerView.let {
            it.adapter = mAdapter
            it.layoutManager = LinearLayoutManager(mContext)
        }

        mBinding.newFriendTitleBar.setDelegate(object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() {
                finish()
            }

            override fun onClickTitleCtv() {
            }

            override fun onClickRightSecondaryCtv() {
            }

            override fun onClickRightCtv() {
                startActivity(Intent(this@NewFriendCheckActivity, FriendSearchActivity::class.java))
            }
        })
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.getFriendCheckList(isRefresh).requestBaseJson(this).subscribe({
            mViewModel.stopLoad()

            // A refresh replaces the rows, so one that returns nothing empties the list.
            if (isRefresh) {
                mViewModel.mList.clear()
            }
            // Rows are added only when details has entries; null data or empty details adds
            // nothing but still reaches the size count below.
            if (!it.data?.details.isNullOrEmpty()) {
                mViewModel.mList += it.data!!.details!!.map { item ->
                    FriendCheckItemWrapper(item)
                }
            }

            // This counts only the current response, not the whole list: 10 returned items give
            // 10, and null details give 0.
            val size = it.data?.details?.size ?: 0
            mViewModel.setRefreshStatus(isRefresh, size)

        }, {
            mViewModel.stopLoad()

            // The status is changed only when the list is empty, so a failed later load keeps the
            // rows already shown.
            if (mViewModel.mList.size <= 0) {
                mViewModel.setStatus(-1)
            }
        })
    }

    override fun onRefresh() {
        loadData(true)
    }

    override fun onItemClick(view: View?, item: FriendCheckItemWrapper) {
        when (view?.id) {
            // Only taps on this view id send a request; other views that reach this handler do
            // nothing.
            R.id.item_friend_check_can_click -> {

                DialogUtils.showLoadingDialog(mContext, message = "请稍后")
                mViewModel.toPassFriend(item.id).requestBaseJson(this).subscribe({
                    DialogUtils.dismissLoadingDialog()
                    // These are observable fields, so the row's binding updates without reloading
                    // the list.
                    item.status.set(1)
                    item.checkStatusResultStr.set("已添加")

                    // 刷新好友列表，重新获取好友
                    EventBus.getDefault().post(FriendEvent("RefreshFriendList"))

                }, {
                    DialogUtils.dismissLoadingDialog()

                    // On failure the row keeps its previous status and only the error message is
                    // shown.
                    toast(it.message.toString())
                })

            }
        }
    }
}
