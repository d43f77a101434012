/*
 * Posts a reply to a topic. The content and the chosen course live in PostWeiboViewModel, and the
 * course comes back from WeiboCourseListActivity through onActivityResult. submit checks the
 * content on the server before posting, chaining the two calls with flatMap so the post only
 * follows a successful check. Success posts a WebEvent and closes the page, and onDestroy clears
 * the view model's cache.
 */
package com.pelvavex.redcamp.view.weibo

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.PostWeiboActivityBinding
import com.pelvavex.redcamp.event.WebEvent
import com.pelvavex.redcamp.helper.extens.getOriginData
import com.pelvavex.redcamp.helper.extens.intentToResult
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.model.data.WeiboCourseEntity
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.weibo.viewmodel.PostWeiboViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 发布话题（intent_extra_normal 为话题 id）：写内容、选关联课程，检查内容后发布；发布成功后通知网页刷新
 */
class PostWeiboActivity : BaseActivity<PostWeiboActivityBinding>() {

    private val mViewModel: PostWeiboViewModel by viewModel()
    private val mTopicId by lazy { autoWired("intent_extra_normal", "") }

    override fun getLayoutId(): Int = R.layout.post_weibo_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.recyclerView.layoutManager = GridLayoutManager(mContext, 3)
        mBinding.titleBar.setDelegate(object : CommonTitleBar.SimpleDelegate() {
            override fun onClickLeftCtv() = finish()
            override fun onClickRightCtv() = submit()
        })
        // 已输入的字数
        mViewModel.content.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Null content counts as 0.
                mBinding.tvCount.text = (mViewModel.content.get()?.length ?: 0).toString()
            }
        })
    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.course_ll) {
            // This request code must match the one checked in onActivityResult.
            intentToResult(WeiboCourseListActivity::class.java, Bundle(), PostWeiboViewModel.REQUEST_COURSE_ID)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must match. Any other result code leaves the chosen course unchanged.
        if (requestCode == PostWeiboViewModel.REQUEST_COURSE_ID && resultCode == PostWeiboViewModel.RESULT_COURSE_ID) {
            (data?.getSerializableExtra("intent_extra_normal") as? WeiboCourseEntity)?.let { mViewModel.mCourseInfo.set(it) }
        }
    }

    // 先检查内容，通过后带上图片发布
    private fun submit() {
        // Content that is null, empty or only whitespace stops here before any request.
        if (mViewModel.content.get().isNullOrBlank()) {
            toast("请输入内容")
            return
        }
        // A course without an id counts as not chosen.
        if (mViewModel.mCourseInfo.get()?.id.isNullOrEmpty()) {
            toast("请选择关联课程")
            return
        }
        // flatMap calls submitWeibo only after the check emits. An error from the check skips the
        // post and goes straight to the error callback.
        mViewModel.toCheckContent().getOriginData()
            .flatMap { mViewModel.submitWeibo(mTopicId, mViewModel.list) }
            .requestBaseJson(this)
            .subscribe({
                toast("发布成功")
                EventBus.getDefault().post(WebEvent("publish_weibo"))
                finish()
            }, {
                // Shows the error's message, or a fixed text when it has none.
                toast(it.message ?: "发布失败")
            })
    }

    override fun onDestroy() {
        // Runs on every close, whether or not anything was posted.
        mViewModel.clearCache()
        super.onDestroy()
    }
}
