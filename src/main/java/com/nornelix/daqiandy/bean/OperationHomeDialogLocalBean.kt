package com.nornelix.daqiandy.bean

import java.util.Calendar

/** A home operation dialog that was shown: its id and when it was saved (epoch milliseconds). */
data class OperationHomeDialogLocalBean(
    var id: String? = null,
    var saveTime: Long = 0L
) {
    /** Whether it was saved on today's date, in the device's time zone. */
    fun isToday(): Boolean {
        val saved = Calendar.getInstance().apply { timeInMillis = saveTime }
        val now = Calendar.getInstance()
        return saved.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
            saved.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
    }
}
