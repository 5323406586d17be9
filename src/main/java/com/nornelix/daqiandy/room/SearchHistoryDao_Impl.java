/*
 * Keeps a history of search strings as SearchHistoryEntity rows, each made of an id and a nullable
 * searchStr. The constructor builds an insert adapter and a delete-by-id adapter over the shared
 * RoomDatabase. Each suspending DAO method hands its work to DBUtil.performSuspending, and the
 * connection it supplies reaches private helpers through the static run* methods. Each helper
 * prepares, binds, steps and closes one statement. Inserts and deletes run in a write transaction,
 * and the lookup and the full listing run read-only.
 */
package com.nornelix.daqiandy.room;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;

import com.nornelix.daqiandy.room.entity.SearchHistoryEntity;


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
                // nullif stores an id of 0 as NULL so the database assigns the id; any other id is
                // inserted as given.
                return "INSERT OR ABORT INTO `SearchHistoryEntity` (`id`,`searchStr`) VALUES (nullif(?, 0),?)";
            }

            public void bind(SQLiteStatement statement, SearchHistoryEntity searchHistoryEntity) {
                statement.bindLong(1, searchHistoryEntity.getId());
                // bindText needs a non-null String, so a null searchStr goes through bindNull and
                // is stored as SQL NULL.
                if (searchHistoryEntity.getSearchStr() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, searchHistoryEntity.getSearchStr());
                }
            }
        };
        this.__deleteAdapterOfSearchHistoryEntity = new androidx.room.EntityDeleteOrUpdateAdapter<SearchHistoryEntity>() {
            @Override
            public String createQuery() {
                // Only the id picks the row, so searchStr is ignored: an entity whose text differs
                // from the stored row still deletes it, and an unknown id deletes nothing.
                return "DELETE FROM `SearchHistoryEntity` WHERE `id` = ?";
            }

            public void bind(SQLiteStatement statement, SearchHistoryEntity searchHistoryEntity) {
                statement.bindLong(1, searchHistoryEntity.getId());
            }
        };
    }

    // Entry points used by the task objects handed to the database.
    public static SearchHistoryEntity runQuery(String str, SQLiteConnection connection) {
        return queryByStrInTx(str, connection);
    }

    public static Unit runDeleteAll(SQLiteConnection connection) {
        return deleteAllInTx(connection);
    }

    public static List runQueryAll(SQLiteConnection connection) {
        return queryAllInTx(connection);
    }

    public static Unit runDelete(SearchHistoryDao_Impl impl, SearchHistoryEntity searchHistoryEntity, SQLiteConnection connection) {
        return impl.deleteEntity(searchHistoryEntity, connection);
    }

    public static Unit runInsert(SearchHistoryDao_Impl impl, SearchHistoryEntity searchHistoryEntity, SQLiteConnection connection) {
        return impl.insertEntity(searchHistoryEntity, connection);
    }

    /**
     * Empty because id and searchStr map straight to integer and text columns.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private Unit deleteEntity(SearchHistoryEntity searchHistoryEntity, SQLiteConnection connection) {
        this.__deleteAdapterOfSearchHistoryEntity.handle(connection, searchHistoryEntity);
        return Unit.INSTANCE;
    }

    private static Unit deleteAllInTx(SQLiteConnection connection) {
        // With no WHERE clause, this one statement removes every search history row.
        SQLiteStatement statement = connection.prepare("DELETE FROM SearchHistoryEntity ");
        try {
            statement.step();
            return Unit.INSTANCE;
        } finally {
            statement.close();
        }
    }

    private Unit insertEntity(SearchHistoryEntity searchHistoryEntity, SQLiteConnection connection) {
        this.__insertAdapterOfSearchHistoryEntity.insert(connection, searchHistoryEntity);
        return Unit.INSTANCE;
    }

    private static SearchHistoryEntity queryByStrInTx(String str, SQLiteConnection connection) {
        // In SQL, searchStr = NULL is never true, so a null str finds nothing and the method
        // returns null; if the same string is stored twice, whichever match SQLite yields first is
        // returned.
        SQLiteStatement statement = connection.prepare("select * from SearchHistoryEntity where searchStr=?");
        try {
            if (str == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, str);
            }
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int searchStrIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "searchStr");
            SearchHistoryEntity searchHistoryEntity = null;
            if (statement.step()) {
                // isNull is checked first so a NULL column becomes a Java null instead of being
                // read as text.
                searchHistoryEntity = new SearchHistoryEntity(statement.getLong(idIndex), statement.isNull(searchStrIndex) ? null : statement.getText(searchStrIndex));
            }
            return searchHistoryEntity;
        } finally {
            statement.close();
        }
    }

    private static List queryAllInTx(SQLiteConnection connection) {
        // Sorting by id descending puts the highest ids first: ids 1, 2, 3 come back as 3, 2, 1.
        // An empty table gives an empty list, never null.
        SQLiteStatement statement = connection.prepare("select * from SearchHistoryEntity ORDER BY id DESC");
        try {
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int searchStrIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "searchStr");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                arrayList.add(new SearchHistoryEntity(statement.getLong(idIndex), statement.isNull(searchStrIndex) ? null : statement.getText(searchStrIndex)));
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }

    @Override // com.nornelix.daqiandy.room.SearchHistoryDao
    public Object delete(SearchHistoryEntity searchHistoryEntity, Continuation<? super Unit> continuation) {
        // Writable connection inside a transaction, so a failing delete leaves the table as it
        // was.
        return DBUtil.performSuspending(this.__db, false, true, new SearchHistoryTask(this, searchHistoryEntity, 0), continuation);
    }

    @Override // com.nornelix.daqiandy.room.SearchHistoryDao
    public Object deleteAll(Continuation<? super Unit> continuation) {
        // The block needs no per-call data, so the static entry point itself is passed.
        return DBUtil.performSuspending(this.__db, false, true, SearchHistoryDao_Impl::runDeleteAll, continuation);
    }

    @Override // com.nornelix.daqiandy.room.SearchHistoryDao
    public Object insert(SearchHistoryEntity searchHistoryEntity, Continuation<? super Unit> continuation) {
        // An INSERT that aborts on a constraint clash rolls back the transaction and throws to the
        // caller.
        return DBUtil.performSuspending(this.__db, false, true, new SearchHistoryTask(this, searchHistoryEntity, 1), continuation);
    }

    @Override // com.nornelix.daqiandy.room.SearchHistoryDao
    public Object query(final String str, Continuation<? super SearchHistoryEntity> continuation) {
        // The captured str reaches queryByStrInTx through runQuery, on a read-only connection
        // outside a transaction.
        return DBUtil.performSuspending(this.__db, true, false, (_connection) -> runQuery(str, _connection), continuation);
    }

    @Override // com.nornelix.daqiandy.room.SearchHistoryDao
    public Object queryAll(Continuation<? super List<SearchHistoryEntity>> continuation) {
        // The raw List from runQueryAll is cast to the element type; queryAllInTx fills it only
        // with SearchHistoryEntity objects.
        return DBUtil.performSuspending(this.__db, true, false, (_connection) -> (List<SearchHistoryEntity>) runQueryAll(_connection), continuation);
    }
}
