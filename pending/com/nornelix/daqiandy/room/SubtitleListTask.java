/*
 * Defers an insert or delete of a whole list of subtitle entities as one DAO call. invoke() casts
 * its argument to x5.a_2 and hands it to SubtitleEntityDao_Impl together with the stored DAO and
 * list.
 */
package com.nornelix.daqiandy.room;

import java.util.List;

public final class SubtitleListTask implements kotlin.jvm.functions.Function1 {
    // Selects which DAO call invoke() runs.
    public final int operation;
    public final SubtitleEntityDao_Impl dao;
    /**
     * The list is a raw List, so its element type is not checked here.
     */
    public final List entities;

    public SubtitleListTask(SubtitleEntityDao_Impl subtitleEntityDao, List list, int operation) {
        this.operation = operation;
        this.dao = subtitleEntityDao;
        this.entities = list;
    }

    @Override
    public final Object invoke(Object connection) {
        int operation = this.operation;
        SubtitleEntityDao_Impl subtitleEntityDao_Impl = this.dao;
        List list = this.entities;
        // 0 inserts the list; every other value deletes it.
        switch (operation) {
            case 0:
                return SubtitleEntityDao_Impl.insertSubtitles(subtitleEntityDao_Impl, list, (x5.a_2) connection);
            default:
                return SubtitleEntityDao_Impl.deleteSubtitles(subtitleEntityDao_Impl, list, (x5.a_2) connection);
        }
    }
}
