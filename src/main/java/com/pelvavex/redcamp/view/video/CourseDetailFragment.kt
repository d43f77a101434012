/*
 * Shows one course's HTML description in a WebView. The course entity is handed to the view model
 * for data binding, and its content string is loaded into the WebView. initView sets up the
 * WebView's display, and loadData fills in the content.
 */
package com.pelvavex.redcamp.view.video

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.CourseDetailFragmentBinding
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.video.viewmodel.CourseDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CourseDetailFragment : BaseFragment<CourseDetailFragmentBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.course_detail_fragment
    }

    private val mViewModel by viewModel<CourseDetailViewModel>()

    private val mInfo: RedCourseEntity by lazy { autoWired("intent_extra_normal", RedCourseEntity()) }

    override fun initView() {
        mBinding.vm = mViewModel

        val webSetting = mBinding.webView.settings
        webSetting.useWideViewPort = true
        webSetting.loadWithOverviewMode = true
        webSetting.setSupportZoom(false)
        webSetting.builtInZoomControls = true
        webSetting.displayZoomControls = false
        // Text renders at 250% of normal size, on top of the page being fitted to the screen
        // width.
        webSetting.textZoom = 250

    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.mInfo.set(mInfo)
        // The flag is true only when there is content, so the layout can hide the description on
        // an empty string.
        mViewModel.haveKeChengMiaoShu.set(mInfo.content.isNotEmpty())

        // A null base URL makes relative links in the content resolve against about:blank.
        mBinding.webView.loadDataWithBaseURL(null,mInfo.content,"text/html","UTF-8",null)

    }

}
