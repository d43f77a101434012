/*
 * Shows a home screen with a title bar, a horizontal list of red courses, a two-column grid of
 * school courses and a banner flag, all backed by state held in GrowViewModel. initView binds the
 * view model, attaches the two lazily built adapters and hooks pull-to-refresh to loadData.
 * loadData fires the banner, red-course and school-course requests, and each success replaces its
 * own data only when the response carries some. Taps on the fixed entries go through onClick and
 * taps on list rows through onItemClick, and both open other screens with extras packed in
 * bundles.
 */
package com.pelvavex.redcamp.view.grow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.GrowFragmentBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.IntentUtil
import com.pelvavex.redcamp.model.remote.GrowApiKt.URL_BOOK
import com.pelvavex.redcamp.model.remote.GrowApiKt.URL_EXAM
import com.pelvavex.redcamp.model.remote.GrowApiKt.URL_SCHOOL
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.course.ClassActivity
import com.pelvavex.redcamp.view.course.KnowledgeActivity
import com.pelvavex.redcamp.view.grow.viewmodel.GrowViewModel
import com.pelvavex.redcamp.view.grow.viewmodel.RedCourseWrapper
import com.pelvavex.redcamp.view.grow.viewmodel.SchoolCourseWrapper
import com.pelvavex.redcamp.view.live.PreLiveActivity
import com.pelvavex.redcamp.view.mini.MiniCourseActivity
import com.pelvavex.redcamp.view.red.RedActivity
import com.pelvavex.redcamp.view.search.MySearchActivity
import com.pelvavex.redcamp.view.video.VodPlayerActivity
import com.pelvavex.redcamp.view.web.WebActivity
import com.pelvavex.redcamp.view.widget.BannerListAdapter
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.viewModel

class GrowFragment : BaseFragment<GrowFragmentBinding>(), ItemClickPresenter<Any> {

    private var mBannerAdapter: BannerListAdapter? = null

    /**
     * Koin's viewModel delegate resolves the instance on first access, scoped to this fragment.
     */
    private val mViewModel: GrowViewModel by viewModel()

    /**
     * Built on first access over mViewModel.mRedList itself, so getRedCourses fills this adapter's
     * data by changing that list; row clicks come back to onItemClick here.
     */
    private val mRedAdapter: SingleTypeAdapter<RedCourseWrapper> by lazy {
        SingleTypeAdapter<RedCourseWrapper>(mContext, R.layout.item_red, mViewModel.mRedList).apply {
            setItemPresenter(this@GrowFragment)
        }
    }

    /**
     * Same pattern as mRedAdapter, but over mViewModel.mSchoolCourseList.
     */
    private val mSchoolAdapter: SingleTypeAdapter<SchoolCourseWrapper> by lazy {
        SingleTypeAdapter<SchoolCourseWrapper>(mContext, R.layout.item_school_course, mViewModel.mSchoolCourseList).apply {
            setItemPresenter(this@GrowFragment)
        }
    }

    override fun getLayoutId(): Int = R.layout.grow_fragment

    private var isWhiteBar: Boolean = false

    private fun getRedCourses() {
        mViewModel.getRedCourseListRecommend().requestBaseJson(this).subscribe({
            // A null or empty data keeps the previous rows instead of clearing them, and the empty
            // error handler drops failures silently.
            if (!it.data.isNullOrEmpty()) {
                // Clear and then addAll replace the whole list: three old items and five returned
                // gives five wrapped items.
                mViewModel.mRedList.clear()
                mViewModel.mRedList.addAll(it.data!!.map { item ->
                    RedCourseWrapper(item)
                })
            }

        }, {

        })
    }

    private fun getSchoolCourses() {
        mViewModel.getSchoolCourseListRecommend().requestBaseJson(this).subscribe({
            // Same rule as getRedCourses: only a non-empty response replaces the list, and errors
            // leave it as it was.
            if (!it.data.isNullOrEmpty()) {
                mViewModel.mSchoolCourseList.clear()
                mViewModel.mSchoolCourseList.addAll(it.data!!.map { item ->
                    SchoolCourseWrapper(item)
                })
            }

        }, {

        })
    }

    override fun initImmersionBar() {
        setImmersionBarEnabled(true)
        super.initImmersionBar()
        // mImmersionBar may be null, so the chain uses safe calls; statusBarDarkFont(false) asks
        // for light status-bar icons.
        mImmersionBar?.statusBarDarkFont(false)?.init()
    }

    override fun initView() {
        // Exposes the view model to the layout's data-binding expressions.
        mBinding.vm = mViewModel

        mBinding.titleBar.setDelegate(object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() {

            }

            override fun onClickRightCtv() {
                // activity!! throws if the tap arrives after the fragment is detached; the other
                // branches below share this.
                val context: Context = activity!!
                context.startActivity(Intent(context, MySearchActivity::class.java))
            }

            override fun onClickRightSecondaryCtv() {

            }

            override fun onClickTitleCtv() {

            }

        })

        // Horizontal and not reversed, so red courses scroll sideways in list order.
        mBinding.redRv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mBinding.redRv.adapter = mRedAdapter

        // Two columns, so each school course fills half the row width.
        mBinding.contentRv.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.contentRv.adapter = mSchoolAdapter

        mBinding.refreshLayout.setOnRefreshListener {
            loadData(true)
        }

    }

    /**
     * isRefresh is not used; every load, including pull-to-refresh, runs the three requests that
     * the view model counts before it ends the refresh, and each one updates its own data.
     */
    override fun loadData(isRefresh: Boolean) {
        // The flag becomes true only for a non-empty banner list. The banner items themselves are
        // not stored here, and an error leaves the flag unchanged.
        mViewModel.getBanner().requestBaseJson(this).subscribe({ mViewModel.mHasBanners.set(!it.data.isNullOrEmpty()) }, {})
        getRedCourses()
        getSchoolCourses()
    }

    override fun onClick(v: View?) {
        // Some ids share a branch, so an entry tile and its matching "all" link open the same
        // screen. A null view or an unknown id matches no branch and does nothing.
        when (v?.id) {
            R.id.one_tv, R.id.red_all_tv -> {
                val context: Context = activity!!
                context.startActivity(Intent(context, RedActivity::class.java))
            }

            R.id.two_tv, R.id.xf_all_tv -> {
                val context: Context = activity!!
                context.startActivity(Intent(context, ClassActivity::class.java))
            }

            R.id.three_tv -> {
                // only party affairs accounts (type 2) may enter
                if (AccountUtils.currentUserInfoVo!!.type == 2) {
                    val context: Context = activity!!
                    val bundle = Bundle().apply {
                        putString(IntentUtil.INTENT_TITLE, "党务学院")
                        putString("intent_extra_from", "党务学院")
                        // The URL is URL_SCHOOL, then the token, then "&uid=" and the user id.
                        putString("intent_extra_normal", "${URL_SCHOOL}${AccountUtils.getUserToken()}&uid=${AccountUtils.currentUserInfoVo!!.id}")
                    }
                    context.startActivity(Intent(context, WebActivity::class.java).putExtras(bundle))
                } else {
                    // Any other account type gets only a toast and stays on this screen.
                    activity?.toast("仅限党务人员进入")
                }
            }

            R.id.four_tv -> {
                val context: Context = activity!!
                val bundle = Bundle().apply {
                    putString("intent_extra_from", "在线考试")
                    // URL_EXAM is followed directly by the user id, with no token and no title
                    // extra, unlike the other web entries.
                    putString("intent_extra_normal", URL_EXAM + AccountUtils.currentUserInfoVo!!.id)
                }
                context.startActivity(Intent(context, WebActivity::class.java).putExtras(bundle))
            }

            R.id.five_tv -> {
                val context: Context = activity!!
                context.startActivity(Intent(context, MiniCourseActivity::class.java))
            }

            R.id.six_tv -> {
                val context: Context = activity!!
                // Opens the same screen as five_tv and differs only by this extra.
                context.startActivity(Intent(context, MiniCourseActivity::class.java).putExtra("intent_extra_from", "2"))
            }

            R.id.seven_tv -> {
                val context: Context = activity!!
                context.startActivity(Intent(context, KnowledgeActivity::class.java))
            }

            R.id.eight_tv -> {
                val context: Context = activity!!
                val bundle = Bundle().apply {
                    putString(IntentUtil.INTENT_TITLE, "图书馆")
                    putString("intent_extra_from", "图书馆")
                    // URL_BOOK is followed by the token alone.
                    putString("intent_extra_normal", "${URL_BOOK}${AccountUtils.getUserToken()}")
                }
                context.startActivity(Intent(context, WebActivity::class.java).putExtras(bundle))
            }
        }
    }

    /**
     * The item is cast according to the clicked view's id, so red_cl rows must hold
     * RedCourseWrapper and class_cl rows SchoolCourseWrapper, or the cast throws
     * ClassCastException.
     */
    override fun onItemClick(view: View?, item: Any) {
        when (view?.id) {
            R.id.red_cl -> {
                item as RedCourseWrapper
                val context: Context = activity!!
                val bundle = Bundle().apply {
                    // The course id is passed under intent_extra_normal, together with a fixed
                    // operation tag.
                    putString("intent_extra_normal", item.entity.id)
                    putString("intent_enter_operation_extra", "JiFen_Operation_RedDaJiangTang")
                }
                context.startActivity(Intent(context, PreLiveActivity::class.java).putExtras(bundle))
            }

            R.id.class_cl -> {
                item as SchoolCourseWrapper
                val context: Context = activity!!
                val bundle = Bundle().apply {
                    putString("intent_extra_normal", item.entity.id)
                    putString(IntentUtil.INTENT_CONTENT, item.entity.type)
                    // apply blanks content on the same entity object that mSchoolCourseList still
                    // holds, so the listed item also loses its content before the entity is
                    // serialized into the bundle.
                    putSerializable("intent_extra_from_0", item.entity.apply { content = "" })
                    putString("intent_enter_operation_extra", "JiFen_Operation_XianFengSchool")
                }
                context.startActivity(Intent(context, VodPlayerActivity::class.java).putExtras(bundle))
            }
        }
    }

    private fun whiteBar() {

    }
}
