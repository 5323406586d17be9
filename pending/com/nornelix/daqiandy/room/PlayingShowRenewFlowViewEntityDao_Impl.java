package com.nornelix.daqiandy.room;

import androidx.room.RoomDatabase;

import com.nornelix.daqiandy.room.entity.PlayingShowRenewFlowViewEntity;

import iq.b0_2;

import java.util.Collections;
import java.util.List;

public final class PlayingShowRenewFlowViewEntityDao_Impl implements PlayingShowRenewFlowViewEntityDao {
    private final RoomDatabase __db;
    private final androidx.room.EntityInsertAdapter<PlayingShowRenewFlowViewEntity> __insertAdapterOfPlayingShowRenewFlowViewEntity;
    private final androidx.room.EntityDeleteOrUpdateAdapter<PlayingShowRenewFlowViewEntity> __updateAdapterOfPlayingShowRenewFlowViewEntity;

    public PlayingShowRenewFlowViewEntityDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfPlayingShowRenewFlowViewEntity = new androidx.room.EntityInsertAdapter<PlayingShowRenewFlowViewEntity>() {
            @Override
            public String createQuery() {
                // An id of 0 is sent as NULL through nullif, so an entity that has no key yet is
                // not stored with a literal 0. OR ABORT makes a conflicting row fail the statement
                // instead of replacing the existing one.
                return "INSERT OR ABORT INTO `PlayingShowRenewFlowViewEntity` (`id`,`uid`,`movieId`,`eid`) VALUES (nullif(?, 0),?,?,?)";
            }

            public void bind(x5.c_2 statement, PlayingShowRenewFlowViewEntity playingShowRenewFlowViewEntity) {
                statement.c(1, playingShowRenewFlowViewEntity.getId());
                statement.c(2, playingShowRenewFlowViewEntity.getUid());
                statement.c(3, playingShowRenewFlowViewEntity.getMovieId());
                statement.c(4, playingShowRenewFlowViewEntity.getEid());
            }
        };
        this.__updateAdapterOfPlayingShowRenewFlowViewEntity = new androidx.room.EntityDeleteOrUpdateAdapter<PlayingShowRenewFlowViewEntity>() {
            @Override
            public String createQuery() {
                // Every column, id included, is rewritten on the row whose id matches. An entity
                // whose id matches no row changes nothing and is not an error.
                return "UPDATE OR ABORT `PlayingShowRenewFlowViewEntity` SET `id` = ?,`uid` = ?,`movieId` = ?,`eid` = ? WHERE `id` = ?";
            }

            public void bind(x5.c_2 statement, PlayingShowRenewFlowViewEntity playingShowRenewFlowViewEntity) {
                statement.c(1, playingShowRenewFlowViewEntity.getId());
                statement.c(2, playingShowRenewFlowViewEntity.getUid());
                statement.c(3, playingShowRenewFlowViewEntity.getMovieId());
                statement.c(4, playingShowRenewFlowViewEntity.getEid());
                // Position 5 is the WHERE key, so the same id is bound twice. If it were left
                // unbound, the WHERE would compare against NULL and no row would ever be updated.
                statement.c(5, playingShowRenewFlowViewEntity.getId());
            }
        };
    }

    // Entry points used by the task objects handed to the database.
    public static b0_2 runInsert(PlayingShowRenewFlowViewEntityDao_Impl impl, PlayingShowRenewFlowViewEntity playingShowRenewFlowViewEntity, x5.a_2 connection) {
        return impl.insertEntity(playingShowRenewFlowViewEntity, connection);
    }

    public static b0_2 runDeleteByUidMovieIdAndEid(long uid, long movieId, long eid, x5.a_2 connection) {
        return deleteByUidMovieIdAndEidInTx(uid, movieId, eid, connection);
    }

    public static PlayingShowRenewFlowViewEntity runFindByUidMovieIdAndEid(long uid, long movieId, long eid, x5.a_2 connection) {
        return findByUidMovieIdAndEidInTx(uid, movieId, eid, connection);
    }

    public static b0_2 runUpdate(PlayingShowRenewFlowViewEntityDao_Impl impl, PlayingShowRenewFlowViewEntity playingShowRenewFlowViewEntity, x5.a_2 connection) {
        return impl.updateEntity(playingShowRenewFlowViewEntity, connection);
    }

    /**
     * No type converters are needed because every column is bound and read as a long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Removes every row that matches all three values. Zero matches is not an error.
     */
    private static b0_2 deleteByUidMovieIdAndEidInTx(long uid, long movieId, long eid, x5.a_2 connection) {
        x5.c_2 statement = connection.j0("DELETE FROM PlayingShowRenewFlowViewEntity WHERE uid = ? AND movieId = ? AND eid = ?");
        try {
            statement.c(1, uid);
            statement.c(2, movieId);
            statement.c(3, eid);
            statement.g0();
            return b0_2.a;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns null when nothing matches. When several rows match, only the first is returned,
     * because nothing here enforces that the three values are unique together.
     */
    private static PlayingShowRenewFlowViewEntity findByUidMovieIdAndEidInTx(long uid, long movieId, long eid, x5.a_2 connection) {
        x5.c_2 statement = connection.j0("SELECT * FROM PlayingShowRenewFlowViewEntity WHERE uid = ? AND movieId = ? AND eid = ?");
        try {
            statement.c(1, uid);
            statement.c(2, movieId);
            statement.c(3, eid);
            // Column positions are looked up by name because SELECT * leaves their order to the
            // table definition.
            int idIndex = androidx.room.util.a_2.e(statement, "id");
            int uidIndex = androidx.room.util.a_2.e(statement, "uid");
            int movieIdIndex = androidx.room.util.a_2.e(statement, "movieId");
            int eidIndex = androidx.room.util.a_2.e(statement, "eid");
            PlayingShowRenewFlowViewEntity playingShowRenewFlowViewEntity = null;
            if (statement.g0()) {
                playingShowRenewFlowViewEntity = new PlayingShowRenewFlowViewEntity(statement.getLong(idIndex), statement.getLong(uidIndex), statement.getLong(movieIdIndex), statement.getLong(eidIndex));
            }
            return playingShowRenewFlowViewEntity;
        } finally {
            statement.close();
        }
    }

    private b0_2 insertEntity(PlayingShowRenewFlowViewEntity playingShowRenewFlowViewEntity, x5.a_2 connection) {
        this.__insertAdapterOfPlayingShowRenewFlowViewEntity.insert(connection, playingShowRenewFlowViewEntity);
        return b0_2.a;
    }

    private b0_2 updateEntity(PlayingShowRenewFlowViewEntity playingShowRenewFlowViewEntity, x5.a_2 connection) {
        this.__updateAdapterOfPlayingShowRenewFlowViewEntity.handle(connection, playingShowRenewFlowViewEntity);
        return b0_2.a;
    }

    @Override // com.nornelix.daqiandy.room.PlayingShowRenewFlowViewEntityDao
    public Object deleteByUidMovieIdAndEid(final long uid, final long movieId, final long eid, lq.d_2<? super b0_2> continuation) {
        // Delete and find build the same task class and differ only in the trailing 1 versus 0, so
        // that value decides which operation runs.
        return androidx.room.util.a_2.j(this.__db, continuation, new PlayingShowRenewFlowTimeQuery(uid, movieId, eid, 1), false, true);
    }

    @Override // com.nornelix.daqiandy.room.PlayingShowRenewFlowViewEntityDao
    public Object findByUidMovieIdAndEid(final long uid, final long movieId, final long eid, lq.d_2<? super PlayingShowRenewFlowViewEntity> continuation) {
        return androidx.room.util.a_2.j(this.__db, continuation, new PlayingShowRenewFlowTimeQuery(uid, movieId, eid, 0), true, false);
    }

    @Override // com.nornelix.daqiandy.room.PlayingShowRenewFlowViewEntityDao
    public Object insert(PlayingShowRenewFlowViewEntity playingShowRenewFlowViewEntity, lq.d_2<? super b0_2> continuation) {
        // Insert and update also share one task class, told apart only by the trailing 0 versus 1.
        return androidx.room.util.a_2.j(this.__db, continuation, new PlayingShowRenewFlowTask(this, playingShowRenewFlowViewEntity, 0), false, true);
    }

    @Override // com.nornelix.daqiandy.room.PlayingShowRenewFlowViewEntityDao
    public Object update(PlayingShowRenewFlowViewEntity playingShowRenewFlowViewEntity, lq.d_2<? super b0_2> continuation) {
        return androidx.room.util.a_2.j(this.__db, continuation, new PlayingShowRenewFlowTask(this, playingShowRenewFlowViewEntity, 1), false, true);
    }
}
