/*
 * Records ShortPlayAdsHistoryEntity rows through Room, each made of a uid, a movieId and an
 * optional episodeId. The constructor builds only an insert adapter. Each of the three suspending
 * DAO methods passes a lambda to DBUtil.performSuspending, which forwards the supplied connection
 * through a static run* method to a private helper that prepares, binds, steps and closes its
 * statement. The insert runs in a write transaction and both lookups run read-only. No update or
 * delete path exists here, so rows are only added and read.
 */
package com.nornelix.daqiandy.room;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;

import com.nornelix.daqiandy.room.entity.ShortPlayAdsHistoryEntity;



import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShortPlayAdsHistoryDao_Impl implements ShortPlayAdsHistoryDao {
    private final RoomDatabase __db;
    private final androidx.room.EntityInsertAdapter<ShortPlayAdsHistoryEntity> __insertAdapterOfShortPlayAdsHistoryEntity;

    public ShortPlayAdsHistoryDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfShortPlayAdsHistoryEntity = new androidx.room.EntityInsertAdapter<ShortPlayAdsHistoryEntity>() {
            @Override
            public String createQuery() {
                // Here uid is the column passed through nullif, so a uid of 0 is inserted as NULL
                // and left for the database to assign; OR ABORT turns a conflict into an
                // exception.
                return "INSERT OR ABORT INTO `ShortPlayAdsHistoryEntity` (`uid`,`movieId`,`episodeId`) VALUES (nullif(?, 0),?,?)";
            }

            public void bind(SQLiteStatement statement, ShortPlayAdsHistoryEntity shortPlayAdsHistoryEntity) {
                statement.bindLong(1, shortPlayAdsHistoryEntity.getUid());
                statement.bindLong(2, shortPlayAdsHistoryEntity.getMovieId());
                // episodeId is a boxed Long that may be null, and unboxing it without this check
                // would throw NullPointerException, so null is bound as SQL NULL.
                if (shortPlayAdsHistoryEntity.getEpisodeId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, shortPlayAdsHistoryEntity.getEpisodeId().longValue());
                }
            }
        };
    }

    // Entry points used by the task objects handed to the database.
    public static Unit runInsert(ShortPlayAdsHistoryDao_Impl impl, ShortPlayAdsHistoryEntity shortPlayAdsHistoryEntity, SQLiteConnection connection) {
        return impl.insertEntity(shortPlayAdsHistoryEntity, connection);
    }

    public static ShortPlayAdsHistoryEntity runQuery(long movieId, long episodeId, SQLiteConnection connection) {
        return queryInTx(movieId, episodeId, connection);
    }

    public static List runQueryAll(long movieId, SQLiteConnection connection) {
        return queryAllInTx(movieId, connection);
    }

    /**
     * Empty because every column is an integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private Unit insertEntity(ShortPlayAdsHistoryEntity shortPlayAdsHistoryEntity, SQLiteConnection connection) {
        this.__insertAdapterOfShortPlayAdsHistoryEntity.insert(connection, shortPlayAdsHistoryEntity);
        return Unit.INSTANCE;
    }

    private static ShortPlayAdsHistoryEntity queryInTx(long movieId, long episodeId, SQLiteConnection connection) {
        // episodeId is bound as a plain long, so rows stored with a NULL episodeId never match
        // here; they only appear through queryAllInTx.
        SQLiteStatement statement = connection.prepare("select * from ShortPlayAdsHistoryEntity where movieId=? And episodeId=?");
        try {
            statement.bindLong(1, movieId);
            statement.bindLong(2, episodeId);
            int uidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uid");
            int movieIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "movieId");
            int episodeIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "episodeId");
            ShortPlayAdsHistoryEntity shortPlayAdsHistoryEntity = null;
            // Only the first matching row is used, in whatever order SQLite returns it; no match
            // yields null.
            if (statement.step()) {
                shortPlayAdsHistoryEntity = new ShortPlayAdsHistoryEntity(statement.getLong(uidIndex), statement.getLong(movieIdIndex), statement.isNull(episodeIdIndex) ? null : Long.valueOf(statement.getLong(episodeIdIndex)));
            }
            return shortPlayAdsHistoryEntity;
        } finally {
            statement.close();
        }
    }

    private static List queryAllInTx(long movieId, SQLiteConnection connection) {
        // Returns every row for the movie, including those with a NULL episodeId, in no guaranteed
        // order; a movie with no rows gives an empty list.
        SQLiteStatement statement = connection.prepare("select * from ShortPlayAdsHistoryEntity where movieId=?");
        try {
            statement.bindLong(1, movieId);
            int uidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uid");
            int movieIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "movieId");
            int episodeIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "episodeId");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                // getLong would read a NULL as 0, so isNull is checked first to keep a missing
                // episodeId as a Java null.
                arrayList.add(new ShortPlayAdsHistoryEntity(statement.getLong(uidIndex), statement.getLong(movieIdIndex), statement.isNull(episodeIdIndex) ? null : Long.valueOf(statement.getLong(episodeIdIndex))));
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }

    @Override // com.nornelix.daqiandy.room.ShortPlayAdsHistoryDao
    public Object insert(ShortPlayAdsHistoryEntity shortPlayAdsHistoryEntity, Continuation<? super Unit> continuation) {
        // Writable connection in a transaction; the lambda captures this so runInsert can reach
        // this instance's insert adapter.
        return DBUtil.performSuspending(this.__db, false, true, (_connection) -> runInsert(this, shortPlayAdsHistoryEntity, _connection), continuation);
    }

    @Override // com.nornelix.daqiandy.room.ShortPlayAdsHistoryDao
    public Object query(final long movieId, final long episodeId, Continuation<? super ShortPlayAdsHistoryEntity> continuation) {
        // Read-only and outside a transaction; the continuation receives the entity or null.
        return DBUtil.performSuspending(this.__db, true, false, (_connection) -> runQuery(movieId, episodeId, _connection), continuation);
    }

    @Override // com.nornelix.daqiandy.room.ShortPlayAdsHistoryDao
    public Object queryAll(final long movieId, Continuation<? super List<ShortPlayAdsHistoryEntity>> continuation) {
        // The raw List from runQueryAll is cast to the element type the caller expects;
        // queryAllInTx adds only ShortPlayAdsHistoryEntity objects.
        return DBUtil.performSuspending(this.__db, true, false, (_connection) -> (List<ShortPlayAdsHistoryEntity>) runQueryAll(movieId, _connection), continuation);
    }
}
