/*
 * Stores and reads PlayingShowRenewFlowViewEntity rows through Room, each row holding an id plus
 * uid, movieId and eid numbers. The constructor builds an insert adapter and an update adapter
 * around the shared RoomDatabase. The suspending DAO methods hand their work to
 * DBUtil.performSuspending, which supplies a SQLiteConnection that passes through the static run*
 * methods into private helpers. Each helper prepares, binds, steps and closes one statement.
 * Writes get a writable connection inside a transaction, while the lookup runs read-only without
 * one.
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

import com.nornelix.daqiandy.room.entity.PlayingShowRenewFlowViewEntity;


import java.util.Collections;
import java.util.List;

public final class PlayingShowRenewFlowViewEntityDao_Impl implements PlayingShowRenewFlowViewEntityDao {
    /**
     * Shared by every call; it supplies the connection for each statement and the transaction
     * around writes.
     */
    private final RoomDatabase __db;
    private final androidx.room.EntityInsertAdapter<PlayingShowRenewFlowViewEntity> __insertAdapterOfPlayingShowRenewFlowViewEntity;
    private final androidx.room.EntityDeleteOrUpdateAdapter<PlayingShowRenewFlowViewEntity> __updateAdapterOfPlayingShowRenewFlowViewEntity;

    public PlayingShowRenewFlowViewEntityDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfPlayingShowRenewFlowViewEntity = new androidx.room.EntityInsertAdapter<PlayingShowRenewFlowViewEntity>() {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a new entity with id 0 is left for the
                // database to number, while any other id is inserted as given; OR ABORT makes a
                // constraint clash throw instead of replacing the existing row.
                return "INSERT OR ABORT INTO `PlayingShowRenewFlowViewEntity` (`id`,`uid`,`movieId`,`eid`) VALUES (nullif(?, 0),?,?,?)";
            }

            // Parameter positions start at 1 and must follow the column list above: id, uid,
            // movieId, eid.
            public void bind(SQLiteStatement statement, PlayingShowRenewFlowViewEntity playingShowRenewFlowViewEntity) {
                statement.bindLong(1, playingShowRenewFlowViewEntity.getId());
                statement.bindLong(2, playingShowRenewFlowViewEntity.getUid());
                statement.bindLong(3, playingShowRenewFlowViewEntity.getMovieId());
                statement.bindLong(4, playingShowRenewFlowViewEntity.getEid());
            }
        };
        this.__updateAdapterOfPlayingShowRenewFlowViewEntity = new androidx.room.EntityDeleteOrUpdateAdapter<PlayingShowRenewFlowViewEntity>() {
            @Override
            public String createQuery() {
                // The id is bound twice, once as the new value and once to pick the row, so the
                // matched row keeps its id and only uid, movieId and eid change; an id that
                // matches no row updates nothing and raises no error.
                return "UPDATE OR ABORT `PlayingShowRenewFlowViewEntity` SET `id` = ?,`uid` = ?,`movieId` = ?,`eid` = ? WHERE `id` = ?";
            }

            public void bind(SQLiteStatement statement, PlayingShowRenewFlowViewEntity playingShowRenewFlowViewEntity) {
                statement.bindLong(1, playingShowRenewFlowViewEntity.getId());
                statement.bindLong(2, playingShowRenewFlowViewEntity.getUid());
                statement.bindLong(3, playingShowRenewFlowViewEntity.getMovieId());
                statement.bindLong(4, playingShowRenewFlowViewEntity.getEid());
                // Fills the WHERE slot; if it were left unbound it would stay NULL, and id = NULL
                // matches no row.
                statement.bindLong(5, playingShowRenewFlowViewEntity.getId());
            }
        };
    }

    // Entry points used by the task objects handed to the database.
    public static Unit runInsert(PlayingShowRenewFlowViewEntityDao_Impl impl, PlayingShowRenewFlowViewEntity playingShowRenewFlowViewEntity, SQLiteConnection connection) {
        return impl.insertEntity(playingShowRenewFlowViewEntity, connection);
    }

    public static Unit runDeleteByUidMovieIdAndEid(long uid, long movieId, long eid, SQLiteConnection connection) {
        return deleteByUidMovieIdAndEidInTx(uid, movieId, eid, connection);
    }

    public static PlayingShowRenewFlowViewEntity runFindByUidMovieIdAndEid(long uid, long movieId, long eid, SQLiteConnection connection) {
        return findByUidMovieIdAndEidInTx(uid, movieId, eid, connection);
    }

    public static Unit runUpdate(PlayingShowRenewFlowViewEntityDao_Impl impl, PlayingShowRenewFlowViewEntity playingShowRenewFlowViewEntity, SQLiteConnection connection) {
        return impl.updateEntity(playingShowRenewFlowViewEntity, connection);
    }

    /**
     * Empty because every field maps straight to an integer column.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private static Unit deleteByUidMovieIdAndEidInTx(long uid, long movieId, long eid, SQLiteConnection connection) {
        // Removes every row whose three numbers all match, not just one; if none match, nothing
        // changes.
        SQLiteStatement statement = connection.prepare("DELETE FROM PlayingShowRenewFlowViewEntity WHERE uid = ? AND movieId = ? AND eid = ?");
        try {
            statement.bindLong(1, uid);
            statement.bindLong(2, movieId);
            statement.bindLong(3, eid);
            statement.step();
            return Unit.INSTANCE;
        } finally {
            // Closing in finally releases the prepared statement even when binding or stepping
            // throws.
            statement.close();
        }
    }

    private static PlayingShowRenewFlowViewEntity findByUidMovieIdAndEidInTx(long uid, long movieId, long eid, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare("SELECT * FROM PlayingShowRenewFlowViewEntity WHERE uid = ? AND movieId = ? AND eid = ?");
        try {
            statement.bindLong(1, uid);
            statement.bindLong(2, movieId);
            statement.bindLong(3, eid);
            // Indexes are looked up by name in the SELECT * result, so a column missing from the
            // table throws here instead of being read from the wrong position.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int uidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uid");
            int movieIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "movieId");
            int eidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "eid");
            PlayingShowRenewFlowViewEntity playingShowRenewFlowViewEntity = null;
            // Only the first result row is read, and with no ORDER BY SQLite decides which of
            // several matches that is; no match leaves the result null.
            if (statement.step()) {
                playingShowRenewFlowViewEntity = new PlayingShowRenewFlowViewEntity(statement.getLong(idIndex), statement.getLong(uidIndex), statement.getLong(movieIdIndex), statement.getLong(eidIndex));
            }
            return playingShowRenewFlowViewEntity;
        } finally {
            statement.close();
        }
    }

    private Unit insertEntity(PlayingShowRenewFlowViewEntity playingShowRenewFlowViewEntity, SQLiteConnection connection) {
        this.__insertAdapterOfPlayingShowRenewFlowViewEntity.insert(connection, playingShowRenewFlowViewEntity);
        return Unit.INSTANCE;
    }

    private Unit updateEntity(PlayingShowRenewFlowViewEntity playingShowRenewFlowViewEntity, SQLiteConnection connection) {
        // handle binds the entity into the UPDATE and runs it; the count of changed rows it
        // reports is not passed on.
        this.__updateAdapterOfPlayingShowRenewFlowViewEntity.handle(connection, playingShowRenewFlowViewEntity);
        return Unit.INSTANCE;
    }

    @Override // com.nornelix.daqiandy.room.PlayingShowRenewFlowViewEntityDao
    public Object deleteByUidMovieIdAndEid(final long uid, final long movieId, final long eid, Continuation<? super Unit> continuation) {
        // The flags are read-only false and in-transaction true, so the delete runs on a writable
        // connection and commits or rolls back as one unit; the returned Object is either the
        // result or the coroutine suspension marker.
        return DBUtil.performSuspending(this.__db, false, true, new PlayingShowRenewFlowTimeQuery(uid, movieId, eid, 1), continuation);
    }

    @Override // com.nornelix.daqiandy.room.PlayingShowRenewFlowViewEntityDao
    public Object findByUidMovieIdAndEid(final long uid, final long movieId, final long eid, Continuation<? super PlayingShowRenewFlowViewEntity> continuation) {
        // Read-only with no transaction, since one SELECT needs neither; the continuation later
        // receives the entity or null.
        return DBUtil.performSuspending(this.__db, true, false, new PlayingShowRenewFlowTimeQuery(uid, movieId, eid, 0), continuation);
    }

    @Override // com.nornelix.daqiandy.room.PlayingShowRenewFlowViewEntityDao
    public Object insert(PlayingShowRenewFlowViewEntity playingShowRenewFlowViewEntity, Continuation<? super Unit> continuation) {
        // If the INSERT aborts on a conflict, the transaction rolls back and the exception reaches
        // the caller.
        return DBUtil.performSuspending(this.__db, false, true, new PlayingShowRenewFlowTask(this, playingShowRenewFlowViewEntity, 0), continuation);
    }

    @Override // com.nornelix.daqiandy.room.PlayingShowRenewFlowViewEntityDao
    public Object update(PlayingShowRenewFlowViewEntity playingShowRenewFlowViewEntity, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.__db, false, true, new PlayingShowRenewFlowTask(this, playingShowRenewFlowViewEntity, 1), continuation);
    }
}
