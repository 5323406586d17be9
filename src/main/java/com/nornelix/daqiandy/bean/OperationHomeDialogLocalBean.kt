package com.nornelix.daqiandy.bean

/** A home operation dialog that was shown: its id and when it was saved (epoch milliseconds). */
data class OperationHomeDialogLocalBean(
    var id: String? = null,
    var saveTime: Long = 0L
)
