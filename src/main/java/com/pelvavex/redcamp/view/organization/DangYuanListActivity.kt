/*
 * An activity shows a paged list held in mViewModel.mList through a SingleTypeAdapter, and it lets
 * the user share an exported file. Pull-to-refresh and load-more on refreshLayout both call
 * loadData. loadData fills the shared list and also stores the export file entity in beanFile. The
 * title bar's right button opens a SelectDialog, and the chosen index decides whether downloadFile
 * shares the downloaded copy to WeChat or QQ. Tapping an item opens OrgPartyMemberInfoActivity,
 * but only when the current user's type is 2.
 */
package com.pelvavex.redcamp.view.organization

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.pelvavex.redcamp.App
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.DangYuanListActivityBinding
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.helper.utils.ShareUtils
import com.pelvavex.redcamp.helper.utils.StorageUtils
import com.pelvavex.redcamp.model.data.FileEntity
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.organization.viewmodel.DangYuanListActViewModel
import com.pelvavex.redcamp.view.organization.viewmodel.DangYuanListItemWrapper
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import com.pelvavex.redcamp.view.widget.SelectDialog
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 党员列表
 */
class DangYuanListActivity : BaseActivity<DangYuanListActivityBinding>(), ItemClickPresenter<DangYuanListItemWrapper>, LoadingInterface {

    private val mViewModel: DangYuanListActViewModel by viewModel()
    /**
     * Read lazily from the launch extras under the key "OrgId", with 0L when the extra is absent;
     * every getList call is sent this value.
     */
    private val mOrgId: Long by lazy { autoWired("OrgId", 0L) }

    //导出
    private var beanFile: FileEntity? = null

    /**
     * The adapter is built on the same mViewModel.mList instance, so the clear and addAll calls in
     * loadData change what it displays. Being lazy, it is created on first use in initView.
     */
    private val mAdapter by lazy {
        SingleTypeAdapter<DangYuanListItemWrapper>(mContext, R.layout.item_dang_yuan_list, mViewModel.mList).apply {
            setItemPresenter(this@DangYuanListActivity)
        }
    }

    /**
     * 下载文件
     */
    private fun downloadFile(position: Int, url: String) {
        FileDownloader.setup(App.instance())
        // The local name is the last URL path segment, so ".../x/list.xls" is saved as "list.xls"
        // inside the cache subdirectory "file".
        val fileLocalPath = StorageUtils.getIndividualCacheDirectory(mContext, "file").path + "/" + url.split("/").last()
        FileDownloader.getImpl().create(url).setPath(fileLocalPath).setListener(object : FileDownloadSampleListener() {
            override fun completed(task: BaseDownloadTask?) {
                DialogUtils.dismissLoadingDialog()
                // position is the index from the dialog list ["微信", "QQ"]: 0 shares to WeChat
                // friends, and any other index shares to QQ.
                if (position == 0) {
                    ShareUtils.shareWechatFriend(mContext, File(fileLocalPath))
                } else {
                    ShareUtils.shareFileToQQ(mContext, File(fileLocalPath))
                }
            }

            override fun error(task: BaseDownloadTask?, e: Throwable?) {
                DialogUtils.dismissLoadingDialog()
            }

            // The loading dialog shown here is dismissed in completed() or error().
            override fun started(task: BaseDownloadTask?) {
                super.started(task)
                DialogUtils.showLoadingDialog(mContext)
            }
        }).start()
    }

    /**
     * 导出党员列表
     */
    private fun exportPartyList() {
        SelectDialog(this, { _, _, position, _ ->
            toast("正在下载文件准备分享，请稍候～")
            // If the export request has not yet set beanFile, nothing is downloaded, although the
            // toast above has already been shown.
            beanFile?.let { downloadFile(position, it.url) }
        }, listOf("微信", "QQ")).show()
    }

    override fun getLayoutId() = R.layout.dang_yuan_list_activity

    override fun onRefresh() {
        loadData(true)
    }

    override fun initImmersionBar() {
        setImmersionBarEnabled(false)
        // The status bar is set to white with dark font, and fitsSystemWindows keeps content below
        // it.
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar?.let {
            it.statusBarColor(R.color.white)
            it.statusBarDarkFont(true, 0.2f)
            it.fitsSystemWindows(true)
            it.init()
        }
    }

    override fun initView() {
        mBinding.vm = mViewModel
        // The layout is bound to this activity as its refresh handler, and onRefresh reloads from
        // the first page.
        mBinding.refresh = this
        mBinding.recyclerView.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@DangYuanListActivity)
        }
        mBinding.refreshLayout.run {
            setOnRefreshListener { loadData(true) }
            setOnLoadMoreListener { loadData(false) }
        }
        mBinding.titleBar.setDelegate(object : CommonTitleBar.Delegate {
            override fun onClickLeftCtv() {
                onBackPressed()
            }

            override fun onClickTitleCtv() {

            }

            override fun onClickRightSecondaryCtv() {
                startActivity(Intent(this@DangYuanListActivity, SearchDangYuanActivity::class.java))
            }

            override fun onClickRightCtv() {
                exportPartyList()
            }
        })
    }

    override fun loadData(isRefresh: Boolean) {
        // 请求列表
        mViewModel.getList(isRefresh, mOrgId).requestBaseJson(this).subscribe({

            mViewModel.stopLoad()
            // Only a refresh replaces the list, even with nothing returned; loading more appends to it.
            if (isRefresh) {
                mViewModel.mList.clear()
            }
            if (!it.data.isNullOrEmpty()) {
                mViewModel.mList.addAll(it.data!!.map { DangYuanListItemWrapper(it) })
            }
            // The returned count (0 when data is null) and 20 go to the view model, which updates
            // the refresh and load-more state.
            mViewModel.setRefreshStatus(isRefresh, it.data?.size ?: 0, 20)

        }, {

            with(mViewModel) {
                stopLoad()
                if (isRefresh) {
                    mList.clear()
                }
                // Status -1 is set only when no items remain, so a failed load-more keeps the
                // already loaded rows on screen.
                if (mList.size <= 0) {
                    setStatus(-1)
                }
            }

        })

        //获取导出文件的URL
        mViewModel.getExportPartyInfo().requestBaseJson(this).subscribe({
            it.data?.also { file ->
                beanFile=file
            }
        },{})

    }

    override fun onItemClick(view: View?, item: DangYuanListItemWrapper) {
        // Users whose type is not 2 get no response to a tap.
        if (AccountUtils.getCurrentUserInfoVo()?.type == 2) {
            val bundle = Bundle().apply {
                putSerializable("Party_Member_Info", item.entity)
                // The audit status passed to the detail screen is always 1 from this list.
                putInt("Party_Member_AuditStatus", 1)
            }
            val intent = Intent(this, OrgPartyMemberInfoActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }

    }
}
