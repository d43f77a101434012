/*
 * Plays one course video. The course arrives as the intent_extra_normal extra, and its title goes
 * into the title bar. The course is then handed to MiniPlayViewModel for binding. The video view
 * gets a local source built from the course title and URL and starts playing by itself. The
 * activity's onResume, onStop and onDestroy drive the player's lifecycle.
 */
package com.pelvavex.redcamp.view.mini

import com.aliyun.vodplayer.media.AliyunLocalSource
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MiniPlayActivityBinding
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.mini.viewmodel.MiniPlayViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 微课播放：播放微党课 / 微视频（intent_extra_normal 为课程），显示标题和讲师
 */
class MiniPlayActivity : BaseActivity<MiniPlayActivityBinding>() {

    private val mViewModel: MiniPlayViewModel by viewModel()
    /**
     * Read lazily, on first use in initView, with a new empty RedCourseEntity given as the second
     * argument.
     */
    private val mInfo by lazy { autoWired("intent_extra_normal", RedCourseEntity()) }

    override fun getLayoutId(): Int = R.layout.mini_play_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.titleBar.setTitleText(mInfo.title)
        mBinding.titleBar.setDelegate(object : CommonTitleBar.SimpleDelegate() {
            override fun onClickLeftCtv() = finish()
        })
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.mInfo.set(mInfo)
        with(mBinding.videoView) {
            // Keeps the screen on while this video view is showing.
            setKeepScreenOn(true)
            setLocalSource(AliyunLocalSource.AliyunLocalSourceBuilder().apply {
                setTitle(mInfo.title)
                setSource(mInfo.url)
            }.build())
            setAutoPlay(true)
        }
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoView.onResume()
    }

    override fun onStop() {
        super.onStop()
        mBinding.videoView.onStop()
    }

    override fun onDestroy() {
        // Releases the player first, then lets the base class finish destroying the activity.
        mBinding.videoView.onDestroy()
        super.onDestroy()
    }
}
