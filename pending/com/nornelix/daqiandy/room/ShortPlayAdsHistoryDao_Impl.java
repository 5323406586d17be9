package com.nornelix.daqiandy.room;

import androidx.room.RoomDatabase;

import com.nornelix.daqiandy.room.entity.ShortPlayAdsHistoryEntity;

import app.adapter.ActionDispatcher;

import iq.b0_2;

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
                // Here nullif applies to uid, the first column, so a uid of 0 is stored as NULL.
                // OR ABORT fails the insert on a conflicting row rather than replacing it.
                return "INSERT OR ABORT INTO `ShortPlayAdsHistoryEntity` (`uid`,`movieId`,`episodeId`) VALUES (nullif(?, 0),?,?)";
            }

            public void bind(x5.c_2 statement, ShortPlayAdsHistoryEntity shortPlayAdsHistoryEntity) {
                statement.c(1, shortPlayAdsHistoryEntity.getUid());
                statement.c(2, shortPlayAdsHistoryEntity.getMovieId());
                // A null episodeId is written as SQL NULL, not 0. This keeps it distinct from an
                // episode whose id is actually 0.
                if (shortPlayAdsHistoryEntity.getEpisodeId() == null) {
                    statement.g(3);
                } else {
                    statement.c(3, shortPlayAdsHistoryEntity.getEpisodeId().longValue());
                }
            }
        };
    }

    // Entry points used by the task objects handed to the database.
    public static b0_2 runInsert(ShortPlayAdsHistoryDao_Impl impl, ShortPlayAdsHistoryEntity shortPlayAdsHistoryEntity, x5.a_2 connection) {
        return impl.insertEntity(shortPlayAdsHistoryEntity, connection);
    }

    public static ShortPlayAdsHistoryEntity runQuery(long movieId, long episodeId, x5.a_2 connection) {
        return queryInTx(movieId, episodeId, connection);
    }

    public static List runQueryAll(long movieId, x5.a_2 connection) {
        return queryAllInTx(movieId, connection);
    }

    /**
     * No type converters are needed because every column is a long, with episodeId nullable.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    private b0_2 insertEntity(ShortPlayAdsHistoryEntity shortPlayAdsHistoryEntity, x5.a_2 connection) {
        this.__insertAdapterOfShortPlayAdsHistoryEntity.insert(connection, shortPlayAdsHistoryEntity);
        return b0_2.a;
    }

    private static ShortPlayAdsHistoryEntity queryInTx(long movieId, long episodeId, x5.a_2 connection) {
        // episodeId is a primitive long here, so rows stored with a NULL episodeId can never
        // match. Only the first matching row is returned, and null is returned if there is none.
        x5.c_2 statement = connection.j0("select * from ShortPlayAdsHistoryEntity where movieId=? And episodeId=?");
        try {
            statement.c(1, movieId);
            statement.c(2, episodeId);
            int uidIndex = androidx.room.util.a_2.e(statement, "uid");
            int movieIdIndex = androidx.room.util.a_2.e(statement, "movieId");
            int episodeIdIndex = androidx.room.util.a_2.e(statement, "episodeId");
            ShortPlayAdsHistoryEntity shortPlayAdsHistoryEntity = null;
            if (statement.g0()) {
                // episodeId is read back as null when the column is NULL, so the entity keeps the
                // same nullability it was written with.
                shortPlayAdsHistoryEntity = new ShortPlayAdsHistoryEntity(statement.getLong(uidIndex), statement.getLong(movieIdIndex), statement.isNull(episodeIdIndex) ? null : Long.valueOf(statement.getLong(episodeIdIndex)));
            }
            return shortPlayAdsHistoryEntity;
        } finally {
            statement.close();
        }
    }

    private static List queryAllInTx(long movieId, x5.a_2 connection) {
        // Unlike queryInTx, this keeps rows whose episodeId is NULL. There is no ORDER BY, so row
        // order is unspecified, and no match gives an empty list.
        x5.c_2 statement = connection.j0("select * from ShortPlayAdsHistoryEntity where movieId=?");
        try {
            statement.c(1, movieId);
            int uidIndex = androidx.room.util.a_2.e(statement, "uid");
            int movieIdIndex = androidx.room.util.a_2.e(statement, "movieId");
            int episodeIdIndex = androidx.room.util.a_2.e(statement, "episodeId");
            ArrayList arrayList = new ArrayList();
            while (statement.g0()) {
                arrayList.add(new ShortPlayAdsHistoryEntity(statement.getLong(uidIndex), statement.getLong(movieIdIndex), statement.isNull(episodeIdIndex) ? null : Long.valueOf(statement.getLong(episodeIdIndex))));
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }

    @Override // com.nornelix.daqiandy.room.ShortPlayAdsHistoryDao
    public Object insert(ShortPlayAdsHistoryEntity shortPlayAdsHistoryEntity, lq.d_2<? super b0_2> continuation) {
        return androidx.room.util.a_2.j(this.__db, continuation, new ActionDispatcher(this, shortPlayAdsHistoryEntity, 8), false, true);
    }

    @Override // com.nornelix.daqiandy.room.ShortPlayAdsHistoryDao
    public Object query(final long movieId, final long episodeId, lq.d_2<? super ShortPlayAdsHistoryEntity> continuation) {
        return androidx.room.util.a_2.j(this.__db, continuation, new PlayerHistoryTimeQuery(movieId, episodeId, 3), true, false);
    }

    @Override // com.nornelix.daqiandy.room.ShortPlayAdsHistoryDao
    public Object queryAll(final long movieId, lq.d_2<? super List<ShortPlayAdsHistoryEntity>> continuation) {
        return androidx.room.util.a_2.j(this.__db, continuation, new DaoLongArgDispatcher(movieId, 12), true, false);
    }
}
