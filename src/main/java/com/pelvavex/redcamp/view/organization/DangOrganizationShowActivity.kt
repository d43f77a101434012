/*
 * Loads the current organisation once through DangOrganizationShowViewModel and writes it straight
 * into views. First come the name and content text, then three groups of fixed rows for
 * statistics, education and activity. Each group fills its rows by index from the matching item
 * list, showing name and count and hiding rows with no item. A failed request shows its message as
 * a toast, and null data is ignored.
 */
package com.pelvavex.redcamp.view.organization

import android.widget.LinearLayout
import android.widget.TextView
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.DangOrganizationShowActivityBinding
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.model.data.DangOrganizationEntity
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.organization.viewmodel.DangOrganizationShowViewModel
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 党组织概况：当前用户的党组织，党员统计、学历分布、活跃度各行为名称与人数
 */
class DangOrganizationShowActivity : BaseActivity<DangOrganizationShowActivityBinding>() {

    private val mViewModel by viewModel<DangOrganizationShowViewModel>()

    override fun getLayoutId(): Int = R.layout.dang_organization_show_activity

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.titleBar.delegate = object : CommonTitleBar.SimpleDelegate() {
            override fun onClickLeftCtv() = finish()
        }
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.getDangOrganization().requestBaseJson(this).subscribe({
            // A response with null data leaves the views as they were.
            it.data?.let { org -> show(org) }
        }, { toast(it.message ?: "") })
    }

    private fun show(org: DangOrganizationEntity) {
        mBinding.dangOrganInfoTitle.text = org.name
        mBinding.dangOrganInfoContent.text = org.content
        mBinding.run {
            // tongji and xueli get five rows and huoyue gets three; items beyond the last row are
            // not shown.
            fill(listOf(dangyuanTongjiL1, dangyuanTongjiL2, dangyuanTongjiL3, dangyuanTongjiL4, dangyuanTongjiL5), org.tongji)
            fill(listOf(dangyuanXueliL1, dangyuanXueliL2, dangyuanXueliL3, dangyuanXueliL4, dangyuanXueliL5), org.xueli)
            fill(listOf(dangyuanHuoyueL1, dangyuanHuoyueL2, dangyuanHuoyueL3), org.huoyue)
        }
    }

    // 每行：名称、人数；多出的行隐藏
    private fun fill(lines: List<LinearLayout>, items: List<DangOrganizationEntity.Item>) {
        // Each row is emptied before it is refilled, so calling show again does not stack old
        // TextViews.
        lines.forEachIndexed { i, line ->
            line.removeAllViews()
            val item = items.getOrNull(i)
            line.visibility = if (item == null) android.view.View.GONE else android.view.View.VISIBLE
            if (item != null) {
                // Width 0 with weight 1 lets the name take the free space and pushes the count to
                // the end; -2 is wrap_content height.
                line.addView(TextView(this).apply { text = item.name }, LinearLayout.LayoutParams(0, -2, 1f))
                // A count of 30 shows "30人".
                line.addView(TextView(this).apply { text = "${item.count}人" })
            }
        }
    }
}
