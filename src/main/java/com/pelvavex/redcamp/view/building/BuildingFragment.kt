/*
 * Party-building tab: each click is routed by view id to a screen or a titled web page, and every
 * load refreshes the stored user from the server. Most entries have two ids, a plain one and a
 * new_ one, that lead to the same target. three_tv, six_tv, eight_tv and ten_tv have no twin.
 */
package com.pelvavex.redcamp.view.building

import android.os.Bundle
import android.content.Intent
import android.view.View
import com.pelvavex.redcamp.R
import com.pelvavex.redcamp.databinding.BuildingFragmentBinding
import com.pelvavex.redcamp.helper.extens.intentTo
import com.pelvavex.redcamp.helper.extens.intentToUrl
import com.pelvavex.redcamp.helper.extens.requestBaseJson
import com.pelvavex.redcamp.helper.utils.AccountUtils
import com.pelvavex.redcamp.helper.utils.IntentUtil
import com.pelvavex.redcamp.model.remote.GrowApiKt
import com.pelvavex.redcamp.view.activities.ActivitiesActivity
import com.pelvavex.redcamp.view.base.BaseFragment
import com.pelvavex.redcamp.view.building.viewmodel.BuildingViewModel
import com.pelvavex.redcamp.view.schedule.ScheduleShowActivity
import com.pelvavex.redcamp.view.dynamic.DynamicListActivity
import com.pelvavex.redcamp.view.news.CommitNoticeActivity
import com.pelvavex.redcamp.view.news.MyNoticeActivity
import com.pelvavex.redcamp.view.news.TrendActivity
import com.pelvavex.redcamp.view.video.CourseListH5Activity
import com.pelvavex.redcamp.view.room.RoomActivity
import com.pelvavex.redcamp.view.audit.PartyMemberListActivity
import com.pelvavex.redcamp.view.organization.DangOrganizationShowActivity
import com.pelvavex.redcamp.view.organization.DangYuanListActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 党建页：党务人员（用户类型 2）与其他用户看到不同的入口；入口对应的页面进入构建后在此接上
 */
class BuildingFragment : BaseFragment<BuildingFragmentBinding>() {

    private val mViewModel by viewModel<BuildingViewModel>()

    override fun getLayoutId(): Int = R.layout.building_fragment

    override fun initView() {
        mBinding.vm = mViewModel
    }

    /**
     * BaseFragment calls this once after the view is created unless lazy loading is turned on.
     * Errors are ignored, which leaves the stored user unchanged.
     */
    override fun loadData(isRefresh: Boolean) {
        mViewModel.getUserInfo().requestBaseJson(this).subscribe({
            // 接口不返回 token，保留当前的
            it.data?.let { user -> AccountUtils.updateOrSave(user.copy(token = AccountUtils.getUserToken())) }
        }, {})
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.video_vote_tv, R.id.video_vote_tv_dy ->
                intentToUrl("${GrowApiKt.URL_VIDEO_VOTE}${AccountUtils.currentUserInfoVo?.account ?: ""}", "视频投票")
            R.id.one_tv, R.id.new_one_tv -> intentToUrl(GrowApiKt.URL_TOU_PIAO, "投票列表")
            R.id.two_tv, R.id.new_two_tv -> intentToUrl(GrowApiKt.URL_WEN_JUAN, "问卷调查列表")
            R.id.third_one_tv, R.id.new_third_one_tv -> intentToUrl(GrowApiKt.URL_HOT_QUESTION, "热门问题")
            R.id.four_tv, R.id.new_four_tv ->
                intentToUrl("${GrowApiKt.URL_EXAM_ZTJY}${AccountUtils.currentUserInfoVo?.id ?: ""}", "考试列表")
            R.id.five_tv, R.id.new_five_tv -> intentToUrl(GrowApiKt.URL_MAP, "大数据展示地图")
            R.id.seven_tv, R.id.new_seven_tv -> intentTo(ActivitiesActivity::class.java)
            R.id.eleven_tv, R.id.new_eleven_tv -> intentTo(ScheduleShowActivity::class.java)
            R.id.nine_tv, R.id.new_nine_tv -> intentTo(TrendActivity::class.java)
            R.id.djdt_tv, R.id.new_djdt_tv -> intentTo(DynamicListActivity::class.java)
            R.id.twelve_tv, R.id.new_twelve_tv -> intentTo(MyNoticeActivity::class.java)
            R.id.thirteen_tv, R.id.new_thirteen_tv ->
                intentTo(CourseListH5Activity::class.java, Bundle().apply { putString(IntentUtil.INTENT_TITLE, getString(R.string.course_list_title)) })
            R.id.ten_tv -> intentTo(CommitNoticeActivity::class.java)
            R.id.fourteen_tv, R.id.new_fourteen_tv -> startActivity(Intent(mContext, RoomActivity::class.java))
            // 党务人员的入口：党员审核、本组织的党员列表、党组织概况
            R.id.three_tv -> startActivity(Intent(mContext, PartyMemberListActivity::class.java))
            R.id.six_tv -> startActivity(Intent(mContext, DangYuanListActivity::class.java)
                .putExtra("OrgId", AccountUtils.currentUserInfoVo?.orgId ?: 0L))
            R.id.eight_tv -> startActivity(Intent(mContext, DangOrganizationShowActivity::class.java))
        }
    }
}
