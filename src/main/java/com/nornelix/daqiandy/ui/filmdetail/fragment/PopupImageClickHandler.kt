/*
 * Handles taps on the popup image of CommonPopupDialogFragment. Kind 0 records the dialog state as
 * true, updates the show state with a final false, dismisses the dialog, calls onConfirm and
 * reports event 3. Every other kind records false, updates the show state with a final true, calls
 * onCancel, reports event 2 and dismisses the dialog. It then navigates according to the popup
 * bean's linkType. Both paths pass the current time in milliseconds to updateShowState.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import app.analytics.EventTracker
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import com.nornelix.daqiandy.activities.CommonPopupManager
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.nornelix.daqiandy.ui.vip.VipPageCallbacks
import launcher.ActivityLauncher
import app.input.NumberUtil

class PopupImageClickHandler(val kind: Int, private val owner: CommonPopupDialogFragment) : (ImageView) -> Unit {
    override fun invoke(layout: ImageView) {
        when (kind) {
            0 -> {
                CommonPopupManager.instance.updateDialogState(owner.popupType, owner.popupBean, true)
                // A null bean or id is passed as an empty string through orEmpty.
                CommonPopupManager.instance.updateShowState(false, owner.popupType, owner.popupBean?.id.orEmpty(), System.currentTimeMillis(), false)
                owner.dismiss()
                owner.callback?.onConfirm()
                EventTracker.reportHomePopup(3, owner.popupBean?.id ?: "")
            }
            else -> {
                CommonPopupManager.instance.updateDialogState(owner.popupType, owner.popupBean, false)
                CommonPopupManager.instance.updateShowState(
                    false, owner.popupType, owner.popupBean?.id.orEmpty(), System.currentTimeMillis(), true
                )
                owner.callback?.onCancel()
                EventTracker.reportHomePopup(2, owner.popupBean?.id ?: "")
                owner.dismiss()
                // The state updates and the dismissal have already happened, so a missing bean or
                // context only skips the navigation.
                if (owner.popupBean == null || owner.context == null) {
                    return
                }
                // A null linkType, or a value not listed here, opens nothing. For example,
                // linkType 40 with linkTarget "123" opens the video activity for id 123 with
                // inputType "504".
                when (owner.popupBean?.linkType) {
                    20 -> {
                        //WebView
                        VipPageCallbacks.openWebView(
                            owner.context, owner.popupBean?.linkTarget
                        )
                    }

                    30 -> {
                        // Errors from parsing or from startActivity, such as no app able to handle
                        // the URI, are swallowed. If the activity is null, nothing starts.
                        try {
                            val uri = Uri.parse(owner.popupBean?.linkTarget)
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            owner.activity?.startActivity(intent)
                        } catch (e: Exception) {
                        }
                    }

                    40 -> {
                        //detail
                        try {
                            // A linkTarget that is not numeric makes toLong throw
                            // NumberFormatException. It is caught, so nothing opens. A null
                            // linkTarget passes null as the id.
                            VideoContentLauncher.startVideoActivity(
                                owner.context, owner.popupBean?.linkTarget?.toLong(), inputType = "504"
                            )
                        } catch (e: Exception) {
                        }
                    }

                    50 -> {
                        //cricket detail
                        try {
                            owner.context?.let {
                                // A non-numeric linkTarget is handled the same way as in case 40:
                                // toLong throws, the exception is caught, and nothing opens.
                                NumberUtil.openCricketContent(
                                    it, owner.popupBean?.linkTarget?.toLong()
                                )
                            }
                        } catch (e: Exception) {
                        }
                    }

                    60 -> {
                        owner.context?.let {
                            ActivityLauncher.startPremiumPurchase(it, from = 43)
                        }
                    }

                    70 -> {
                        owner.context?.let { context ->
                            owner.popupBean?.linkTarget?.let {
                                // The invite domain and linkTarget are joined with no separator,
                                // so any slash between them must already be part of one of the two
                                // strings.
                                val url = ServerUrlCache.getCurrentServer().createInviteDomain() +
                                        it
                                VipPageCallbacks.openInviteWebView(context, url)
                            }
                        }
                    }
                }
            }
        }
    }
}
