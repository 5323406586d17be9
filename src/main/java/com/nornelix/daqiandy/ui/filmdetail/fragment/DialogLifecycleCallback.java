/*
 * Listener for four dialog events: accept or reject for the user's choice, and show or dismiss for
 * visibility changes.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

public interface DialogLifecycleCallback {
   void onAccept();

   void onReject();

   void onShow();

   void onDismiss();
}
