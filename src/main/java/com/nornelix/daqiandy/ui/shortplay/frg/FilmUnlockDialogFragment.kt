/*
 * Bottom-sheet dialog that offers two ways to unlock an episode. Taps on llVip and llAds go
 * through UnlockOptionClickListener with actions 0 and 1, which notify the callback and close the
 * dialog. Whenever the dialog closes, onDismiss clears the selectionGuard on the callback's
 * activity.
 */
package com.nornelix.daqiandy.ui.shortplay.frg

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.analytics.EventTracker
import app.view.hooks.installSafeClick
import androidx.constraintlayout.widget.ConstraintLayout
import com.nornelix.base.view.BaseBootSheetDialogFragment
import com.nornelix.daqiandy.ui.shortplay.EpisodeClickHandler
import app.binding.FragmentShortPlayUnlockBinding
import logging.logIntMessage

class FilmUnlockDialogFragment : BaseBootSheetDialogFragment<FragmentShortPlayUnlockBinding>() {

    var unlocked = false
    /**
     * Null until showUnlockDialog sets it. While it is null, option taps still log and dismiss but
     * notify nobody, and onDismiss resets nothing.
     */
    var callback: EpisodeClickHandler? = null

    /** 设置回调并显示对话框 */
    fun showUnlockDialog(fragmentManager: FragmentManager, callback: EpisodeClickHandler) {
        this.callback = callback
        // Assigning the callback before show() means it is already in place when the user taps an
        // option or the dialog is dismissed.
        show(fragmentManager, "FilmUnlockFragment")
    }

    override fun initData() {
        super.initData()

        // installSafeClick hands over a plain view, so the lambda casts it to ConstraintLayout,
        // the type the listener takes.
        installSafeClick({ UnlockOptionClickListener(this, 0)(it as ConstraintLayout) }, binding.llVip)

        installSafeClick({ UnlockOptionClickListener(this, 1)(it as ConstraintLayout) }, binding.llAds)

        binding.apply {
            // unlocked comes from the "asd_state" argument read in onCreate. It defaults to false,
            // which hides llAds.
            if (unlocked) {
                llAds.visibility = View.VISIBLE
            } else {
                llAds.visibility = View.GONE
            }
        }

        // Event 7 is logged each time the dialog content is set up; events 8 and 9 are logged
        // later for the two option taps.
        EventTracker.logShortShowEvent(7, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            unlocked = bundle.getBoolean("asd_state", false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        callback?.let {
            logIntMessage(it.episodeIndex, "shortPlayUnlockFragment====2222===close===position=")
            // A DialogFragment calls onDismiss for every kind of close, including option taps,
            // back and outside touches. The guard is therefore reset on all of these paths.
            it.activity.selectionGuard.set(false)
        }
        super.onDismiss(dialog)
    }

}
