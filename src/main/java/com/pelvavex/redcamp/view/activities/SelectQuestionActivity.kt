/*
 * Lets the user pick one sign-up questionnaire and returns it to the caller. loadData fills the
 * view model's list and marks the row whose id matches the one passed in. Taps move the single
 * selection. The right-hand title action returns the chosen ClassTypeEntity under
 * intent_extra_normal with result code 996, so the caller must check for that code, not RESULT_OK.
 */
package com.pelvavex.redcamp.view.activities

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.SelectQuestionActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.view.activities.viewmodel.QuestionItemWrapper
import com.pelvavex.redcamp.view.activities.viewmodel.SelectQuestionViewModel
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 选择报名问卷（intent_extra_normal 为已选问卷 id）：单选；确定后以 996 带回选中的 ClassTypeEntity
 */
class SelectQuestionActivity : BaseActivity<SelectQuestionActivityBinding>(), ItemClickPresenter<QuestionItemWrapper> {

    private val mViewModel: SelectQuestionViewModel by viewModel()
    /**
     * Null when the caller passes no earlier choice.
     */
    private val mSelectedId by lazy { autoWired<String?>("intent_extra_normal", null) }

    override fun getLayoutId(): Int = R.layout.select_question_activity

    override fun initView() {
        findViewById<CommonTitleBar>(R.id.question_title_bar).setDelegate(object : CommonTitleBar.SimpleDelegate() {
            override fun onClickLeftCtv() = finish()

            override fun onClickRightCtv() {
                // Taps keep at most one row selected, so the first selected row is the only one.
                val selected = mViewModel.mList.firstOrNull { it.isSelected.get() }
                if (selected == null) {
                    toast("请选择问卷")
                    return
                }
                // If no row is selected, the code stops at the toast above and never reaches this
                // result.
                setResult(996, Intent().putExtra("intent_extra_normal", selected.entity))
                finish()
            }
        })
        findViewById<RecyclerView>(R.id.question_list).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = SingleTypeAdapter<QuestionItemWrapper>(mContext, R.layout.item_select_question, mViewModel.mList).apply {
                setItemPresenter(this@SelectQuestionActivity)
            }
        }
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.getQuestionnaires().requestBaseJson(this).subscribe({
            mViewModel.mList.clear()
            mViewModel.mList.addAll(it.data.orEmpty().map { entity ->
                QuestionItemWrapper(entity).apply { isSelected.set(entity.id == mSelectedId) }
            })
        }, {
            toast(it.message ?: "问卷加载失败")
        })
    }

    override fun onItemClick(v: View?, item: QuestionItemWrapper) {
        // Compares by identity, so exactly the tapped wrapper ends up selected. Tapping the
        // selected row again keeps it selected, because there is no deselect.
        mViewModel.mList.forEach { it.isSelected.set(it === item) }
    }
}
