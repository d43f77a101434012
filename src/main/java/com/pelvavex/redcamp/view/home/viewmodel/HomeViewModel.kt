package com.pelvavex.redcamp.view.home.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.view.activities.viewmodel.ActivitiesItemWrapper
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 首页：有广告时显示轮播图（否则占位图），有推荐课程时显示推荐区，活动列表为空时隐藏活动区
 */
class HomeViewModel(val repo: GrowRepo) : BaseViewModel() {
    val mHasBanners = ObservableBoolean(false)
    val mHasTuiJian = ObservableBoolean(false)
    val mActivitiesList = ObservableArrayList<ActivitiesItemWrapper>()
}
