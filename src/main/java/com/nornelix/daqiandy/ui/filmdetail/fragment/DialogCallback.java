/*
 * Callback with separate confirm and cancel paths, so a dialog can report either result.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

public interface DialogCallback {
   void onConfirm();

   void onCancel();
}
