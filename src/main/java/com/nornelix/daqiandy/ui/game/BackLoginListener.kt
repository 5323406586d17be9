package com.nornelix.daqiandy.ui.game

/** Hears that the user logged in from the game screen's login prompt. */
interface BackLoginListener {
    fun onSuccess(uid: Long)
}
