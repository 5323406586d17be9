/*
 * Stores and reads player video error records in the LocalPlayerVideoErrorEntity table through
 * Room. The constructor builds two statement adapters, one that inserts a whole entity and one
 * that deletes by uid. Every method then runs its work through the shared RoomDatabase, and each
 * call chooses whether it is read-only, whether it runs in a transaction, and whether it blocks or
 * suspends. The three SELECT * readers map rows to entities the same way: they look up column
 * indexes by name once, then copy each column and turn SQL NULL into Java null. One method hands
 * back a raw Cursor instead of entities.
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
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.nornelix.daqiandy.room.entity.LocalPlayerVideoErrorEntity;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The three fields are set once in the constructor and never reassigned, and every method reaches
 * the database only through __db.
 */
public final class LocalPlayerVideoErrorDao_Impl implements LocalPlayerVideoErrorDao {
    private final RoomDatabase __db;

    private final EntityInsertAdapter<LocalPlayerVideoErrorEntity> __insertAdapterOfLocalPlayerVideoErrorEntity;

    private final EntityDeleteOrUpdateAdapter<LocalPlayerVideoErrorEntity> __deleteAdapterOfLocalPlayerVideoErrorEntity;

    public LocalPlayerVideoErrorDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // The positions bound in bind must match the column list in createQuery one for one: uid
        // is 1, movieId is 2, and so on through extJson at 9. Adding a column means changing both
        // places.
        this.__insertAdapterOfLocalPlayerVideoErrorEntity = new EntityInsertAdapter<LocalPlayerVideoErrorEntity>() {
            @Override
            public void bind(final SQLiteStatement statement,
                    final LocalPlayerVideoErrorEntity entity) {
                // uid is a primitive long and is bound directly. Together with nullif in the
                // query, a uid of 0 means SQLite supplies the value.
                statement.bindLong(1, entity.getUid());
                // Each nullable String column is bound as SQL NULL when its getter returns null,
                // because bindText takes a text value. The same pattern repeats for positions 3 to
                // 9.
                if (entity.getMovieId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getMovieId());
                }
                if (entity.getEpisodeId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getEpisodeId());
                }
                if (entity.getErrorCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getErrorCode());
                }
                if (entity.getVideoUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, entity.getVideoUrl());
                }
                if (entity.getCreateTime() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getCreateTime());
                }
                if (entity.getErrorMessage() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindText(7, entity.getErrorMessage());
                }
                if (entity.getPlayerCurrentPosition() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, entity.getPlayerCurrentPosition());
                }
                if (entity.getExtJson() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, entity.getExtJson());
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound uid of 0 into NULL, so an entity built with uid 0
                // gets its uid from SQLite, while uid 7 is stored as 7. OR ABORT makes a
                // constraint clash, such as a uid already present, fail this statement with an
                // exception and undo only that statement's changes.
                return "INSERT OR ABORT INTO `LocalPlayerVideoErrorEntity` (`uid`,`movieId`,`episodeId`,`errorCode`,`videoUrl`,`createTime`,`errorMessage`,`playerCurrentPosition`,`extJson`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
        };
        // Deletion matches on uid alone, so only the uid of the passed entity matters and its
        // other fields are ignored.
        this.__deleteAdapterOfLocalPlayerVideoErrorEntity = new EntityDeleteOrUpdateAdapter<LocalPlayerVideoErrorEntity>() {
            @Override
            public void bind(final SQLiteStatement statement,
                    final LocalPlayerVideoErrorEntity entity) {
                statement.bindLong(1, entity.getUid());
            }

            @Override
            public String createQuery() {
                // If no row has that uid, the DELETE affects zero rows and does not fail.
                return "DELETE FROM `LocalPlayerVideoErrorEntity` WHERE `uid` = ?";
            }
        };
    }

    @Override
    public void deleteFilm(final LocalPlayerVideoErrorEntity videoEntity) {
        // Runs on the calling thread with write access and inside a transaction. The adapter binds
        // the entity's uid and executes the delete.
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            // handle returns the number of affected rows, and this method drops that count.
            __deleteAdapterOfLocalPlayerVideoErrorEntity.handle(_connection, videoEntity);
            return null;
        });
    }

    /**
     * Suspending insert that completes with Unit.INSTANCE once the row has been written.
     */
    @Override
    public Object insert(final LocalPlayerVideoErrorEntity errorEntity,
            final Continuation<? super Unit> $completion) {
        // Uses the same write access and transaction as deleteFilm, but suspends instead of
        // blocking. The Object returned follows the Kotlin suspend convention: it is either the
        // result or the suspension marker.
        return DBUtil.performSuspending(__db, false, true, (_connection) -> {
            __insertAdapterOfLocalPlayerVideoErrorEntity.insert(_connection, errorEntity);
            return Unit.INSTANCE;
        }, $completion);
    }

    @Override
    public List<LocalPlayerVideoErrorEntity> loadAllLocalPlayerVideoErrorEntity() {
        // Reads every row with no ORDER BY, so the list order is whatever SQLite returns. An empty
        // table gives an empty list, never null.
        final String _sql = "SELECT * FROM LocalPlayerVideoErrorEntity";
        // Runs read-only and inside a transaction, so the whole scan sees one consistent state of
        // the table.
        return DBUtil.performBlocking(__db, true, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Indexes are looked up by name once before stepping, not per row.
                // getColumnIndexOrThrow throws if the result lacks a named column, for example
                // after a schema change that removed extJson.
                final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
                final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
                final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeId");
                final int _columnIndexOfErrorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "errorCode");
                final int _columnIndexOfVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoUrl");
                final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
                final int _columnIndexOfErrorMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "errorMessage");
                final int _columnIndexOfPlayerCurrentPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playerCurrentPosition");
                final int _columnIndexOfExtJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extJson");
                final List<LocalPlayerVideoErrorEntity> _result = new ArrayList<LocalPlayerVideoErrorEntity>();
                // step returns true while a row is current and false after the last one, so the
                // loop adds exactly one entity per row.
                while (_stmt.step()) {
                    final LocalPlayerVideoErrorEntity _item;
                    final long _tmpUid;
                    // uid is read with getLong and no null check, because it feeds a primitive
                    // long.
                    _tmpUid = _stmt.getLong(_columnIndexOfUid);
                    final String _tmpMovieId;
                    // A NULL text column comes back as Java null. The same check repeats for each
                    // of the eight String columns.
                    if (_stmt.isNull(_columnIndexOfMovieId)) {
                        _tmpMovieId = null;
                    } else {
                        _tmpMovieId = _stmt.getText(_columnIndexOfMovieId);
                    }
                    final String _tmpEpisodeId;
                    if (_stmt.isNull(_columnIndexOfEpisodeId)) {
                        _tmpEpisodeId = null;
                    } else {
                        _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
                    }
                    final String _tmpErrorCode;
                    if (_stmt.isNull(_columnIndexOfErrorCode)) {
                        _tmpErrorCode = null;
                    } else {
                        _tmpErrorCode = _stmt.getText(_columnIndexOfErrorCode);
                    }
                    final String _tmpVideoUrl;
                    if (_stmt.isNull(_columnIndexOfVideoUrl)) {
                        _tmpVideoUrl = null;
                    } else {
                        _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl);
                    }
                    final String _tmpCreateTime;
                    if (_stmt.isNull(_columnIndexOfCreateTime)) {
                        _tmpCreateTime = null;
                    } else {
                        _tmpCreateTime = _stmt.getText(_columnIndexOfCreateTime);
                    }
                    final String _tmpErrorMessage;
                    if (_stmt.isNull(_columnIndexOfErrorMessage)) {
                        _tmpErrorMessage = null;
                    } else {
                        _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage);
                    }
                    final String _tmpPlayerCurrentPosition;
                    if (_stmt.isNull(_columnIndexOfPlayerCurrentPosition)) {
                        _tmpPlayerCurrentPosition = null;
                    } else {
                        _tmpPlayerCurrentPosition = _stmt.getText(_columnIndexOfPlayerCurrentPosition);
                    }
                    final String _tmpExtJson;
                    if (_stmt.isNull(_columnIndexOfExtJson)) {
                        _tmpExtJson = null;
                    } else {
                        _tmpExtJson = _stmt.getText(_columnIndexOfExtJson);
                    }
                    // The argument order must match the entity constructor's parameters, with uid
                    // first and extJson last.
                    _item = new LocalPlayerVideoErrorEntity(_tmpUid,_tmpMovieId,_tmpEpisodeId,_tmpErrorCode,_tmpVideoUrl,_tmpCreateTime,_tmpErrorMessage,_tmpPlayerCurrentPosition,_tmpExtJson);
                    _result.add(_item);
                }
                return _result;
            } finally {
                // Closing in finally releases the prepared statement even when a column lookup or
                // read throws.
                _stmt.close();
            }
        });
    }

    @Override
    public List<LocalPlayerVideoErrorEntity> loadAllLocalPlayerVideoErrorEntityLimit30() {
        // LIMIT 30 caps the list at thirty rows. With no ORDER BY, which thirty come back is left
        // to SQLite.
        final String _sql = "SELECT * FROM LocalPlayerVideoErrorEntity LIMIT 30";
        // Unlike the full scan, this runs read-only without a transaction (the third argument is
        // false).
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
                final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
                final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeId");
                final int _columnIndexOfErrorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "errorCode");
                final int _columnIndexOfVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoUrl");
                final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
                final int _columnIndexOfErrorMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "errorMessage");
                final int _columnIndexOfPlayerCurrentPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playerCurrentPosition");
                final int _columnIndexOfExtJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extJson");
                final List<LocalPlayerVideoErrorEntity> _result = new ArrayList<LocalPlayerVideoErrorEntity>();
                while (_stmt.step()) {
                    final LocalPlayerVideoErrorEntity _item;
                    final long _tmpUid;
                    _tmpUid = _stmt.getLong(_columnIndexOfUid);
                    final String _tmpMovieId;
                    if (_stmt.isNull(_columnIndexOfMovieId)) {
                        _tmpMovieId = null;
                    } else {
                        _tmpMovieId = _stmt.getText(_columnIndexOfMovieId);
                    }
                    final String _tmpEpisodeId;
                    if (_stmt.isNull(_columnIndexOfEpisodeId)) {
                        _tmpEpisodeId = null;
                    } else {
                        _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
                    }
                    final String _tmpErrorCode;
                    if (_stmt.isNull(_columnIndexOfErrorCode)) {
                        _tmpErrorCode = null;
                    } else {
                        _tmpErrorCode = _stmt.getText(_columnIndexOfErrorCode);
                    }
                    final String _tmpVideoUrl;
                    if (_stmt.isNull(_columnIndexOfVideoUrl)) {
                        _tmpVideoUrl = null;
                    } else {
                        _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl);
                    }
                    final String _tmpCreateTime;
                    if (_stmt.isNull(_columnIndexOfCreateTime)) {
                        _tmpCreateTime = null;
                    } else {
                        _tmpCreateTime = _stmt.getText(_columnIndexOfCreateTime);
                    }
                    final String _tmpErrorMessage;
                    if (_stmt.isNull(_columnIndexOfErrorMessage)) {
                        _tmpErrorMessage = null;
                    } else {
                        _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage);
                    }
                    final String _tmpPlayerCurrentPosition;
                    if (_stmt.isNull(_columnIndexOfPlayerCurrentPosition)) {
                        _tmpPlayerCurrentPosition = null;
                    } else {
                        _tmpPlayerCurrentPosition = _stmt.getText(_columnIndexOfPlayerCurrentPosition);
                    }
                    final String _tmpExtJson;
                    if (_stmt.isNull(_columnIndexOfExtJson)) {
                        _tmpExtJson = null;
                    } else {
                        _tmpExtJson = _stmt.getText(_columnIndexOfExtJson);
                    }
                    // The mapping is identical to the full scan, so both must change together if a
                    // column is added or reordered.
                    _item = new LocalPlayerVideoErrorEntity(_tmpUid,_tmpMovieId,_tmpEpisodeId,_tmpErrorCode,_tmpVideoUrl,_tmpCreateTime,_tmpErrorMessage,_tmpPlayerCurrentPosition,_tmpExtJson);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void deleteFilmAll() {
        // Removes every row in one statement. On an empty table it affects nothing and still
        // succeeds.
        final String _sql = "DELETE FROM LocalPlayerVideoErrorEntity";
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // A DELETE yields no rows, so a single step executes it and the value step returns
                // is not needed.
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return null;
        });
    }

    @Override
    public LocalPlayerVideoErrorEntity findLocalPlayerVideoErrorEntity(final String movieId,
            final String episodeId, final String errorCode, final String videoUrl) {
        // Runs read-only inside a transaction. The lambda only forwards the four arguments and the
        // connection to executeStatement, which holds the query and row mapping.
        return DBUtil.performBlocking(__db, true, true, (_connection) -> executeStatement(movieId, episodeId, errorCode, videoUrl, _connection));
    }

    /** The lookup as Room's statement lambda runs it on [_connection]. */
    public static LocalPlayerVideoErrorEntity executeStatement(final String movieId, final String episodeId,
            final String errorCode, final String videoUrl, final androidx.sqlite.SQLiteConnection _connection) {
        // All four conditions must hold at once. A null argument is bound as SQL NULL, and a
        // comparison with NULL is never true, so passing null for any argument finds no row and
        // yields null.
        final String _sql = "SELECT * FROM LocalPlayerVideoErrorEntity WHERE movieId=? and episodeId=? and errorCode=? and videoUrl=?";
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Placeholders are numbered from 1 in the order they appear in the WHERE clause:
                // movieId is 1, episodeId 2, errorCode 3 and videoUrl 4.
                int _argIndex = 1;
                if (movieId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, movieId);
                }
                _argIndex = 2;
                if (episodeId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, episodeId);
                }
                _argIndex = 3;
                if (errorCode == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, errorCode);
                }
                _argIndex = 4;
                if (videoUrl == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, videoUrl);
                }
                // Column indexes are resolved after binding but before the first step. They throw
                // if the table lacks any of the nine names.
                final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
                final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
                final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeId");
                final int _columnIndexOfErrorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "errorCode");
                final int _columnIndexOfVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "videoUrl");
                final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
                final int _columnIndexOfErrorMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "errorMessage");
                final int _columnIndexOfPlayerCurrentPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playerCurrentPosition");
                final int _columnIndexOfExtJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extJson");
                final LocalPlayerVideoErrorEntity _result;
                // Only the first matching row is read. If several rows share all four values, the
                // rest are ignored, and which one comes first is left to SQLite.
                if (_stmt.step()) {
                    final long _tmpUid;
                    _tmpUid = _stmt.getLong(_columnIndexOfUid);
                    final String _tmpMovieId;
                    if (_stmt.isNull(_columnIndexOfMovieId)) {
                        _tmpMovieId = null;
                    } else {
                        _tmpMovieId = _stmt.getText(_columnIndexOfMovieId);
                    }
                    final String _tmpEpisodeId;
                    if (_stmt.isNull(_columnIndexOfEpisodeId)) {
                        _tmpEpisodeId = null;
                    } else {
                        _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
                    }
                    final String _tmpErrorCode;
                    if (_stmt.isNull(_columnIndexOfErrorCode)) {
                        _tmpErrorCode = null;
                    } else {
                        _tmpErrorCode = _stmt.getText(_columnIndexOfErrorCode);
                    }
                    final String _tmpVideoUrl;
                    if (_stmt.isNull(_columnIndexOfVideoUrl)) {
                        _tmpVideoUrl = null;
                    } else {
                        _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl);
                    }
                    final String _tmpCreateTime;
                    if (_stmt.isNull(_columnIndexOfCreateTime)) {
                        _tmpCreateTime = null;
                    } else {
                        _tmpCreateTime = _stmt.getText(_columnIndexOfCreateTime);
                    }
                    final String _tmpErrorMessage;
                    if (_stmt.isNull(_columnIndexOfErrorMessage)) {
                        _tmpErrorMessage = null;
                    } else {
                        _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage);
                    }
                    final String _tmpPlayerCurrentPosition;
                    if (_stmt.isNull(_columnIndexOfPlayerCurrentPosition)) {
                        _tmpPlayerCurrentPosition = null;
                    } else {
                        _tmpPlayerCurrentPosition = _stmt.getText(_columnIndexOfPlayerCurrentPosition);
                    }
                    final String _tmpExtJson;
                    if (_stmt.isNull(_columnIndexOfExtJson)) {
                        _tmpExtJson = null;
                    } else {
                        _tmpExtJson = _stmt.getText(_columnIndexOfExtJson);
                    }
                    _result = new LocalPlayerVideoErrorEntity(_tmpUid,_tmpMovieId,_tmpEpisodeId,_tmpErrorCode,_tmpVideoUrl,_tmpCreateTime,_tmpErrorMessage,_tmpPlayerCurrentPosition,_tmpExtJson);
                } else {
                    // No match yields null, so callers must check the result before using it.
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
    }

    @Override
    public Cursor findCursorLocalPlayerVideoErrorEntity() {
        // Projects only four columns, so the Cursor has no uid, createTime, errorMessage,
        // playerCurrentPosition or extJson column.
        final String _sql = "SELECT movieId,episodeId,errorCode,videoUrl FROM LocalPlayerVideoErrorEntity";
        // Zero bind arguments, since the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Uses RoomDatabase's own begin, set-successful and end transaction calls rather than
        // DBUtil, and runs the query on the calling thread.
        __db.beginTransaction();
        try {
            // The caller owns the returned Cursor and must close it.
            final Cursor _result = __db.query(_statement);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction in finally runs even if query throws. If setTransactionSuccessful was
            // not reached, the transaction is rolled back.
            __db.endTransaction();
        }
    }

    /**
     * Empty because every column here is bound and read as long or String, which need no type
     * converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
