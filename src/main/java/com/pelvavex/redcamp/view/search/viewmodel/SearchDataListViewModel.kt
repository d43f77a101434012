package com.pelvavex.redcamp.view.search.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.PagedViewModel

/**
 * 搜索结果的一个分类列表（分页）
 */
class SearchDataListViewModel(val repo: GrowRepo) : PagedViewModel()
