/*
 * Runs when a bottom-sheet dialog is shown. For any kind other than 0 it opens the sheet fully
 * expanded, and the no-argument constructor picks kind 1.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hugewaves.vidiwave.R

/**
 * kind 为 0 时只查找弹窗内的布局，其余情况将底部弹窗展开
 */
class BottomSheetShowListener2(val kind: Int) : DialogInterface.OnShowListener {

    constructor() : this(1)

    override fun onShow(dialogInterface: DialogInterface?) {
        when (kind) {
            0 -> {
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                val coordinatorLayout =
                    bottomSheetDialog.findViewById<CoordinatorLayout>(R.id.coordinator)
                val container =
                    bottomSheetDialog.findViewById<FrameLayout>(R.id.container)
            }
            else -> {
                // This cast throws ClassCastException unless the listener is attached to a
                // BottomSheetDialog.
                val bottomSheetDialog = dialogInterface as BottomSheetDialog
                // design_bottom_sheet is the Material library's sheet container; if it is missing
                // or is not a FrameLayout, the !! below throws NullPointerException.
                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                val sheetBehavior: BottomSheetBehavior<FrameLayout> =
                    BottomSheetBehavior.from(bottomSheet!!)
                // Expanding skips the collapsed peek height, so all of the content shows at once.
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
