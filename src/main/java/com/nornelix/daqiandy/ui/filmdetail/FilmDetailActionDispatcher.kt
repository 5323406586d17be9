/*
 * Maps an integer action code to a film-detail screen action, which runs when the dispatcher is
 * called as a plain function. Code 0 depends on VIP status, code 2 opens the like popup and code 3
 * loads the AI config. Codes 4 and 5 both rebuild the download episode list. Code 6 and every
 * other code show the VIP payment dialog and post true on the film_detail_nav_similar bus channel.
 */
package com.nornelix.daqiandy.ui.filmdetail

import android.view.View
import com.nornelix.daqiandy.member.VipManager
import com.jeremyliao.liveeventbus.LiveEventBus

class FilmDetailActionDispatcher(private val activity: VideoContentActivity,
                                 private val actionType: Int
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> {
                // A valid VIP gets the payment dialog; otherwise llBuyBtn and ctReduceTime are
                // hidden instead.
                if (VipManager.lazyHolder.value.isVipValid()) {
                    activity.showVipPaymentDialog()
                } else {
                    activity.binding.apply {
                        llBuyBtn.visibility = View.GONE
                        ctReduceTime.visibility = View.GONE
                    }
                }
            }


            2 -> {
                activity.showLikePopup(activity)
            }

            3 -> {
                val viewModel = activity.viewModel
                // Errors are swallowed and toastAble is false, so a failed config load shows
                // nothing to the user.
                viewModel.launch(block = {
                    viewModel.loadAiConfig()
                }, error = {
                }, complete = {
                }, toastAble = false)
            }

            4 -> {
                activity.viewModel.initDownloadEpisodes(activity, false)
            }

            5 -> {
                activity.viewModel.initDownloadEpisodes(activity, false)
            }

            6 -> {
                activity.showVipPaymentDialog()
                LiveEventBus.get<Any>("film_detail_nav_similar").post(true)
            }

            else -> {
                // Code 1 has no branch of its own and also lands here.
                activity.showVipPaymentDialog()
                LiveEventBus.get<Any>("film_detail_nav_similar").post(true)
            }
        }
    }
}
