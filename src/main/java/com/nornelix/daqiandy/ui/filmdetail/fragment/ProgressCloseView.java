package com.nornelix.daqiandy.ui.filmdetail.fragment;

/**
 * View contract for a download progress display: push progress as a nullable Integer, and show or
 * close it.
 */
public interface ProgressCloseView {
   void onProgress(Integer downloadProgress);

   void close();

   void show();
}
