package com.pelvavex.redcamp.view.live

import android.os.Bundle
import android.view.View
import com.aliyun.vodplayer.media.AliyunLocalSource
import com.pelvavex.redcamp.GlideApp
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.PreLiveActivityBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.live.viewmodel.PreLiveActViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 直播前页面：直播的名称、时间、讲师和介绍；未开始时提示等待，直播中或有回放时点播放按钮在页内播放
 */
class PreLiveActivity : BaseActivity<PreLiveActivityBinding>() {

    private val mViewModel: PreLiveActViewModel by viewModel()
    private val mId by lazy { autoWired("intent_extra_normal", "") }
    private val mPagerAdapter by lazy { PreLivePagerAdapter(supportFragmentManager) }

    override fun getLayoutId(): Int = R.layout.pre_live_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.viewPager.adapter = mPagerAdapter
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.getLiveInfo(mId).requestBaseJson(this).subscribe({ json ->
            val info = json.data!!
            mViewModel.setInfo(info)
            GlideApp.with(this)
                .load(info.imageUrl)
                .placeholder(R.drawable.bg_loading_place)
                .error(R.drawable.bg_loading_place)
                .into(mBinding.preLiveCoverIv)
            // 介绍页
            mPagerAdapter.list.add(PreLiveFragment().apply {
                arguments = Bundle().apply { putSerializable("intent_extra_normal", info) }
            })
            mPagerAdapter.notifyDataSetChanged()
        }, {
            toast("直播数据加载失败！")
            finish()
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.pre_live_start_play_iv -> play()
            R.id.pre_live_white_back_iv -> finish()
        }
    }

    // 直播或回放的地址在页内播放
    private fun play() {
        val info = mViewModel.mInfo ?: return
        mViewModel.toPlay()
        with(mBinding.videoView) {
            setLocalSource(AliyunLocalSource.AliyunLocalSourceBuilder().apply {
                setTitle(info.title)
                setSource(info.url)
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
        mBinding.videoView.onDestroy()
        super.onDestroy()
    }
}
