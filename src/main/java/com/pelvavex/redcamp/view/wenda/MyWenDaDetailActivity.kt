/*
 * Loads one question by the id from the intent. It writes the question and answer text directly
 * into the views instead of going through the view model.
 */
package com.pelvavex.redcamp.view.wenda

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MyWenDaDetailActivityBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.wenda.viewmodel.MyWenDaDetailViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 问答详情（intent_extra_normal 为提问 id）：提问与回答
 */
class MyWenDaDetailActivity : BaseActivity<MyWenDaDetailActivityBinding>() {

    private val mViewModel: MyWenDaDetailViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.my_wen_da_detail_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.titleBar.setDelegate(object : CommonTitleBar.SimpleDelegate() {
            override fun onClickLeftCtv() = finish()
        })
    }

    override fun loadData(isRefresh: Boolean) {
        // A missing id extra falls back to an empty string, which is still sent.
        mViewModel.getDetail(autoWired("intent_extra_normal", "")).requestBaseJson(this).subscribe({
            mBinding.wenDaDetailQ.text = it.data?.question
            // A null or empty answer shows the wenda_no_answer string instead.
            mBinding.wenDaDetailA.text = it.data?.answer.takeUnless { a -> a.isNullOrEmpty() } ?: getString(R.string.wenda_no_answer)
        }, {
            // A failure only shows a toast, and the views keep their previous text.
            toast(it.message ?: "加载失败")
        })
    }
}
