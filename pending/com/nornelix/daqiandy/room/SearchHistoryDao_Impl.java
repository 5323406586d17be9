package com.nornelix.daqiandy.room;

import app.adapter.ReferenceDispatcher;

import androidx.room.RoomDatabase;

import com.nornelix.daqiandy.room.entity.SearchHistoryEntity;

import iq.b0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchHistoryDao_Impl implements SearchHistoryDao {
    private final RoomDatabase __db;
    private final androidx.room.EntityInsertAdapter<SearchHistoryEntity> __insertAdapterOfSearchHistoryEntity;
    private final androidx.room.EntityDeleteOrUpdateAdapter<SearchHistoryEntity> __deleteAdapterOfSearchHistoryEntity;

    public SearchHistoryDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfSearchHistoryEntity = new androidx.room.EntityInsertAdapter<SearchHistoryEntity>() {
            @Override
            public String createQuery() {
                // An id of 0 is sent as NULL through nullif, so a new entry is not stored with a
                // literal 0 key. A null searchStr is stored as SQL NULL rather than an empty
                // string.
                return "INSERT OR ABORT INTO `SearchHistoryEntity` (`id`,`searchStr`) VALUES (nullif(?, 0),?)";
            }

            public void bind(x5.c_2 statement, SearchHistoryEntity searchHistoryEntity) {
                statement.c(1, searchHistoryEntity.getId());
                if (searchHistoryEntity.getSearchStr() == null) {
                    statement.g(2);
                } else {
                    statement.h(2, searchHistoryEntity.getSearchStr());
                }
            }
        };
        this.__deleteAdapterOfSearchHistoryEntity = new androidx.room.EntityDeleteOrUpdateAdapter<SearchHistoryEntity>() {
            @Override
            public String createQuery() {
                // Rows are matched by id alone. The searchStr on the passed entity plays no part
                // in which row is deleted.
                return "DELETE FROM `SearchHistoryEntity` WHERE `id` = ?";
            }

            public void bind(x5.c_2 statement, SearchHistoryEntity searchHistoryEntity) {
                statement.c(1, searchHistoryEntity.getId());
            }
        };
    }

    // Entry points used by the task objects handed to the database.
    public static SearchHistoryEntity runQuery(String str, x5.a_2 connection) {
        return queryByStrInTx(str, connection);
    }

    public static b0_2 runDeleteAll(x5.a_2 connection) {
        return deleteAllInTx(connection);
    }

    public static List runQueryAll(x5.a_2 connection) {
        return queryAllInTx(connection);
    }

    public static b0_2 runDelete(SearchHistoryDao_Impl impl, SearchHistoryEntity searchHistoryEntity, x5.a_2 connection) {
        return impl.deleteEntity(searchHistoryEntity, connection);
    }

    public static b0_2 runInsert(SearchHistoryDao_Impl impl, SearchHistoryEntity searchHistoryEntity, x5.a_2 connection) {
        return impl.insertEntity(searchHistoryEntity, connection);
    }

    /**
     * No type converters are needed because the columns map directly to long and String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private b0_2 deleteEntity(SearchHistoryEntity searchHistoryEntity, x5.a_2 connection) {
        this.__deleteAdapterOfSearchHistoryEntity.handle(connection, searchHistoryEntity);
        return b0_2.a;
    }

    private static b0_2 deleteAllInTx(x5.a_2 connection) {
        // Clears the whole table. There is no filter.
        x5.c_2 statement = connection.j0("DELETE FROM SearchHistoryEntity ");
        try {
            statement.g0();
            return b0_2.a;
        } finally {
            statement.close();
        }
    }

    private b0_2 insertEntity(SearchHistoryEntity searchHistoryEntity, x5.a_2 connection) {
        this.__insertAdapterOfSearchHistoryEntity.insert(connection, searchHistoryEntity);
        return b0_2.a;
    }

    private static SearchHistoryEntity queryByStrInTx(String str, x5.a_2 connection) {
        // SQL equality never matches NULL, so a null str returns null even when rows with a NULL
        // searchStr exist. Only the first matching row is returned, so duplicate strings go
        // unnoticed here.
        x5.c_2 statement = connection.j0("select * from SearchHistoryEntity where searchStr=?");
        try {
            if (str == null) {
                statement.g(1);
            } else {
                statement.h(1, str);
            }
            int idIndex = androidx.room.util.a_2.e(statement, "id");
            int searchStrIndex = androidx.room.util.a_2.e(statement, "searchStr");
            SearchHistoryEntity searchHistoryEntity = null;
            if (statement.g0()) {
                searchHistoryEntity = new SearchHistoryEntity(statement.getLong(idIndex), statement.isNull(searchStrIndex) ? null : statement.W(searchStrIndex));
            }
            return searchHistoryEntity;
        } finally {
            statement.close();
        }
    }

    private static List queryAllInTx(x5.a_2 connection) {
        // Highest id comes first. An empty table yields an empty list, never null.
        x5.c_2 statement = connection.j0("select * from SearchHistoryEntity ORDER BY id DESC");
        try {
            int idIndex = androidx.room.util.a_2.e(statement, "id");
            int searchStrIndex = androidx.room.util.a_2.e(statement, "searchStr");
            ArrayList arrayList = new ArrayList();
            while (statement.g0()) {
                arrayList.add(new SearchHistoryEntity(statement.getLong(idIndex), statement.isNull(searchStrIndex) ? null : statement.W(searchStrIndex)));
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }

    @Override // com.nornelix.daqiandy.room.SearchHistoryDao
    public Object delete(SearchHistoryEntity searchHistoryEntity, lq.d_2<? super b0_2> continuation) {
        // Delete and insert share one task class, told apart only by the trailing 0 versus 1.
        return androidx.room.util.a_2.j(this.__db, continuation, new SearchHistoryTask(this, searchHistoryEntity, 0), false, true);
    }

    @Override // com.nornelix.daqiandy.room.SearchHistoryDao
    public Object deleteAll(lq.d_2<? super b0_2> continuation) {
        // deleteAll and queryAll build the same task class, distinguished only by 25 and 24.
        return androidx.room.util.a_2.j(this.__db, continuation, new ReferenceDispatcher(25), false, true);
    }

    @Override // com.nornelix.daqiandy.room.SearchHistoryDao
    public Object insert(SearchHistoryEntity searchHistoryEntity, lq.d_2<? super b0_2> continuation) {
        return androidx.room.util.a_2.j(this.__db, continuation, new SearchHistoryTask(this, searchHistoryEntity, 1), false, true);
    }

    @Override // com.nornelix.daqiandy.room.SearchHistoryDao
    public Object query(final String str, lq.d_2<? super SearchHistoryEntity> continuation) {
        return androidx.room.util.a_2.j(this.__db, continuation, new UploadStateReducer(str, 2), true, false);
    }

    @Override // com.nornelix.daqiandy.room.SearchHistoryDao
    public Object queryAll(lq.d_2<? super List<SearchHistoryEntity>> continuation) {
        return androidx.room.util.a_2.j(this.__db, continuation, new ReferenceDispatcher(24), true, false);
    }
}
