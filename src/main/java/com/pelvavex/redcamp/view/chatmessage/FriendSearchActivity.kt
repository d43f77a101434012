/*
 * Lets the user look people up and send friend requests. A search reads the trimmed text box, asks
 * FriendSearchViewModel for matches and replaces the view model's mList, which the adapter was
 * built over. Tapping a row's add control sends a request for that row's id, then changes the same
 * wrapper's observable status and text in place, so no reload is needed. Nothing is loaded when
 * the screen opens; the list stays empty until the first search.
 */
package com.pelvavex.redcamp.view.chatmessage

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.FriendSearchActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendSearchItemWrapper
import com.pelvavex.redcamp.view.chatmessage.viewmodel.FriendSearchViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 添加好友：按手机号或姓名找人，发送好友申请
 */
class FriendSearchActivity : BaseActivity<FriendSearchActivityBinding>(), ItemClickPresenter<FriendSearchItemWrapper> {

    private val mViewModel: FriendSearchViewModel by viewModel()

    /**
     * Built on first use in initView. It shares mList with the view model and routes item clicks
     * back to this activity.
     */
    private val mAdapter by lazy {
        SingleTypeAdapter<FriendSearchItemWrapper>(mContext, R.layout.item_friend_search, mViewModel.mList).apply {
            itemPresenter = this@FriendSearchActivity
        }
    }

    override fun getLayoutId(): Int = R.layout.friend_search_activity

    override fun initView() {
        findViewById<CommonTitleBar>(R.id.friend_search_title_bar).delegate = object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() = finish()
            override fun onClickTitleCtv() {}
            override fun onClickRightSecondaryCtv() {}
            override fun onClickRightCtv() {}
        }
        findViewById<RecyclerView>(R.id.friend_search_rv).let {
            it.adapter = mAdapter
            it.layoutManager = LinearLayoutManager(mContext)
        }
        findViewById<View>(R.id.friend_search_btn).setOnClickListener { search() }
        // Returns true, consuming the event, only for the keyboard search action, which also
        // starts a search; other editor actions are left to the default handling.
        findViewById<EditText>(R.id.friend_search_et).setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) search() }
        }
    }

    override fun loadData(isRefresh: Boolean) {
    }

    private fun search() {
        val key = findViewById<EditText>(R.id.friend_search_et).text.toString().trim()
        // An empty or whitespace-only entry never reaches the network; a toast asks for a phone
        // number or name instead.
        if (key.isEmpty()) {
            toast("请输入手机号或姓名")
            return
        }
        mViewModel.searchFriend(key).requestBaseJson(this).subscribe({
            // Each search replaces the previous results rather than adding to them. A null data
            // field counts as an empty list, which also triggers the not-found toast.
            mViewModel.mList.clear()
            mViewModel.mList += it.data.orEmpty().map { item -> FriendSearchItemWrapper(item) }
            if (mViewModel.mList.isEmpty()) toast("没有找到该用户")
        }, { toast(it.message.toString()) })
    }

    override fun onItemClick(view: View?, item: FriendSearchItemWrapper) {
        // Only taps on the add control act; taps elsewhere on the row are ignored.
        if (view?.id != R.id.item_friend_search_can_add) return
        mViewModel.addFriend(item.id).requestBaseJson(this).subscribe({
            // Status 0 with "等待验证" is what FriendSearchItemWrapper itself would show for a pending
            // request, so the row leaves the add state without a new search.
            item.status.set(0)
            item.checkStatusResultStr.set("等待验证")
        }, { toast(it.message.toString()) })
    }
}
