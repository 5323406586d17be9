/*
 * Shows a popup built from arguments read in onCreate: the bean under "key" and the popup type
 * under "key1", which defaults to 0. initView loads a preset bitmap if one was assigned, otherwise
 * the bean's image URL. It then reports a show event with code 1 and may hide the close button
 * behind a countdown. The close button and the image are the only ways out. Each may report an
 * event for type 8, then calls confirm or cancel on the callback and dismisses. The countdown
 * timer is cancelled in onDestroy.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import app.analytics.EventTracker
import com.nornelix.base.view.BaseDialogFragment
import com.nornelix.daqiandy.bean.CommonPopupDialogBean
import com.nornelix.daqiandy.ui.ads.TaskCountDownTimer
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.binding.CommonOperationDialogBinding
import app.view.hooks.setSafeClick
import app.util3.loadBitmap
import app.util3.loadImageSafeWithDefaults
import java.lang.reflect.Field

class CommonPopupDialogFragment :
    BaseDialogFragment<CommonOperationDialogBinding>() {
    var popupBean: CommonPopupDialogBean? = null
    var popupType: Int = 0
    var cachedImage: Bitmap? = null

    /**
     * Adds the dialog without calling show(). The private DialogFragment flags that show() would
     * set are written by reflection, and a missing or inaccessible field only prints a stack
     * trace. Committing with state loss allowed means the add does not throw after the host has
     * saved its state. Container id 0 adds no view to the host.
     */
    fun showSafely(
        manager: FragmentManager, tag: String?
    ) {
        try {
            val dismissedField: Field =
                DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissedField.isAccessible = true
            dismissedField.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val shownByMeField: Field =
                DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMeField.isAccessible = true
            shownByMeField.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft: FragmentTransaction = manager.beginTransaction()
        ft.add(0, this, tag)
        ft.commitAllowingStateLoss()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and up use the typed getParcelable overload; older releases use the untyped one.
        popupBean =
            if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getParcelable("key", CommonPopupDialogBean::class.java)
            } else {
                arguments?.getParcelable("key")
            }
        popupType = arguments?.getInt("key1") ?: 0
    }

    override fun initView() {
        super.initView()
        if (cachedImage != null) {
            context?.also {
                binding.imgBg.loadBitmap(it, cachedImage!!)
            }
        } else {
            context?.also {
                binding.imgBg.loadImageSafeWithDefaults(context = it, url = popupBean?.image ?: "", width = 300)
            }
        }

        val id = popupBean?.id ?: ""
        EventTracker.reportHomePopup(1, id)
        // With closeAfterSeconds above 0, the close button starts INVISIBLE, so it keeps its space
        // but takes no taps. For a value of 5 seconds, the timer gets 5000 ms. Zero, negative or
        // missing values show the button at once.
        if ((popupBean?.closeAfterSeconds ?: 0) > 0) {
            binding.imgClose.visibility = View.INVISIBLE
            val time = popupBean?.closeAfterSeconds ?: 0
            countDownTimer = TaskCountDownTimer(this, time * 1000L, 2)
            countDownTimer?.start()
        } else {
            binding.imgClose.visibility = View.VISIBLE
        }

        binding.imgClose.setSafeClick {
            // Only popup type 8 reports the click, with 3 for close and 2 for an image tap. Both
            // paths then tell callback.
            when (popupType) {
                8 -> {
                    val id = popupBean?.id ?: ""
                    EventTracker.reportHomePopup(3, id)
                }
            }
            callback?.onConfirm()
            dismissAllowingStateLoss()
        }
        binding.imgBg.setSafeClick {
            when (popupType) {
                8 -> {
                    val id = popupBean?.id ?: ""
                    EventTracker.reportHomePopup(2, id)
                }
            }
            callback?.onCancel()
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Back presses and outside touches never close the dialog, which leaves the two click
        // handlers as the only exits.
        dialog?.setCancelable(false)
    }

    private var countDownTimer: TaskCountDownTimer? = null
    var callback: DialogCallback? = null

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }
}
