/*
 * A study record list with pull-to-refresh, load-more paging, and an edit mode for multi-select
 * delete. Each row wrapper's isSelected is watched, so any tick change recounts the delete label.
 * That count drives the select-all box through the deleteText callback. pullData adds new rows in
 * the current edit mode. delete removes rows from the list only after the server confirms.
 */
package com.pelvavex.redcamp.view.mine

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.StudyRecordActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.binds.setRefreshState
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.mine.viewmodel.RecordItemWrapper
import com.pelvavex.redcamp.view.mine.viewmodel.StudyRecordViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 学习记录：分页列表；编辑模式下勾选（或全选）后删除
 */
class StudyRecordActivity : BaseActivity<StudyRecordActivityBinding>(), ItemClickPresenter<RecordItemWrapper> {

    private val mViewModel by viewModel<StudyRecordViewModel>()

    /**
     * These getters call findViewById on every access.
     */
    private val titleBar get() = findViewById<CommonTitleBar>(R.id.title_bar)
    private val refreshLayout get() = findViewById<SmartRefreshLayout>(R.id.refresh_layout)
    private val selectAllCb get() = findViewById<CheckBox>(R.id.select_all_cb)

    // 任一条目勾选变化时刷新删除按钮与全选状态
    private val selectedCallback = object : Observable.OnPropertyChangedCallback() {
        // Each row's selection change makes the view model recompute its delete text and
        // select-all state.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = mViewModel.updateDeleteText()
    }

    override fun getLayoutId(): Int = R.layout.study_record_activity

    override fun initView() {
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = SingleTypeAdapter(mContext, R.layout.item_study_record, mViewModel.mList).apply {
                setItemPresenter(this@StudyRecordActivity)
            }
        }
        refreshLayout.setOnRefreshListener { pullData(true) }
        refreshLayout.setOnLoadMoreListener { pullData(false) }
        // A null state is treated as 0.
        mViewModel.refreshState.observe(this, Observer { setRefreshState(refreshLayout, it ?: 0) })
        titleBar.setDelegate(object : CommonTitleBar.SimpleDelegate() {
            override fun onClickLeftCtv() = finish()
            override fun onClickRightCtv() {
                mViewModel.edit()
                // edit() flips isEdit; the title text and the edit bar are then set from its new
                // value.
                titleBar.rightCtv.setText(if (mViewModel.isEdit.get()) R.string.study_done else R.string.study_edit)
                findViewById<View>(R.id.edit_ll).visibility = if (mViewModel.isEdit.get()) View.VISIBLE else View.GONE
            }
        })
        val deleteTv = findViewById<TextView>(R.id.delete_tv)
        deleteTv.text = mViewModel.deleteText.get()
        mViewModel.deleteText.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                deleteTv.text = mViewModel.deleteText.get()
                // Select-all only follows deleteText changes, so it updates whenever a tick
                // changes the count.
                selectAllCb.isChecked = mViewModel.isSelectedAll.get()
            }
        })
        selectAllCb.setOnClickListener {
            // The click has already toggled the box. Setting every row then fires selectedCallback
            // once per row that changes.
            val all = selectAllCb.isChecked
            mViewModel.mList.forEach { it.isSelected.set(all) }
        }
        deleteTv.setOnClickListener { delete() }
    }

    /**
     * Every load starts again from the first page.
     */
    override fun loadData(isRefresh: Boolean) = pullData(true)

    private fun pullData(isRefresh: Boolean) {
        mViewModel.getList(isRefresh).requestBaseJson(this).subscribe({
            mViewModel.stopLoad()
            // Old rows are cleared only once a refresh succeeds, so a failed refresh keeps them on
            // screen.
            if (isRefresh) mViewModel.mList.clear()
            mViewModel.mList.addAll(it.data.orEmpty().map { record ->
                RecordItemWrapper(record).apply {
                    /**
                     * New rows take the current mode, so pages loaded while editing are selectable
                     * at once.
                     */
                    isEditable.set(mViewModel.isEdit.get())
                    isSelected.addOnPropertyChangedCallback(selectedCallback)
                }
            })
            mViewModel.updateDeleteText()
            // Passes how many rows came back against the page size, e.g. 10 of 10. The refresh
            // layout state is chosen from this comparison.
            mViewModel.setRefreshStatus(isRefresh, it.data?.size ?: 0, mViewModel.pageSize)
        }, {
            mViewModel.stopLoad()
            mViewModel.setToShopRefresh()
            toast(it.message ?: "加载失败")
        })
    }

    private fun delete() {
        // The selection is taken before the request, and these are the rows removed on success.
        val selected = mViewModel.mList.filter { it.isSelected.get() }
        if (selected.isEmpty()) {
            toast("请选择要删除的记录")
            return
        }
        mViewModel.delete().requestBaseJson(this).subscribe({
            toast("删除成功")
            selected.forEach { mViewModel.mList.remove(it) }
            mViewModel.updateDeleteText()
        }, {
            toast("删除失败：" + it.message)
        })
    }

    // 编辑模式下点条目即勾选或取消
    override fun onItemClick(v: View?, item: RecordItemWrapper) {
        // Outside edit mode a click does nothing here.
        if (mViewModel.isEdit.get()) item.isSelected.set(!item.isSelected.get())
    }
}
