/*
 * Lists the lessons passed in the arguments through VodListViewModel, and lets the player page
 * drive it. Tapping a lesson marks it as the only selected row and posts an EventVod.
 * toStartPlayFirstItem does the same for the first lesson. updateProgress writes playback progress
 * into the selected row. The lessons, listen count and selected id are read lazily from the
 * arguments once and reused on every refresh.
 */
package com.pelvavex.redcamp.view.video

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.VodListFragmentBinding
import com.pelvavex.redcamp.event.EventVod
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.model.data.LessonEntity
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.video.viewmodel.VodItemWrapper
import com.pelvavex.redcamp.view.video.viewmodel.VodListViewModel
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 课程目录：课程的课时（intent_extra_normal）、收听人数（Vod_List_Frag_ListenCount），选中的课时
 * （intent_extra_from）；点一节课由播放页播放（EventVod），播放进度显示在这节课上
 */
class VodListFragment : BaseFragment<VodListFragmentBinding>(), ItemClickPresenter<VodItemWrapper>, LoadingInterface {

    private val mViewModel: VodListViewModel by viewModel()
    /**
     * Defaults to an empty list when the argument is missing. setLessons then shows the empty
     * state.
     */
    private val mLessons: List<LessonEntity> by lazy { autoWired("intent_extra_normal", ArrayList<LessonEntity>()) }
    private val mListenCount by lazy { autoWired("Vod_List_Frag_ListenCount", 0) }
    private val mPoolId by lazy { autoWired("intent_extra_from", "") }

    private val mAdapter: SingleTypeAdapter<VodItemWrapper> by lazy {
        SingleTypeAdapter<VodItemWrapper>(mContext, R.layout.item_vod, mViewModel.mList).apply {
            setItemPresenter(this@VodListFragment)
        }
    }

    override fun getLayoutId(): Int = R.layout.vod_list_fragment

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = mAdapter
    }

    /**
     * Sends no request. A refresh rebuilds the rows from the same arguments, replacing the old
     * wrappers.
     */
    override fun loadData(isRefresh: Boolean) {
        mViewModel.setLessons(mLessons, mListenCount, mPoolId)
    }

    override fun onRefresh() {
        loadData(true)
    }

    override fun onItemClick(v: View?, item: VodItemWrapper) {
        // Compares by identity, so exactly one row ends up selected even if two wrappers hold
        // equal data.
        mViewModel.mList.forEach { it.isSelected.set(it === item) }
        EventBus.getDefault().post(EventVod(item.entity))
    }

    // 播放第一节课（目录还没显示过时取参数里的第一节）
    fun toStartPlayFirstItem() {
        val first = mViewModel.mList.firstOrNull()
        if (first != null) {
            onItemClick(null, first)
        } else {
            // If the rows are not built yet, the first lesson is posted without marking a row.
            // updateProgress then finds no selected row until one is tapped.
            mLessons.firstOrNull()?.let { EventBus.getDefault().post(EventVod(it)) }
        }
    }

    // 正在播放的课时学到第 seconds 秒：进度为占该课时长的百分比
    fun updateProgress(seconds: Int) {
        val item = mViewModel.mList.firstOrNull { it.isSelected.get() } ?: return
        // Integer percent capped at 100, and skipped when the duration is zero. For example, 90
        // seconds of a 600-second lesson gives 15.
        if (item.entity.duration > 0) item.progress.set(minOf(100, seconds * 100 / item.entity.duration))
    }
}
