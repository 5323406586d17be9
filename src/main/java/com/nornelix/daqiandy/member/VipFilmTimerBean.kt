/*
 * Holds one timer, its page groups, the values startTimer compares before replacing it, and
 * reduceTime subtracted on each tick.
 */
package com.nornelix.daqiandy.member

import android.os.CountDownTimer

data class VipFilmTimerBean(
    var timer: CountDownTimer?,
    var listener: ArrayList<VipFilmListenerBean> = ArrayList(),
    var mid: Long = 0,
    var eid: Long? = null,
    var standardExpireTime: Long = 0L,
    var reduceTimeState: Boolean = false,
    var reduceTime: Int = 0,
    var userId: Long? = null
) {
    val listeners get() = listener

    fun markReduced() {
        reduceTimeState = true
    }
}
