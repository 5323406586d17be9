/*
 * Callback that receives an int code and two strings in one call.
 */
package com.nornelix.daqiandy.ui.sportvideo.fragment;

public interface ResultListener {
    public abstract void onResultReceived(int code, String first, String second);
}
