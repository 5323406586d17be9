/*
 * Packages an insert or delete of one LocalPlayerVideoErrorEntity so it can run later, once a
 * connection is available. invoke() takes that connection as its only argument, casts it to x5.a_2
 * and passes it, together with the stored DAO and entity, to a static method of
 * LocalPlayerVideoErrorDao_Impl.
 */
package com.nornelix.daqiandy.room;

import com.nornelix.daqiandy.room.entity.LocalPlayerVideoErrorEntity;

public final class LocalPlayerVideoErrorTask implements kotlin.jvm.functions.Function1 {
    // Selects which DAO call invoke() runs.
    public final int operation;
    public final LocalPlayerVideoErrorDao_Impl dao;
    public final LocalPlayerVideoErrorEntity entity;

    /**
     * The DAO and entity are stored as given without checks, so a null here is handed on unchanged
     * to the DAO call.
     */
    public LocalPlayerVideoErrorTask(LocalPlayerVideoErrorDao_Impl localPlayerVideoErrorDao, LocalPlayerVideoErrorEntity localPlayerVideoErrorEntity, int operation) {
        this.operation = operation;
        this.dao = localPlayerVideoErrorDao;
        this.entity = localPlayerVideoErrorEntity;
    }

    @Override
    public final Object invoke(Object connection) {
        int operation = this.operation;
        LocalPlayerVideoErrorDao_Impl localPlayerVideoErrorDao_Impl = this.dao;
        LocalPlayerVideoErrorEntity localPlayerVideoErrorEntity = this.entity;
        // 0 inserts; every other value deletes.
        switch (operation) {
            case 0:
                return LocalPlayerVideoErrorDao_Impl.insertError(localPlayerVideoErrorDao_Impl, localPlayerVideoErrorEntity, (x5.a_2) connection);
            default:
                return LocalPlayerVideoErrorDao_Impl.deleteError(localPlayerVideoErrorDao_Impl, localPlayerVideoErrorEntity, (x5.a_2) connection);
        }
    }
}
