/*
 * Wraps a three-way choice among static FilmSeasonHistoryEntityDao_Impl helpers as a Function1.
 * The dao, entity and selector are fixed in the constructor. Each invoke casts its argument to
 * x5.a_2 and hands it, with those fields, to the delete, insert or update helper, then returns
 * that helper's result.
 */
package com.nornelix.daqiandy.room;

import com.nornelix.daqiandy.room.entity.FilmSeasonHistoryEntity;

/**
 * selector 0 deletes, 1 inserts, and every other value updates entity. A misnumbered selector
 * therefore runs an update rather than failing.
 */
public final class FilmSeasonHistoryEntityDaoAction implements kotlin.jvm.functions.Function1 {
    /**
     * Read on every invoke. Only 0 and 1 have their own branches, so 2, 5 or -3 all update.
     */
    public final int selector;
    public final FilmSeasonHistoryEntityDao_Impl dao;
    public final FilmSeasonHistoryEntity entity;

    public FilmSeasonHistoryEntityDaoAction(FilmSeasonHistoryEntityDao_Impl dao, FilmSeasonHistoryEntity entity, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            case 0:
                FilmSeasonHistoryEntity filmSeasonHistoryEntity = this.entity;
                return FilmSeasonHistoryEntityDao_Impl.deleteInTransaction(dao, filmSeasonHistoryEntity, (x5.a_2) obj);
            case 1:
                FilmSeasonHistoryEntity filmSeasonHistoryEntity2 = this.entity;
                return FilmSeasonHistoryEntityDao_Impl.insertInTransaction(dao, filmSeasonHistoryEntity2, (x5.a_2) obj);
            default:
                FilmSeasonHistoryEntity filmSeasonHistoryEntity3 = this.entity;
                return FilmSeasonHistoryEntityDao_Impl.updateInTransaction(dao, filmSeasonHistoryEntity3, (x5.a_2) obj);
        }
    }
}
