/*
 * Reads and writes VipFilmTimeEntity rows through a RoomDatabase. The constructor builds three
 * statement adapters (insert, delete by uid, update by uid), each pairing fixed SQL with a bind
 * that fills its placeholders from one entity. Each public suspend method wraps a private run
 * helper in a Function1 and hands it to DBUtil.performSuspending, which supplies the
 * SQLiteConnection. Reads pass true then false as the two flags, writes pass false then true. The
 * query helpers share one shape: prepare, bind, look up column indexes by name, step through rows
 * into entities, and close the statement in a finally block.
 */
package com.nornelix.daqiandy.room;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;

import com.nornelix.daqiandy.room.entity.VipFilmTimeEntity;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VipFilmTimeEntityDao_Impl implements VipFilmTimeEntityDao {

    /**
     * Every operation runs against this database, only through DBUtil.performSuspending.
     */
    private final RoomDatabase __db;

    /**
     * The adapters are created once in the constructor and reused by every call; the delete
     * adapter binds only uid.
     */
    private final androidx.room.EntityDeleteOrUpdateAdapter __deleteAdapterOfVipFilmTimeEntity;
    private final androidx.room.EntityInsertAdapter __insertAdapterOfVipFilmTimeEntity;

    private final androidx.room.EntityDeleteOrUpdateAdapter __updateAdapterOfVipFilmTimeEntity;

    public VipFilmTimeEntityDao_Impl(final RoomDatabase database) {
        this.__db = database;
        // Binds all eleven columns in the order they are listed in the INSERT, so placeholder n
        // always matches column n.
        this.__insertAdapterOfVipFilmTimeEntity = new androidx.room.EntityInsertAdapter() {
            @Override
            public void bind(SQLiteStatement statement, Object item) {
                // The cast makes Java pick the typed overload below instead of calling this method
                // again; an item of any other type throws ClassCastException here.
                bind(statement, (VipFilmTimeEntity) item);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL when uid is bound as 0 and keeps any nonzero uid as
                // given; if uid is an INTEGER PRIMARY KEY, SQLite then assigns a fresh key. OR
                // ABORT makes a constraint conflict, such as a duplicate uid, fail the statement
                // with an exception.
                return "INSERT OR ABORT INTO `VipFilmTimeEntity` (`uid`,`movieId`,`episodeId`,`deviceTime`,`standardExpireTime`,`firstAccessTime`,`isTimerFinish`,`isNewPhone`,`reduceTimeState`,`reduceTime`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            public void bind(SQLiteStatement statement, VipFilmTimeEntity vipFilmTimeEntity) {
                statement.bindLong(1, vipFilmTimeEntity.getUid());
                statement.bindLong(2, vipFilmTimeEntity.getMovieId());
                // episodeId is nullable, so a null value must go through bindNull; calling
                // longValue() on it would throw NullPointerException.
                if (vipFilmTimeEntity.getEpisodeId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, vipFilmTimeEntity.getEpisodeId().longValue());
                }
                statement.bindLong(4, vipFilmTimeEntity.getDeviceTime());
                statement.bindLong(5, vipFilmTimeEntity.getStandardExpireTime());
                statement.bindLong(6, vipFilmTimeEntity.getFirstAccessTime());
                // Booleans are stored as 1 or 0; the query helpers read them back as nonzero means
                // true.
                statement.bindLong(7, vipFilmTimeEntity.isTimerFinish() ? 1L : 0L);
                statement.bindLong(8, vipFilmTimeEntity.isNewPhone() ? 1L : 0L);
                statement.bindLong(9, vipFilmTimeEntity.getReduceTimeState() ? 1L : 0L);
                statement.bindLong(10, vipFilmTimeEntity.getReduceTime());
                if (vipFilmTimeEntity.getUserId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, vipFilmTimeEntity.getUserId().longValue());
                }
            }
        };
        // Removes the row whose uid equals the entity's uid; an entity whose uid matches no row
        // deletes nothing.
        this.__deleteAdapterOfVipFilmTimeEntity = new androidx.room.EntityDeleteOrUpdateAdapter() {
            @Override
            public void bind(SQLiteStatement statement, Object item) {
                bind(statement, (VipFilmTimeEntity) item);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `VipFilmTimeEntity` WHERE `uid` = ?";
            }

            public void bind(SQLiteStatement statement, VipFilmTimeEntity vipFilmTimeEntity) {
                statement.bindLong(1, vipFilmTimeEntity.getUid());
            }
        };
        // Overwrites every column of the row whose uid equals the entity's uid; an entity with no
        // matching row changes nothing.
        this.__updateAdapterOfVipFilmTimeEntity = new androidx.room.EntityDeleteOrUpdateAdapter() {
            @Override
            public void bind(SQLiteStatement statement, Object item) {
                bind(statement, (VipFilmTimeEntity) item);
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `VipFilmTimeEntity` SET `uid` = ?,`movieId` = ?,`episodeId` = ?,`deviceTime` = ?,`standardExpireTime` = ?,`firstAccessTime` = ?,`isTimerFinish` = ?,`isNewPhone` = ?,`reduceTimeState` = ?,`reduceTime` = ?,`userId` = ? WHERE `uid` = ?";
            }

            public void bind(SQLiteStatement statement, VipFilmTimeEntity vipFilmTimeEntity) {
                statement.bindLong(1, vipFilmTimeEntity.getUid());
                statement.bindLong(2, vipFilmTimeEntity.getMovieId());
                if (vipFilmTimeEntity.getEpisodeId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, vipFilmTimeEntity.getEpisodeId().longValue());
                }
                statement.bindLong(4, vipFilmTimeEntity.getDeviceTime());
                statement.bindLong(5, vipFilmTimeEntity.getStandardExpireTime());
                statement.bindLong(6, vipFilmTimeEntity.getFirstAccessTime());
                statement.bindLong(7, vipFilmTimeEntity.isTimerFinish() ? 1L : 0L);
                statement.bindLong(8, vipFilmTimeEntity.isNewPhone() ? 1L : 0L);
                statement.bindLong(9, vipFilmTimeEntity.getReduceTimeState() ? 1L : 0L);
                statement.bindLong(10, vipFilmTimeEntity.getReduceTime());
                if (vipFilmTimeEntity.getUserId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, vipFilmTimeEntity.getUserId().longValue());
                }
                // uid is bound twice, at 1 for SET and at 12 for WHERE, so the row is found by its
                // own uid and this update can never move a row to a different uid.
                statement.bindLong(12, vipFilmTimeEntity.getUid());
            }
        };
    }

    /**
     * Empty because every column maps directly to a long, an int, a boolean or a nullable Long, so
     * no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.nornelix.daqiandy.room.VipFilmTimeEntityDao
    public Object deleteItem(final VipFilmTimeEntity vipFilmTimeEntity, Continuation<? super Unit> continuation) {
        // The delete runs as a write, with read-only false and in-transaction true; the returned
        // value is what Room's suspending machinery produces for the continuation.
        return DBUtil.performSuspending(this.__db, false, true, new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object obj) {
                return VipFilmTimeEntityDao_Impl.this.runDeleteEntity(vipFilmTimeEntity, (SQLiteConnection) obj);
            }
        }, continuation);
    }

    @Override // com.nornelix.daqiandy.room.VipFilmTimeEntityDao
    public Object getVipFilmEpisodeTimeEntity(final long movieId, final long episodeId, Continuation<? super VipFilmTimeEntity> continuation) {
        // Read path: read-only true and no transaction. The lambda only adapts the connection
        // argument to the static query helper.
        return DBUtil.performSuspending(this.__db, true, false, new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object obj) {
                VipFilmTimeEntity runQueryVipFilmEpisodeTimeEntity;
                runQueryVipFilmEpisodeTimeEntity = VipFilmTimeEntityDao_Impl.runQueryVipFilmEpisodeTimeEntity(movieId, episodeId, (SQLiteConnection) obj);
                return runQueryVipFilmEpisodeTimeEntity;
            }
        }, continuation);
    }

    @Override // com.nornelix.daqiandy.room.VipFilmTimeEntityDao
    public Object getVipFilmTimeEntity(final long movieId, Continuation<? super VipFilmTimeEntity> continuation) {
        // Gives back one row for the movie, or null when none exists; see the helper for which row
        // is chosen.
        return DBUtil.performSuspending(this.__db, true, false, new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object obj) {
                VipFilmTimeEntity runQueryVipFilmTimeEntityByMovie;
                runQueryVipFilmTimeEntityByMovie = VipFilmTimeEntityDao_Impl.runQueryVipFilmTimeEntityByMovie(movieId, (SQLiteConnection) obj);
                return runQueryVipFilmTimeEntityByMovie;
            }
        }, continuation);
    }

    @Override // com.nornelix.daqiandy.room.VipFilmTimeEntityDao
    public Object getVipFilmTimeEntityList(final long movieId, Continuation<? super List<VipFilmTimeEntity>> continuation) {
        // Same WHERE clause as getVipFilmTimeEntity, but every matching row is collected.
        return DBUtil.performSuspending(this.__db, true, false, new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object obj) {
                List runQueryVipFilmTimeEntityListByMovie;
                runQueryVipFilmTimeEntityListByMovie = VipFilmTimeEntityDao_Impl.runQueryVipFilmTimeEntityListByMovie(movieId, (SQLiteConnection) obj);
                return runQueryVipFilmTimeEntityListByMovie;
            }
        }, continuation);
    }

    @Override // com.nornelix.daqiandy.room.VipFilmTimeEntityDao
    public Object insert(final VipFilmTimeEntity vipFilmTimeEntity, Continuation<? super Unit> continuation) {
        // Write path, like deleteItem; the insert adapter's OR ABORT exception surfaces from this
        // call.
        return DBUtil.performSuspending(this.__db, false, true, new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object obj) {
                return VipFilmTimeEntityDao_Impl.this.runInsertEntity(vipFilmTimeEntity, (SQLiteConnection) obj);
            }
        }, continuation);
    }

    /**
     * Each write helper returns Unit.INSTANCE so it fits the Function1 result that
     * performSuspending expects.
     */
    private Unit runDeleteEntity(VipFilmTimeEntity vipFilmTimeEntity, SQLiteConnection connection) {
        this.__deleteAdapterOfVipFilmTimeEntity.handle(connection, vipFilmTimeEntity);
        return Unit.INSTANCE;
    }

    private Unit runInsertEntity(VipFilmTimeEntity vipFilmTimeEntity, SQLiteConnection connection) {
        this.__insertAdapterOfVipFilmTimeEntity.insert(connection, vipFilmTimeEntity);
        return Unit.INSTANCE;
    }

    /**
     * Matches on both ids with the equality operator, so rows whose episodeId is NULL are never
     * returned, because NULL = x is not true in SQL.
     */
    private static VipFilmTimeEntity runQueryVipFilmEpisodeTimeEntity(long movieId, long episodeId, SQLiteConnection connection) {
        try {
            VipFilmTimeEntity vipFilmTimeEntity;
            SQLiteStatement rawQuery =
                    connection.prepare("SELECT * FROM VipFilmTimeEntity where movieId=? and episodeId=?");
            try {
                rawQuery.bindLong(1, movieId);
                rawQuery.bindLong(2, episodeId);
                // Indexes are resolved once by column name before stepping, so every row reuses
                // them; a missing column throws here before any row is read.
                int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "uid");
                int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "movieId");
                int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "episodeId");
                int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "deviceTime");
                int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "standardExpireTime");
                int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "firstAccessTime");
                int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "isTimerFinish");
                int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "isNewPhone");
                int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "reduceTimeState");
                int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "reduceTime");
                int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "userId");
                // One step reads only the first row; if movieId and episodeId match several rows,
                // the rest are ignored. No row gives null.
                if (rawQuery.step()) {
                    // deviceTime and reduceTime are narrowed to int, keeping only the low 32 bits,
                    // so a stored 4294967301 reads as 5. Flags come back true for any nonzero
                    // value, so a stored 2 reads as true.
                    vipFilmTimeEntity = new VipFilmTimeEntity(rawQuery.getLong(columnIndexOrThrow), rawQuery.getLong(columnIndexOrThrow2),
                            rawQuery.isNull(columnIndexOrThrow3) ? null : Long.valueOf(rawQuery.getLong(columnIndexOrThrow3)),
                            (int) rawQuery.getLong(columnIndexOrThrow4), rawQuery.getLong(columnIndexOrThrow5), rawQuery.getLong(columnIndexOrThrow6),
                            ((int) rawQuery.getLong(columnIndexOrThrow7)) != 0, ((int) rawQuery.getLong(columnIndexOrThrow8)) != 0,
                            ((int) rawQuery.getLong(columnIndexOrThrow9)) != 0, (int) rawQuery.getLong(columnIndexOrThrow10),
                            rawQuery.isNull(columnIndexOrThrow11) ? null : Long.valueOf(rawQuery.getLong(columnIndexOrThrow11)));
                } else {
                    vipFilmTimeEntity = null;
                }
                return vipFilmTimeEntity;
            } finally {
                // Closing in finally releases the statement on success and on failure, before the
                // outer catch sees any exception.
                rawQuery.close();
            }
        } catch (Throwable thrown) {
            // Passes the original throwable on unchanged, whether it came from prepare, bind, step
            // or close.
            throw rethrow(thrown);
        }
    }

    /**
     * Without ORDER BY, when several rows share the movieId, which one comes first is up to
     * SQLite, not fixed by this query.
     */
    private static VipFilmTimeEntity runQueryVipFilmTimeEntityByMovie(long movieId, SQLiteConnection connection) {
        try {
            VipFilmTimeEntity vipFilmTimeEntity;
            SQLiteStatement rawQuery = connection.prepare("SELECT * FROM VipFilmTimeEntity where movieId=?");
            try {
                rawQuery.bindLong(1, movieId);
                int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "uid");
                int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "movieId");
                int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "episodeId");
                int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "deviceTime");
                int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "standardExpireTime");
                int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "firstAccessTime");
                int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "isTimerFinish");
                int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "isNewPhone");
                int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "reduceTimeState");
                int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "reduceTime");
                int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "userId");
                if (rawQuery.step()) {
                    vipFilmTimeEntity = new VipFilmTimeEntity(rawQuery.getLong(columnIndexOrThrow), rawQuery.getLong(columnIndexOrThrow2),
                            rawQuery.isNull(columnIndexOrThrow3) ? null : Long.valueOf(rawQuery.getLong(columnIndexOrThrow3)),
                            (int) rawQuery.getLong(columnIndexOrThrow4), rawQuery.getLong(columnIndexOrThrow5), rawQuery.getLong(columnIndexOrThrow6),
                            ((int) rawQuery.getLong(columnIndexOrThrow7)) != 0, ((int) rawQuery.getLong(columnIndexOrThrow8)) != 0,
                            ((int) rawQuery.getLong(columnIndexOrThrow9)) != 0, (int) rawQuery.getLong(columnIndexOrThrow10),
                            rawQuery.isNull(columnIndexOrThrow11) ? null : Long.valueOf(rawQuery.getLong(columnIndexOrThrow11)));
                } else {
                    vipFilmTimeEntity = null;
                }
                return vipFilmTimeEntity;
            } finally {
                rawQuery.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns an empty list, never null, when no row has this movieId.
     */
    private static List runQueryVipFilmTimeEntityListByMovie(long movieId, SQLiteConnection connection) {
        try {
            SQLiteStatement rawQuery = connection.prepare("SELECT * FROM VipFilmTimeEntity where movieId=?");
            try {
                rawQuery.bindLong(1, movieId);
                int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "uid");
                int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "movieId");
                int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "episodeId");
                int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "deviceTime");
                int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "standardExpireTime");
                int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "firstAccessTime");
                int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "isTimerFinish");
                int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "isNewPhone");
                int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "reduceTimeState");
                int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "reduceTime");
                int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "userId");
                ArrayList arrayList = new ArrayList();
                // Each step builds a new entity, so the list order follows the order SQLite
                // returns the rows in.
                while (rawQuery.step()) {
                    arrayList.add(new VipFilmTimeEntity(rawQuery.getLong(columnIndexOrThrow), rawQuery.getLong(columnIndexOrThrow2),
                            rawQuery.isNull(columnIndexOrThrow3) ? null : Long.valueOf(rawQuery.getLong(columnIndexOrThrow3)),
                            (int) rawQuery.getLong(columnIndexOrThrow4), rawQuery.getLong(columnIndexOrThrow5), rawQuery.getLong(columnIndexOrThrow6),
                            ((int) rawQuery.getLong(columnIndexOrThrow7)) != 0,
                            ((int) rawQuery.getLong(columnIndexOrThrow8)) != 0,
                            ((int) rawQuery.getLong(columnIndexOrThrow9)) != 0,
                            (int) rawQuery.getLong(columnIndexOrThrow10),
                            rawQuery.isNull(columnIndexOrThrow11) ? null : Long.valueOf(rawQuery.getLong(columnIndexOrThrow11))));
                }
                return arrayList;
            } finally {
                rawQuery.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs the single UPDATE through the adapter's handle, with the uid bound for both SET and
     * WHERE as shown above.
     */
    private Unit runUpdateEntity(VipFilmTimeEntity vipFilmTimeEntity, SQLiteConnection connection) {
        this.__updateAdapterOfVipFilmTimeEntity.handle(connection, vipFilmTimeEntity);
        return Unit.INSTANCE;
    }

    /**
     * handleMultiple runs the same UPDATE once for each list element; an empty list issues no
     * statement.
     */
    private Unit runUpdateEntityList(List list, SQLiteConnection connection) {
        this.__updateAdapterOfVipFilmTimeEntity.handleMultiple(connection, list);
        return Unit.INSTANCE;
    }

    /** The list update as Room's statement lambda runs it, for a holder of the DAO. */
    public static Unit updateEntityList(VipFilmTimeEntityDao_Impl impl, List list, SQLiteConnection connection) {
        return impl.runUpdateEntityList(list, connection);
    }

    @Override // com.nornelix.daqiandy.room.VipFilmTimeEntityDao
    public Object update(final VipFilmTimeEntity vipFilmTimeEntity, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object obj) {
                return VipFilmTimeEntityDao_Impl.this.runUpdateEntity(vipFilmTimeEntity, (SQLiteConnection) obj);
            }
        }, continuation);
    }

    @Override // com.nornelix.daqiandy.room.VipFilmTimeEntityDao
    public Object updateVipFilmTimeEntityList(final List<VipFilmTimeEntity> list, Continuation<? super Unit> continuation) {
        // Since the flags ask for a transaction, all updates in the list run inside one
        // performSuspending call, not one call per entity.
        return DBUtil.performSuspending(this.__db, false, true, new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object obj) {
                return VipFilmTimeEntityDao_Impl.this.runUpdateEntityList(list, (SQLiteConnection) obj);
            }
        }, continuation);
    }

    @Override // com.nornelix.daqiandy.room.VipFilmTimeEntityDao
    public Object getVipFilmTimeEntityList(Continuation<? super List<VipFilmTimeEntity>> continuation) {
        return DBUtil.performSuspending(this.__db, true, false, new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object obj) {
                List runQueryAllVipFilmTimeEntities;
                runQueryAllVipFilmTimeEntities = VipFilmTimeEntityDao_Impl.runQueryAllVipFilmTimeEntities((SQLiteConnection) obj);
                return runQueryAllVipFilmTimeEntities;
            }
        }, continuation);
    }

    /**
     * Reads the whole table with no filter; an empty table gives an empty list.
     */
    private static List runQueryAllVipFilmTimeEntities(SQLiteConnection connection) {
        try {
            SQLiteStatement rawQuery = connection.prepare("SELECT * FROM VipFilmTimeEntity");
            try {
                int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "uid");
                int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "movieId");
                int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "episodeId");
                int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "deviceTime");
                int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "standardExpireTime");
                int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "firstAccessTime");
                int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "isTimerFinish");
                int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "isNewPhone");
                int columnIndexOrThrow9 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "reduceTimeState");
                int columnIndexOrThrow10 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "reduceTime");
                int columnIndexOrThrow11 = SQLiteStatementUtil.getColumnIndexOrThrow(rawQuery, "userId");
                ArrayList arrayList = new ArrayList();
                while (rawQuery.step()) {
                    long uid = rawQuery.getLong(columnIndexOrThrow);
                    long movieId = rawQuery.getLong(columnIndexOrThrow2);
                    arrayList.add(new VipFilmTimeEntity(uid, movieId, rawQuery.isNull(columnIndexOrThrow3) ? null : Long.valueOf(rawQuery.getLong(columnIndexOrThrow3)), (int) rawQuery.getLong(columnIndexOrThrow4),
                            rawQuery.getLong(columnIndexOrThrow5), rawQuery.getLong(columnIndexOrThrow6),
                            ((int) rawQuery.getLong(columnIndexOrThrow7)) != 0,
                            ((int) rawQuery.getLong(columnIndexOrThrow8)) != 0,
                            ((int) rawQuery.getLong(columnIndexOrThrow9)) != 0,
                            (int) rawQuery.getLong(columnIndexOrThrow10),
                            rawQuery.isNull(columnIndexOrThrow11) ? null : Long.valueOf(rawQuery.getLong(columnIndexOrThrow11))));
                }
                return arrayList;
            } finally {
                rawQuery.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, so checked exceptions from the statement need no declaration.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // as is; the RuntimeException return type only lets callers write throw rethrow(...) so
        // the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
