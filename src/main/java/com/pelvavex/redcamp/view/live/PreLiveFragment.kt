/*
 * Shows a lesson's HTML introduction in a web view and sets a flag so the layout can show an empty
 * state instead when there is none.
 */
package com.pelvavex.redcamp.view.live

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.PreLiveFragmentBinding
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.live.viewmodel.PreLiveFragViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 直播介绍：直播的介绍（HTML）；没有介绍时显示暂无数据
 */
class PreLiveFragment : BaseFragment<PreLiveFragmentBinding>() {

    private val mViewModel: PreLiveFragViewModel by viewModel()
    /**
     * Falls back to a blank RedCourseEntity when the argument is missing.
     */
    private val mInfo: RedCourseEntity by lazy { autoWired("intent_extra_normal", RedCourseEntity()) }

    override fun getLayoutId(): Int = R.layout.pre_live_fragment

    override fun initView() {
        mBinding.vm = mViewModel
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.haveJieShao.set(mInfo.content.isNotEmpty())
        // The content is loaded as an HTML string with no base URL, so relative links in it have
        // nothing to resolve against.
        mBinding.webView.loadDataWithBaseURL(null, mInfo.content, "text/html", "UTF-8", null)
    }
}
