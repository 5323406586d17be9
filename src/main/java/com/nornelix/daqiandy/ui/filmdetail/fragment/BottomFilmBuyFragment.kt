/*
 * A bottom-sheet dialog that shows a title with a buy button, an ad button or both, and closes on
 * any of its buttons. Arguments are read in onCreate and the buttons are chosen in initData. Every
 * click first calls the stored DismissCallback, then dismisses the sheet.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.analytics.EventTracker
import app.binding.BottomFilmBuyBinding
import dialog.dismissDialog
import app.view.hooks.setSafeClick
import com.nornelix.base.view.BaseBootSheetDialogFragment
import com.nornelix.daqiandy.widgets.player.DismissCallback

/**
 * Every button only dismisses the sheet and tells the callback of it.
 */
class BottomFilmBuyFragment : BaseBootSheetDialogFragment<BottomFilmBuyBinding>() {

    /**
     * Filled from the arguments in onCreate; both stay null when no arguments were set.
     */
    var title: String? = null
    var mode: Int? = null

    var callback: DismissCallback? = null

    /**
     * Stores the callback before showing so the click listeners can reach it; the callback is a
     * plain field and is not part of the arguments.
     */
    fun showWithCallback(fm: FragmentManager, cb: DismissCallback) {
        this.callback = cb
        super.show(fm, "BottomFilmBuyFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            title = bundle.getString("param1")
            mode = bundle.getInt("param2", 0)
        }
    }

    override fun initData() {
        EventTracker.logWatchBuy(2)

        binding.buyText.text = title

        // Mode 0 shows only the buy button and mode 1 only the ad button. Any other value shows
        // both, including null when there were no arguments; a bundle without param2 reads as 0.
        if (mode == 0) {
            binding.buyButton.visibility = View.VISIBLE
            binding.adButton.visibility = View.GONE
        } else if (mode == 1) {
            binding.buyButton.visibility = View.GONE
            binding.adButton.visibility = View.VISIBLE
        } else {
            binding.buyButton.visibility = View.VISIBLE
            binding.adButton.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        // With no callback set, a click only dismisses the sheet.
        binding.backText.setSafeClick {
            callback?.onDismiss()
            dismissDialog()
        }
        binding.starPlayButton.setSafeClick {
            callback?.onDismiss()
            dismissDialog()
        }
        binding.buyButton.setSafeClick {
            callback?.onDismiss()
            dismissDialog()
        }
        binding.adButton.setSafeClick {
            callback?.onDismiss()
            dismissDialog()
        }
        binding.starPlayButtonAlt.setSafeClick {
            callback?.onDismiss()
            dismissDialog()
        }
    }

}
