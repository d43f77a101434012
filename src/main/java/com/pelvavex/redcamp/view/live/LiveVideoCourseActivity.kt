/*
 * Plays a live course and joins its classroom chat. loadData fetches the live detail for the
 * course id and stores it in mViewModel.mLiveDetail; the player and TIC steps that follow all read
 * that detail with !!, so it must be set first. Login leads to joinClass, and joining hands the
 * TIC manager to ChatFragment. Rotating the screen resizes the player container, and back presses
 * go through a confirm dialog. onDestroy shuts down the player and the classroom, carries study
 * time over in SpUtil, posts a JiFenEvent for each full half hour (at most two), and records
 * viewing time of five minutes or more.
 */
package com.pelvavex.redcamp.view.live

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.alivc.player.VcPlayerLog
import com.aliyun.vodplayer.media.AliyunLocalSource
import com.aliyun.vodplayerview.utils.ScreenUtils
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView
import com.google.gson.Gson
import com.pelvavex.redcamp.Constants
import com.pelvavex.redcamp.GlideApp
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.LiveVideoCourseActivityBinding
import com.pelvavex.redcamp.event.JiFenEvent
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.network.NetError
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.DeviceUtils
import com.pelvavex.redcamp.helper.utils.SpUtil
import com.pelvavex.redcamp.helper.utils.StorageUtils
import com.pelvavex.redcamp.model.data.JiFenSpSaveEntity
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.utils.MyTimeUtils
import com.pelvavex.redcamp.utils.tic.core.TICClassroomOption
import com.pelvavex.redcamp.utils.tic.core.TICManager
import com.pelvavex.redcamp.utils.tic.core.TICMessageListenerAdapter
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.live.viewmodel.LiveVideoCourseViewModel
import com.pelvavex.redcamp.view.widget.SwitchLayoutHelper
import com.pelvavex.redcamp.view.widget.chat.expression.ChatResource
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMUserProfile
import com.tencent.imsdk.TIMValueCallBack
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class LiveVideoCourseActivity : BaseActivity<LiveVideoCourseActivityBinding>() {

    /**
     * Set in onCreate, either newly added or found again after restore; joinClass's success
     * callback needs it to be set by then.
     */
    private lateinit var chatFragment: ChatFragment

    /**
     * Course passed in under "intent_extra_normal" with an empty RedCourseEntity as default; its
     * id keys both the detail request and the viewing-time record, and its title and imageUrl feed
     * the player.
     */
    private val mInfo by lazy { autoWired("intent_extra_normal", RedCourseEntity()) }

    private val mViewModel: LiveVideoCourseViewModel by viewModel()

    /**
     * Shared TICManager singleton. Listeners added in initTicRoom are removed in onDestroy so they
     * do not outlive the activity.
     */
    private val mTicManager: TICManager = TICManager.getInstance()

    private val ticStatusListenr = TICIMStatusListenerImp()

    private val imMessageListener = IMMessageListenerImp()

    private var mRevcMsg: String = ""

    private lateinit var chatSwitchLayout: SwitchLayoutHelper

    /**
     * Set in initView and read twice in onDestroy, once for the points carry-over and once for the
     * viewing record.
     */
    private var pageStartTime: Long = 0L

    private var zj_userID: String? = null
    /**
     * Decides whether onDestroy does points bookkeeping; only "JiFen_Operation_RedDaJiangTang"
     * enables it.
     */
    private val enterOperationExtra: String by lazy { autoWired("intent_enter_operation_extra", "") }

    override fun getLayoutId() = R.layout.live_video_course_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Wraps the chat loading area so initTicRoom, loginTIC and joinClass can switch between
        // loading and retry views.
        chatSwitchLayout = SwitchLayoutHelper(mBinding.chatEmptyLoadingLayout)
        ChatResource.initChatResource(this)
        // The fragment is added only on a fresh start, so a restored activity does not stack a
        // second copy under the "Chat" tag.
        if (savedInstanceState == null) {
            chatFragment = ChatFragment.newInstance()
            supportFragmentManager.beginTransaction()
                    .add(R.id.fr_chat, chatFragment, "Chat")
                    .commit()
        } else {
            //restored fragment is looked up by its tag
            chatFragment = supportFragmentManager.findFragmentByTag("Chat") as ChatFragment
        }
    }

    override fun initImmersionBar() {
        // Status bar is set to black with light text before init applies it.
        setImmersionBarEnabled(false)
        super.initImmersionBar()
        mImmersionBar?.apply {
            statusBarColor(R.color.black)
            statusBarDarkFont(false, 0.2f)
            fitsSystemWindows(true)
        }
        mImmersionBar?.init()
    }

    override fun loadData(isRefresh: Boolean) {
        // The error callback is empty, so a failed request leaves the page without chat or
        // playback and offers no retry.
        mViewModel.getLiveDetail(mInfo.id)
                .requestBaseJson(this)
                .subscribe({
                    // Must happen before initChat and initPlayer, which call mLiveDetail.get()!!.
                    mViewModel.mLiveDetail.set(it.data)
                    initChat()
                    initPlayer()
                }, {})
    }

    override fun initView() {
        mBinding.vm = mViewModel
        // Viewing time is measured from here, not from when the stream starts.
        pageStartTime = System.currentTimeMillis()
    }

    /**
     * init tic
     */
    private fun initChat() {
        initTicRoom()
        loginTIC()
    }

    /**
     * init aliyun player
     */
    private fun initPlayer() {

        // Cover image fills the player until startPlay turns cover mode off.
        GlideApp.with(this)
                .load(mInfo.imageUrl)
                .into(mBinding.videoView.coverImageView)
        mBinding.videoView.apply {
            setForbidOrientationWatchDog(true)
            controlView.show()
            // Cover mode and the hidden control bar are reversed in startPlay, which runs right
            // after this block.
            controlView.setCoverModel(true)
            setKeepScreenOn(true)
            // Cache holds up to 3600 seconds and 300 MB in the "player" folder of the individual
            // cache directory.
            setPlayingCache(true, StorageUtils.getIndividualCacheDirectory(mContext, "player").absolutePath, 60 * 60 /*时长, s */, 300 /*大小，MB*/)
            setTheme(AliyunVodPlayerView.Theme.Red)
            setCirclePlay(false)
            setControlBarCanShow(false)
            // In portrait the back button asks for confirmation like the system back key.
            setOnBackCliListener {
                //in landscape the back button returns to portrait first
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    leaveCast()
                }
            }
        }
        startPlay()
    }

    /**
     * tic room
     */
    private fun initTicRoom() {
        // Loading stays visible until joinClass succeeds or a retry view replaces it.
        chatSwitchLayout.showLoading()
        val liveDetail = mViewModel.mLiveDetail.get()!!
        // The SDK is initialised with the detail's appId before listeners are added and before
        // loginTIC runs.
        mTicManager.init(this, liveDetail.appId)
        mTicManager.addIMMessageListener(imMessageListener)
        mTicManager.addIMStatusListener(ticStatusListenr)
    }

    private fun startPlay() {
        mBinding.videoView.apply {
            setControlBarCanShow(true)
            controlView.setCoverModel(false)
            // Source is the detail's pullFlowAddress titled with the course title; autoplay starts
            // it once set.
            val aliyunLocalSourceBuilder = AliyunLocalSource.AliyunLocalSourceBuilder()
            aliyunLocalSourceBuilder.setTitle(mInfo.title)
            val liveDetail = mViewModel.mLiveDetail.get()!!
            aliyunLocalSourceBuilder.setSource(liveDetail.pullFlowAddress)
            setLocalSource(aliyunLocalSourceBuilder.build())
            setAutoPlay(true)
            controlView.controlMultiplePlayShow(true)
        }
    }

    /**
     *  login tic, then join class
     */
    private fun loginTIC() {
        // Needs a logged-in user; the account's telphone goes in as the first login argument and
        // the detail's userSig as the second.
        val loginUser = AccountUtils.currentUserInfoVo!!
        val userSig = loginUser.telphone
        val liveDetail = mViewModel.mLiveDetail.get()!!
        mTicManager.login(userSig, liveDetail.userSig, object : TICManager.TICCallback<Any> {
            override fun onSuccess(data: Any?) {
                // Joining is chained here, so the classroom is joined only after login succeeds.
                joinClass()
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                // Retry reruns the whole login, which joins the class again on success.
                chatSwitchLayout.setRetryView(NetError(RuntimeException("直播间登录失败请重试"), 5)) { loginTIC() }
            }
        })
    }

    private fun joinClass() {
        val classroomOption = TICClassroomOption()
        val liveDetail = mViewModel.mLiveDetail.get()!!
        classroomOption.classId = liveDetail.roomId
        // The classroom is joined with no board callback and no board init parameters.
        classroomOption.boardCallback = null
        classroomOption.boardInitPara = null
        mTicManager.joinClassroom(classroomOption, object : TICManager.TICCallback<Any> {
            override fun onSuccess(data: Any?) {
                chatSwitchLayout.hideLoading()
                //设置chat ui
                chatFragment.setChatView(mTicManager)
                mViewModel.setSelfNickAndHeader()
                toast("进入课堂成功")
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                // Retry repeats only the join; the earlier login is assumed to still hold.
                chatSwitchLayout.setRetryView(NetError(RuntimeException("直播尚未开始，请稍后进入！"), 5)) { joinClass() }
            }
        })
    }

    private fun leaveCast() {
        // Only the positive button finishes the activity; the cancel button just closes the
        // dialog.
        MaterialDialog(mContext)
                .title(text = "确定退出直播间？")
                .positiveButton {
                    finish()
                }
                .negativeButton(text = "取消")
                .show()
    }

    /**
     * super is not called, so the system back key never closes the page directly.
     */
    override fun onBackPressed() {
        leaveCast()
    }

    /**
     * Listed devices are matched by Build.DEVICE, two of them only with a given manufacturer; a
     * match skips the extra fullscreen flags in landscape.
     */
    private fun isStrangePhone(): Boolean {
        val isStrange = (Build.DEVICE.equals("mx5", ignoreCase = true) || Build.DEVICE.equals("Redmi Note2", ignoreCase = true) || Build.DEVICE.equals("Z00A_1", ignoreCase = true)
                || Build.DEVICE.equals("hwH60-L02", ignoreCase = true) || Build.DEVICE.equals("hermes", ignoreCase = true)
                || Build.DEVICE.equals("V4", ignoreCase = true) && Build.MANUFACTURER.equals("Meitu", ignoreCase = true)
                || Build.DEVICE.equals("m1metal", ignoreCase = true) && Build.MANUFACTURER.equals("Meizu", ignoreCase = true))
        VcPlayerLog.e("dev1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + isStrange)
        return isStrange
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The layout is redone on each rotation, since the player container size depends on
        // orientation.
        updatePlayerViewMode()
    }

    private fun updatePlayerViewMode() {
        when (resources.configuration.orientation) {
            //竖屏
            Configuration.ORIENTATION_PORTRAIT -> {
                DeviceUtils.cancelFullScreen(this)
                val params = mBinding.frContainer.layoutParams as LinearLayout.LayoutParams
                // Keeps a 16:9 box, e.g. a 1080 px wide screen gives 9 × 1080 / 16 = 607.5,
                // truncated to 607 px tall.
                params.height = (9.0f * ScreenUtils.getWidth(this) / 16).toInt()
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                mBinding.videoView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
            //横屏
            Configuration.ORIENTATION_LANDSCAPE -> {
                // Matching devices still get DeviceUtils.setFullScreen and a full-size container,
                // only without the window flag and system UI flags.
                DeviceUtils.setFullScreen(this)
                if (!isStrangePhone()) {
                    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    mBinding.videoView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
                }
                val params = mBinding.frContainer.layoutParams as LinearLayout.LayoutParams
                // Params are changed in place on the existing LayoutParams object, without
                // assigning them again.
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            //其他
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs again on resume so the container matches the orientation the page comes back in.
        updatePlayerViewMode()
        mBinding.videoView.onResume()
    }

    override fun onStop() {
        super.onStop()
        mBinding.videoView.onStop()
    }

    override fun onDestroy() {
        mBinding.videoView.onDestroy()
        // Listeners are detached before quitting, so the quit does not call back into this
        // activity.
        mTicManager.removeIMMessageListener(imMessageListener)
        mTicManager.removeIMStatusListener(ticStatusListenr)
        mTicManager.quitClassroom(false, null)
        //上报机会积分
        var timeSecond = (System.currentTimeMillis() - pageStartTime) / 1000
        if (isNeedJiFenOperation()) {
            val keyType = getJiFenTypeKey()
            val currentTime = MyTimeUtils.getCurrentDayZeroTime()
            var jiFenReadSpEntity = JiFenSpSaveEntity()
            val gson = Gson()
            // The key comes from getJiFenTypeKey; empty or unparsable JSON leaves a new
            // JiFenSpSaveEntity in place.
            val keyString = SpUtil.getStringValue(keyType.first, "")
            try {
                if (!keyString.isNullOrEmpty()) {
                    jiFenReadSpEntity = gson.fromJson(keyString, JiFenSpSaveEntity::class.java)
                }
            } catch (ignore: Exception) {
            }
            // dayTime is reset to today's midnight on every save.
            jiFenReadSpEntity.dayTime = currentTime
            if (jiFenReadSpEntity.studyTime > 0L) {
                // Leftover seconds from earlier visits are added, so short visits can add up to a
                // half hour.
                timeSecond += jiFenReadSpEntity.studyTime
            }

            // Number of full 30-minute blocks in the total.
            val jiFenTempTime = timeSecond / (60 * 30)
            when {
                // Under 1800 s: everything is saved for next time and nothing is posted.
                jiFenTempTime == 0L -> {
                    jiFenReadSpEntity.studyTime = timeSecond
                    SpUtil.put(keyType.first, gson.toJson(jiFenReadSpEntity))
                }
                jiFenTempTime == 1L -> {
                    // E.g. 1000 s saved plus 2500 s now gives 3500, one block; 1700 s is kept and
                    // one chance is posted.
                    jiFenReadSpEntity.studyTime = timeSecond % (60 * 30)
                    SpUtil.put(keyType.first, gson.toJson(jiFenReadSpEntity))
                    EventBus.getDefault().post(JiFenEvent("ReportJiFen", keyType.second, jiFenTempTime.toInt()))
                }
                else -> {
                    // Two or more blocks are capped at two, e.g. 7300 s gives 4 blocks, 2 are
                    // posted and 100 s is kept; blocks above two are dropped.
                    val realJiFenJiHui = if (jiFenTempTime > 2L) {
                        2L
                    } else {
                        jiFenTempTime
                    }
                    jiFenReadSpEntity.studyTime = timeSecond % (60 * 30)
                    SpUtil.put(keyType.first, gson.toJson(jiFenReadSpEntity))
                    EventBus.getDefault().post(JiFenEvent("ReportJiFen", keyType.second, realJiFenJiHui.toInt()))
                }
            }
        }
        //上报学习记录
        timeSecond = (System.currentTimeMillis() - pageStartTime) / 1000
        // Visits under 300 seconds are not recorded.
        if (timeSecond >= 300) {
            mViewModel.recordUserLookLiveTime(mInfo.id, timeSecond)
        }
        // Called last so the player, TIC and viewModel work above runs while the activity still
        // exists.
        super.onDestroy()
    }

    /**
     * first is the SharedPreferences key and second the type number sent in JiFenEvent. The "_"/0
     * fallback is never used because isNeedJiFenOperation checks the same string first.
     */
    private fun getJiFenTypeKey(): Pair<String, Int> {
        return when (enterOperationExtra) {
            "JiFen_Operation_RedDaJiangTang" -> {
                Pair(Constants.jiFenRedDaJiangTangSpKey, 2)
            }
            else -> {
                Pair("_", 0)
            }
        }
    }

    private fun isNeedJiFenOperation(): Boolean {
        return when (enterOperationExtra) {
            "JiFen_Operation_RedDaJiangTang" -> {
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The flag is set before super saves state.
        setNeedSaveBundle(true)
        super.onSaveInstanceState(outState)
    }

    inner class TICIMStatusListenerImp : TICManager.TICIMStatusListener {
        override fun onTICForceOffline() {
            // The activity finishes whether quitting succeeds or fails.
            mTicManager.quitClassroom(false, object : TICManager.TICCallback<Any> {
                override fun onSuccess(data: Any?) {
                    finish()
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    finish()
                }
            })
        }

        override fun onTICUserSigExpired() {
            // Only a toast is shown; the session is not renewed here.
            toast("用户签名已过期！")
        }
    }

    inner class IMMessageListenerImp : TICMessageListenerAdapter() {

        override fun onTICRecvTextMessage(fromId: String, text: String) {
            // Stored in a field shared by both receive paths; the profile callback uses this
            // message's own text.
            mRevcMsg = text
            val identifiers = ArrayList<String>()
            identifiers.add(fromId)
            // Profile lookup errors are ignored, so a failed lookup shows no toast for that
            // message.
            TICManager.getInstance()
                    .getUsersProfile(identifiers, object : TIMValueCallBack<List<TIMUserProfile>> {
                        override fun onError(code: Int, desc: String?) {
                        }

                        override fun onSuccess(profiles: List<TIMUserProfile>?) {
                            //show the sender's nickname, falling back to the id
                            val nickName = profiles?.firstOrNull { it.identifier == fromId }?.nickName ?: fromId
                            toast("$nickName：$text")
                        }
                    })
        }

        override fun onTICRecvGroupTextMessage(fromId: String, text: String) {
            mRevcMsg = text
            val identifiers = ArrayList<String>()
            identifiers.add(fromId)
            // Same profile lookup as the single-chat handler, applied to group messages.
            TICManager.getInstance()
                    .getUsersProfile(identifiers, object : TIMValueCallBack<List<TIMUserProfile>> {
                        override fun onError(code: Int, desc: String?) {
                        }

                        override fun onSuccess(profiles: List<TIMUserProfile>?) {
                            //show the sender's nickname, falling back to the id
                            val nickName = profiles?.firstOrNull { it.identifier == fromId }?.nickName ?: fromId
                            toast("$nickName：$text")
                        }
                    })
        }

        override fun onTICRecvMessage(message: TIMMessage) {
        }
    }
}
