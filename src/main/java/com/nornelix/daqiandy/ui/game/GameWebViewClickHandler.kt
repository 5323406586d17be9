/*
 * Reacts to the game page's dialog and pay events, one branch per caseId, all acting on dialogs
 * the activity holds. Case 3 takes a GameBuyBean, case 4 any value, and every id other than 0, 3
 * and 4 a Boolean. By type these match the view model's gameBuyLiveData, needsPayInfo and loading.
 * Each branch checks that a dialog exists and is showing before it dismisses or changes it.
 */
package com.nornelix.daqiandy.ui.game

import android.app.Dialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.logging.DispatchAdapter as ActivityCallback
import com.nornelix.daqiandy.app.AppContextHelper
import com.nornelix.daqiandy.bean.GameBuyBean
import com.nornelix.daqiandy.ui.vip.LoadingDialogFragment
import com.nornelix.daqiandy.utils.AppCheckUtils
import dialog.CommonDialogFragment

class GameWebViewClickHandler(val activity: GameWebViewActivity, val caseId: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                // Created once and kept on the activity, so later clicks reuse the same fragment.
                if (activity.secondDialog == null) {
                    activity.secondDialog = CommonDialogFragment()
                }
                val commonDialogFragment: CommonDialogFragment? = activity.secondDialog
                if (commonDialogFragment != null) {
                    val fragmentManager: FragmentManager =
                        activity.supportFragmentManager
                    commonDialogFragment.showWithCallback(
                        fragmentManager,
                        ActivityCallback(activity, 12)
                    )
                }
            }
            3 -> {
                // The cast throws if another type arrives; a null or empty payUrl makes the whole
                // case do nothing.
                val gameBuyBean = p1 as GameBuyBean
                val payUrl: String? = gameBuyBean.payUrl
                if (!payUrl.isNullOrEmpty()) {
                    val dialog: DialogFragment? = this.activity.thirdDialog
                    if (dialog != null) {
                        val dialog2: Dialog? = dialog.dialog
                        if (dialog2 != null && dialog2.isShowing) {
                            this.activity.thirdDialog?.dismiss()
                        }
                    }
                    // Any open pay-channel dialog is closed first, then the pay page opens in the
                    // system browser.
                    this.activity.openSystemWeb(gameBuyBean.payUrl!!)
                    if (AppCheckUtils.isMatched(AppContextHelper.getApp())) {
                        this.activity.viewModel
                        gameBuyBean.showEntry
                    }
                    // A null orderId is stored as -1: orderId 57 stores 57, null stores -1.
                    this.activity.pendingBackTime = gameBuyBean.orderId ?: -1L
                    val promptDialog: DialogFragment? = this.activity.vipPromptDialog
                    if (promptDialog != null) {
                        val dialog2: Dialog? = promptDialog.dialog
                        if (dialog2 != null && dialog2.isShowing) {
                            this.activity.vipPromptDialog?.dismiss()
                        }
                    }
                }
            }
            4 -> {
                val dialog: DialogFragment? = this.activity.thirdDialog
                if (dialog != null) {
                    val dialog2: Dialog? = dialog.dialog
                    if (dialog2 != null && dialog2.isShowing) {
                        // Ignores p1's value: any post switches the open dialog into its pay-info
                        // state, and a closed dialog is left alone.
                        this.activity.thirdDialog?.setNeedPayInfo(true)
                    }
                }
            }
            else -> {
                // Default branch: p1 must be a Boolean, or the cast throws.
                val show = p1 as Boolean
                if (show) {
                    if (!this.activity.isFinishing) {
                        val loadingDialogFragment: DialogFragment? = this.activity.vipDialog
                        // Shows only when the fragment is absent or not yet added, since showing
                        // an already added DialogFragment again throws IllegalStateException.
                        if (loadingDialogFragment == null || !loadingDialogFragment.isAdded) {
                            if (this.activity.vipDialog == null) {
                                this.activity.vipDialog = LoadingDialogFragment()
                            }
                            this.activity.vipDialog?.show(
                                this.activity.supportFragmentManager,
                                "WaitPayChannelDialog"
                            )
                        }
                    }
                } else {
                    val loadingDialogFragment2: DialogFragment? = this.activity.vipDialog
                    // A false flag with no dialog ever created does nothing.
                    if (loadingDialogFragment2 != null && loadingDialogFragment2.showsDialog) {
                        this.activity.vipDialog?.dismiss()
                    }
                }
            }
        }
    }
}
