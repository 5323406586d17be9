package app.adapter

import android.content.Intent
import android.net.Uri
import app.analytics.EventTracker
import com.nornelix.daqiandy.activities.CommonPopupManager
import app.dispatch.AppHelpers
import launcher.ActivityLauncher
import app.logging2.AppHelper
import app.input.NumberUtil
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.nornelix.daqiandy.ui.filmdetail.fragment.CommonPopupDialog
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks

// Shared callback: the id selects which click or observer action runs on the target.
class TransferService(
    val target: Any, val id: Int
) : Function1<Any?, Any?> {
    /**
     * Each id expects a fixed target type and p1 type; a mismatched pairing throws
     * ClassCastException. Every branch returns Unit except 1 and 2, which return the held or
     * produced value.
     */
    override fun invoke(p1: Any?): Any? {
        when (id) {
            13 -> {
                val dialog = target as CommonPopupDialog
                AppHelper.logPlainPair("CommonOperating", "dialogContent click-----")
                // A popup with no bean or no id is logged and recorded under an empty id.
                EventTracker.logPopupEvent(5, dialog.popupBean?.id ?: "")
                CommonPopupManager.instance.updateDialogState(dialog.popupType, dialog.popupBean, false)
                CommonPopupManager.instance.updateShowState(
                    true,
                    dialog.popupType,
                    dialog.popupBean?.id ?: "",
                    System.currentTimeMillis(),
                    true
                )
                // The show state and record are saved, and the callback runs, before the dialog
                // closes and before any navigation.
                dialog.callback?.onDismiss()
                dialog.dismiss()
                if (dialog.popupBean != null && dialog.context != null) {
                    // Unknown link types do nothing beyond closing the popup.
                    when (dialog.popupBean?.linkType) {
                        20 -> {
                            VipPageCallbacks.openWebView(dialog.context, dialog.popupBean?.linkTarget)
                        }
                        30 -> {
                            // A malformed link, or one that no activity can handle, is dropped
                            // silently.
                            try {
                                val uri = Uri.parse(dialog.popupBean?.linkTarget)
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                dialog.activity?.startActivity(intent)
                            } catch (e: Exception) {
                                // Invalid links are ignored.
                            }
                        }
                        40 -> {
                            try {
                                val context = dialog.context
                                // toLong throws NumberFormatException on a non-numeric target, and
                                // the catch below drops it.
                                val movieId = dialog.popupBean?.linkTarget?.toLong()
                                VideoContentLauncher.startVideoActivity(context, movieId, inputType = "504")
                            } catch (e: Exception) {
                                // Invalid links are ignored.
                            }
                        }
                        50 -> {
                            try {
                                dialog.context?.let {
                                    NumberUtil.openCricketContent(it, dialog.popupBean?.linkTarget?.toLong())
                                }
                            } catch (e: Exception) {
                                // Invalid links are ignored.
                            }
                        }
                        60 -> {
                            dialog.context?.let {
                                ActivityLauncher.startPremiumPurchase(it, from = 43)
                            }
                        }
                        70 -> {
                            dialog.context?.let { context ->
                                dialog.popupBean?.linkTarget?.let { linkTarget ->
                                    val url = AppHelpers.concatPair(
                                        ServerUrlCache.getCurrentServer().createInviteDomain(),
                                        linkTarget
                                    )
                                    VipPageCallbacks.openInviteWebView(context, url)
                                }
                            }
                        }
                    }
                }
                return Unit
            }
        }
        return Unit
    }
}
