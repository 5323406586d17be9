/*
 * When the bottom sheet appears, the listener finds the sheet's coordinator and container views,
 * hands the container to the owning fragment, and inflates a full-width bar pinned to the
 * container's bottom edge. Once the bar is laid out, its height becomes the coordinator's bottom
 * padding so sheet content is not drawn beneath it. Tapping the bar dismisses the fragment. Type 0
 * expects a SeasonEpisodeSelectFragment and shows a cancel label with the image hidden. Type 1
 * expects a BottomFilmDownloadFragment and exposes the bar's image as bottomView. A type that does
 * not match the fragment's class throws on the cast, and any other type value does nothing.
 */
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

// Pins a button bar to the bottom of the sheet; [type] selects which fragment owns the dialog.
// Types other than 0 and 1, which no app code constructs, wait out of the build in
// BottomSheetShowListenerUnstarted.
class BottomSheetShowListener(
    private val fragment: BaseBootSheetDialogFragment<*>,
    private val dialog: BottomSheetDialog,
    private val type: Int
) : DialogInterface.OnShowListener {

    override fun onShow(dialog1: DialogInterface?) {
        when (type) {
            0 -> {
                // Views are looked up on the shown dialog, which must be a BottomSheetDialog. A
                // null or other DialogInterface throws here, and a missing container view throws
                // on the FrameLayout cast.
                val bottomSheetDialog = dialog1 as BottomSheetDialog
                val coordinatorLayout =
                    bottomSheetDialog.findViewById<CoordinatorLayout>(R.id.coordinator)
                val parentLayout =
                    bottomSheetDialog.findViewById<View>(R.id.container) as FrameLayout
                (fragment as SeasonEpisodeSelectFragment).frameLayout = parentLayout

                // The bar is inflated with no parent, so the layout params are set by hand below.
                // Without them addView would give it the container's default params, and it would
                // fill the container instead of sitting at the bottom.
                val customContent = dialog.layoutInflater.inflate(R.layout.layout_download_btn, null)
                fragment.imageView = customContent.findViewById(R.id.img_download)
                customContent.findViewById<TextView>(R.id.tv_txt).text =
                    fragment.getString(R.string.film_lib_cancel)
                fragment.imageView?.visibility = View.GONE
                customContent.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.BOTTOM
                }
                parentLayout.addView(customContent)

                // The height is read in a posted block so that it is taken after layout; read at
                // once it is still 0. For example, a bar measured at 56 px gives the coordinator
                // 56 px of bottom padding.
                customContent.post {
                    val height = customContent.height
                    coordinatorLayout?.setPadding(0, 0, 0, height)
                }

                customContent.setSafeClick {
                    fragment.dismissAllowingStateLoss()
                }
            }

            1 -> {
                val bottomSheetDialog = dialog1 as BottomSheetDialog
                val coordinatorLayout =
                    bottomSheetDialog.findViewById<CoordinatorLayout>(R.id.coordinator)
                val parentLayout =
                    bottomSheetDialog.findViewById<View>(R.id.container) as FrameLayout
                (fragment as BottomFilmDownloadFragment).containerLayout = parentLayout

                val customContent = dialog.layoutInflater.inflate(R.layout.layout_download_btn_new, null)
                fragment.bottomView = customContent.findViewById(R.id.img_download)
                customContent.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.BOTTOM
                }
                parentLayout.addView(customContent)

                // This is the same padding step as type 0, using this layout's measured height.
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
