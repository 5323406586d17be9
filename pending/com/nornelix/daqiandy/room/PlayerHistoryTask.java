/*
 * Defers an insert, update or delete of one PlayerHistoryEntity until a connection is supplied.
 * invoke() casts the connection to x5.a_2 and forwards it with the stored DAO and entity to a
 * static method of PlayerHistoryDao_Impl, returning its result.
 */
package com.nornelix.daqiandy.room;

import com.nornelix.daqiandy.room.entity.PlayerHistoryEntity;

public final class PlayerHistoryTask implements kotlin.jvm.functions.Function1 {
    // Selects which DAO call invoke() runs.
    public final int operation;
    public final PlayerHistoryDao_Impl dao;
    public final PlayerHistoryEntity entity;

    /**
     * operation comes last, so new PlayerHistoryTask(dao, entity, 1) builds an update.
     */
    public PlayerHistoryTask(PlayerHistoryDao_Impl playerHistoryDao, PlayerHistoryEntity playerHistoryEntity, int operation) {
        this.operation = operation;
        this.dao = playerHistoryDao;
        this.entity = playerHistoryEntity;
    }

    @Override
    public final Object invoke(Object connection) {
        int operation = this.operation;
        PlayerHistoryDao_Impl playerHistoryDao_Impl = this.dao;
        PlayerHistoryEntity playerHistoryEntity = this.entity;
        // 0 inserts, 1 updates, and any other value deletes.
        switch (operation) {
            case 0:
                return PlayerHistoryDao_Impl.insertHistory(playerHistoryDao_Impl, playerHistoryEntity, (x5.a_2) connection);
            case 1:
                return PlayerHistoryDao_Impl.updateHistory(playerHistoryDao_Impl, playerHistoryEntity, (x5.a_2) connection);
            default:
                return PlayerHistoryDao_Impl.deleteHistory(playerHistoryDao_Impl, playerHistoryEntity, (x5.a_2) connection);
        }
    }
}
