/*
 * Adds only a mutable share flag to BaseViewModel. It is a plain var, not observable.
 */
package com.pelvavex.redcamp.view.web.viewmodel

import com.pelvavex.redcamp.viewmodel.BaseViewModel

/**
 * 网页：加载状态（loading）由状态布局显示；打开的是文档（pdf、doc）时 mIsCanShare 为 true
 */
class WebViewModel : BaseViewModel() {
    var mIsCanShare = false
}
