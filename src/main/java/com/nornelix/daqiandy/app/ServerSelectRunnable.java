/*
 * Applies the server at the given list index, then asks the owner to check the servers starting
 * from that same index.
 */
package com.nornelix.daqiandy.app;

import com.nornelix.base.bean.ServerUrlBean;

import java.util.ArrayList;

public final class ServerSelectRunnable implements Runnable {
    public final AppDataManager owner;
    public final ArrayList servers;
    public final int index;

    public ServerSelectRunnable(AppDataManager owner, ArrayList servers, int index) {
        this.owner = owner;
        this.servers = servers;
        this.index = index;
    }

    @Override
    public final void run() {
        ArrayList servers = this.servers;
        int index = this.index;
        // An index outside the list throws IndexOutOfBoundsException before anything is applied.
        this.owner.applyServerUrl((ServerUrlBean) servers.get(index));
        AppDataManager owner = this.owner;
        owner.checkServer(servers, index);
    }
}
