/*
 * Defers an insert or delete of one SearchHistoryEntity until a SQLiteConnection is supplied.
 * invoke() casts its argument to that type and forwards it with the stored DAO and entity to a
 * static method of SearchHistoryDao_Impl, returning the method's result.
 */
package com.nornelix.daqiandy.room;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import com.nornelix.daqiandy.room.entity.SearchHistoryEntity;

public final class SearchHistoryTask implements Function1 {
    // Selects which DAO call invoke() runs.
    public final int operation;
    public final SearchHistoryDao_Impl dao;
    public final SearchHistoryEntity entity;

    public SearchHistoryTask(SearchHistoryDao_Impl searchHistoryDao, SearchHistoryEntity searchHistoryEntity, int operation) {
        this.operation = operation;
        this.dao = searchHistoryDao;
        this.entity = searchHistoryEntity;
    }

    @Override
    public final Object invoke(Object connection) {
        int operation = this.operation;
        SearchHistoryDao_Impl searchHistoryDao_Impl = this.dao;
        SearchHistoryEntity searchHistoryEntity = this.entity;
        // Unlike the other tasks here, 0 runs runDelete and every other value runs runInsert.
        // Reusing another task's operation codes here would give the opposite action.
        switch (operation) {
            case 0:
                return SearchHistoryDao_Impl.runDelete(searchHistoryDao_Impl, searchHistoryEntity, (SQLiteConnection) connection);
            default:
                return SearchHistoryDao_Impl.runInsert(searchHistoryDao_Impl, searchHistoryEntity, (SQLiteConnection) connection);
        }
    }
}
