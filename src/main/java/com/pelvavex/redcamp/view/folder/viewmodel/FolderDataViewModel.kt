package com.pelvavex.redcamp.view.folder.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.PagedViewModel

/**
 * 资料：最近资料列表
 */
class FolderDataViewModel(val repo: GrowRepo) : PagedViewModel()
