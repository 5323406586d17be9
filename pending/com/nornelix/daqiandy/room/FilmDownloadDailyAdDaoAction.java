package com.nornelix.daqiandy.room;

import com.nornelix.daqiandy.room.entity.FilmDownloadDailyAdEntity;

/**
 * Runs one DAO write on the connection passed to invoke. selector 0 deletes entity, and every
 * other value, not only 1, inserts it.
 */
public final class FilmDownloadDailyAdDaoAction implements uq.b_2 {
    public final int selector;
    public final FilmDownloadDailyAdDao_Impl dao;
    public final FilmDownloadDailyAdEntity entity;

    public FilmDownloadDailyAdDaoAction(FilmDownloadDailyAdDao_Impl dao, FilmDownloadDailyAdEntity entity, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.entity = entity;
    }

    /**
     * obj is cast to x5.a_2, so passing any other type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            case 0:
                FilmDownloadDailyAdEntity filmDownloadDailyAdEntity = this.entity;
                return FilmDownloadDailyAdDao_Impl.runDelete(dao, filmDownloadDailyAdEntity, (x5.a_2) obj);
            default:
                FilmDownloadDailyAdEntity filmDownloadDailyAdEntity2 = this.entity;
                return FilmDownloadDailyAdDao_Impl.runInsert(dao, filmDownloadDailyAdEntity2, (x5.a_2) obj);
        }
    }
}
