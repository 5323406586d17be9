/*
 * Wraps an insert or delete of one LocalFilmDailyAdEntity as a function of the database
 * connection. The constructor fixes the DAO, the entity and the operation. invoke() supplies the
 * connection and returns whatever the chosen static DAO method returns.
 */
package com.nornelix.daqiandy.room;

import com.nornelix.daqiandy.room.entity.LocalFilmDailyAdEntity;

public final class LocalFilmDailyAdTask implements kotlin.jvm.functions.Function1 {
    // Selects which DAO call invoke() runs.
    public final int operation;
    public final LocalFilmDailyAdDao_Impl dao;
    public final LocalFilmDailyAdEntity entity;

    public LocalFilmDailyAdTask(LocalFilmDailyAdDao_Impl localFilmDailyAdDao, LocalFilmDailyAdEntity localFilmDailyAdEntity, int operation) {
        this.operation = operation;
        this.dao = localFilmDailyAdDao;
        this.entity = localFilmDailyAdEntity;
    }

    @Override
    public final Object invoke(Object connection) {
        int operation = this.operation;
        LocalFilmDailyAdDao_Impl localFilmDailyAdDao_Impl = this.dao;
        LocalFilmDailyAdEntity localFilmDailyAdEntity = this.entity;
        // 0 inserts the entity and any other value, such as 1, deletes it. An argument that is not
        // an x5.a_2 fails the cast with ClassCastException before the DAO is reached.
        switch (operation) {
            case 0:
                return LocalFilmDailyAdDao_Impl.insertAd(localFilmDailyAdDao_Impl, localFilmDailyAdEntity, (x5.a_2) connection);
            default:
                return LocalFilmDailyAdDao_Impl.deleteAd(localFilmDailyAdDao_Impl, localFilmDailyAdEntity, (x5.a_2) connection);
        }
    }
}
