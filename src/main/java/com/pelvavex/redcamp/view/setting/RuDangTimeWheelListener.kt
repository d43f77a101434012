/*
 * Implements the date picker's year, month and day wheel callbacks with empty bodies, so wheel
 * movement triggers nothing.
 */
package com.pelvavex.redcamp.view.setting

import cn.qqtheme.framework.picker.DatePicker

class RuDangTimeWheelListener : DatePicker.OnWheelListener {
    override fun onYearWheeled(index: Int, year: String) {

    }

    override fun onMonthWheeled(index: Int, month: String) {

    }

    override fun onDayWheeled(index: Int, day: String) {
    }
}
