/*
 * Writes the date under selection into the picker's title as year-month-day after any wheel turn.
 * The wheel that moved gives its new text, and the other two parts are read back from the picker.
 */
package com.pelvavex.redcamp.view.room

import cn.qqtheme.framework.picker.DatePicker

class BirthDateWheelListener(private val picker: DatePicker) : DatePicker.OnWheelListener {
    /**
     * The day comes from the wheel's own text, because the picker's selected day may not have been
     * updated yet when this is called.
     */
    override fun onDayWheeled(index: Int, day: String) {
        picker.setTitleText(
            "${picker.selectedYear}-${picker.selectedMonth}-$day")
    }

    override fun onMonthWheeled(index: Int, month: String) {
        picker.setTitleText(
            "${picker.selectedYear}-$month-${picker.selectedDay}")
    }

    override fun onYearWheeled(index: Int, year: String) {
        picker.setTitleText(
            "$year-${picker.selectedMonth}-${picker.selectedDay}")
    }

}
