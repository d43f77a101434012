/*
 * Shows the user's activities in a list and reloads it on pull-to-refresh or on an
 * EventActivityRefresh event. The adapter is built over mViewModel.mActivitiesList, the same list
 * that loadData clears and fills, and the view model's stopLoad, setRefreshStatus and setStatus
 * calls report how each load ended. Taps on a row either open ActivitiesCodeActivity or
 * ActivityDetailActivity.
 */
package com.pelvavex.redcamp.view.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.MyActivitiesActivityBinding
import com.pelvavex.redcamp.event.EventActivityRefresh
import com.pelvavex.redcamp.helper.adapter.recyclerview.ItemClickPresenter
import com.pelvavex.redcamp.helper.adapter.recyclerview.SingleTypeAdapter
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.network.LoadingInterface
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper
import com.pelvavex.redcamp.view.activities.viewmodel.MyActivitiesViewModel
import com.pelvavex.redcamp.view.base.BaseActivity
import com.pelvavex.redcamp.view.widget.CommonTitleBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyActivitiesActivity : BaseActivity<MyActivitiesActivityBinding>(), LoadingInterface,
    ItemClickPresenter<ActivitiesItemWrapper> {

  private val mViewModel by viewModel<MyActivitiesViewModel>()

  /**
   * Lazy, so it is first built when initView assigns it to the RecyclerView; its item clicks come
   * back to onItemClick.
   */
  private val mAdapter by lazy {
    SingleTypeAdapter<ActivitiesItemWrapper>(mContext,
        R.layout.item_my_activities, mViewModel.mActivitiesList)
        .apply {
          itemPresenter = this@MyActivitiesActivity
        }
  }

  override fun initView() {
    mBinding.vm = mViewModel
    mBinding.refresh = this

    mBinding.recyclerView.run {
      layoutManager = LinearLayoutManager(mContext)
      adapter = mAdapter
    }

    mBinding.titleBar.setDelegate(object : CommonTitleBar.Delegate{
      override fun onClickTitleCtv() {

      }

      // Only the right title button acts, opening CreateActivitiesActivity; the other delegate
      // callbacks are empty.
      override fun onClickRightCtv() {
        this@MyActivitiesActivity.startActivity(
            Intent(this@MyActivitiesActivity, CreateActivitiesActivity::class.java)
        )
      }

      override fun onClickRightSecondaryCtv() {

      }

      override fun onClickLeftCtv() {

      }

    })
  }

  override fun loadData(isRefresh: Boolean) {
    mViewModel.getActivities(isRefresh).requestBaseJson(this).subscribe({
      mViewModel.stopLoad()
      // A refresh replaces the list, so a reload that returns nothing empties it.
      if (isRefresh) {
        mViewModel.mActivitiesList.clear()
      }
      if (!(it.data.isNullOrEmpty())) {
        mViewModel.mActivitiesList.addAll(it.data!!.map { ActivitiesItemWrapper(it) })
      }
      // Passes the number of items received, or 0 when data is null, e.g. a response with 5 items
      // gives 5.
      mViewModel.setRefreshStatus(isRefresh, it.data?.size ?: 0)
    }, {
      mViewModel.stopLoad()
      // The error status (-1) is set only when no items are listed, so a failed load leaves
      // earlier items on screen.
      if (mViewModel.mActivitiesList.size <= 0) {
        mViewModel.setStatus(-1)
      }
    })
  }

  /**
   * Delivered on the main thread, where loadData changes the list the adapter shows.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventRefresh(event: EventActivityRefresh){
    loadData(true)
  }

  override fun onRefresh() {
    loadData(true)
  }

  override fun onItemClick(view: View?, item: ActivitiesItemWrapper) {
    when (view?.id) {
      // The two buttons send the same entity and differ only in the intent_extra_from value, "0"
      // or "1".
      R.id.first_tv -> {
        val bundle = Bundle()
        bundle.putSerializable("intent_extra_normal", item.entity)
        bundle.putString("intent_extra_from", "0")
        val intent = Intent(this, ActivitiesCodeActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
      }
      R.id.second_tv -> {
        val bundle = Bundle()
        bundle.putSerializable("intent_extra_normal", item.entity)
        bundle.putString("intent_extra_from", "1")
        val intent = Intent(this, ActivitiesCodeActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
      }
      // Here the keys hold other values: the entity id goes under intent_extra_from and "1" under
      // intent_extra_normal.
      R.id.contentRL -> {
        val intent = Intent(this, ActivityDetailActivity::class.java)
        intent.putExtra("intent_extra_from", item.entity.id)
        intent.putExtra("intent_extra_normal", "1")
        startActivity(intent)
      }
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.my_activities_activity
  }
}
