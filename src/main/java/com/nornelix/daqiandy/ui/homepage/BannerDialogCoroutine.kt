/*
 * Shows the view model's ads banner in a UserVipDialogFragment, passing the banner and its
 * optional size as bundle arguments, and then marks the banner as shown. The dialog is kept in
 * popupDialog so that a later call can tell whether it is still visible.
 */
package com.nornelix.daqiandy.ui.homepage

import android.os.Bundle
import com.nornelix.daqiandy.ui.filmdetail.ContextualCallbackDispatcher
import com.nornelix.daqiandy.widgets.UserVipDialogFragment

suspend fun HomePageFragment.showBannerDialog() {
    viewModel.adsBanner?.let { bean ->
        // Only show a new dialog when the previous one is not currently visible.
        if (popupDialog?.dialog?.isShowing != true || popupDialog?.isAdded != true) {
            val width = viewModel.adsStateBean?.width
            val height = viewModel.adsStateBean?.height
            // Width and height are added to the arguments only when they are non-null, so param2
            // and param3 may be absent.
            val dialog = UserVipDialogFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("param1", bean)
                width?.let {
                    bundle.putInt("param2", it)
                }
                height?.let {
                    bundle.putInt("param3", it)
                }
                arguments = bundle
            }
            popupDialog = dialog
            dialog.showDialog(
                childFragmentManager, ContextualCallbackDispatcher(
                    this@showBannerDialog, bean, 12
                )
            )
        }
    }
    // This runs even when no dialog was shown, either because adsBanner was null or because a
    // dialog was already visible.
    viewModel.setBannerShown(viewModel.adsBanner, true)
}
