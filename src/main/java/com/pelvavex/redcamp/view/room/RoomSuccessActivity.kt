/*
 * Shows the meeting just created, which arrives as the serialized "room" extra and is wrapped for
 * binding. The user can copy its details to the clipboard as one plain-text block.
 */
package com.pelvavex.redcamp.view.room

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.RoomSuccessActivityBinding
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.model.data.RoomEntity
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.room.viewmodel.ItemRoomWrapper
import com.pelvavex.redcamp.view.room.viewmodel.RoomSuccessViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 会议创建成功：会议主题、时间、会议ID和链接，可复制发给参会人
 */
class RoomSuccessActivity : BaseActivity<RoomSuccessActivityBinding>() {

    private val mViewModel by viewModel<RoomSuccessViewModel>()

    override fun getLayoutId(): Int = R.layout.room_success_activity

    override fun initView() {
        mBinding.vm = mViewModel
        // Wrapping with tab "1" treats the meeting as one the user created, so the wrapper's
        // cancel flag is set whenever its state is 1.
        mViewModel.content.set(ItemRoomWrapper(intent.getSerializableExtra("room") as RoomEntity, "1"))
        mBinding.copyBtn.setOnClickListener {
            val room = mViewModel.content.get() ?: return@setOnClickListener
            // The copied block uses the wrapper's precomputed title, date range and code, plus the
            // raw entity's url, one labelled line each.
            val text = "会议主题：${room.title}\n会议时间：${room.date}\n会议ID：${room.code}\n会议链接：${room.entity.url}"
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("会议信息", text))
            toast("已复制")
        }
    }

    override fun loadData(isRefresh: Boolean) {
    }
}
