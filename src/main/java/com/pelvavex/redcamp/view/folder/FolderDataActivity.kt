/*
 * Hosts RecentDataFragment in folder_content under a title bar whose back control closes the
 * screen; it loads nothing itself.
 */
package com.pelvavex.redcamp.view.folder

import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.FolderDataActivityBinding
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.widget.CommonTitleBar

/**
 * 我的资料：最近的资料（RecentDataFragment）
 */
class FolderDataActivity : BaseActivity<FolderDataActivityBinding>() {

    override fun getLayoutId(): Int = R.layout.folder_data_activity

    override fun initView() {
        mBinding.root.findViewById<CommonTitleBar>(R.id.title_bar).setDelegate(object : CommonTitleBar.SimpleDelegate() {
            override fun onClickLeftCtv() = finish()
        })
        // The fragment is added only while the container is empty. After recreation the fragment
        // manager restores the previous fragment, and a second add would stack a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.folder_content) == null) {
            supportFragmentManager.beginTransaction().add(R.id.folder_content, RecentDataFragment()).commit()
        }
    }

    override fun loadData(isRefresh: Boolean) {}
}
