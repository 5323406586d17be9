/*
 * Binds a VipFilmTimeEntity and its DAO to an insert, update or delete that runs when invoke() is
 * given a connection. The connection is cast to x5.a_2, and whatever the static
 * VipFilmTimeEntityDao_Impl method returns is passed back unchanged.
 */
package com.nornelix.daqiandy.room;

import com.nornelix.daqiandy.room.entity.VipFilmTimeEntity;

public final class VipFilmTimeTask implements kotlin.jvm.functions.Function1 {
    // Selects which DAO call invoke() runs.
    public final int operation;
    public final VipFilmTimeEntityDao_Impl dao;
    public final VipFilmTimeEntity entity;

    /**
     * operation is the last argument, so new VipFilmTimeTask(dao, entity, 0) builds an insert.
     */
    public VipFilmTimeTask(VipFilmTimeEntityDao_Impl vipFilmTimeEntityDao, VipFilmTimeEntity vipFilmTimeEntity, int operation) {
        this.operation = operation;
        this.dao = vipFilmTimeEntityDao;
        this.entity = vipFilmTimeEntity;
    }

    @Override
    public final Object invoke(Object connection) {
        int operation = this.operation;
        VipFilmTimeEntityDao_Impl vipFilmTimeEntityDao_Impl = this.dao;
        VipFilmTimeEntity vipFilmTimeEntity = this.entity;
        // 0 inserts, 1 updates, and any other value, for example 2, deletes.
        switch (operation) {
            case 0:
                return VipFilmTimeEntityDao_Impl.insertVipFilmTime(vipFilmTimeEntityDao_Impl, vipFilmTimeEntity, (x5.a_2) connection);
            case 1:
                return VipFilmTimeEntityDao_Impl.updateVipFilmTime(vipFilmTimeEntityDao_Impl, vipFilmTimeEntity, (x5.a_2) connection);
            default:
                return VipFilmTimeEntityDao_Impl.deleteVipFilmTime(vipFilmTimeEntityDao_Impl, vipFilmTimeEntity, (x5.a_2) connection);
        }
    }
}
