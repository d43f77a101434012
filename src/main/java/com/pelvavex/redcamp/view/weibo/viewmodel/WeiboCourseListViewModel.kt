package com.pelvavex.redcamp.view.weibo.viewmodel

import com.pelvavex.redcamp.model.repo.WeiboRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 发微博时选择关联课程
 */
class WeiboCourseListViewModel(val repo: WeiboRepo) : BaseViewModel()
