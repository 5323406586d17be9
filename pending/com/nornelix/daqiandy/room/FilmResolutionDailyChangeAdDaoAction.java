/*
 * Wraps a choice between two static FilmResolutionDailyChangeAdDao_Impl helpers as a Function1.
 * invoke casts its argument to x5.a_2 and passes it, with the stored dao and entity, to the delete
 * or the insert helper, then returns that helper's result.
 */
package com.nornelix.daqiandy.room;

import com.nornelix.daqiandy.room.entity.FilmResolutionDailyChangeAdEntity;

/**
 * selector 0 deletes entity and any other value inserts it. The entity is fixed at construction,
 * so one instance always acts on the same data.
 */
public final class FilmResolutionDailyChangeAdDaoAction implements kotlin.jvm.functions.Function1 {
    public final int selector;
    public final FilmResolutionDailyChangeAdDao_Impl dao;
    public final FilmResolutionDailyChangeAdEntity entity;

    public FilmResolutionDailyChangeAdDaoAction(FilmResolutionDailyChangeAdDao_Impl dao, FilmResolutionDailyChangeAdEntity entity, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 leads to delete, so 1, 2 and -1 all insert. The argument is cast before either
        // helper runs, and one that is not an x5.a_2 fails with ClassCastException.
        switch (selector) {
            case 0:
                FilmResolutionDailyChangeAdEntity filmResolutionDailyChangeAdEntity = this.entity;
                return FilmResolutionDailyChangeAdDao_Impl.deleteInTransaction(dao, filmResolutionDailyChangeAdEntity, (x5.a_2) obj);
            default:
                FilmResolutionDailyChangeAdEntity filmResolutionDailyChangeAdEntity2 = this.entity;
                return FilmResolutionDailyChangeAdDao_Impl.insertInTransaction(dao, filmResolutionDailyChangeAdEntity2, (x5.a_2) obj);
        }
    }
}
