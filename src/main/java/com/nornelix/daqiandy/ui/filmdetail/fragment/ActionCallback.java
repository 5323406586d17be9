/*
 * Single-method callback that VipSubscribeSheet's confirm button calls just before the sheet is
 * dismissed.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

public interface ActionCallback {
   void onConfirm();
}
