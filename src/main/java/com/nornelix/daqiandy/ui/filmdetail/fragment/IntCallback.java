/*
 * Callback that reports a chosen position as an int.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment;

public interface IntCallback {
   void onSelected(int position);
}
