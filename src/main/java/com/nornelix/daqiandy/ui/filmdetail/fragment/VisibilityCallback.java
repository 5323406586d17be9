/*
 * Paired visibility notifications. CommonPopupTimer calls onShow when its countdown finishes.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

public interface VisibilityCallback {
   void onShow();

   void onDismiss();
}
