package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.customview.widget.ViewDragHelper
import app.adapter.TransferService
import app.binding.DialogCommonTopOperationBinding
import app.util3.loadBitmap
import app.util3.loadImageSafeWithDefaults
import app.view.hooks.setSafeClick
import com.nornelix.base.view.BaseDialogFragment
import com.nornelix.daqiandy.bean.CommonPopupDialogBean

/**
 * The operation popup shown at the top of a screen: the popup's image, or the cover handed in
 * before it is shown. A tap follows the popup's link; dragging it up past a third of its height
 * closes it.
 */
class CommonPopupDialog : BaseDialogFragment<DialogCommonTopOperationBinding>() {
    @JvmField var popupBean: CommonPopupDialogBean? = null
    /** The popup's type ("key1"), under the name the close timer reads. */
    @JvmField var displayType: Int = 0
    val popupType: Int get() = displayType
    var cover: Bitmap? = null
    @JvmField var listener: VisibilityCallback? = null

    /** The listener, under the name the tap handler reads. */
    val callback: VisibilityCallback? get() = listener

    lateinit var dragHelper: ViewDragHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        popupBean = arguments?.getParcelable("key")
        displayType = arguments?.getInt("key1") ?: 0
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setGravity(Gravity.TOP)
    }

    override fun initView() {
        if (cover != null) {
            binding.imageBg.loadBitmap(context, cover)
        } else {
            binding.imageBg.loadImageSafeWithDefaults(context, popupBean?.image ?: "", width = 300)
        }
        dragHelper = ViewDragHelper.create(binding.rootLayout, DragUpCallback())
        binding.rootLayout.setOnTouchListener(MultiModeTouchListener(this, 0))
        binding.imageBg.setSafeClick { TransferService(this, 13).invoke(it) }
        // With a positive closeAfterSeconds the popup closes itself then; the timer tells the
        // listener, which moves the page's queue on.
        val seconds = popupBean?.closeAfterSeconds ?: 0
        if (seconds > 0) {
            CommonPopupTimer(this, System.currentTimeMillis(), seconds * 1000L).start()
        }
    }

    /** Lets the image move up only; released above a third of its height, the popup closes. */
    inner class DragUpCallback : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int) = child == binding.imageBg

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int) = minOf(top, 0)

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) = child.left

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            if (-releasedChild.top > releasedChild.height / 3) {
                listener?.onDismiss()
                dismissAllowingStateLoss()
            } else {
                releasedChild.offsetTopAndBottom(-releasedChild.top)
            }
        }
    }
}
