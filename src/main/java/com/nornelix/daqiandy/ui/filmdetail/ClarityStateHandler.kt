/*
 * Callback that handles a clarity state code for the resolution at position. Code 0 builds a
 * localized price, opens a VipPreviewDialogFragment unless the guide dialog is still showing, and
 * logs a payment event. Code 1 switches the player to that resolution and logs it, code 2 posts a
 * toast, and any other code does nothing. The activity's vipGuideDialog is shared state: it is
 * read as a guard and then replaced by each new dialog.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.os.Bundle
import app.analytics.EventTracker
import app.dispatch.AppHelpers
import com.nornelix.daqiandy.bean.AdsStateBean
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.ui.vip.VipPreviewDialogFragment
import com.hugewaves.vidiwave.R
import dialog.DialogHelper

class ClarityStateHandler(
    private val activity: VideoContentActivity,
    private val position: Int,
    private val selected: Boolean?,
    private val videos: List<MovieResult.VideoBean>?,
    private val showWifiTip: Boolean,
    private val adsState: AdsStateBean?
) : (Int) -> Unit {
    override fun invoke(state: Int) {
        AppHelpers.logIntMessage(
            state,
            "clarityStateBean===222===getGuestOrdersState=="
        )
        when (state) {
            0 -> {
                val symbol = adsState?.currencySymbol
                // When adsState is null, this gives the text "null".
                val price = adsState?.price1.toString()

                val adsPriceString: String
                // Postfix currencies pass the price before the symbol, so price "9.9" with symbol
                // "€" gives the arguments (9.9, €); otherwise the order is (symbol, price).
                if (adsState?.currencySymbolPostfix == true) {
                    adsPriceString =
                        activity.getString(R.string.buy_chary_per_view, price, symbol)
                } else {
                    adsPriceString =
                        activity.getString(R.string.buy_chary_per_view, symbol, price)
                }

                val vipGuideDialog = activity.vipGuideDialog
                var dialog = vipGuideDialog?.dialog
                // Returns early only when a guide dialog exists and is showing; with no dialog, or
                // a hidden one, a new dialog is built.
                if (dialog != null) {
                    val vipGuideDialog = activity.vipGuideDialog
                    dialog = vipGuideDialog?.dialog
                    val i = if (dialog != null && !dialog.isShowing) 1 else 0
                    if (i == 0) {
                        return
                    }
                }

                // This local state shadows the parameter and holds the preview time, which
                // defaults to 600 when the movie or its value is null.
                val state = activity.viewModel.movie?.previewTime ?: 600
                val movie = activity.viewModel.movie
                val movie_id = movie?.id ?: 0L
                // Integer division: 600 gives 10, and 90 gives 1.
                val adsPreviewMinutes = state / 60

                val limitShowDialog = VipPreviewDialogFragment()
                val bundle = Bundle()
                bundle.putInt("mType", 12)
                bundle.putString("mArg0", "")
                bundle.putInt("previewTime", adsPreviewMinutes)
                bundle.putBoolean("buy_state", true)
                bundle.putString("price_str", adsPriceString)
                bundle.putLong("movie_id", movie_id)
                limitShowDialog.setArguments(bundle)
                // Stored before showing, so the guard above sees it on the next call.
                activity.vipGuideDialog = limitShowDialog
                val limitShowListener = ScreenChangeListener(activity, position)
                limitShowDialog.listener = limitShowListener

                val supportFragmentManager = activity.getSupportFragmentManager()
                DialogHelper.showDialog(limitShowDialog, supportFragmentManager, "LimitShowVipDialog")

                EventTracker.logPlayPagePayment(
                    0,
                    activity.viewModel.movieId
                )
            }

            1 -> {
                activity.getPlayer().isPremiumBrands = true
                // A null selected counts as false.
                activity.viewModel.setResolutionIndex(
                    position,
                    selected == true
                )
                // Throws if videos is null or position is outside its range.
                val videoBean = videos!![position]
                // In the Wi-Fi tip case, it logs a data event of type 3 and marks the tip as
                // shown; otherwise it logs a player event of type 5.
                if (showWifiTip) {
                    EventTracker.logDataConsumeEvent(
                        3,
                        videoBean.resolution.toString()
                    )
                    activity.getPlayer().markPlayerWifiTipDialogShowed()
                } else {
                    EventTracker.logPlayerEvent(
                        quality = videoBean.resolution.toString(),
                        type = 5
                    )
                }
            }

            2 -> activity.viewModel.toastCenterStr.postValue(
                activity.getString(R.string.order_result_tip)
            )

            else -> {}
        }
    }
}
