/*
 * Hosts two ActListFragment lists in one container and switches between them with two tab views,
 * whose text colour and background mark the selected one. initView builds or reuses the two
 * fragments, told apart by the "intent_extra_from" argument 1 or 2, then shows the first through
 * handleActTabShow. onClick routes back, search, scan and tab taps, and tab taps also go through
 * handleActTabShow, which keeps originType in step with the shown list.
 */
package com.pelvavex.redcamp.view.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.ActivitiesActivityBinding
import com.pelvavex.redcamp.helper.extens.intentToSearch
import com.pelvavex.redcamp.helper.extens.color
import com.pelvavex.redcamp.helper.adapter.viewpager.AbstractPagerAdapter
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesViewModel
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.scan.ScanActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

class ActivitiesActivity : BaseActivity<ActivitiesActivityBinding>(), LoadingInterface {

    var mCurrentFragment: Fragment? = null
    private val mViewModel: ActivitiesViewModel by viewModel()
    /**
     * One-based number of the tab on display, while handleActTabShow takes a zero-based index, so
     * index 0 is stored as 1 and index 1 as 2.
     */
    var originType = 1
    /**
     * Order matters: handleActTabShow uses the tab index to pick a fragment, so index 0 must stay
     * the list with argument 1 and index 1 the list with argument 2.
     */
    var mFragments: ArrayList<Fragment> = arrayListOf()
    private val mPagerAdapter by lazy {
        object : AbstractPagerAdapter(supportFragmentManager) {
            override fun getItem(pos: Int): Fragment {
                return list[pos] as Fragment
            }
        }
    }

    private fun handleActTabShow(init: Boolean, type: Int) {
        //若不是初始化阶段则需要判断 当前的type 是否与类属性 originType 相等，若相等则不做任何处理
        if (!init) {
            // For example, tapping the first tab while originType is already 1 gives 0 + 1 == 1,
            // so nothing is restyled or committed.
            if (originType == type + 1) return
        }
        originType = type + 1
        // Only 1 and 2 are styled; any other value leaves both tabs as they were.
        when (originType) {
            1 -> {
                mBinding.actsAllTabTv.setTextColor(color(R.color.color_theme))
                mBinding.actsAllTabTv.setBackgroundResource(R.drawable.bg_white_radius_16)

                mBinding.actsBzzTabTv.setTextColor(color(R.color.white))
                mBinding.actsBzzTabTv.background = null
            }
            2 -> {
                mBinding.actsAllTabTv.setTextColor(color(R.color.white))
                mBinding.actsAllTabTv.background = null

                mBinding.actsBzzTabTv.setTextColor(color(R.color.color_theme))
                mBinding.actsBzzTabTv.setBackgroundResource(R.drawable.bg_white_radius_16)
            }
        }
        // Every fragment is hidden and the chosen one is shown in one transaction, so exactly one
        // list is visible after the commit.
        val transaction = supportFragmentManager.beginTransaction()
        for (i in mFragments.indices) {
            transaction.hide(mFragments[i])
        }
        //当前系列还没被 transaction 加入
        if (!mFragments[type].isAdded) {
            //add 当前系列
            transaction.add(R.id.act_frag_lay, mFragments[type])
        }
        //显示当前系列
        transaction.show(mFragments[type])
        //执行显示
        transaction.commitAllowingStateLoss()
    }

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        // On recreation the restored lists are used again, so that they are not shown twice
        val restored = supportFragmentManager.fragments.filterIsInstance<ActListFragment>()
        //官白活动
        mFragments.add(restored.firstOrNull { it.arguments?.getInt("intent_extra_from") == 1 } ?: ActListFragment().apply {
            arguments = Bundle().apply {
                putInt("intent_extra_from", 1)
            }
        })
        //便战团活动
        mFragments.add(restored.firstOrNull { it.arguments?.getInt("intent_extra_from") == 2 } ?: ActListFragment().apply {
            arguments = Bundle().apply {
                putInt("intent_extra_from", 2)
            }
        })
        //初始化活动状态，默认展示官白活动
        handleActTabShow(true, 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.activities_activity
    }

    override fun onRefresh() {

    }

    override fun loadData(isRefresh: Boolean) {

    }

    /**
     * The two tab ids pass indexes 0 and 1, which handleActTabShow turns into originType 1 and 2.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.acts_act_back_iv -> {
                finish()
            }
            R.id.search_iv -> {
                intentToSearch("EnterSearchType_HuoDong")
            }
            R.id.acts_act_scan_iv -> {
                startActivity(Intent(this, ScanActivity::class.java))
            }
            R.id.acts_all_tab_tv -> {
                handleActTabShow(false, 0)
            }
            R.id.acts_bzz_tab_tv -> {
                handleActTabShow(false, 1)
            }
        }
    }
}
