/*
 * Adds tap behaviour to each schedule row the adapter binds. A long press asks for confirmation,
 * deletes that entry on the server and, on success, removes it from the activity's one-day list
 * and redraws the adapter. A plain tap opens the create page for the entry instead. Both handlers
 * look up the row in activity.mViewModel.oneDayDataList by the position given at bind time, so
 * that list and the adapter's rows must stay in the same order.
 */
package com.pelvavex.redcamp.view.schedule

import androidx.databinding.ViewDataBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.pelvavex.redcamp.helper.adapter.recyclerview.BindingViewHolder
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemDecorator
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.view.schedule.viewmodel.ScheduleItemWrapper

class ScheduleItemDecorator(private val activity: ScheduleShowActivity, private val adapter: SingleTypeAdapter<ScheduleItemWrapper>) : ItemDecorator {
    /**
     * Called for each bound row; a null holder leaves that row without listeners.
     */
    override fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, viewType: Int) {
        holder?.itemView?.setOnLongClickListener {
            val materialDialog = MaterialDialog(activity)
            materialDialog.title(text = "确认删除？")
            materialDialog.positiveButton(text = "确定") {
                try {
                    val itemData = activity.mViewModel.oneDayDataList?.get(position)
                    if (itemData != null) {
                        // An id of 0L ends the action here, before the loading dialog opens or any
                        // request is sent.
                        if (itemData.id == 0L) return@positiveButton

                        DialogUtils.showLoadingDialog(activity.mContext, message = "删除中")
                        // The request is only subscribed when requestBaseJson(activity) returns
                        // non-null.
                        activity.mViewModel.deleteScheduleById(itemData.id)
                                .requestBaseJson(activity)?.apply {
                                    subscribe({
                                        DialogUtils.dismissLoadingDialog()
                                        // The entry is removed before the empty checks below, so
                                        // they see the new size: deleting the only entry sets
                                        // isNotHaveData to true and calls
                                        // toHandleRefreshCalendarShow(false).
                                        activity.mViewModel.oneDayDataList?.removeAt(position)
                                        adapter.notifyDataSetChanged()
                                        activity.mViewModel.isNotHaveData.set(activity.mViewModel.oneDayDataList.isNullOrEmpty())
                                        if (activity.mViewModel.oneDayDataList.isNullOrEmpty())
                                            activity.toHandleRefreshCalendarShow(false)
                                        activity.toast("删除成功！")
                                    }, {
                                        // On failure the loading dialog closes and the error text
                                        // is shown; a throwable with no message shows "null".
                                        DialogUtils.dismissLoadingDialog()
                                        activity.toast(it.message.toString())
                                    })
                                }
                    }
                } catch (e: Exception) {
                }
            }
            materialDialog.negativeButton(text = "取消")
            materialDialog.show()
            // Returning true consumes the long press, so the row's click listener does not also
            // fire.
            true
        }
        holder?.itemView?.setOnClickListener {
            try {
                val itemData = activity.mViewModel.oneDayDataList?.get(position)
                // Passes 1 as the first argument together with the entry's id, content and
                // startTime.
                if (itemData != null) activity.toCreatePage(1, itemData.id, itemData.content, itemData.startTime)
            } catch (e: Exception) {
            }
        }
    }
}
