/*
 * Wraps one WifiDirectFragment in a final field set by the constructor.
 */
package com.nornelix.daqiandy.ui.download;

public final class WifiDirectFragmentHolder {
    public final WifiDirectFragment fragment;
    public WifiDirectFragmentHolder(WifiDirectFragment fragment) {
        this.fragment = fragment;
    }
}
