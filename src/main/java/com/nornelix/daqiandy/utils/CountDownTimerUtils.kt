package com.nornelix.daqiandy.utils

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData

/** The one countdown the player screens share, and whether it is running. */
object CountDownTimerUtils {

    var timer: CountDownTimer? = null

    val countDownState = MutableLiveData<Boolean>()
}
