package com.nornelix.daqiandy.ui.game

/** The name the game screen's pay and retry prompts give GameBackAction, which relaunches the game after a login. */
typealias GameLoginCallback = GameBackAction
