/*
 * Runs the chat panel of a live class: the user types text or picks emoji from a grid, the text is
 * sent as a group message through TICManager and echoed locally into the message list. The list
 * and its adapter share dataListMsg, which onChatWithPublic appends to after a duplicate check.
 * The emoji panel and the soft keyboard are coordinated through setShowExpression: a tap while the
 * keyboard is up only sets the flag, and keyboardHeightChange opens the panel later. setChatView
 * must be called before sending, because realSend dereferences mTicManager and mUserID stays empty
 * until then.
 */
package com.pelvavex.redcamp.view.live

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Toast
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.ChatFragmentBinding
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.utils.tic.core.TICManager
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.live.viewmodel.ChatViewModel
import com.pelvavex.redcamp.view.widget.HeightProvider
import com.pelvavex.redcamp.view.widget.chat.AbsChatMessage
import com.pelvavex.redcamp.view.widget.chat.PublicChatMessage
import com.pelvavex.redcamp.view.widget.chat.adapter.GridViewAvatarAdapter
import com.pelvavex.redcamp.view.widget.chat.adapter.OnChatAdapter
import com.pelvavex.redcamp.view.widget.chat.gif.SpanResource
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMTextElem
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

class ChatFragment : BaseFragment<ChatFragmentBinding>(),
    GridViewAvatarAdapter.SelectAvatarInterface {
    override fun getLayoutId(): Int = R.layout.chat_fragment
    override fun loadData(isRefresh: Boolean) {
    }

    private lateinit var mImm: InputMethodManager
    private var heightProvider: HeightProvider? = null
    /**
     * Set only by chatExpression when the keyboard was showing; cleared by switchGridViewShow, so
     * a pending panel toggle happens at most once.
     */
    private var setShowExpression: Boolean = false

    /**
     * Backing list owned here and passed by reference to OnChatAdapter, so each add must be
     * followed by notifyDataSetChanged.
     */
    private val dataListMsg: ArrayList<AbsChatMessage> = ArrayList()
    private var mOnChatAdapter: OnChatAdapter? = null
    private var mTeacherID: String? = null
    private var mZhujiaoID: String? = null

    private var mGridViewAvatarAdapter: GridViewAvatarAdapter? = null
    /**
     * Empty until setChatView runs; until then no incoming sender can match it and be shown as
     * "我".
     */
    private var mUserID: String = ""
    private var mTicManager: com.pelvavex.redcamp.utils.tic.core.TICManager? = null //im消息
    /**
     * Checked before anything else in sendImMessage, so a muted user gets the mute toast even for
     * empty input.
     */
    private var isDisableSendMsg: Boolean = false   //是否已经禁言

    private val mViewModel: ChatViewModel by viewModel()

    companion object {
        fun newInstance(): ChatFragment = ChatFragment()
    }

    override fun initView() {
        mBinding.vm = mViewModel
        // Throws if the fragment is not attached to an activity when initView runs.
        mImm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mOnChatAdapter =
            OnChatAdapter(
                activity,
                dataListMsg
            )
        // Created here, so chatExpression normally takes its notifyDataSetChanged branch rather
        // than building a new adapter.
        mGridViewAvatarAdapter =
            GridViewAvatarAdapter(
                mContext,
                this
            )
        mBinding.chatGridView.setAdapter(mGridViewAvatarAdapter)
        mBinding.chatContextListview.setAdapter(mOnChatAdapter)
        mBinding.chatSendmsg.setOnClickListener {
            sendImMessage()
        }

        mBinding.chatExpression.setOnClickListener {
            chatExpression()
        }

        // Tapping any message closes the emoji panel, resets the button icon and hides the
        // keyboard.
        mBinding.chatContextListview.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                if (mBinding.chatGridView.visibility == View.VISIBLE) {
                    mBinding.chatGridView.visibility = View.GONE
                    mBinding.chatExpression.setBackgroundResource(R.drawable.chat_avatar_default)
                }
                mImm.hideSoftInputFromWindow(mBinding.chatEdittext.windowToken, 0)
            }

        mBinding.chatEdittext.setOnClickListener {
            if (mBinding.chatGridView.visibility == View.VISIBLE) {
                mBinding.chatGridView.visibility = View.GONE
                mBinding.chatExpression.setBackgroundResource(R.drawable.chat_avatar_default)
            }
        }

        // The keyboard's Done action sends like the send button; returning true consumes the
        // event, other actions fall through.
        mBinding.chatEdittext.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                sendImMessage()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Must run before chatExpression can be used, since that method dereferences
        // heightProvider with !!.
        listenerKeyboardChange()

    }


    private fun chatExpression() {
        // The keyboard is hidden first; if it was still showing, the panel toggle is deferred to
        // keyboardHeightChange instead of happening now.
        mImm.hideSoftInputFromWindow(mBinding.chatEdittext.windowToken, 0)
        if (heightProvider!!.isKeyboardShowing()) {
            setShowExpression = true
            return
        }
        switchGridViewShow()
        if (mGridViewAvatarAdapter == null) {
            mGridViewAvatarAdapter =
                GridViewAvatarAdapter(
                    mContext,
                    this
                )
            mBinding.chatGridView.adapter = mGridViewAvatarAdapter
        } else {
            mGridViewAvatarAdapter!!.notifyDataSetChanged()
        }
    }


    private fun listenerKeyboardChange() {
        if (heightProvider == null) {
            heightProvider = HeightProvider(activity)
            heightProvider?.setHeightListener(object : HeightProvider.HeightListener {
                // Per-listener state: for a nonzero height, an event within 500 ms of the previous
                // one returns early after refreshing lastTime, e.g. events at 1000, 1300 and 1900
                // ms: 1300 returns early, 1900 passes since 600 ≥ 500.
                private var lastTime: Long = 0
                private var lastvalue = -1
                //提供软件盘的高度更改更新（包括收缩与弹起状态下的改变）
                override fun onHeightChanged(height: Int, rect: Rect?) {
                    if (lastvalue != height) {
                        lastvalue = height
                    }
                    if (height != 0) {
                        if (System.currentTimeMillis() - lastTime < 500) {
                            lastTime = System.currentTimeMillis()
                            return
                        }
                        lastTime = System.currentTimeMillis()
                    }
                }
            })
        }
        // init is called on every invocation, even when the provider already existed.
        heightProvider?.init()
    }


    private fun realSend(text: String) {
        //发群文本消息
        val msg = TIMMessage()
        //添加文本内容
        val elem = TIMTextElem()
        elem.text = text
        //将elem添加到消息
        msg.addElement(elem)
        // Throws if setChatView was not called first; success is ignored and only a failure shows
        // a toast.
        mTicManager!!.sendGroupMessage(msg, object : TICManager.TICCallback<Any> {
            override fun onSuccess(data: Any?) {
            }

            override fun onError(module: String?, errCode: Int, errMsg: String?) {
                activity?.toast("消息发送失败！")
            }
        })
    }

    // 切换表情面板的显示与隐藏
    private fun switchGridViewShow() {
        setShowExpression = false
        // Toggles only between GONE and VISIBLE; an INVISIBLE panel is left unchanged.
        if (mBinding.chatGridView.visibility == View.GONE) {
            mBinding.chatGridView.visibility = View.VISIBLE
            mBinding.chatExpression.setBackgroundResource(R.drawable.chat_avatar_select)
        } else if (mBinding.chatGridView.visibility == View.VISIBLE) {
            mBinding.chatGridView.visibility = View.GONE
            mBinding.chatExpression.setBackgroundResource(R.drawable.chat_avatar_default)
        }
    }

    fun keyboardHeightChange(height: Int) {
        if (view == null) {
            return
        }
        // The cast fails unless the root's layout params are MarginLayoutParams; the bottom margin
        // lifts the chat above the keyboard.
        val lp = view!!.layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = height
        view!!.layoutParams = lp
        // Opens the emoji panel that chatExpression deferred while the keyboard was still closing.
        if (setShowExpression) {
            switchGridViewShow()
        }
    }


    /**
     *  发公聊消息
     *
     * @param userInfo      用户身份
     * @param nickName      用户名字
     * @param msg           发送的文本信息
     * @param rich          发送的消息是富文本信息
     */
    fun onChatWithPublic(
        userInfo: String, nickName: String?, msg: String?,
        rich: String?
    ) {

        val chat = PublicChatMessage()

        // The message text is converted twice through SpanResource; the stored and compared form
        // is the resulting rich text.
        val notEmojiText: String = SpanResource.converSendTextToem(msg)

        val new_rich_text: String =
            SpanResource
                .convertToSendRichText(notEmojiText)
        chat.rich = new_rich_text
        // Order matters: teacher is tested first, then the assistant, then the local user; a null
        // ID never matches, and the assistant and "我" branches leave sendRole at its default.
        if (userInfo.equals(mTeacherID, ignoreCase = true)) {
            chat.nickName = "老师"
            chat.sendRole = "teacher"
        } else if (userInfo.equals(mZhujiaoID, ignoreCase = true)) {
            chat.nickName = "【助教】"
        } else if (userInfo == mUserID || userInfo == "我") {
            chat.nickName = "我"
        } else {
            chat.nickName = nickName
            chat.sendRole = "student"
        }
        // The raw userInfo is stored, so a local echo is recorded under "我", not under mUserID.
        chat.sendUserName = userInfo

        val current_system_time = Calendar.getInstance().timeInMillis
        chat.time = current_system_time   //记录接受消息的时间毫秒数
        // Scans the whole list; a message is dropped when an earlier one has the same rich text
        // and sender (both ignoring case) and is under 3000 ms older, e.g. "hi" from "我" at 10000
        // ms, again at 12000 ms (2000 < 3000, dropped), again at 13500 ms (added).
        var boo = false
        for (i in dataListMsg.indices) {
            val rich_text_last_index = dataListMsg[i].rich
            val last_userName = dataListMsg[i].sendUserName //获取上一条消息
            val last_system_time = dataListMsg[i].time
            if (rich_text_last_index
                    .equals(new_rich_text, ignoreCase = true)
                && last_userName
                    .equals(userInfo, ignoreCase = true)
                && current_system_time - last_system_time < 3 * 1000
            ) {
                boo = true
                break
            }
        }
        if (!boo) {
            dataListMsg.add(chat)
            mOnChatAdapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the root view from its parent if it is still attached after the view is
        // destroyed.
        if (view != null) {
            if (view!!.parent != null) {
                val parent = view!!.parent as ViewGroup
                parent.removeView(view)
            }
        }
    }

    /**
     * Callback from the emoji grid; the chosen string is inserted into the input through
     * insertAvatar.
     */
    override fun selectAvatar(sAvatar: String?, resId: Drawable?) {
        mBinding.chatEdittext.insertAvatar(sAvatar, 0)
    }

    /**
     * 发送消息
     */
    fun sendImMessage() {
        if (isDisableSendMsg) {
            activity!!.toast("课堂已禁言，您暂时不能发送消息！")
            return
        }
        // Only a zero-length input is rejected; whitespace-only text is sent.
        if (TextUtils.isEmpty(mBinding.chatEdittext.getText())) {
            Toast.makeText(activity, "消息内容不能为空！", Toast.LENGTH_SHORT).show()
        } else {
            val text = mBinding.chatEdittext.getChatText()
            val richText = mBinding.chatEdittext.getRichText()
            // Sending comes before the local echo, so the message appears in the list even if the
            // send later fails with a toast.
            realSend(text)
            onChatWithPublic(
                "我",
                AccountUtils.getCurrentUserInfoVo()!!.nickName, text, richText
            )
            // The input is cleared and the keyboard hidden only after a send was attempted.
            mBinding.chatEdittext.setText("")
            mImm.hideSoftInputFromWindow(mBinding.chatEdittext.windowToken, 0)
        }
    }

    fun setChatView(tm: com.pelvavex.redcamp.utils.tic.core.TICManager) {
        mTicManager = tm
        // A null account id falls back to "", which the sender checks in onChatWithPublic then
        // compare against.
        mUserID = AccountUtils.getCurrentUserInfoVo()!!.id ?: ""

    }

    fun setDisableSendMsgStatus(bstat: Boolean) {
        // Takes effect on the next sendImMessage call; messages already sent are unaffected.
        isDisableSendMsg = bstat
    }

    fun setZhujiaoID(zid: String) {
        // Compared ignoring case against each sender in onChatWithPublic to label assistant
        // messages.
        mZhujiaoID = zid
    }


}
