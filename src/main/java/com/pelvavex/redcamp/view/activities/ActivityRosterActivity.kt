/*
 * Lists the people signed up for one activity by name and mobile number. loadData fetches the
 * roster for the id and maps each row to an ActivityRosterItemWrapper in the view model's list.
 * The RecyclerView adapter shares that same list, so replacing its contents redraws the rows.
 * Tapping a row does nothing.
 */
package com.pelvavex.redcamp.view.activities

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.ActivityRosterActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.view.activities.viewmodel.ActivityRosterItemWrapper
import com.pelvavex.redcamp.view.activities.viewmodel.ActivityRosterViewModel
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 活动报名名单（intent_extra_from 为活动 id）：姓名、手机号
 */
class ActivityRosterActivity : BaseActivity<ActivityRosterActivityBinding>(), ItemClickPresenter<ActivityRosterItemWrapper> {

    private val mViewModel: ActivityRosterViewModel by viewModel()
    /**
     * Defaults to an empty id when the extra is missing.
     */
    private val mId by lazy { autoWired("intent_extra_from", "") }

    override fun getLayoutId(): Int = R.layout.activity_roster_activity

    override fun initView() {
        findViewById<CommonTitleBar>(R.id.roster_title_bar).setDelegate(object : CommonTitleBar.SimpleDelegate() {
            override fun onClickLeftCtv() = finish()
        })
        findViewById<RecyclerView>(R.id.roster_list).apply {
            layoutManager = LinearLayoutManager(mContext)
            // The adapter holds mViewModel.mList itself, so changes to that list update the rows.
            adapter = SingleTypeAdapter<ActivityRosterItemWrapper>(mContext, R.layout.item_activity_roster, mViewModel.mList).apply {
                setItemPresenter(this@ActivityRosterActivity)
            }
        }
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.getRoster(mId).requestBaseJson(this).subscribe({
            // Rows are replaced only on success; null data yields an empty list.
            mViewModel.mList.clear()
            mViewModel.mList.addAll(it.data.orEmpty().map { row -> ActivityRosterItemWrapper(row.name, row.mobile) })
        }, {
            // A failure shows a toast and keeps any rows already shown.
            toast(it.message ?: "名单加载失败")
        })
    }

    /**
     * Required by ItemClickPresenter; roster rows take no action on tap.
     */
    override fun onItemClick(v: View?, item: ActivityRosterItemWrapper) {
    }
}
