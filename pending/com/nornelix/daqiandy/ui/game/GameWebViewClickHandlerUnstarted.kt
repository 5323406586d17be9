package com.nornelix.daqiandy.ui.game

import android.app.Dialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as ActivityCallback
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.GameBuyBean
import com.nornelix.daqiandy.ui.vip.LoadingDialogFragment
import com.nornelix.daqiandy.utils.AppCheckUtils
import dialog.CommonDialogFragment
import gameloader.GameLoader
import logging.LogUtil

/**
 * The cases of [GameWebViewClickHandler] that no app code constructs: the retry after a failed
 * load through a game loader (1) and an action click (2). The game screen builds only kinds 3, 4
 * and 5 (its view model's order, pay-info and loading flags); its own retry button reloads the game
 * itself. They read a GameLoader, a login callback of kind 1 and onActionClick, which stand
 * nowhere in the tree; they stay out of the build, unchanged.
 */
internal class GameWebViewClickHandlerUnstarted(val activity: GameWebViewActivity, val kind: Int) {
    fun invoke(p1: Any?) {
        when (kind) {
            1 -> {
                // Retry behaviour depends on webState. State 0 goes through login first. States 1
                // and 2 reload the game with GameLoader.retry set. Any other state does nothing.
                when (this.activity.webState) {
                    0 -> {
                        LogUtil.d("GameWebViewActivity=====retry====000")
                        this.activity.viewModel.startLogin(
                            this.activity,
                            GameLoginCallback(this.activity, 1),
                        )
                    }
                    1 -> {
                        LogUtil.d("GameWebViewActivity=====retry====111")
                        this.activity.updateLoadState(3, "")
                        GameLoader.retry = true
                        // Nothing is reloaded when gameBean is null, but the state is still
                        // switched to 3.
                        this.activity.gameBean?.let { activity.downloadGamePackage(it) }
                    }
                    2 -> {
                        LogUtil.d("GameWebViewActivity=====retry====222")
                        activity.updateLoadState(3, "")
                        GameLoader.retry = true
                        activity.gameBean?.let { activity.downloadGamePackage(it) }
                    }
                }
            }
            2 -> {
                this.activity.onActionClick()
            }
            else -> null
        }
    }
}
