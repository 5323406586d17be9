/*
 * Holds a pending insert, update or delete of one NetCacheEntity. invoke() casts its argument to
 * x5.a_2 once, before the switch, and passes it with the stored DAO and entity to the matching
 * static method of NetCacheDao_Impl, returning that method's result.
 */
package com.nornelix.daqiandy.room;

import com.nornelix.daqiandy.room.entity.NetCacheEntity;

public final class NetCacheTask implements kotlin.jvm.functions.Function1 {
    // Selects which DAO call invoke() runs.
    public final int operation;
    public final NetCacheDao_Impl dao;
    public final NetCacheEntity entity;

    public NetCacheTask(NetCacheDao_Impl netCacheDao, NetCacheEntity netCacheEntity, int operation) {
        this.operation = operation;
        this.dao = netCacheDao;
        this.entity = netCacheEntity;
    }

    @Override
    public final Object invoke(Object argument) {
        int operation = this.operation;
        NetCacheDao_Impl netCacheDao_Impl = this.dao;
        x5.a_2 connection = (x5.a_2) argument;
        NetCacheEntity netCacheEntity = this.entity;
        // 0 inserts, 1 updates, and any other value, for example 2 or -1, deletes.
        switch (operation) {
            case 0:
                return NetCacheDao_Impl.insertCache(netCacheDao_Impl, netCacheEntity, connection);
            case 1:
                return NetCacheDao_Impl.updateCache(netCacheDao_Impl, netCacheEntity, connection);
            default:
                return NetCacheDao_Impl.deleteCache(netCacheDao_Impl, netCacheEntity, connection);
        }
    }
}
