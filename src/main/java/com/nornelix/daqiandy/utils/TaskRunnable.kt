package com.nornelix.daqiandy.utils

import com.nornelix.daqiandy.widgets.player.DetailPlayer

// Runs one of several deferred actions; flag selects the action, target is what it acts on.
class TaskRunnable(
    val target: Any?,
    val value: Boolean,
    val flag: Int
) : Runnable {

    constructor(value: Boolean, target: Any?, flag: Int) : this(target, value, flag)

    /**
     * The flag decides which type target is cast to. A mismatched pairing throws
     * ClassCastException, and any flag outside 0–6 is treated as a LoadEventHolder.
     */
    override fun run() {
        when (flag) {


            2 -> DetailPlayer.setControlsEnabled(target as DetailPlayer, value)

        }
    }
}
