/*
 * Keeps a key/value cache in the NetCacheEntity table, where each row holds a text cacheKey, a
 * long time and a text value. Insert, update and delete go through three adapters built once in
 * the constructor, while the lookup by key and the clear-all prepare their own SQL. Every method
 * is a suspending call through DBUtil.performSuspending on the shared RoomDatabase. Writes run in
 * a transaction, and the lookup runs read-only without one. Update, delete and lookup all find
 * rows by cacheKey, so the key is what ties a cached value to later calls.
 */
package com.nornelix.daqiandy.room;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;

import com.nornelix.daqiandy.room.entity.NetCacheEntity;


import java.util.Collections;
import java.util.List;

public final class NetCacheDao_Impl implements NetCacheDao {
    private final RoomDatabase __db;

    private final EntityInsertAdapter<NetCacheEntity> __insertAdapterOfNetCacheEntity;

    private final EntityDeleteOrUpdateAdapter<NetCacheEntity> __deleteAdapterOfNetCacheEntity;

    private final EntityDeleteOrUpdateAdapter<NetCacheEntity> __updateAdapterOfNetCacheEntity;

    public NetCacheDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfNetCacheEntity = new EntityInsertAdapter<NetCacheEntity>() {
            @Override
            public void bind(final SQLiteStatement statement,
                    final NetCacheEntity entity) {
                // cacheKey is bound as NULL when absent. time is a primitive long and is bound
                // directly.
                if (entity.getCacheKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getCacheKey());
                }
                statement.bindLong(2, entity.getTime());
                if (entity.getValue() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getValue());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint clash, for example a duplicate of a unique key, fail
                // this statement with an exception and undo only its own changes.
                return "INSERT OR ABORT INTO `NetCacheEntity` (`cacheKey`,`time`,`value`) VALUES (?,?,?)";
            }
        };
        this.__deleteAdapterOfNetCacheEntity = new EntityDeleteOrUpdateAdapter<NetCacheEntity>() {
            @Override
            public void bind(final SQLiteStatement statement,
                    final NetCacheEntity entity) {
                if (entity.getCacheKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getCacheKey());
                }
            }

            @Override
            public String createQuery() {
                // A null cacheKey binds NULL, and cacheKey = NULL matches nothing, so deleting
                // such an entity removes no row.
                return "DELETE FROM `NetCacheEntity` WHERE `cacheKey` = ?";
            }
        };
        this.__updateAdapterOfNetCacheEntity = new EntityDeleteOrUpdateAdapter<NetCacheEntity>() {
            @Override
            public void bind(final SQLiteStatement statement,
                    final NetCacheEntity entity) {
                if (entity.getCacheKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getCacheKey());
                }
                statement.bindLong(2, entity.getTime());
                if (entity.getValue() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getValue());
                }
                // cacheKey is bound twice: position 1 assigns it in SET and position 4 selects the
                // row in WHERE. Both come from the same getter, so the key stays the same and only
                // time and value change.
                if (entity.getCacheKey() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getCacheKey());
                }
            }

            @Override
            public String createQuery() {
                // Changes only rows whose key equals the entity's. When none match, nothing
                // changes and no error is raised.
                return "UPDATE OR ABORT `NetCacheEntity` SET `cacheKey` = ?,`time` = ?,`value` = ? WHERE `cacheKey` = ?";
            }
        };
    }

    @Override
    public Object insert(final NetCacheEntity entity, final Continuation<? super Unit> $completion) {
        // Runs with write access inside a transaction. The Object returned is Unit.INSTANCE or the
        // coroutine suspension marker.
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            __insertAdapterOfNetCacheEntity.insert(_connection, entity);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Object query(final String cacheKey, final Continuation<? super NetCacheEntity> $completion) {
        final String _sql = "SELECT * FROM NetCacheEntity where cacheKey=?";
        // Runs read-only and outside a transaction, since this single SELECT needs no grouping.
        return DBUtil.performSuspending(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (cacheKey == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, cacheKey);
                }
                final int _columnIndexOfCacheKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cacheKey");
                final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
                final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
                final NetCacheEntity _result;
                // Builds at most one entity. With no matching row, or with a null cacheKey
                // argument, the result is null.
                if (_stmt.step()) {
                    final String _tmpCacheKey;
                    if (_stmt.isNull(_columnIndexOfCacheKey)) {
                        _tmpCacheKey = null;
                    } else {
                        _tmpCacheKey = _stmt.getText(_columnIndexOfCacheKey);
                    }
                    final long _tmpTime;
                    // time feeds a primitive long, so it is read without a null check.
                    _tmpTime = _stmt.getLong(_columnIndexOfTime);
                    final String _tmpValue;
                    if (_stmt.isNull(_columnIndexOfValue)) {
                        _tmpValue = null;
                    } else {
                        _tmpValue = _stmt.getText(_columnIndexOfValue);
                    }
                    _result = new NetCacheEntity(_tmpCacheKey,_tmpTime,_tmpValue);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    @Override
    public Object update(final NetCacheEntity entity, final Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            // handle runs the UPDATE and returns the affected-row count, which is dropped here, so
            // callers cannot tell whether any row matched.
            __updateAdapterOfNetCacheEntity.handle(_connection, entity);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Object delete(final NetCacheEntity entity, final Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            __deleteAdapterOfNetCacheEntity.handle(_connection, entity);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            // Clears the whole cache in one statement, and a single step executes the DELETE.
            final String _sql = "DELETE FROM NetCacheEntity";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.step();
                return Unit.INSTANCE;
            } finally {
                _stmt.close();
            }
        }, $completion);
    }

    /**
     * Empty because the entity's columns are only String and long, which need no converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
