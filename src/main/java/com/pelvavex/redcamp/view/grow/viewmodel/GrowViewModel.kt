/*
 * Three repository requests are wrapped so that the page's refresh state ends only once all three
 * have finished. Each returned Single decrements a shared counter when it terminates, whether by
 * success, error or disposal. When the counter reaches zero, refreshState is set to 2 and the
 * counter is reset for the next round. So each of the three getters must be subscribed exactly
 * once per refresh.
 */
package com.pelvavex.redcamp.view.grow.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import com.pelvavex.redcamp.helper.extens.set
import com.pelvavex.redcamp.model.data.BannerEntity
import com.pelvavex.redcamp.model.data.BaseJson
import com.pelvavex.redcamp.model.data.RedCourseEntity
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicInteger

class GrowViewModel(val repo: GrowRepo) : BaseViewModel() {
    // 三个请求都结束后更新刷新状态
    private val mRefreshTimes = AtomicInteger(3)
    val mHasBanners = ObservableBoolean(false)

    //广告
    fun getBanner(): Single<BaseJson<List<BannerEntity>>> {
        return repo.getBanner()
            .doFinally { setRefreshState() }
    }
    //红色教育课程
    fun getRedCourseListRecommend(): Single<BaseJson<List<RedCourseEntity>>> {
        return repo.getRedCourseList()
            .doFinally { setRefreshState() }
    }
    //学生育成课程
    fun getSchoolCourseListRecommend(): Single<BaseJson<List<RedCourseEntity>>> {
        return repo.getSchoolCourseList()
            .doFinally { setRefreshState() }
    }

    private fun setRefreshState() {
        // decrementAndGet is atomic, so callbacks arriving on different threads cannot lose a
        // count.
        if (mRefreshTimes.decrementAndGet() == 0) {
            refreshState set 2
            // The reset lets the next refresh count three completions again.
            mRefreshTimes.set(3)
        }
    }

    val mRedList = ObservableArrayList<RedCourseWrapper>()
    val mSchoolCourseList = ObservableArrayList<SchoolCourseWrapper>()
}
