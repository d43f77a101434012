/*
 * A search screen that lets the user find entries, mark exactly one, and send the choice back
 * through EventBus. pullData is the single fetch path: the keyboard search action,
 * pull-to-refresh, load-more and loadData all call it. Each call searches with the view model's
 * searchInputStr and wraps each RegisterOrgsEntity in a SelectDangZuZhiWrapper in the shared
 * mViewModel.mList. A refresh replaces the list, while load-more appends to it. The item click
 * handler writes tempItem and selectId, and the submit button reads them.
 */
package com.pelvavex.redcamp.view.audit

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.SearchDangZuZhiActivityBinding
import com.pelvavex.redcamp.event.DangEvent
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.extens.toast
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.model.data.RegisterOrgsEntity
import com.pelvavex.redcamp.view.audit.viewmodel.SearchDangZuZhiViewModel
import com.pelvavex.redcamp.view.audit.viewmodel.SelectDangZuZhiWrapper
import com.pelvavex.redcamp.view.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchDangZuZhiActivity : BaseActivity<SearchDangZuZhiActivityBinding>(), ItemClickPresenter<SelectDangZuZhiWrapper>, LoadingInterface {

    private val mViewModel:SearchDangZuZhiViewModel by viewModel()

    /**
     * Holds the currently marked wrapper so its isSelected flag can be cleared when another row is
     * picked.
     */
    private var tempItem : SelectDangZuZhiWrapper?= null
    /**
     * Stays empty until the first row click, which the submit handler checks.
     */
    private var selectId = ""

    /**
     * The adapter is built lazily over mViewModel.mList itself, so the list changes in pullData
     * and onClick drive the rows. Item clicks come back to onItemClick.
     */
    private val mAdapter by lazy {
        SingleTypeAdapter<SelectDangZuZhiWrapper>(mContext,R.layout.item_select_dang_zu_zhi,mViewModel.mList).also { 
            it.setItemPresenter(this)
        }
    }
    private fun pullData(isRefresh: Boolean) {
        // hide the soft keyboard before searching
        currentFocus?.let {
            (mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        // A null query field is sent as an empty string.
        mViewModel.getSearchDzzList(isRefresh,mViewModel.searchInputStr.get()?:"").requestBaseJson(this).subscribe({status ->
            mViewModel.stopLoad()
            if (isRefresh) {
                mViewModel.mList.clear()
            }
            // Null or empty data adds nothing, so a load-more that finds no more rows leaves the
            // list unchanged.
            if (status.data != null && (status.data as List<*>).isNotEmpty()) {
                mViewModel.mList.addAll((status.data as List<RegisterOrgsEntity>).map {
                    SelectDangZuZhiWrapper(it)
                })
            }
            // Passes this page's row count with a page size of 20.
            mViewModel.setRefreshStatus(isRefresh, (status.data as List<*>).size, 20)
        }, {
            mViewModel.stopLoad()
            mViewModel.setToShopRefresh()
            // On failure a refresh still empties the list, so stale results are not shown beside
            // the error. Status -1 is set only when no rows remain.
            if (isRefresh) {
                mViewModel.mList.clear()
            }
            if (mViewModel.mList.size <= 0) {
                mViewModel.setStatus(-1)
            }
        })
    }

    override fun initImmersionBar() {
        // Turns off the base class's bar setup and applies its own: a white status bar, dark
        // icons, and fitted system windows.
        immersionBarEnabled = false
        mImmersionBar = ImmersionBar.with(this)
        mImmersionBar?.let {
            it.statusBarColor(R.color.white)
            it.statusBarDarkFont(true, 0.2f)
            it.fitsSystemWindows(true)
            it.init()
        }
    }

    override fun getLayoutId(): Int = R.layout.search_dang_zu_zhi_activity

    override fun initView() {
        mBinding?.vm = mViewModel
        mBinding?.refresh = this

        mBinding?.searchDzzInputEt?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                try {
                    pullData(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Returns false so the search action is not consumed here.
            return@setOnEditorActionListener false
        }

        mBinding?.recyclerView?.adapter = mAdapter
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(this)



        mBinding?.refreshLayout?.setOnLoadMoreListener { pullData(false) }
        mBinding?.refreshLayout?.setOnRefreshListener { pullData(true) }
    }

    override fun loadData(isRefresh: Boolean) {
        // Ignores the flag and always reloads from the first page.
        pullData(true)
    }

    override fun onClick(v: View?) {
        when(v?.id){

            R.id.search_dzz_back_tv->finish()

            R.id.search_dzz_to_submit_tv->{
                // Submit is refused until a row has been clicked.
                if (selectId.isEmpty()){
                    toast("请选择党组织")
                    return
                }
                // The label falls back to an empty string if no wrapper is held.
                EventBus.getDefault().post(DangEvent("RegisterSelectDangZuZhi",selectId,tempItem?.label?:""))
                finish()
            }

            R.id.search_dzz_delete_iv->{
                // Clears the query and the rows locally, without a request.
                mViewModel.searchInputStr.set("")
                mViewModel.mList.clear()
            }
        }
    }

    override fun onRefresh() {
        pullData(true)
    }

    override fun onItemClick(view: View?, item: SelectDangZuZhiWrapper) {
        when(view?.id){
            R.id.item_select_dang_zu_zhi_cl->{
                tempItem?.let {
                   // If the earlier pick is no longer in the current list, indexOf gives -1 and no
                   // flag is reset.
                   mViewModel.mList.indexOf(it).let { index ->
                       if (index != -1){
                           mViewModel.mList[index].isSelected.set(false)
                       }
                   }
                }
                item.isSelected.set(true)
                tempItem = item
                // Copies the id that the submit button later posts.
                selectId = item.id
            }
        }
    }
}
