/*
 * Shows a paged list of mini course items, either micro party lessons or micro videos depending on
 * mType, with pull-to-refresh and load-more both going through loadData. Fetched items are wrapped
 * in MiniCourseItemWrapper and added to the view model's mList, the same list the adapter is built
 * on. A like tap posts a MiniDianZanEvent and sends a request, and onMiniCourseEvent, as an
 * EventBus subscriber on the main thread, flips the liked flag and count of the matching item.
 * Tapping an item opens MiniPlayActivity with its entity and an operation tag chosen by type.
 */
package com.pelvavex.redcamp.view.mini

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MiniCourseActivityBinding
import com.pelvavex.redcamp.event.MiniDianZanEvent
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.intentToSearch
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseItemWrapper
import com.pelvavex.redcamp.view.mini.viewmodel.MiniCourseViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 微党课、视频展示
 * mType表示是微党课还是微视频：1是微党课，其他是微视频
 */
class MiniCourseActivity : BaseActivity<MiniCourseActivityBinding>(), ItemClickPresenter<MiniCourseItemWrapper>, LoadingInterface {

    private val mViewModel: MiniCourseViewModel by viewModel()
    /**
     * Every type check below compares against "1" exactly, so any other value selects the video
     * mode.
     */
    private val mType: String by lazy { autoWired("intent_extra_from", "1") }        //如果是“1”，类型为微党课，其他为微视频


    private val mAdapter: SingleTypeAdapter<MiniCourseItemWrapper> by lazy {
        // The adapter is built over mViewModel.mList itself, which loadData and onMiniCourseEvent
        // mutate in place.
        SingleTypeAdapter<MiniCourseItemWrapper>(mContext, R.layout.item_mini_course, mViewModel.mList).apply {
            setItemPresenter(this@MiniCourseActivity)
        }
    }

    override fun getLayoutId(): Int = R.layout.mini_course_activity

    override fun initImmersionBar() {
        setImmersionBarEnabled(false)
        super.initImmersionBar()
        mImmersionBar?.run {
            statusBarColor(R.color.color_theme)
            statusBarDarkFont(false, 0.2f)
            fitsSystemWindows(true)
            init()
        }
    }

    override fun initView() {
        mBinding.vm = mViewModel
        // The layout receives this activity, whose onRefresh reloads from the start with isRefresh
        // set to true.
        mBinding.refresh = this

        // The !! throws if the title bar has no title view.
        mBinding.titleBar.titleCtv!!.text = if (mType == "1") "微党课" else "微视频"
        mBinding.titleBar.setDelegate(object : CommonTitleBar.Delegate {
            override fun onClickTitleCtv() = Unit
            override fun onClickLeftCtv() = Unit
            override fun onClickRightSecondaryCtv() = Unit
            // The right button opens search with a search type key that matches mType.
            override fun onClickRightCtv() {
                if (mType == "1") {
                    intentToSearch("EnterSearchType_WeiDangKe")
                } else {
                    intentToSearch("EnterSearchType_WeiShiPin")
                }
            }

        })

        mBinding.recyclerView.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@MiniCourseActivity)
        }

        //设置上拉加载方式
        mBinding.refreshLayout.setOnLoadMoreListener { loadData(false) }
    }

    override fun loadData(isRefresh: Boolean) {
        // Both callbacks call stopLoad first, so loading ends on success and on failure alike.
        mViewModel.getList(isRefresh, mType).requestBaseJson(this).subscribe({ baseJson ->
            mViewModel.stopLoad()
            // a refresh starts the list again
            if (isRefresh) mViewModel.mList.clear()
            //防止数据为空
            if (!baseJson.data.isNullOrEmpty()) mViewModel.mList.addAll(baseJson.data!!.map { MiniCourseItemWrapper(it) })
            // The view model gets the number of new items, 0 when data is null, along with whether
            // this was a refresh.
            mViewModel.setRefreshStatus(isRefresh, baseJson.data?.size ?: 0)
        }, {
            mViewModel.stopLoad()
            // The failure status -1 is set only when the list is empty, so a failed load-more
            // keeps the items already shown.
            if (mViewModel.mList.size <= 0) mViewModel.setStatus(-1) //加载失败
        })
    }

    //点赞操作，可以在此进行刷新显示数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMiniCourseEvent(any : Any?) {
        if (any == null) return
        if (any is MiniDianZanEvent) {
            if (any.event.equals("MiniDianZanStr")) {
                if (any.id.isNullOrEmpty()) return
                if (mViewModel.mList.isEmpty()) return

                // Only the first wrapper with a matching id is updated.
                val list = mViewModel.mList.filter { it.id == any.id }
                if (list.isNotEmpty()) {
                    val wrapper = list[0]
                    if (wrapper.dianZan.get()) {
                        wrapper.dianZan.set(false)
                        // A null count counts as "0", and toInt throws on text that is not a
                        // number. For example, a liked item with "3" becomes unliked with "2", and
                        // the clamp keeps "0" from going below 0.
                        var dianZanCount = (wrapper.likeCount.get() ?: "0").toInt() - 1
                        if (dianZanCount < 0) dianZanCount = 0
                        wrapper.likeCount.set(dianZanCount.toString())
                    } else {
                        wrapper.dianZan.set(true)
                        // For example, an unliked item with "0" becomes liked with "1".
                        val dianZanCount = (wrapper.likeCount.get() ?: "0").toInt() + 1
                        wrapper.likeCount.set(dianZanCount.toString())
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        loadData(true)
    }

    private fun handleWeiKeDianZan(any: MiniCourseItemWrapper) {
        // The event is posted before the request, so the shown state toggles at once. Both request
        // callbacks are empty, so a failed request does not undo the toggle.
        EventBus.getDefault().post(MiniDianZanEvent("MiniDianZanStr", any.id))
        mViewModel.handleWeiKeDianZan(any.id).requestBaseJson(this).subscribe({

        }, {

        })
    }

    override fun onItemClick(view: View?, item: MiniCourseItemWrapper) {
        when (view?.id) {
            R.id.mini_cl -> {
                // Items without a video URL only show a toast and open nothing.
                if (item.videoUrl.isNullOrEmpty()) {
                    toast("暂无视频可以播放！")
                    return
                }
                val bundle = Bundle().apply {
                    // The player gets the entity as a Serializable extra, plus an operation tag
                    // that matches mType.
                    putSerializable("intent_extra_normal", item.entity)
                    if (mType == "1") {
                        putString("intent_enter_operation_extra", "JiFen_Operation_WeiDangKe")
                    } else {
                        putString("intent_enter_operation_extra", "JiFen_Operation_WeiShiPin")
                    }
                }
                startActivity(Intent(this, MiniPlayActivity::class.java).putExtras(bundle))
            }
            R.id.item_mini_course_dianzan_ll -> {
                handleWeiKeDianZan(item)
            }
        }
    }
}
