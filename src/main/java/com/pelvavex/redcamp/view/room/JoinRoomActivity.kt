/*
 * Lets the user join an existing conference by its ID. The join button first checks that an ID was
 * typed, then asks the server for the room's state, and continues only when the room is running.
 * It then makes sure the overlay permission is held, sets the conference server address and checks
 * the conference. Through mainHandler it finally reaches goToConference, which records the join
 * and opens ZJConferenceActivity. The steps after the server address is set are posted to
 * mainHandler, which is created with the activity on the main thread, so UI work runs there.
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
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.JoinRoomActivityBinding
import com.pelvavex.redcamp.event.EventRoomRefresh
import com.pelvavex.redcamp.helper.extens.asyncIO
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.ConferenceHost
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.room.ui.ZJConferenceActivity
import com.selbemex.SELBEMEXPreferences
import com.selbemex.callbacks.CallBack
import com.selbemex.entities.Call
import com.selbemex.utils.CheckUtils
import com.selbemex.utils.SystemUtil
import com.selbemex.utils.VCUtil

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class JoinRoomActivity : BaseActivity<JoinRoomActivityBinding>(){
    companion object {
        const val REQUEST_SUCCESS = 0
        const val REQUEST_FAILED = 1
    }
    val REQUEST_PERMISSION = 1000;
    /**
     * Request code for the overlay settings screen; onActivityResult matches it to resume the join
     * flow.
     */
    val OVERLAY_PERMISSION_REQ_CODE = 1001;
    /**
     * JoinRoomViewModelProvider is the lazy initializer, so the Koin ViewModel is fetched on first
     * access and scoped to this activity.
     */
    private val mViewModel by lazy(JoinRoomViewModelProvider(this))
    private val vcPrefs:SELBEMEXPreferences by lazy { SELBEMEXPreferences(applicationContext) }


    override fun getLayoutId(): Int { return R.layout.join_room_activity }
    @TargetApi(23)
    private fun checkPermission():Boolean{
        //判断是否有悬浮窗权限
        if(Build.VERSION.SDK_INT >= 23) {
            // Returning false halts checkUrl until the user comes back from settings. The dialog
            // cannot be cancelled, so its only way out is the settings button.
            if(!Settings.canDrawOverlays(this)){
                //没有悬浮窗权限，打开悬浮窗权限设置界面
                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.main_tips)
                builder.setMessage(getString(R.string.main_request_system_alert_window))

                builder.setPositiveButton(R.string.main_go_setting)
                { dialog, which ->
                    startActivityForResult(
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:$packageName")
                        ), OVERLAY_PERMISSION_REQ_CODE
                    )
                    dialog.dismiss()
                }


                builder.setCancelable(false)
                builder.create()
                builder.show()
                return false
            }
        }
        return true
    }

    private fun checkRoomStatus(){
        DialogUtils.showLoadingDialog(mContext, false, false, "请稍后")
        // A null input becomes an empty string before the request.
        val roomId:String = mViewModel.content.get() ?: ""
        mViewModel.getRoomStatusById(roomId).requestBaseJson(this).subscribe(
            {
                DialogUtils.dismissLoadingDialog()
                if(it.data != null){
                    val state = it.data!!.state
                    // Only state 2 moves on to checkUrl. States 1 and 3 just show a toast, and any
                    // other value does nothing.
                    when (state){
                        1 -> toast("会议暂未开始") //会议暂未开始
                        2 -> //会议进行中，可以进去会议
                            checkUrl()
                        3 -> toast("该会议已结束") //该会议已结束
                        else -> {
                        }
                    }

                }else {
                    toast(it.msg ?: "")
                }
            },{
                DialogUtils.dismissLoadingDialog()
                toast(it.message ?: "")
            }
        )
    }

    private fun checkUrl(){
        // Each call re-checks the permission. If it is still missing after returning from
        // settings, the dialog appears again.
        if(!checkPermission())return
        vcPrefs.setServerAddress(ConferenceHost.host(this), ConferenceHost.port(this), object : CallBack {
            override fun failure(s: String) {
                // The callback thread is not guaranteed, so displayMessage switches to the UI
                // thread itself.
                displayMessage(s)
            }


            override fun success(s: String) {
                // Posting moves loadInfoAndCall onto mainHandler's main-thread looper.
                mainHandler.post {
                        loadInfoAndCall()
                    }
                }
        })
    }

    private fun displayMessage(s:String){
        runOnUiThread {
            Toast.makeText(this,s,Toast.LENGTH_LONG).show()
        }
    }

    private fun goToConference(){
        // The conference screen opens right away without waiting for joinRoom. The refresh event
        // is posted only if joinRoom succeeds, and its errors are ignored.
        mViewModel.joinRoom().asyncIO().subscribe({
            EventBus.getDefault().post(EventRoomRefresh())
        },{

        })
        val call = Call()
        // The double-bang operator throws if no user info is loaded.
        call.nickname = AccountUtils.currentUserInfoVo!!.nickName
        call.setChannel(mViewModel.content.get())
        call.setPassword("")
        // The duplicate check value is the MD5 of the device MAC joined with the nickname, so the
        // same device and nickname always give the same value.
        call.setCheckDup(VCUtil.MD5(SystemUtil.getMac(this) + call.nickname))
        call.setHideMe(false)

        val intent = Intent(this, ZJConferenceActivity::class.java)
        intent.putExtra("call", call)
        mContext.startActivity(intent)
    }


    private val mainHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == REQUEST_SUCCESS) {
                // "rep" must match the key written in loadInfoAndCall's onSuccess.
                val result = msg.getData().getString("rep")
                try {
                    val object1 = JSONObject(result)
                    val code = object1.optInt("code")
                    // Only code 200 leads to goToConference. Any other code shows a wrong number
                    // or password message, and unparsable JSON is only logged.
                    if (code == 200) {
                        val hostpwd = object1.optString("hostpwd")
                        val guestpwd = object1.optString("guestpwd")
                        goToConference()
                    }else {
                        displayMessage("会议号码或密码错误")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else if (msg.what == REQUEST_FAILED) {
                displayMessage("请求失败")
            }
            super.handleMessage(msg)
        }
    }


    private fun loadInfoAndCall(){
        // The listener turns the check result into a Message: success carries the raw response
        // under "rep", and failure sends an empty REQUEST_FAILED.
        val listener: CheckUtils.CheckConferenceListener = object : CheckUtils.CheckConferenceListener {
            override fun onSuccess(s: String?) {
                val msg: Message = Message()
                msg.what =  REQUEST_SUCCESS// 成功
                val data = Bundle()
                data.putString("rep", s)
                msg.data = data
                mainHandler.sendMessage(msg)
            }

            override fun onFail(e: Exception?) {
                val msg: Message = Message()
                msg.what =  REQUEST_FAILED// 失败
                mainHandler.sendMessage(msg)
            }
        }
        CheckUtils.checkConference(mViewModel.content.get(), ConferenceHost.address(this), listener)


    }

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.joinBtn.setOnClickListener {
            // The cast to CharSequence? lets isNullOrEmpty treat a null and an empty ID the same
            // way.
            val text = mViewModel.content.get() as CharSequence?
            if(text.isNullOrEmpty()){
                toast("请输入会议ID")
                return@setOnClickListener
            }
            checkRoomStatus()
        }
    }

    override fun loadData(isRefresh: Boolean) {
        // Clears the typed ID each time data is loaded.
        mViewModel.content.set("")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result code resumes the flow, because checkUrl re-reads the actual permission
        // itself.
        if(requestCode == OVERLAY_PERMISSION_REQ_CODE){
            checkUrl()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

}
