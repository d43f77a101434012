/*
 * Wraps an organization row for a checkbox list. id and label are copied from entity when the
 * wrapper is built, so later changes to them do not reach entity.
 */
package com.pelvavex.redcamp.view.audit.viewmodel

import androidx.databinding.ObservableBoolean
import com.pelvavex.redcamp.model.data.RegisterOrgsEntity

/**
 * 党组织列表的一行：是否选中由勾选框双向绑定
 */
class SelectDangZuZhiWrapper(val entity: RegisterOrgsEntity) {
    var id: String = entity.id
    var label: String = entity.label
    val isSelected = ObservableBoolean(false)
}
