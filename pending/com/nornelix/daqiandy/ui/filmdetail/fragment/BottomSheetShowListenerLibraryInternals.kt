package com.nornelix.daqiandy.ui.filmdetail.fragment

import com.nornelix.daqiandy.ui.shortplay.frg.ShortPlaySelectEpisodeFragment

/**
 * The library kinds' code moved out of [BottomSheetShowListener], which the app never
 * constructs: the episode and film download sheets' and the short play sheet's kinds (1, 2, else),
 * which no sheet makes. It stays out of the build.
 */
class BottomSheetShowListenerLibraryInternals(private val fragment: BaseBootSheetDialogFragment<*>, private val dialog: BottomSheetDialog, private val type: Int) {

    fun onShow(dialog1: DialogInterface?) {
        when (type) {
            // Same steps as type 0, but without the label text and without hiding the download
            // image.
            1 -> {
                val bottomSheetDialog = dialog1 as BottomSheetDialog
                val coordinatorLayout =
                    bottomSheetDialog.findViewById<CoordinatorLayout>(R.id.coordinator)
                val parentLayout =
                    bottomSheetDialog.findViewById<View>(R.id.container) as FrameLayout
                (fragment as EpisodeDownloadSheetFragment).containerLayout = parentLayout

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
