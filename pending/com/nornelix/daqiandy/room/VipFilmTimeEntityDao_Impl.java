package com.nornelix.daqiandy.room;

import androidx.room.l0_2;

import com.nornelix.daqiandy.room.entity.VipFilmTimeEntity;

import iq.b0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements VipFilmTimeEntityDao over VipFilmTimeEntity rows. The insert SQL, the update SQL,
 * both bind methods and all four readers use one fixed column order. If a field is added or moved,
 * every one of them must change together.
 */
public final class VipFilmTimeEntityDao_Impl implements VipFilmTimeEntityDao {

    private final l0_2 __db;

    private final androidx.room.c_2 __deleteAdapterOfVipFilmTimeEntity;
    private final androidx.room.e_2 __insertAdapterOfVipFilmTimeEntity;

    private final androidx.room.c_2 __updateAdapterOfVipFilmTimeEntity;

    public VipFilmTimeEntityDao_Impl(final l0_2 database) {
        this.__db = database;
        this.__insertAdapterOfVipFilmTimeEntity = new androidx.room.e_2() {
            // Narrows the untyped item. Anything that is not a VipFilmTimeEntity fails here with
            // ClassCastException.
            @Override
            public void bind(x5.c_2 statement, Object item) {
                bind(statement, (VipFilmTimeEntity) item);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns a uid of 0 into NULL, so this insert never writes 0 into uid;
                // any other uid is stored as given. OR ABORT makes a constraint conflict fail the
                // statement rather than replace the existing row.
                return "INSERT OR ABORT INTO `VipFilmTimeEntity` (`uid`,`movieId`,`episodeId`,`deviceTime`,`standardExpireTime`,`firstAccessTime`,`isTimerFinish`,`isNewPhone`,`reduceTimeState`,`reduceTime`,`userId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds in column-list order: index n is the nth column named in createQuery, counting
            // from 1. The three flags are written as 1 or 0.
            public void bind(x5.c_2 statement, VipFilmTimeEntity vipFilmTimeEntity) {
                statement.c(1, vipFilmTimeEntity.getUid());
                statement.c(2, vipFilmTimeEntity.getMovieId());
                // episodeId and userId are the only fields bound conditionally. Checking for null
                // first keeps longValue() from being called on a null Long.
                if (vipFilmTimeEntity.getEpisodeId() == null) {
                    statement.g(3);
                } else {
                    statement.c(3, vipFilmTimeEntity.getEpisodeId().longValue());
                }
                statement.c(4, vipFilmTimeEntity.getDeviceTime());
                statement.c(5, vipFilmTimeEntity.getStandardExpireTime());
                statement.c(6, vipFilmTimeEntity.getFirstAccessTime());
                statement.c(7, vipFilmTimeEntity.isTimerFinish() ? 1L : 0L);
                statement.c(8, vipFilmTimeEntity.isNewPhone() ? 1L : 0L);
                statement.c(9, vipFilmTimeEntity.getReduceTimeState() ? 1L : 0L);
                statement.c(10, vipFilmTimeEntity.getReduceTime());
                if (vipFilmTimeEntity.getUserId() == null) {
                    statement.g(11);
                } else {
                    statement.c(11, vipFilmTimeEntity.getUserId().longValue());
                }
            }
        };
        this.__deleteAdapterOfVipFilmTimeEntity = new androidx.room.c_2() {
            @Override
            public void bind(x5.c_2 statement, Object item) {
                bind(statement, (VipFilmTimeEntity) item);
            }

            @Override
            public String createQuery() {
                // Only uid picks the row, and every other field of the passed entity is ignored.
                // An entity whose uid matches no row deletes nothing.
                return "DELETE FROM `VipFilmTimeEntity` WHERE `uid` = ?";
            }

            public void bind(x5.c_2 statement, VipFilmTimeEntity vipFilmTimeEntity) {
                statement.c(1, vipFilmTimeEntity.getUid());
            }
        };
        this.__updateAdapterOfVipFilmTimeEntity = new androidx.room.c_2() {
            @Override
            public void bind(x5.c_2 statement, Object item) {
                bind(statement, (VipFilmTimeEntity) item);
            }

            @Override
            public String createQuery() {
                // There are twelve placeholders: 1 to 11 set every column, and 12 is the uid in
                // WHERE. Both 1 and 12 take getUid(), so the key is rewritten to the value it
                // already holds. Only the row with that uid changes, and an unmatched uid updates
                // nothing.
                return "UPDATE OR ABORT `VipFilmTimeEntity` SET `uid` = ?,`movieId` = ?,`episodeId` = ?,`deviceTime` = ?,`standardExpireTime` = ?,`firstAccessTime` = ?,`isTimerFinish` = ?,`isNewPhone` = ?,`reduceTimeState` = ?,`reduceTime` = ?,`userId` = ? WHERE `uid` = ?";
            }

            public void bind(x5.c_2 statement, VipFilmTimeEntity vipFilmTimeEntity) {
                statement.c(1, vipFilmTimeEntity.getUid());
                statement.c(2, vipFilmTimeEntity.getMovieId());
                if (vipFilmTimeEntity.getEpisodeId() == null) {
                    statement.g(3);
                } else {
                    statement.c(3, vipFilmTimeEntity.getEpisodeId().longValue());
                }
                statement.c(4, vipFilmTimeEntity.getDeviceTime());
                statement.c(5, vipFilmTimeEntity.getStandardExpireTime());
                statement.c(6, vipFilmTimeEntity.getFirstAccessTime());
                statement.c(7, vipFilmTimeEntity.isTimerFinish() ? 1L : 0L);
                statement.c(8, vipFilmTimeEntity.isNewPhone() ? 1L : 0L);
                statement.c(9, vipFilmTimeEntity.getReduceTimeState() ? 1L : 0L);
                statement.c(10, vipFilmTimeEntity.getReduceTime());
                if (vipFilmTimeEntity.getUserId() == null) {
                    statement.g(11);
                } else {
                    statement.c(11, vipFilmTimeEntity.getUserId().longValue());
                }
                // This is the WHERE key, so the row is found by the entity's uid, not by movieId
                // or episodeId.
                statement.c(12, vipFilmTimeEntity.getUid());
            }
        };
    }

    /**
     * The list is empty because every field is a primitive, a flag stored as 1 or 0, or a nullable
     * Long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override // com.nornelix.daqiandy.room.VipFilmTimeEntityDao
    public Object deleteItem(final VipFilmTimeEntity vipFilmTimeEntity, lq.d_2<? super b0_2> continuation) {
        return androidx.room.util.a_2.j(this.__db, continuation, new uq.b_2() {
            @Override
            public Object invoke(Object obj) {
                return VipFilmTimeEntityDao_Impl.this.runDeleteEntity(vipFilmTimeEntity, (x5.a_2) obj);
            }
        }, false, true);
    }

    /**
     * Returns at most one entity, or null. Rows with a NULL episodeId never match, because =
     * against NULL is never true in SQL.
     */
    @Override // com.nornelix.daqiandy.room.VipFilmTimeEntityDao
    public Object getVipFilmEpisodeTimeEntity(final long movieId, final long episodeId, lq.d_2<? super VipFilmTimeEntity> continuation) {
        return androidx.room.util.a_2.j(this.__db, continuation, new uq.b_2() {
            @Override
            public Object invoke(Object obj) {
                VipFilmTimeEntity runQueryVipFilmEpisodeTimeEntity;
                runQueryVipFilmEpisodeTimeEntity = VipFilmTimeEntityDao_Impl.runQueryVipFilmEpisodeTimeEntity(movieId, episodeId, (x5.a_2) obj);
                return runQueryVipFilmEpisodeTimeEntity;
            }
        }, true, false);
    }

    /**
     * Uses the same WHERE as getVipFilmTimeEntityList(movieId) but yields at most one entity. The
     * SQL has no ORDER BY, so when several episodes share a movieId, which row comes back is not
     * fixed.
     */
    @Override // com.nornelix.daqiandy.room.VipFilmTimeEntityDao
    public Object getVipFilmTimeEntity(final long movieId, lq.d_2<? super VipFilmTimeEntity> continuation) {
        return androidx.room.util.a_2.j(this.__db, continuation, new uq.b_2() {
            @Override
            public Object invoke(Object obj) {
                VipFilmTimeEntity runQueryVipFilmTimeEntityByMovie;
                runQueryVipFilmTimeEntityByMovie = VipFilmTimeEntityDao_Impl.runQueryVipFilmTimeEntityByMovie(movieId, (x5.a_2) obj);
                return runQueryVipFilmTimeEntityByMovie;
            }
        }, true, false);
    }

    /**
     * Returns all rows for movieId. The result is an empty list, never null, when none match.
     */
    @Override // com.nornelix.daqiandy.room.VipFilmTimeEntityDao
    public Object getVipFilmTimeEntityList(final long movieId, lq.d_2<? super List<VipFilmTimeEntity>> continuation) {
        return androidx.room.util.a_2.j(this.__db, continuation, new uq.b_2() {
            @Override
            public Object invoke(Object obj) {
                List runQueryVipFilmTimeEntityListByMovie;
                runQueryVipFilmTimeEntityListByMovie = VipFilmTimeEntityDao_Impl.runQueryVipFilmTimeEntityListByMovie(movieId, (x5.a_2) obj);
                return runQueryVipFilmTimeEntityListByMovie;
            }
        }, true, false);
    }

    @Override // com.nornelix.daqiandy.room.VipFilmTimeEntityDao
    public Object insert(final VipFilmTimeEntity vipFilmTimeEntity, lq.d_2<? super b0_2> continuation) {
        return androidx.room.util.a_2.j(this.__db, continuation, new uq.b_2() {
            @Override
            public Object invoke(Object obj) {
                return VipFilmTimeEntityDao_Impl.this.runInsertEntity(vipFilmTimeEntity, (x5.a_2) obj);
            }
        }, false, true);
    }

    private b0_2 runDeleteEntity(VipFilmTimeEntity vipFilmTimeEntity, x5.a_2 connection) {
        this.__deleteAdapterOfVipFilmTimeEntity.handle(connection, vipFilmTimeEntity);
        return b0_2.a;
    }

    private b0_2 runInsertEntity(VipFilmTimeEntity vipFilmTimeEntity, x5.a_2 connection) {
        this.__insertAdapterOfVipFilmTimeEntity.insert(connection, vipFilmTimeEntity);
        return b0_2.a;
    }

    /**
     * Builds at most one entity, since the row read is guarded by if rather than while. Otherwise
     * it returns null.
     */
    private static VipFilmTimeEntity runQueryVipFilmEpisodeTimeEntity(long movieId, long episodeId, x5.a_2 connection) {
        try {
            VipFilmTimeEntity vipFilmTimeEntity;
            x5.c_2 rawQuery =
                    connection.j0("SELECT * FROM VipFilmTimeEntity where movieId=? and episodeId=?");
            try {
                rawQuery.c(1, movieId);
                rawQuery.c(2, episodeId);
                // Positions are looked up by column name, once per call and before any row is
                // read.
                int columnIndexOrThrow = androidx.room.util.a_2.e(rawQuery, "uid");
                int columnIndexOrThrow2 = androidx.room.util.a_2.e(rawQuery, "movieId");
                int columnIndexOrThrow3 = androidx.room.util.a_2.e(rawQuery, "episodeId");
                int columnIndexOrThrow4 = androidx.room.util.a_2.e(rawQuery, "deviceTime");
                int columnIndexOrThrow5 = androidx.room.util.a_2.e(rawQuery, "standardExpireTime");
                int columnIndexOrThrow6 = androidx.room.util.a_2.e(rawQuery, "firstAccessTime");
                int columnIndexOrThrow7 = androidx.room.util.a_2.e(rawQuery, "isTimerFinish");
                int columnIndexOrThrow8 = androidx.room.util.a_2.e(rawQuery, "isNewPhone");
                int columnIndexOrThrow9 = androidx.room.util.a_2.e(rawQuery, "reduceTimeState");
                int columnIndexOrThrow10 = androidx.room.util.a_2.e(rawQuery, "reduceTime");
                int columnIndexOrThrow11 = androidx.room.util.a_2.e(rawQuery, "userId");
                if (rawQuery.g0()) {
                    // deviceTime and reduceTime are narrowed to int and keep their value only
                    // within int range. For example, a stored 2147483648 reads back as
                    // -2147483648. The three flags read true for any nonzero value, not just 1.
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
                // Closed on every path, including when binding or reading throws.
                rawQuery.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Maps rows the same way as the episode query, keyed on movieId alone.
     */
    private static VipFilmTimeEntity runQueryVipFilmTimeEntityByMovie(long movieId, x5.a_2 connection) {
        try {
            VipFilmTimeEntity vipFilmTimeEntity;
            x5.c_2 rawQuery = connection.j0("SELECT * FROM VipFilmTimeEntity where movieId=?");
            try {
                rawQuery.c(1, movieId);
                int columnIndexOrThrow = androidx.room.util.a_2.e(rawQuery, "uid");
                int columnIndexOrThrow2 = androidx.room.util.a_2.e(rawQuery, "movieId");
                int columnIndexOrThrow3 = androidx.room.util.a_2.e(rawQuery, "episodeId");
                int columnIndexOrThrow4 = androidx.room.util.a_2.e(rawQuery, "deviceTime");
                int columnIndexOrThrow5 = androidx.room.util.a_2.e(rawQuery, "standardExpireTime");
                int columnIndexOrThrow6 = androidx.room.util.a_2.e(rawQuery, "firstAccessTime");
                int columnIndexOrThrow7 = androidx.room.util.a_2.e(rawQuery, "isTimerFinish");
                int columnIndexOrThrow8 = androidx.room.util.a_2.e(rawQuery, "isNewPhone");
                int columnIndexOrThrow9 = androidx.room.util.a_2.e(rawQuery, "reduceTimeState");
                int columnIndexOrThrow10 = androidx.room.util.a_2.e(rawQuery, "reduceTime");
                int columnIndexOrThrow11 = androidx.room.util.a_2.e(rawQuery, "userId");
                if (rawQuery.g0()) {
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
     * Returns every row for movieId in no fixed order, or an empty list when none match.
     */
    private static List runQueryVipFilmTimeEntityListByMovie(long movieId, x5.a_2 connection) {
        try {
            x5.c_2 rawQuery = connection.j0("SELECT * FROM VipFilmTimeEntity where movieId=?");
            try {
                rawQuery.c(1, movieId);
                int columnIndexOrThrow = androidx.room.util.a_2.e(rawQuery, "uid");
                int columnIndexOrThrow2 = androidx.room.util.a_2.e(rawQuery, "movieId");
                int columnIndexOrThrow3 = androidx.room.util.a_2.e(rawQuery, "episodeId");
                int columnIndexOrThrow4 = androidx.room.util.a_2.e(rawQuery, "deviceTime");
                int columnIndexOrThrow5 = androidx.room.util.a_2.e(rawQuery, "standardExpireTime");
                int columnIndexOrThrow6 = androidx.room.util.a_2.e(rawQuery, "firstAccessTime");
                int columnIndexOrThrow7 = androidx.room.util.a_2.e(rawQuery, "isTimerFinish");
                int columnIndexOrThrow8 = androidx.room.util.a_2.e(rawQuery, "isNewPhone");
                int columnIndexOrThrow9 = androidx.room.util.a_2.e(rawQuery, "reduceTimeState");
                int columnIndexOrThrow10 = androidx.room.util.a_2.e(rawQuery, "reduceTime");
                int columnIndexOrThrow11 = androidx.room.util.a_2.e(rawQuery, "userId");
                ArrayList arrayList = new ArrayList();
                while (rawQuery.g0()) {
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
     * Matches on uid; the update adapter shows the bind layout.
     */
    private b0_2 runUpdateEntity(VipFilmTimeEntity vipFilmTimeEntity, x5.a_2 connection) {
        this.__updateAdapterOfVipFilmTimeEntity.handle(connection, vipFilmTimeEntity);
        return b0_2.a;
    }

    /**
     * Uses the same adapter as runUpdateEntity, so each element is matched on its own uid.
     */
    private b0_2 runUpdateEntityList(List list, x5.a_2 connection) {
        this.__updateAdapterOfVipFilmTimeEntity.handleMultiple(connection, list);
        return b0_2.a;
    }

    @Override // com.nornelix.daqiandy.room.VipFilmTimeEntityDao
    public Object update(final VipFilmTimeEntity vipFilmTimeEntity, lq.d_2<? super b0_2> continuation) {
        return androidx.room.util.a_2.j(this.__db, continuation, new uq.b_2() {
            @Override
            public Object invoke(Object obj) {
                return VipFilmTimeEntityDao_Impl.this.runUpdateEntity(vipFilmTimeEntity, (x5.a_2) obj);
            }
        }, false, true);
    }

    @Override // com.nornelix.daqiandy.room.VipFilmTimeEntityDao
    public Object updateVipFilmTimeEntityList(final List<VipFilmTimeEntity> list, lq.d_2<? super b0_2> continuation) {
        return androidx.room.util.a_2.j(this.__db, continuation, new uq.b_2() {
            @Override
            public Object invoke(Object obj) {
                return VipFilmTimeEntityDao_Impl.this.runUpdateEntityList(list, (x5.a_2) obj);
            }
        }, false, true);
    }

    /**
     * This no-argument overload returns every stored row, whatever its movieId.
     */
    @Override // com.nornelix.daqiandy.room.VipFilmTimeEntityDao
    public Object getVipFilmTimeEntityList(lq.d_2<? super List<VipFilmTimeEntity>> continuation) {
        return androidx.room.util.a_2.j(this.__db, continuation, new uq.b_2() {
            @Override
            public Object invoke(Object obj) {
                List runQueryAllVipFilmTimeEntities;
                runQueryAllVipFilmTimeEntities = VipFilmTimeEntityDao_Impl.runQueryAllVipFilmTimeEntities((x5.a_2) obj);
                return runQueryAllVipFilmTimeEntities;
            }
        }, true, false);
    }

    /**
     * Same row mapping as the per-movie list; only the SQL differs, with no WHERE and no bound
     * arguments.
     */
    private static List runQueryAllVipFilmTimeEntities(x5.a_2 connection) {
        try {
            x5.c_2 rawQuery = connection.j0("SELECT * FROM VipFilmTimeEntity");
            try {
                int columnIndexOrThrow = androidx.room.util.a_2.e(rawQuery, "uid");
                int columnIndexOrThrow2 = androidx.room.util.a_2.e(rawQuery, "movieId");
                int columnIndexOrThrow3 = androidx.room.util.a_2.e(rawQuery, "episodeId");
                int columnIndexOrThrow4 = androidx.room.util.a_2.e(rawQuery, "deviceTime");
                int columnIndexOrThrow5 = androidx.room.util.a_2.e(rawQuery, "standardExpireTime");
                int columnIndexOrThrow6 = androidx.room.util.a_2.e(rawQuery, "firstAccessTime");
                int columnIndexOrThrow7 = androidx.room.util.a_2.e(rawQuery, "isTimerFinish");
                int columnIndexOrThrow8 = androidx.room.util.a_2.e(rawQuery, "isNewPhone");
                int columnIndexOrThrow9 = androidx.room.util.a_2.e(rawQuery, "reduceTimeState");
                int columnIndexOrThrow10 = androidx.room.util.a_2.e(rawQuery, "reduceTime");
                int columnIndexOrThrow11 = androidx.room.util.a_2.e(rawQuery, "userId");
                ArrayList arrayList = new ArrayList();
                while (rawQuery.g0()) {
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
        throw (T) thrown;
    }
}
