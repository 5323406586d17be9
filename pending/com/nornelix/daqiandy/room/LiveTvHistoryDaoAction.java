/*
 * Wraps a choice between two static LiveTvHistoryDao_Impl helpers as a Function1. Each invoke
 * casts its argument to x5.a_2 and passes it, with the stored dao and entity, to the update or the
 * insert helper, then returns that helper's result.
 */
package com.nornelix.daqiandy.room;

import com.nornelix.daqiandy.room.entity.LiveTvHistoryEntity;

/**
 * Here 0 means update, not delete: selector 0 updates entity and any other value inserts it.
 */
public final class LiveTvHistoryDaoAction implements kotlin.jvm.functions.Function1 {
    public final int selector;
    public final LiveTvHistoryDao_Impl dao;
    public final LiveTvHistoryEntity entity;

    public LiveTvHistoryDaoAction(LiveTvHistoryDao_Impl dao, LiveTvHistoryEntity entity, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 reaches runUpdate, so 1 or -1 calls runInsert. The argument is cast first, so one
        // that is not an x5.a_2 throws before either runs.
        switch (selector) {
            case 0:
                LiveTvHistoryEntity liveTvHistoryEntity = this.entity;
                return LiveTvHistoryDao_Impl.runUpdate(dao, liveTvHistoryEntity, (x5.a_2) obj);
            default:
                LiveTvHistoryEntity liveTvHistoryEntity2 = this.entity;
                return LiveTvHistoryDao_Impl.runInsert(dao, liveTvHistoryEntity2, (x5.a_2) obj);
        }
    }
}
