/*
 * Defers an insert or update of one PlayingShowRenewFlowViewEntity until a connection is supplied.
 * Unlike the tasks that cast to x5.a_2, invoke() casts its argument to
 * androidx.sqlite.SQLiteConnection. It then passes that connection with the stored DAO and entity
 * to a static method of PlayingShowRenewFlowViewEntityDao_Impl and returns the method's result.
 */
package com.nornelix.daqiandy.room;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import com.nornelix.daqiandy.room.entity.PlayingShowRenewFlowViewEntity;

public final class PlayingShowRenewFlowTask implements Function1 {
    // Selects which DAO call invoke() runs.
    public final int operation;
    public final PlayingShowRenewFlowViewEntityDao_Impl dao;
    public final PlayingShowRenewFlowViewEntity entity;

    /**
     * new PlayingShowRenewFlowTask(dao, entity, 0) builds an insert; any other last argument
     * builds an update.
     */
    public PlayingShowRenewFlowTask(PlayingShowRenewFlowViewEntityDao_Impl playingShowRenewFlowViewEntityDao, PlayingShowRenewFlowViewEntity playingShowRenewFlowViewEntity, int operation) {
        this.operation = operation;
        this.dao = playingShowRenewFlowViewEntityDao;
        this.entity = playingShowRenewFlowViewEntity;
    }

    @Override
    public final Object invoke(Object connection) {
        int operation = this.operation;
        PlayingShowRenewFlowViewEntityDao_Impl playingShowRenewFlowViewEntityDao_Impl = this.dao;
        PlayingShowRenewFlowViewEntity playingShowRenewFlowViewEntity = this.entity;
        // 0 runs runInsert and every other value runs runUpdate; this task has no delete branch.
        switch (operation) {
            case 0:
                return PlayingShowRenewFlowViewEntityDao_Impl.runInsert(playingShowRenewFlowViewEntityDao_Impl, playingShowRenewFlowViewEntity, (SQLiteConnection) connection);
            default:
                return PlayingShowRenewFlowViewEntityDao_Impl.runUpdate(playingShowRenewFlowViewEntityDao_Impl, playingShowRenewFlowViewEntity, (SQLiteConnection) connection);
        }
    }
}
