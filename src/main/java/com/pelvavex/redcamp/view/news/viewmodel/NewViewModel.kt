package com.pelvavex.redcamp.view.news.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.PagedViewModel

/**
 * 资讯：分类标签页及各分类的资讯列表
 */
class NewViewModel(val repo: GrowRepo) : PagedViewModel()
