/*
 * Activity that loads a list into the view model's mList, lets the user mark one entry as
 * selected, and submits that choice for the member given by userId. The adapter reads mList
 * directly, so loadData and onItemClick only change that list and the wrappers' isSelected flags.
 * Both of them also write selectId, and that value is what toPass sends when the title bar's right
 * button is tapped. On success, toPass posts a PartyMemberAuditEvent and closes the screen.
 */
package com.pelvavex.redcamp.view.audit

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.SelectDangZhiBuActivityBinding
import com.pelvavex.redcamp.event.PartyMemberAuditEvent
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.color
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.view.audit.viewmodel.SelectDangZhiBuViewModel
import com.pelvavex.redcamp.view.audit.viewmodel.SelectDangZhiBuWrapper
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.widget.CommonTitleBar

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 选择党支部
 */
class SelectDangZhiBuActivity : BaseActivity<SelectDangZhiBuActivityBinding>(),LoadingInterface,ItemClickPresenter<SelectDangZhiBuWrapper> {

    /**
     * Koin supplies the view model, and its mList is the same list instance the adapter shows.
     */
    private val mViewModel by viewModel<SelectDangZhiBuViewModel>()

    //当前党员的用户ID
    private val userId: Long by lazy {
        // Read lazily on first use under this key, with 0L passed as the fallback value.
        autoWired("Select_Dang_Zhi_Bu_UserID", 0L)
    }

    //选中的支部的ID
    private var selectId  = ""

    private val mAdapter:SingleTypeAdapter<SelectDangZhiBuWrapper> by lazy{
        // Registering this activity as the item presenter is what routes row clicks to
        // onItemClick.
        SingleTypeAdapter<SelectDangZhiBuWrapper>(mContext,R.layout.item_select_dang_zhi_bu,mViewModel.mList).apply {
            setItemPresenter(this@SelectDangZhiBuActivity)
        }
    }

    override fun initImmersionBar() {
        setImmersionBarEnabled(false)
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar?.apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true,0.2f)
            fitsSystemWindows(true)
            init()
        }
    }

    override fun getLayoutId() = R.layout.select_dang_zhi_bu_activity


    override fun initView() {
        mBinding.vm = mViewModel
        // The layout's refresh variable points at this activity, whose onRefresh reloads from the
        // beginning.
        mBinding.refresh = this
        mBinding.recyclerView.apply {
            adapter  = mAdapter
            layoutManager = LinearLayoutManager(this@SelectDangZhiBuActivity)
        }
        // A pull-to-refresh gesture always reloads with isRefresh true, so the list is replaced
        // rather than extended.
        mBinding.refreshLayout.setOnRefreshListener {
            loadData(true)
        }

        mBinding.titleBar.rightCtv?.setTextColor(color(this@SelectDangZhiBuActivity,R.color.color_252525))
        mBinding.titleBar.setDelegate(object :CommonTitleBar.Delegate{
            override fun onClickLeftCtv() {
                finish()
            }

            override fun onClickTitleCtv() {


            }

            override fun onClickRightCtv() {
                toPass()
            }

            override fun onClickRightSecondaryCtv() {

            }
        })
    }

    private fun toPass(){
        // The dialog is dismissed in both the success and the error callback, so neither path
        // leaves it showing.
        DialogUtils.showLoadingDialog(this, msg = "请稍后")
        mViewModel.partyMemberPassAudit(userId,selectId).requestBaseJson(this@SelectDangZhiBuActivity).subscribe({
            DialogUtils.dismissLoadingDialog()
            // Only a successful response posts the event and closes the screen; otherwise the
            // server message is shown and the user can retry.
            if (it.isSuccess()){
                EventBus.getDefault().post(PartyMemberAuditEvent("SelectDangZhiBuSuccess"))
                finish()
            }else{
                toast(it.msg.toString())
            }
        },{
            DialogUtils.dismissLoadingDialog()
            toast("审核失败")
        })
    }

    override fun onRefresh() {
        loadData(true)
    }

    /**
     * 获取党支部列表
     */
    override fun loadData(isRefresh: Boolean) {
        mViewModel.getList(isRefresh)
            .requestBaseJson(this)
            .subscribe({
                mViewModel.stopLoad()
                // Clearing before the add stops a refresh from stacking new rows under the old
                // ones.
                if (isRefresh){
                    //如果是刷新，需要把原来的数据清空
                    mViewModel.mList.clear()
                }
                if (!it.data.isNullOrEmpty()){
                    mViewModel.mList.addAll(it.data!!.map {
                        SelectDangZhiBuWrapper(it)
                    })
                    //将第一个Item选中
                    mViewModel.mList.forEachIndexed { index, selectDangZhiBuWrapper ->
                        if (index == 0){
                            // Only index 0 is marked and stored. With three rows, only the first
                            // gets isSelected true and selectId takes its id.
                            selectDangZhiBuWrapper.isSelected.set(true)
                            selectId = selectDangZhiBuWrapper.id
                        }
                    }
                }
                // When data is null, 0 is passed as the count.
                mViewModel.setRefreshStatus(isRefresh, it.data?.size ?: 0)
            },{
                mViewModel.stopLoad()
                // The error status is set only when nothing is loaded, so a failed later load
                // keeps the existing rows visible.
                if (mViewModel.mList.size <= 0) {
                    mViewModel.status = -1
                }
            })
    }

    override fun onItemClick(view: View?, item: SelectDangZhiBuWrapper) {
        when(view?.id){
            R.id.item_select_dang_zhi_bu_cl->{
                //取消其他Item的选中
                mViewModel.mList.forEach {
                    // Clearing every flag first leaves at most one wrapper selected after the tap.
                    it.isSelected.set(false)
                }
                //将当前选中
                item.isSelected.set(true)
                // The next toPass call sends the id of the tapped row.
                selectId = item.id
            }
        }
    }


}
