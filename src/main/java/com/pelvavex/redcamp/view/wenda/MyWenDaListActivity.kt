/*
 * Lists the user's questions page by page. loadData fetches through MyWenDaListViewModel and
 * merges the rows into mList. An ItemDecorator fills each row's texts and click from mList at bind
 * time. A refresh replaces the rows, a load-more appends them, and empty or failed loads set the
 * status view.
 */
package com.pelvavex.redcamp.view.wenda

import android.content.Intent
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MyWenDaListActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.BindingViewHolder
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemDecorator
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.model.data.QuestionEntity
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.wenda.viewmodel.MyWenDaListViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 我的问答：我的提问（日期、是否已回答），下拉刷新、上拉加载更多；点提问进入问答详情
 */
class MyWenDaListActivity : BaseActivity<MyWenDaListActivityBinding>(), LoadingInterface {

    private val mViewModel: MyWenDaListViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.my_wen_da_list_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.titleBar.setDelegate(object : CommonTitleBar.SimpleDelegate() {
            override fun onClickLeftCtv() = finish()
        })
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = SingleTypeAdapter<QuestionEntity>(mContext, R.layout.item_wen_da, mViewModel.mList).apply {
            // item_wen_da binds nothing: its texts and click are set here
            itemDecorator = object : ItemDecorator {
                override fun decorator(holder: BindingViewHolder<out ViewDataBinding>?, position: Int, viewType: Int) {
                    // Reads mList at the adapter position, so the row matches the same list the
                    // adapter was built on.
                    val item = mViewModel.mList[position]
                    val root = holder!!.binding.root
                    root.findViewById<TextView>(R.id.wen_da_item_q).text = item.question
                    // Keeps only the part before the first space, so a date followed by a time
                    // gives just the date. With no space, the whole string is kept.
                    val date = item.createTime.substringBefore(" ")
                    // The date fills the format argument of whichever string is chosen. A null or
                    // empty answer means the question is still waiting.
                    root.findViewById<TextView>(R.id.wen_da_item_state).text =
                        getString(if (item.answer.isNullOrEmpty()) R.string.wenda_waiting else R.string.wenda_answered, date)
                    // A new listener is set on each bind and captures this row's item, so a
                    // recycled row opens the right question.
                    root.setOnClickListener {
                        startActivity(Intent(this@MyWenDaListActivity, MyWenDaDetailActivity::class.java).putExtra("intent_extra_normal", item.id))
                    }
                }
            }
        }
        mBinding.refreshLayout.setOnRefreshListener { loadData(true) }
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
    }

    override fun loadData(isRefresh: Boolean) {
        // A refresh clears the rows before the new page is added, and a load-more appends.
        // setRefreshStatus ends the refresh or load-more based on this page's size.
        mViewModel.getList(isRefresh).requestBaseJson(this).subscribe({
            mViewModel.stopLoad()
            if (isRefresh) mViewModel.mList.clear()
            mViewModel.mList.addAll(it.data.orEmpty())
            // -2 only when nothing is listed at all, for example when the first page comes back
            // empty.
            if (mViewModel.mList.isEmpty()) mViewModel.setStatus(-2)
            mViewModel.setRefreshStatus(isRefresh, it.data?.size ?: 0)
        }, {
            mViewModel.stopLoad()
            // A failure keeps the rows already shown, and the error status -1 is used only when
            // the list is empty.
            mViewModel.setToShopRefresh()
            if (mViewModel.mList.isEmpty()) mViewModel.setStatus(-1)
        })
    }

    override fun onRefresh() {
        loadData(true)
    }
}
