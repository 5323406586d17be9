package com.nornelix.daqiandy.ui.game

import com.nornelix.base.base.BaseMvvmActivity
import app.binding.GameWebViewBinding
import app.logging2.AppHelper
import com.nornelix.daqiandy.ui.vip.BrazilPayDialog
import com.nornelix.daqiandy.ui.vip.LoadingDialogFragment

/**
 * The game screen's message handlers that nothing calls: the view model hands its pay-info and
 * loading flags on as Booleans, which GameWebViewClickHandler (kinds 4 and 5) takes, not as
 * messages. They read a pay dialog built with a listener and a PayInfo, and message codes
 * (LOGIN_BACK, LOGIN_SHOW_LOADING, LOGIN_HIDE_LOADING) that stand nowhere in the tree. They stay
 * out of the build, unchanged.
 */
internal abstract class GameWebViewActivityUnstarted : BaseMvvmActivity<GameWebViewBinding, GameViewModel>() {
    private fun handleMsg(msg: android.os.Message) {
        when (msg.what) {
            LOGIN_BACK -> {
                if (thirdDialog == null || thirdDialog?.dialog == null) {
                    thirdDialog = BrazilPayDialog(this,object :
                        BrazilPayDialog.BrazilPayListener {
                        override fun dismissPopup() {
                            thirdDialog = null
                            backTime = 0L
                            viewModel.pageStartTime = System.currentTimeMillis()
                        }

                    })
                }
                val payInfo = msg.obj as? PayInfo
                thirdDialog?.payInfo = payInfo
                if (thirdDialog?.dialog == null || !thirdDialog!!.dialog!!.isShowing) {
                    backTime = -1L
                    thirdDialog!!.show(supportFragmentManager, "BrazilDialogFragment")
                }
            }
        }
    }

    private fun handleLoading(msg: android.os.Message) {
        when (msg.what) {
            LOGIN_HIDE_LOADING -> {
                AppHelper.logInfoTagged("GameWebViewActivity===handleLoading--LOGIN_HIDE_LOADING-")
                if (vipDialog?.dialog != null && vipDialog!!.dialog!!.isShowing) {
                    vipDialog?.dismiss()
                    vipDialog = null
                }
            }

            LOGIN_SHOW_LOADING -> {
                AppHelper.logInfoTagged("GameWebViewActivity===handleLoading--LOGIN_SHOW_LOADING-")
                if (vipDialog == null || vipDialog?.dialog == null) {
                    vipDialog = LoadingDialogFragment()
                    vipDialog!!.show(supportFragmentManager, "LoadingDialogFragment")
                }
            }
        }
    }
}
