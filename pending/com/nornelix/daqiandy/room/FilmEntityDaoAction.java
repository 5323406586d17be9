/*
 * Turns six static FilmEntityDao_Impl operations into a single Function1 value. The constructor
 * stores the dao, the entity and a selector. Each invoke casts its argument to x5.a_2 and passes
 * it, with the stored dao and entity, to the operation that the selector names. The fields are
 * final, so every call on one instance reaches the same operation with the same entity.
 */
package com.nornelix.daqiandy.room;

import com.nornelix.daqiandy.room.entity.FilmEntity;

/**
 * Picks one of six static FilmEntityDao_Impl operations by selector: 0 runDeleteFilm, 1
 * runInsert1, 2 runUpdate1, 3 runUpdate, 4 runInsert.
 */
public final class FilmEntityDaoAction implements kotlin.jvm.functions.Function1 {
    /**
     * Values 0 to 4 each pick their own operation. Any other int, such as 7 or -1, reaches the
     * default branch.
     */
    public final int selector;
    public final FilmEntityDao_Impl dao;
    public final FilmEntity entity;

    public FilmEntityDaoAction(FilmEntityDao_Impl dao, FilmEntity entity, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            case 0:
                FilmEntity filmEntity = this.entity;
                return FilmEntityDao_Impl.runDeleteFilm(dao, filmEntity, (x5.a_2) obj);
            case 1:
                FilmEntity filmEntity2 = this.entity;
                return FilmEntityDao_Impl.runInsert1(dao, filmEntity2, (x5.a_2) obj);
            case 2:
                FilmEntity filmEntity3 = this.entity;
                return FilmEntityDao_Impl.runUpdate1(dao, filmEntity3, (x5.a_2) obj);
            case 3:
                FilmEntity filmEntity4 = this.entity;
                return FilmEntityDao_Impl.runUpdate(dao, filmEntity4, (x5.a_2) obj);
            case 4:
                FilmEntity filmEntity5 = this.entity;
                return FilmEntityDao_Impl.runInsert(dao, filmEntity5, (x5.a_2) obj);
            // Takes every selector outside 0 to 4, negatives included. An out-of-range value
            // therefore runs runDelete instead of failing.
            default:
                FilmEntity filmEntity6 = this.entity;
                return FilmEntityDao_Impl.runDelete(dao, filmEntity6, (x5.a_2) obj);
        }
    }
}
