package com.nornelix.daqiandy.ui.game

/**
 * Runs once the login that the game screen asked for has succeeded: the game starts again with
 * the signed-in user, as after the screen's own login prompt. [kind] tells which prompt asked.
 */
class GameLoginCallback(private val activity: GameWebViewActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.webState = 0
        activity.checkVersionAndLaunch()
    }
}
