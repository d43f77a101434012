/*
 * Lets the user search organizations by text, pick one from a paged list and submit it as the new
 * organization of the record passed in. Search, pull-to-refresh and load-more all go through
 * pullData, which fetches a page from the view model and rebuilds or extends mViewModel.mList, the
 * list the adapter shows. Tapping an item highlights it, clears the previous highlight and copies
 * its id and label into the record. Submit needs a prior selection; it then calls toModifyUserOrg,
 * and on success posts two PartyMemberAuditEvents and closes the screen.
 */
package com.pelvavex.redcamp.view.audit

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.SearchDangZhiBuActivityBinding
import com.pelvavex.redcamp.event.PartyMemberAuditEvent
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.helper.utils.DialogUtils
import com.pelvavex.redcamp.model.data.PartyMemberCheckEntity
import com.pelvavex.redcamp.view.audit.viewmodel.SearchDangZhiBuViewModel
import com.pelvavex.redcamp.view.audit.viewmodel.SelectDangZhiBuWrapper
import com.pelvavex.redcamp.view.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.getViewModel

class SearchDangZhiBuActivity : BaseActivity<SearchDangZhiBuActivityBinding>(), ItemClickPresenter<SelectDangZhiBuWrapper>,
    LoadingInterface {

    /**
     * Item highlighted last, kept so its flag can be cleared when another item is tapped; null
     * until the first tap.
     */
    private var tempItem: SelectDangZhiBuWrapper? = null


    private val mViewModel: SearchDangZhiBuViewModel by lazy {
        getViewModel<SearchDangZhiBuViewModel>()
    }

    /**
     * Record read under the key "SearchAndModifyUserOrgInfo", with an empty Record given as the
     * default; onItemClick writes orgId and orgName into it, and the success event carries it.
     */
    private val bean: PartyMemberCheckEntity.Record by lazy {
        autoWired("SearchAndModifyUserOrgInfo", PartyMemberCheckEntity.Record())
    }
    /**
     * Id of the chosen item; while it is empty, submit only shows a toast.
     */
    private var selectId: String = ""

    /**
     * The adapter is built on mViewModel.mList itself, so the clears and addAll calls in pullData
     * are what change the rows shown.
     */
    private val mAdapter: SingleTypeAdapter<SelectDangZhiBuWrapper> by lazy<SingleTypeAdapter<SelectDangZhiBuWrapper>> {
        SingleTypeAdapter<SelectDangZhiBuWrapper>(mContext, R.layout.item_select_dang_zhi_bu, mViewModel.mList).apply {
            setItemPresenter(this@SearchDangZhiBuActivity)
        }
    }

    override fun initImmersionBar() {
        setImmersionBarEnabled(false)
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar?.apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true, 0.2f)
            fitsSystemWindows(true)
            init()
        }
    }

    override fun initView() {
        mBinding.vm = mViewModel
        mBinding.refresh = this
        // The keyboard search action runs a first-page query; both branches return false, so the
        // event is not marked as consumed.
        mBinding.searchDzbInputEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                try {
                    pullData(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return@setOnEditorActionListener false
            }
            return@setOnEditorActionListener false
        }

        mBinding.recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@SearchDangZhiBuActivity)
        }
        // Load-more appends the next page, while pull-to-refresh replaces the list from the first
        // page.
        mBinding.refreshLayout.setOnLoadMoreListener { pullData(false) }
        mBinding.refreshLayout.setOnRefreshListener { pullData(true) }
    }


    override fun loadData(isRefresh: Boolean) {
        pullData(true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.search_dzb_back_tv -> {
                finish()
            }
            R.id.search_dzb_delete_iv -> {
                // Only the input and the list are cleared; selectId, tempItem and the record keep
                // the last choice, so it can still be submitted.
                mViewModel.searchDzbInputStr.set("")
                mViewModel.mList.clear()
            }
            R.id.search_dzb_to_submit_tv -> {
                if (selectId.isEmpty()) {
                    toast("请选择党组织")
                    return
                }
                toSubmitDzb()

            }
        }
    }

    override fun onRefresh() {
        pullData(true)
    }

    override fun getLayoutId(): Int = R.layout.search_dang_zhi_bu_activity

    /**
     * Hides the soft keyboard if a view has focus, then sends the current input to the view model,
     * with an empty string when the field is null.
     */
    private fun pullData(isRefresh: Boolean) {
        val cl = currentFocus
        if (cl != null) {
            (mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(
                    cl.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )// 隐藏键盘
        }
        //获取搜索的字符串
        val searchTxt = mViewModel.searchDzbInputStr.get()
        mViewModel.getSearchDzbList(isRefresh, searchTxt ?: "")
            .requestBaseJson(this@SearchDangZhiBuActivity)
            .subscribe({
                mViewModel.stopLoad()
                // The list is cleared only when the response arrives, so old rows stay visible
                // while a refresh is running.
                if (isRefresh) mViewModel.mList.clear()

                it.data?.let { rd ->
                    if (rd.records.isNotEmpty()) {
                        val list = rd.records.map { SelectDangZhiBuWrapper(it) }
                        mViewModel.mList.addAll(list)
                    }
                }
                // Passes the number of records returned with 20; for example, a refresh that
                // returns 12 records calls setRefreshStatus(true, 12, 20).
                mViewModel.setRefreshStatus(isRefresh, it.data?.records?.size ?: 0, 20)

            }, {

                mViewModel.stopLoad()
                mViewModel.setToShopRefresh()
                if (isRefresh) mViewModel.mList.clear()
                // Status -1 is set only when nothing is left to show after the failure.
                if (mViewModel.mList.size <= 0) mViewModel.setStatus(-1)
            })
    }

    /**
     *提交党组织
     */
    private fun toSubmitDzb() {
        DialogUtils.showLoadingDialog(this, message = "请稍后")
        // Sends the record's userId with the chosen id; the loading dialog is dismissed in both
        // the success and the error callback.
        mViewModel.toModifyUserOrg(bean.userId, selectId)
            .requestBaseJson(this)
            .subscribe({
                DialogUtils.dismissLoadingDialog()
                if (it.isSuccess) {
                    // The first event carries the updated record; the second has only its name.
                    EventBus.getDefault().post(PartyMemberAuditEvent("SearchAndModifyDangZhiBuSuccess",bean))
                    EventBus.getDefault().post(PartyMemberAuditEvent("YiShenNumCutDown"))
                    finish()

                } else {
                    toast(it.msg.toString())
                }
            }, {
                DialogUtils.dismissLoadingDialog()
                toast(it.message ?: "")
            })
    }

    override fun onItemClick(view: View?, item: SelectDangZhiBuWrapper) {
        when (view?.id) {
            R.id.item_select_dang_zhi_bu_cl -> {
                if (tempItem != null) {
                    // The previous item is looked up in the current list; if a refresh replaced
                    // it, indexOf returns -1 and no flag is cleared.
                    val index = mViewModel.mList.indexOf(tempItem)
                    if (index != -1) {
                        mViewModel.mList.get(index).isSelected.set(false)
                    }
                }
                item.isSelected.set(true)
                tempItem = item
                selectId = item.id
                // toLong throws NumberFormatException if the item id is not numeric.
                bean.orgId = item.id.toLong()
                bean.orgName = item.label
            }
        }
    }
}
