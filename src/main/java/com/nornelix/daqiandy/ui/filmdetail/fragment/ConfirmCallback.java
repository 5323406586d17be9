/*
 * Callback that the confirm button of WatchAdsDialogFragment calls through
 * DialogDismissClickListener before dismissing.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

public interface ConfirmCallback {
   void onConfirm();
}
