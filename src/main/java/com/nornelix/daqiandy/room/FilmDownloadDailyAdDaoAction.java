/*
 * Bundles a DAO, one entity and a selector into a Function1 that can be run later against a
 * SQLiteConnection. invoke routes selector 0 to the DAO's static runDeleteFilm helper and every
 * other selector to runInsert, passing the stored DAO and entity along with the connection.
 */
package com.nornelix.daqiandy.room;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import com.nornelix.daqiandy.room.entity.FilmDownloadDailyAdEntity;

public final class FilmDownloadDailyAdDaoAction implements Function1 {
    /**
     * Only 0 is special: 1, -1 or any other value all take the insert branch.
     */
    public final int selector;
    public final FilmDownloadDailyAdDao_Impl dao;
    public final FilmDownloadDailyAdEntity entity;

    public FilmDownloadDailyAdDaoAction(FilmDownloadDailyAdDao_Impl dao, FilmDownloadDailyAdEntity entity, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.entity = entity;
    }

    /**
     * obj is cast to SQLiteConnection, so passing any other type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            case 0:
                FilmDownloadDailyAdEntity filmDownloadDailyAdEntity = this.entity;
                return FilmDownloadDailyAdDao_Impl.runDeleteFilm(dao, filmDownloadDailyAdEntity, (SQLiteConnection) obj);
            default:
                FilmDownloadDailyAdEntity filmDownloadDailyAdEntity2 = this.entity;
                return FilmDownloadDailyAdDao_Impl.runInsert(dao, filmDownloadDailyAdEntity2, (SQLiteConnection) obj);
        }
    }
}
