package com.pelvavex.redcamp.view.course.viewmodel

import com.pelvavex.redcamp.model.repo.GrowRepo
import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 知识库
 */
class KnowledgeViewModel(val repo: GrowRepo) : BaseViewModel()
