/*
 * Bottom-sheet dialog offering three ways to unlock a film: VIP, a counted unlock and a trial.
 * onCreate reads the arguments into lockHours, showPromo and unlockCount. initData then puts them
 * into the title, the unlock text and the visibility of the unlock row. show stores the callback
 * and adds the sheet in a transaction, and each choice dismisses the sheet and reports its index.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.FilmUnlockBinding
import app.dispatch.AppHelpers
import app.view.hooks.installSafeClick
import com.nornelix.base.view.BaseBootSheetDialogFragment
import com.hugewaves.vidiwave.R

class FilmUnlockDialogFragment : BaseBootSheetDialogFragment<FilmUnlockBinding>() {
    var lockHours: String? = null
    var showPromo: Boolean = false
    var unlockCount: Int = 0
    var callback: IntCallback? = null
    fun show(manager: FragmentManager, callback: IntCallback) {
        try {
            // Sets private DialogFragment flags by reflection, as DialogFragment.show would, so
            // the fragment counts as shown by this caller. A missing or inaccessible field is only
            // logged.
            val filed = DialogFragment::class.java.getDeclaredField("mDismissed")
            filed.isAccessible = true
            filed[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val mShownByMe = DialogFragment::class.java.getDeclaredField("mShownByMe")
            mShownByMe.isAccessible = true
            mShownByMe[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        this.callback = callback
        val ft = manager.beginTransaction()
        // commitAllowingStateLoss lets the sheet be added even after the host's state has been
        // saved.
        ft.add(0, this, "FilmUnlockFragment")
        ft.commitAllowingStateLoss()
    }
    override fun initData() {
        super.initData()
        binding.titleDescText.text = this.getString(R.string.film_lock_hour, lockHours)
        val format = this.getString(R.string.film_unlock_btn1)
        val count = unlockCount.toString()
        AppHelpers.setFormattedText(arrayOf(count), 1, format, binding.unlockContentText)

        if (!showPromo) binding.unlockLayout.visibility = View.GONE
        else binding.unlockLayout.visibility = View.VISIBLE


        // The indexes are 0 for the VIP row, 1 for the unlock row and 2 for the trial row. With no
        // callback set, a click neither dismisses nor reports.
        installSafeClick({ _ ->
            callback?.let { capture ->
                dismiss()
                capture.onSelected(0)
            }
        }, binding.vipLayout)

        installSafeClick({
            callback?.let { capture ->
                dismiss()
                capture.onSelected(1)
            }
        }, binding.unlockLayout)

        installSafeClick({
            callback?.let { capture ->
                dismiss()
                capture.onSelected(2)
            }
        }, binding.trialLayout)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            lockHours = it.getString("param1")
            showPromo = it.getBoolean("param2", false)
            unlockCount = it.getInt("param3", 0)
        }
    }
}
