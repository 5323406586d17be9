package com.nornelix.daqiandy.ui.filmdetail.fragment;

/**
 * Receives one string result. The interface itself sets no rule about null.
 */
public interface StringCallback {
    void onResult(String str);
}
