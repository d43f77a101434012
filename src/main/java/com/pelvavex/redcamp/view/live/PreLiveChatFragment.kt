/*
 * Runs a live room's chat ahead of the stream. View setup prepares the chat resources, attaches a
 * single ChatFragment child and then starts the TIC sequence: init, then login, and joinClassroom
 * only from login's success callback. A failed login or join swaps the loading view for a retry
 * view that re-runs just that step. Two inner listeners registered on the shared TICManager look
 * up each text sender's profile before passing the message to the ChatFragment, and react to a
 * forced logout or an expired signature. onDestroyView removes both listeners and leaves the
 * classroom, so this wiring lasts only as long as the view.
 */
package com.pelvavex.redcamp.view.live

import com.afollestad.materialdialogs.MaterialDialog
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.PreLiveChatFragmentBinding
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.network.NetError
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.model.data.LiveDetailEntity
import com.pelvavex.redcamp.utils.tic.core.TICClassroomOption
import com.pelvavex.redcamp.utils.tic.core.TICManager
import com.pelvavex.redcamp.utils.tic.core.TICMessageListenerAdapter
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.live.viewmodel.PreLiveChatFragViewModel
import com.pelvavex.redcamp.view.widget.SwitchLayoutHelper
import com.pelvavex.redcamp.view.widget.chat.expression.ChatResource
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMUserProfile
import org.koin.androidx.viewmodel.ext.android.viewModel

class PreLiveChatFragment : BaseFragment<PreLiveChatFragmentBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.pre_live_chat_fragment
    }

    override fun initView() {
        mBinding.vm = mViewModel
        chatSwitchLayout =
            SwitchLayoutHelper(mBinding.chatEmptyLoadingLayout)

        //聊天初始化各种表情数据
        ChatResource.initChatResource(activity)

        //聊天Fragment; a restored one is looked up by its tag, so that fr_chat holds one copy
        chatFragment = childFragmentManager.findFragmentByTag("Chat") as? ChatFragment
            ?: ChatFragment.newInstance().also {
                childFragmentManager.beginTransaction()
                    .add(R.id.fr_chat, it, "Chat")
                    .commit()
            }

        // This must run after chatSwitchLayout and chatFragment are assigned, because the TIC
        // callbacks use both lateinit fields and would throw UninitializedPropertyAccessException
        // otherwise.
        initChat()
    }

    override fun loadData(isRefresh: Boolean) {

    }

    override fun onDestroyView() {
        // The listeners are removed first so that late callbacks cannot reach chatFragment or the
        // dead view; the quit passes a null callback, so its result is ignored.
        mTicManager.removeIMMessageListener(imMessageListener)
        mTicManager.removeIMStatusListener(ticStatusListenr)
        mTicManager.quitClassroom(false, null)
        super.onDestroyView()
    }

    private val mViewModel by viewModel<PreLiveChatFragViewModel>()
    /**
     * Supplies appId for init, userSig for login and roomId for join; being lazy, it is first read
     * in initTicRoom.
     */
    private val mInfo by lazy { autoWired("intent_extra_normal", LiveDetailEntity()) }
    private lateinit var chatSwitchLayout: SwitchLayoutHelper
    private lateinit var chatFragment: ChatFragment
    /**
     * A process-wide singleton, so any listener added here stays registered after the fragment is
     * gone unless onDestroyView removes it.
     */
    private val mTicManager = TICManager.getInstance()

    private val ticStatusListenr = TICIMStatusListenerImp()//提示用户当前的IM链接状态
    private val imMessageListener = IMMessageListenerImp()//Tic聊天消息
    private var zj_userID: String? = null
    /**
     * Overwritten with the text of the latest private or group message, before the sender's
     * profile lookup finishes.
     */
    private var mRevcMsg: String = ""

    private fun initChat() {
        initTicRoom()
        loginTIC()
    }

    /**
     * 初始化TIC SDK
     * */
    private fun initTicRoom() {
        // Loading stays visible until a successful join hides it or an error replaces it with a
        // retry view.
        chatSwitchLayout.showLoading()
        mTicManager.init(activity, mInfo.appId)

        // 增加消息监听回调
        mTicManager.addIMMessageListener(imMessageListener)

        //增加IM状态通知监听
        mTicManager.addIMStatusListener(ticStatusListenr)
    }

    /**
     * 加入课堂
     * */
    private fun joinClass() {
        // Only the room id is set; no board callback or board init parameters are passed.
        val option = TICClassroomOption()
        option.classId = mInfo.roomId
        option.boardCallback = null
        option.boardInitPara = null

        mTicManager.joinClassroom(option, object : TICManager.TICCallback<Any?> {
            override fun onSuccess(data: Any?) {
                chatSwitchLayout.hideLoading()
                //加入Tic成功
                chatFragment.setChatView(mTicManager)

                mViewModel.setSelfNickAndHeader()

                toast("进入课堂成功")
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                // Retrying here repeats only the join, because login has already succeeded.
                chatSwitchLayout.setRetryView(
                    NetError(
                        RuntimeException("直播尚未开始，请稍后进入！"),
                        5
                    )
                ) {
                    joinClass()
                }
            }
        })
    }

    /***登录Tic聊天 */
    private fun loginTIC() {
        // The current user's telphone is the TIC login id; the !! throws a NullPointerException if
        // no user info is stored.
        mTicManager.login(
            AccountUtils.getCurrentUserInfoVo()!!.telphone,
            mInfo.userSig,
            object : TICManager.TICCallback<Any?> {
                override fun onSuccess(data: Any?) {

                    joinClass()
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    chatSwitchLayout.setRetryView(
                        NetError(
                            RuntimeException("直播间登录失败请重试"),
                            5
                        )
                    ) {
                        // A retried login that succeeds goes on to joinClass as usual, so both
                        // steps resume.
                        loginTIC()
                    }
                }
            })
    }

    inner class IMMessageListenerImp : TICMessageListenerAdapter() {
        //收到文本消息的回调
        override fun onTICRecvTextMessage(fromId: String, text: String) {
            mRevcMsg = text
            // The sender's profile is requested for a single id, and the message is shown only
            // when that lookup succeeds; onError drops it silently.
            var identifierList = ArrayList<String>()
            identifierList.add(fromId)
            //根据ID 获取对方用户资料
            TICManager.getInstance().getUsersProfile(
                identifierList,
                object : TICManager.TICCallback<Any> {
                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        //获取用户资料失败
                    }

                    override fun onSuccess(data: Any) {
                        var userProfiles = data as List<TIMUserProfile>
                        // This is a non-empty check: an empty list skips display, and only the
                        // first profile's nickname is used.
                        if (userProfiles.size - 1 >= 0) {
                            //根据identifier 获取用户姓名
                            var userName = userProfiles[0].nickName
                            var userID = userProfiles[0].identifier

                            toast("收到文本消息，获取到用户昵称： $userName : $userID")

                            // The same text is passed for both message arguments.
                            chatFragment.onChatWithPublic(
                                fromId,
                                userName,
                                text,
                                text
                            )
                        }
                    }

                })

        }

        //收到群文本消息的回调
        override fun onTICRecvGroupTextMessage(fromId: String, text: String) {
            // Same as the private-message path, but without the diagnostic toast.
            mRevcMsg = text
            var identifierList = ArrayList<String>()
            identifierList.add(fromId)
            //根据ID 获取对方用户资料
            TICManager.getInstance().getUsersProfile(
                identifierList,
                object : TICManager.TICCallback<Any> {
                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        //获取用户资料失败
                    }

                    override fun onSuccess(data: Any) {
                        var userProfiles = data as List<TIMUserProfile>
                        // Non-empty check as above; with no profile, the group message is not
                        // shown.
                        if (userProfiles.size - 1 >= 0) {
                            //根据identifier 获取用户姓名
                            var userName = userProfiles[0].nickName
                            var userID = userProfiles[0].identifier

                            chatFragment.onChatWithPublic(
                                fromId,
                                userName,
                                text,
                                text
                            )
                        }
                    }
                })
        }

        //收到消息的回调，不做处理
        override fun onTICRecvMessage(message: TIMMessage) {
        }

    }

    //IM状态监听
    inner class TICIMStatusListenerImp : TICManager.TICIMStatusListener {
        override fun onTICForceOffline() {
            // Only the error callback shows the dialog whose button finishes the activity; a
            // successful quit shows nothing.
            mTicManager.quitClassroom(false, object : TICManager.TICCallback<Any?> {
                override fun onSuccess(data: Any?) {
                }

                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    //被踢下线后提示并关闭页面
                    MaterialDialog(requireActivity()).show {
                        positiveButton {
                            // The !! throws if the fragment is already detached when the button is
                            // pressed.
                            this@PreLiveChatFragment.activity!!.finish()
                        }
                    }
                }
            })
        }

        override fun onTICUserSigExpired() {
            // The user is only notified; no new signature is requested and no re-login is
            // attempted.
            toast("用户签名已过期！")
        }
    }
}
