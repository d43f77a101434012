/*
 * Shows a paged list of conference rooms and lets the user join or cancel one. Rows from
 * RoomListViewModel.getList are wrapped as ItemRoomWrapper in mViewModel.mList, which the adapter
 * displays directly. Joining is a chain: a row click stores mRoomId, checkUrl ensures overlay
 * permission and sets the server address, loadInfoAndCall checks the conference, and mainHandler
 * routes the result to goToConference. mRoomId is the state shared along that chain, so it must be
 * set before checkUrl runs. EventRoomRefresh, posted after a join, reloads the list.
 */
package com.pelvavex.redcamp.view.room

import android.annotation.TargetApi
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.RoomListFragmentBinding
import com.pelvavex.redcamp.event.EventRoomRefresh
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.asyncIO
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.ConferenceHost
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.room.ui.ZJConferenceActivity
import com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper
import com.pelvavex.redcamp.view.room.viewmodel.RoomListViewModel
import com.selbemex.SELBEMEXPreferences
import com.selbemex.callbacks.CallBack
import com.selbemex.entities.Call
import com.selbemex.utils.CheckUtils
import com.selbemex.utils.SystemUtil
import com.selbemex.utils.VCUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Serves as the LoadingInterface for requestBaseJson and as the adapter's item presenter, so
 * loading state and row clicks come back here.
 */
class RoomListFragment : BaseFragment<RoomListFragmentBinding>(), LoadingInterface,
    ItemClickPresenter<ItemRoomWrapper> {

    /**
     * Built on first use from the activity's application context, so it must first be touched
     * while the fragment is attached.
     */
    private val vcPrefs: SELBEMEXPreferences by lazy { SELBEMEXPreferences(activity!!.applicationContext) }


    /**
     * Values for Message.what that loadInfoAndCall sends to mainHandler.
     */
    companion object {
        const val REQUEST_SUCCESS = 0
        const val REQUEST_FAILED = 1
    }

    /**
     * Read lazily through autoWired with the given defaults; mId, mEnterFrom and meetingCategory
     * go unchanged into every getList call, and mId also into each ItemRoomWrapper.
     */
    private val mId: String by lazy { autoWired("intent_extra_from", "0") }
    private val mEnterFrom: String by lazy { autoWired("EnterHuiYiListType", "") }
    private val meetingCategory: String by lazy { autoWired("HuiYiType", "0") }
    /**
     * Room of the last joinable row click; read later by loadInfoAndCall and goToConference after
     * asynchronous callbacks.
     */
    var mRoomId: String = ""

    private val mViewModel: RoomListViewModel by viewModel()
    /**
     * The adapter holds mViewModel.mList itself, so clear, addAll and remove on that list are what
     * the recycler view shows.
     */
    private val mAdapter: SingleTypeAdapter<ItemRoomWrapper> by lazy {
        SingleTypeAdapter<ItemRoomWrapper>(mContext, R.layout.item_room, mViewModel.mList)
            .apply { setItemPresenter(this@RoomListFragment) }
    }


    override fun getLayoutId(): Int = R.layout.room_list_fragment

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this

        mBinding.recyclerView.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(mContext)
        }

        // Load-more appends the next page, while pull-to-refresh reloads from the start and
        // replaces the rows.
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
    }

    override fun lazyLoad() {
        // Loads only the first time the view is prepared and visible; hasLoadOnce also gates
        // onEventRefresh.
        if (isPrepared && visible && !hasLoadOnce) {
            hasLoadOnce = true
            pullData(true)
        }
    }

    override fun loadData(isRefresh: Boolean) {
        pullData(isRefresh)
    }

    private fun pullData(isRefresh: Boolean) {
        // Calls made before the view is prepared are dropped, not queued.
        if (!isPrepared) return
        mViewModel.getList(isRefresh, mEnterFrom, meetingCategory, mId)
            .requestBaseJson(this)
            .subscribe({ json ->
                mViewModel.stopLoad()
                // Clearing only on refresh makes a load-more page append; because it happens on
                // success, a failed refresh keeps the old rows.
                if (isRefresh) {
                    mViewModel.mList.clear()
                }
                if (!json.data.isNullOrEmpty()) {
                    mViewModel.mList.addAll(json.data!!.map { entity ->
                        ItemRoomWrapper(
                            entity, mId
                        )
                    })
                }
                // Passes the page size with the refresh flag: null when data is absent, 0 for an
                // empty list.
                mViewModel.setRefreshStatus(isRefresh, json.data?.size)
            }, { e ->
                e.message?.let {
                    toast(it)
                }
                // Status -1 marks the failed load; the toast appears only when the error carries a
                // message.
                mViewModel.status = -1
            })


    }

    override fun onRefresh() {
        pullData(true)
    }

    override fun onItemClick(view: View?, item: ItemRoomWrapper) {
        when (view?.id) {
            R.id.contentRL -> {
                if (item.state == 2) { //可加入
                    mRoomId = item.entity.roomId
                    checkUrl()
                }
            }
            R.id.cancel_tv -> {
                deleteItem(item)
            }
        }
    }


    val REQUEST_PERMISSION = 1000

    val OVERLAY_PERMISSION_REQ_CODE = 1001//返回重新获取权限
    /**
     * Returns true below API 23 or when overlay drawing is already allowed; otherwise shows a
     * dialog whose button opens this package's overlay settings, and returns false so the caller
     * stops until onActivityResult retries.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun checkPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(mContext)) {
                val builder: AlertDialog.Builder = androidx.appcompat.app.AlertDialog.Builder(
                    mContext
                )
                builder.setTitle(R.string.main_tips)
                builder.setMessage(getString(R.string.main_request_system_alert_window))
                builder.setPositiveButton(R.string.main_go_setting) { dialog, id ->
                    val uri: Uri = Uri.parse("package:" + activity!!.packageName)
                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        uri
                    )
                    startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE)
                    dialog.dismiss()

                }
                // With no other button and no cancel, the settings button is the only way out of
                // the dialog.
                builder.setCancelable(false)
                builder.create()
                builder.show()
                return false
            } else {
                return true
            }
        }
        return true
    }

    /**
     * Each call re-checks permission, so returning from settings without granting shows the dialog
     * again.
     */
    private fun checkUrl() {
        if (!checkPermission()) return
        // Stays up until mainHandler handles the check result or setServerAddress fails.
        DialogUtils.showLoadingDialog(mContext, text = "正在加入会议～")

        vcPrefs.setServerAddress(ConferenceHost.host(mContext), ConferenceHost.port(mContext), object : CallBack {
            override fun failure(message: String) {
                DialogUtils.dismissLoadingDialog()
                displayMessage(message)
            }

            override fun success(response: String) {
                // Hands the conference check over to the thread of mainHandler's looper.
                mainHandler.post { loadInfoAndCall() }
            }

        })

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Any result from the settings screen retries the join; checkUrl's own permission
            // check decides whether it proceeds.
            requestCode == OVERLAY_PERMISSION_REQ_CODE -> {
                checkUrl()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)

    }

    val mainHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Dismissed first for both outcomes, ending the loading dialog started in checkUrl.
            DialogUtils.dismissLoadingDialog()
            when (msg.what) {
                REQUEST_SUCCESS -> {
                    val rep = msg.data.getString("rep")
                    try {
                        val jsonObject = JSONObject(rep)
                        // Only code 200 proceeds to joining; any other code, including a missing
                        // one read as 0, shows an error, while unparseable JSON is only logged
                        // with no message.
                        if (jsonObject.optInt("code") != 200) {
                            displayMessage("会议号码或密码错误")
                        } else {
                            jsonObject.optString("hostpwd")
                            jsonObject.optString("guestpwd")

                            goToConference()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
                REQUEST_FAILED -> {
                    displayMessage("请求失败")
                }
            }

            super.handleMessage(msg)
        }
    }


    /**
     * Posts to the UI thread so it works from the server-address callback as well as from the
     * handler.
     */
    private fun displayMessage(message: String) {
        activity!!.runOnUiThread { activity!!.toast(message) }
    }

    private fun goToConference() {
        // joinRoom runs alongside the activity launch below; its success posts EventRoomRefresh so
        // subscribers reload, and its errors are ignored.
        mViewModel.joinRoom(mRoomId).asyncIO().subscribe({
            EventBus.getDefault().post(EventRoomRefresh())
        }, {})
        val call = Call()
        call.nickname = AccountUtils.getCurrentUserInfoVo()!!.nickName
        call.channel = mRoomId
        call.password = ""
        // VCUtil.MD5 of the device MAC followed by the nickname.
        call.checkDup = VCUtil.MD5(SystemUtil.getMac(mContext) + call.nickname)
        call.isHideMe = false//是否隐身
        val intent = Intent(mContext, ZJConferenceActivity::class.java)
        // putExtra needs Call to be Parcelable or Serializable for this overload to compile.
        intent.putExtra("call", call)
        mContext.startActivity(intent)
    }


    /**
     * Both callbacks only build a Message for mainHandler, so response handling happens in
     * handleMessage; success carries the raw response under the key rep.
     */
    private fun loadInfoAndCall() {
        CheckUtils.checkConference(mRoomId, ConferenceHost.address(mContext), object : CheckUtils.CheckConferenceListener {
            override fun onSuccess(response: String?) {
                var msg = Message()
                msg.what = REQUEST_SUCCESS
                var bundle = Bundle()
                bundle.putString("rep", response)
                msg.data = bundle
                mainHandler.sendMessage(msg)
            }

            override fun onFail(e: Exception?) {
                var msg = Message()
                msg.what = REQUEST_FAILED
                mainHandler.sendMessage(msg)
            }

        })

    }


    /**
     * Runs on the main thread and refreshes only after the first load, so an earlier event does
     * not start a fetch before lazyLoad.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefresh(event: EventRoomRefresh) {
        if (hasLoadOnce) {
            loadData(true)
        }
    }


    /**
     * 取消会议
     */
    private fun deleteItem(item: ItemRoomWrapper) {
        // The delete request starts only from the positive button; doFinally dismisses the loading
        // dialog on success and failure, and the row leaves mList only after success.
        MaterialDialog(mContext).apply {
            title(text = "确定取消该会议？")
            positiveButton(text = "确定取消") {
                DialogUtils.showLoadingDialog(mContext,text = "正在取消～")
                mViewModel.deleteRoom(item.entity.id)
                        .doFinally {DialogUtils.dismissLoadingDialog()}
                        .requestBaseJson(this@RoomListFragment)
                            .subscribe({mViewModel.mList.remove(item)},{toast("取消失败：${it.message}")})
                }
             // The negative button has no handler of its own.
             negativeButton(text = "不取消了")
        }.show()
    }
}
