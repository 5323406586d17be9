/*
 * Keeps the main activity reachable through the two interfaces this class implements.
 */
package com.nornelix.daqiandy.ui.main;

public final class MainActivityDelegate implements ag.g_2, ag.f_2 {
    public final MainActivity activity;

    public MainActivityDelegate(MainActivity activity) {
        this.activity = activity;
    }
}
