package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.nornelix.base.view.BaseBootSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nornelix.daqiandy.ui.shortplay.frg.ShortPlaySelectEpisodeFragment
import com.hugewaves.vidiwave.R
import app.view.hooks.setSafeClick

/**
 * The branches of [BottomSheetShowListener.onShow] for type 2 and the others (the film download
 * sheet and the short play episode picker), which no app code constructs (the app builds types 0
 * and 1) and which read members that stand nowhere in the tree. They stay out of the build,
 * unchanged, until a sheet hands this listener such a type.
 */
internal class BottomSheetShowListenerUnstarted(val fragment: BaseBootSheetDialogFragment<*>, val dialog: BottomSheetDialog, val type: Int) {
    fun onShow(dialog1: DialogInterface?) {
        when (type) {
            // Same as type 1, but for FilmDownloadSheetFragment.
            2 -> {
                val bottomSheetDialog = dialog1 as BottomSheetDialog
                val coordinatorLayout =
                    bottomSheetDialog.findViewById<CoordinatorLayout>(R.id.coordinator)
                val parentLayout =
                    bottomSheetDialog.findViewById<View>(R.id.container) as FrameLayout
                (fragment as FilmDownloadSheetFragment).containerLayout = parentLayout

                val customContent = dialog.layoutInflater.inflate(R.layout.layout_download_btn_new, null)
                fragment.bottomView = customContent.findViewById(R.id.img_download)
                customContent.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.BOTTOM
                }
                parentLayout.addView(customContent)

                customContent.post {
                    val height = customContent.height
                    coordinatorLayout?.setPadding(0, 0, 0, height)
                }

                customContent.setSafeClick {
                    fragment.dismissAllowingStateLoss()
                }
            }
            else -> {
                // Any type other than 0, 1 or 2 must come with a ShortPlaySelectEpisodeFragment.
                val bottomSheetDialog = dialog1 as BottomSheetDialog
                val coordinatorLayout =
                    bottomSheetDialog.findViewById<CoordinatorLayout>(R.id.coordinator)
                val parentLayout =
                    bottomSheetDialog.findViewById<View>(R.id.container) as FrameLayout
                (fragment as ShortPlaySelectEpisodeFragment).containerLayout = parentLayout

                val customContent = dialog.layoutInflater.inflate(R.layout.layout_download_btn, null)
                fragment.bottomView = customContent.findViewById(R.id.img_download)
                customContent.findViewById<TextView>(R.id.tv_txt).text =
                    fragment.getString(R.string.film_lib_cancel)
                fragment.bottomView.visibility = View.GONE
                customContent.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.BOTTOM
                }
                parentLayout.addView(customContent)

                customContent.post {
                    val height = customContent.height
                    coordinatorLayout?.setPadding(0, 0, 0, height)
                }

                customContent.setSafeClick {
                    fragment.dismissAllowingStateLoss()
                }
            }
        }
    }
}
