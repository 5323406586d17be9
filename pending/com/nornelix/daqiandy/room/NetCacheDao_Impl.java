package com.nornelix.daqiandy.room;

import androidx.room.l0_2;

import com.nornelix.daqiandy.room.entity.NetCacheEntity;

import iq.b0_2;

import java.util.Collections;
import java.util.List;

/**
 * Key-value cache stored in NetCacheEntity. Insert, update, delete and query all locate rows
 * through cacheKey.
 */
public final class NetCacheDao_Impl implements NetCacheDao {
    private final l0_2 __db;

    private final androidx.room.e_2<NetCacheEntity> __insertAdapterOfNetCacheEntity;

    private final androidx.room.c_2<NetCacheEntity> __deleteAdapterOfNetCacheEntity;

    private final androidx.room.c_2<NetCacheEntity> __updateAdapterOfNetCacheEntity;

    public NetCacheDao_Impl(final l0_2 __db) {
        this.__db = __db;
        this.__insertAdapterOfNetCacheEntity = new androidx.room.e_2<NetCacheEntity>() {
            @Override
            public void bind(final x5.c_2 statement,
                    final NetCacheEntity entity) {
                if (entity.getCacheKey() == null) {
                    statement.g(1);
                } else {
                    statement.h(1, entity.getCacheKey());
                }
                statement.c(2, entity.getTime());
                if (entity.getValue() == null) {
                    statement.g(3);
                } else {
                    statement.h(3, entity.getValue());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict fail the insert rather than overwrite the
                // existing row.
                return "INSERT OR ABORT INTO `NetCacheEntity` (`cacheKey`,`time`,`value`) VALUES (?,?,?)";
            }
        };
        this.__deleteAdapterOfNetCacheEntity = new androidx.room.c_2<NetCacheEntity>() {
            @Override
            public void bind(final x5.c_2 statement,
                    final NetCacheEntity entity) {
                if (entity.getCacheKey() == null) {
                    statement.g(1);
                } else {
                    statement.h(1, entity.getCacheKey());
                }
            }

            @Override
            public String createQuery() {
                // A row whose cacheKey is NULL can never match this WHERE, since NULL equals
                // nothing in SQL.
                return "DELETE FROM `NetCacheEntity` WHERE `cacheKey` = ?";
            }
        };
        this.__updateAdapterOfNetCacheEntity = new androidx.room.c_2<NetCacheEntity>() {
            @Override
            public void bind(final x5.c_2 statement,
                    final NetCacheEntity entity) {
                if (entity.getCacheKey() == null) {
                    statement.g(1);
                } else {
                    statement.h(1, entity.getCacheKey());
                }
                statement.c(2, entity.getTime());
                if (entity.getValue() == null) {
                    statement.g(3);
                } else {
                    statement.h(3, entity.getValue());
                }
                // cacheKey is bound twice, as the SET value and as the WHERE key, both from the
                // same entity. An update therefore never renames a key; it rewrites time and value
                // of the row that already holds it.
                if (entity.getCacheKey() == null) {
                    statement.g(4);
                } else {
                    statement.h(4, entity.getCacheKey());
                }
            }

            @Override
            public String createQuery() {
                // When no row holds the key, the UPDATE changes zero rows and inserts nothing.
                return "UPDATE OR ABORT `NetCacheEntity` SET `cacheKey` = ?,`time` = ?,`value` = ? WHERE `cacheKey` = ?";
            }
        };
    }

    @Override
    public Object insert(final NetCacheEntity entity, final lq.d_2<? super b0_2> $completion) {
        return androidx.room.util.a_2.j(__db, $completion, (_connection) -> {
            __insertAdapterOfNetCacheEntity.insert(_connection, entity);
            return b0_2.a;
        }, false, true);
    }

    /**
     * Completes with null when no row holds cacheKey. At most one row is read.
     */
    @Override
    public Object query(final String cacheKey, final lq.d_2<? super NetCacheEntity> $completion) {
        final String _sql = "SELECT * FROM NetCacheEntity where cacheKey=?";
        return androidx.room.util.a_2.j(__db, $completion, (_connection) -> {
            final x5.c_2 _stmt = _connection.j0(_sql);
            try {
                int _argIndex = 1;
                if (cacheKey == null) {
                    _stmt.g(_argIndex);
                } else {
                    _stmt.h(_argIndex, cacheKey);
                }
                final int _columnIndexOfCacheKey = androidx.room.util.a_2.e(_stmt, "cacheKey");
                final int _columnIndexOfTime = androidx.room.util.a_2.e(_stmt, "time");
                final int _columnIndexOfValue = androidx.room.util.a_2.e(_stmt, "value");
                final NetCacheEntity _result;
                if (_stmt.g0()) {
                    final String _tmpCacheKey;
                    if (_stmt.isNull(_columnIndexOfCacheKey)) {
                        _tmpCacheKey = null;
                    } else {
                        _tmpCacheKey = _stmt.W(_columnIndexOfCacheKey);
                    }
                    final long _tmpTime;
                    _tmpTime = _stmt.getLong(_columnIndexOfTime);
                    final String _tmpValue;
                    if (_stmt.isNull(_columnIndexOfValue)) {
                        _tmpValue = null;
                    } else {
                        _tmpValue = _stmt.W(_columnIndexOfValue);
                    }
                    _result = new NetCacheEntity(_tmpCacheKey,_tmpTime,_tmpValue);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        }, true, false);
    }

    @Override
    public Object update(final NetCacheEntity entity, final lq.d_2<? super b0_2> $completion) {
        return androidx.room.util.a_2.j(__db, $completion, (_connection) -> {
            __updateAdapterOfNetCacheEntity.handle(_connection, entity);
            return b0_2.a;
        }, false, true);
    }

    @Override
    public Object delete(final NetCacheEntity entity, final lq.d_2<? super b0_2> $completion) {
        return androidx.room.util.a_2.j(__db, $completion, (_connection) -> {
            __deleteAdapterOfNetCacheEntity.handle(_connection, entity);
            return b0_2.a;
        }, false, true);
    }

    /**
     * Empties the whole cache table in one statement.
     */
    @Override
    public Object deleteAll(final lq.d_2<? super b0_2> $completion) {
        return androidx.room.util.a_2.j(__db, $completion, (_connection) -> {
            final String _sql = "DELETE FROM NetCacheEntity";
            final x5.c_2 _stmt = _connection.j0(_sql);
            try {
                _stmt.g0();
                return b0_2.a;
            } finally {
                _stmt.close();
            }
        }, false, true);
    }

    /**
     * Empty because cacheKey, time and value are plain String and long columns.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
