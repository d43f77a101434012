package com.pelvavex.redcamp.view.web.viewmodel

import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 网页：加载状态（loading）由状态布局显示
 */
class WebViewModel : BaseViewModel()
