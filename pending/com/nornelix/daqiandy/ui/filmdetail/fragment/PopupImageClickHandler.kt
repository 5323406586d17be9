package com.nornelix.daqiandy.ui.filmdetail.fragment

import app.analytics.EventTracker
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import com.nornelix.daqiandy.activities.AppHelpers
import com.nornelix.daqiandy.config.ServerUrlCache
import com.nornelix.daqiandy.ui.filmdetail.VideoContentLauncher
import com.nornelix.daqiandy.ui.vip.PremiumPurchaseWebViewActivity
import com.nornelix.daqiandy.ui.web.InviteUserWebViewActivity
import com.nornelix.daqiandy.ui.web.WebViewActivity
import app.input.NumberUtil

/**
 * kind 0 confirms the popup; any other value cancels it and then follows the popup's link.
 */
class PopupImageClickHandler(val kind: Int, private val owner: CommonPopupDialogFragment) : (ImageView) -> Unit {
    override fun invoke(layout: ImageView) {
        when (kind) {
            0 -> {
                AppHelpers.getInstance().updateDialogState(owner.popupType, owner.popupBean, true)
                // A missing popup id is recorded as an empty string; the last argument is false
                // here and true on the cancel branch.
                AppHelpers.getInstance().updateShowState(false, owner.popupType, owner.popupBean?.getId().orEmpty(), System.currentTimeMillis(), false)
                owner.dismiss()
                owner.callback?.onConfirm()
                EventTracker.reportHomePopup(3, owner.popupBean?.getId() ?: "")
            }
            else -> {
                AppHelpers.getInstance().updateDialogState(owner.popupType, owner.popupBean, false)
                AppHelpers.getInstance().updateShowState(
                    false, owner.popupType, owner.popupBean?.getId().orEmpty(), System.currentTimeMillis(), true
                )
                owner.callback?.onCancel()
                EventTracker.reportHomePopup(2, owner.popupBean?.getId() ?: "")
                // Dismiss comes before the null checks, so the popup closes even when no link can
                // be followed.
                owner.dismiss()
                if (owner.popupBean == null || owner.context == null) {
                    return
                }
                // Unknown link types, including null, do nothing.
                when (owner.popupBean?.getLinkType()) {
                    20 -> {
                        //WebView
                        WebViewActivity.startActivity(
                            owner.context, owner.popupBean?.getLinkTarget()
                        )
                    }

                    30 -> {
                        // A null or malformed target, or no activity able to handle the view
                        // intent, is ignored.
                        try {
                            val uri = Uri.parse(owner.popupBean?.getLinkTarget())
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            owner.activity?.startActivity(intent)
                        } catch (e: Exception) {
                        }
                    }

                    40 -> {
                        //detail
                        try {
                            // toLong throws on a non-numeric target; the catch turns that into a
                            // no-op.
                            VideoContentLauncher.startVideoActivity(
                                owner.context, owner.popupBean?.getLinkTarget()?.toLong(), from = "504"
                            )
                        } catch (e: Exception) {
                        }
                    }

                    50 -> {
                        //cricket detail
                        try {
                            owner.context?.let {
                                NumberUtil.openCricketContent(
                                    it, owner.popupBean?.getLinkTarget()?.toLong()
                                )
                            }
                        } catch (e: Exception) {
                        }
                    }

                    60 -> {
                        owner.context?.let {
                            PremiumPurchaseWebViewActivity.startActivity(it, from = 43)
                        }
                    }

                    70 -> {
                        owner.context?.let { context ->
                            owner.popupBean?.getLinkTarget()?.let {
                                // The link target is appended unchanged to the current server's
                                // invite domain.
                                val url = ServerUrlCache.getCurrentServer().createInviteDomain() +
                                        it
                                InviteUserWebViewActivity.openInviteWebView(context, url)
                            }
                        }
                    }
                }
            }
        }
    }
}
