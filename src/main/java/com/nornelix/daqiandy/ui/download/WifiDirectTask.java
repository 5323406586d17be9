/*
 * A Runnable that acts on a fragment when run. Action 0 logs and then calls startSend, and any
 * other value calls discoverPeers.
 */
package com.nornelix.daqiandy.ui.download;

public final class WifiDirectTask implements Runnable {
    public final WifiDirectFragment fragment;


    public final int action;

    public WifiDirectTask(WifiDirectFragment fragment, int action){
        this.action = action;
        this.fragment = fragment;
    }
    @Override
    public void run() {
         // Only 0 is special, so action 1 and action -5 both call discoverPeers.
         switch (action){
             case 0:
                 WifiDirectFragment.logConnect("event startSend delayed");
                 fragment.startSend();
                 break;

             default:
                 fragment.discoverPeers();
                 break;
         }
    }
}
