package com.nornelix.daqiandy.ui.filmdetail.fragment;

/**
 * View contract for a progress dialog: push nullable progress, show it with a message, or close
 * it.
 */
public interface ProgressDialogView {
   void onProgress(Integer progress);

   void close();

   void show(String msg);
}
