/*
 * Shows a live lesson's details before or instead of playback. loadData fetches the lesson, hands
 * it to the view model for the texts and visibility flags, loads the cover, and adds an intro page
 * to the pager. For lessons not yet started or currently live, loadChat then fetches the live
 * detail, adds a chat page and builds the tab bar. The play button either opens the live classroom
 * or plays the replay in the page's player, whose lifecycle follows the activity's.
 */
package com.pelvavex.redcamp.view.live

import android.content.Context
import android.content.Intent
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
import com.pelvavex.redcamp.view.widget.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 直播前页面：直播的名称、时间、讲师和介绍；未开始时提示等待；直播中点播放按钮进直播课堂，有回放时在页内播放；
 * 未开始和直播中的还有聊天页（课堂的群聊）
 */
class PreLiveActivity : BaseActivity<PreLiveActivityBinding>() {

    private val mViewModel: PreLiveActViewModel by viewModel()
    /**
     * Lesson id taken from the launching intent, with an empty string when the extra is absent.
     */
    private val mId by lazy { autoWired("intent_extra_normal", "") }
    private val mPagerAdapter by lazy { PreLivePagerAdapter(supportFragmentManager) }
    /**
     * Tab titles line up with the pager's pages by index. Only loadChat builds a tab bar, so a
     * lesson without chat never gets one.
     */
    private val mTabs = arrayListOf("介绍")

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
                // The intro page reads the whole lesson back from this argument.
                arguments = Bundle().apply { putSerializable("intent_extra_normal", info) }
            })
            mPagerAdapter.notifyDataSetChanged()
            // Status 1 (not started) and 2 (live) get a chat page; any other status keeps only the
            // intro page.
            if (info.liveStatus == 1 || info.liveStatus == 2) loadChat()
        }, {
            // Without lesson data the page has nothing to show, so it closes.
            toast("直播数据加载失败！")
            finish()
        })
    }

    // 聊天页：课堂的群聊，参数是直播课堂
    private fun loadChat() {
        // A failed chat request is ignored; the page keeps its intro only.
        mViewModel.getLiveDetail(mId).requestBaseJson(this).subscribe({ json ->
            mPagerAdapter.list.add(PreLiveChatFragment().apply {
                arguments = Bundle().apply { putSerializable("intent_extra_normal", json.data!!) }
            })
            // The title is added before the navigator is built, so getCount returns 2 when the
            // adapter is first asked.
            mTabs.add("聊天")
            mPagerAdapter.notifyDataSetChanged()
            mBinding.preLiveTab.navigator = CommonNavigator(this).apply {
                isAdjustMode = true
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount() = mTabs.size
                    override fun getIndicator(context: Context) = LinePagerIndicator(context)
                    override fun getTitleView(context: Context, i: Int) = ScaleTransitionPagerTitleView(context).apply {
                        text = mTabs[i]
                        setOnClickListener { mBinding.viewPager.currentItem = i }
                    }
                }
            }
            // Links indicator and pager both ways; clicks on a title also set the page directly.
            ViewPagerHelper.bind(mBinding.preLiveTab, mBinding.viewPager)
            mViewModel.showChangeTab.set(true)
        }, {})
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.pre_live_start_play_iv -> play()
            R.id.pre_live_white_back_iv -> finish()
        }
    }

    // 直播或回放的地址在页内播放
    private fun play() {
        // Clicks before the lesson has loaded do nothing.
        val info = mViewModel.mInfo ?: return
        // 直播中：进直播课堂
        if (info.liveStatus == 2) {
            startActivity(Intent(this, LiveVideoCourseActivity::class.java)
                .putExtra("intent_extra_normal", info)
                .putExtra("intent_enter_operation_extra", autoWired("intent_enter_operation_extra", "")))
            return
        }
        // Switches visibility to the player first, so the view is shown before playback starts.
        mViewModel.toPlay()
        with(mBinding.videoView) {
            // The replay plays from the lesson's url.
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
        // The player is released before the activity finishes tearing down.
        mBinding.videoView.onDestroy()
        super.onDestroy()
    }
}
