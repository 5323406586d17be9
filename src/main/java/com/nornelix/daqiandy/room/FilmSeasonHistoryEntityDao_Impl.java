/*
 * Stores and reads FilmSeasonHistoryEntity rows (uid, userId, nullable movieId and episodeId, and
 * a hasReSort flag) through Room. The constructor builds three adapters: insert, delete-by-uid and
 * update-by-uid. insert, deleteFilmSeasonHistory and updateFilmSeasonHistory suspend through a
 * continuation and run in a transaction on a writable connection. insertList instead blocks the
 * caller and writes the whole list in one transaction. getFilmSeasonHistory suspends on a
 * read-only connection and maps at most one row back into an entity, turning NULL text into null
 * and the stored integer back into a boolean.
 */
package com.nornelix.daqiandy.room;

import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.nornelix.daqiandy.room.entity.FilmSeasonHistoryEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;

public final class FilmSeasonHistoryEntityDao_Impl implements FilmSeasonHistoryEntityDao {
    private final RoomDatabase db;
    private final EntityInsertAdapter<FilmSeasonHistoryEntity> insertAdapter;
    private final EntityDeleteOrUpdateAdapter<FilmSeasonHistoryEntity> deleteAdapter;
    private final EntityDeleteOrUpdateAdapter<FilmSeasonHistoryEntity> updateAdapter;

    public FilmSeasonHistoryEntityDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new EntityInsertAdapter<FilmSeasonHistoryEntity>() {
            @Override
            public String createQuery() {
                // A uid of 0 is sent through nullif and becomes NULL, so the table's key rules
                // decide the stored uid. If the uid already exists, OR ABORT raises an error
                // instead of overwriting the row.
                return "INSERT OR ABORT INTO `FilmSeasonHistoryEntity` (`uid`,`userId`,`movieId`,`episodeId`,`hasReSort`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, FilmSeasonHistoryEntity entity) {
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getUserId());
                // A null movieId or episodeId is bound as SQL NULL, and the query below reads it
                // back as null.
                if (entity.getMovieId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getMovieId());
                }

                if (entity.getEpisodeId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getEpisodeId());
                }

                // Booleans are stored as 0/1
                int hasReSortValue = entity.getHasReSort() ? 1 : 0;
                // For example, true binds 1 and false binds 0.
                statement.bindLong(5, hasReSortValue);
            }
        };
        this.deleteAdapter = new EntityDeleteOrUpdateAdapter<FilmSeasonHistoryEntity>() {
            @Override
            public String createQuery() {
                return "DELETE FROM `FilmSeasonHistoryEntity` WHERE `uid` = ?";
            }

            @Override
            public void bind(SQLiteStatement statement, FilmSeasonHistoryEntity entity) {
                statement.bindLong(1, entity.getUid());
            }
        };
        this.updateAdapter = new EntityDeleteOrUpdateAdapter<FilmSeasonHistoryEntity>() {
            @Override
            public String createQuery() {
                // uid is set to the same value it is matched by, so the key never changes. When no
                // row has that uid, nothing is updated and no error is raised.
                return "UPDATE OR ABORT `FilmSeasonHistoryEntity` SET `uid` = ?,`userId` = ?,`movieId` = ?,`episodeId` = ?,`hasReSort` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(SQLiteStatement statement, FilmSeasonHistoryEntity entity) {
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getUserId());
                if (entity.getMovieId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getMovieId());
                }

                if (entity.getEpisodeId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getEpisodeId());
                }

                int hasReSortValue = entity.getHasReSort() ? 1 : 0;
                statement.bindLong(5, hasReSortValue);
                // Placeholder 6 is the WHERE uid. It must stay after the five SET values, which
                // follow the column order.
                statement.bindLong(6, entity.getUid());
            }
        };
    }

    @Override
    public Object insert(final FilmSeasonHistoryEntity history, Continuation<? super Unit> continuation) {
        // Writable connection in a transaction. The Object return follows the suspending
        // convention, and Unit reaches the caller through the continuation.
        return DBUtil.performSuspending(this.db, false, true, connection -> insertEntityInTransaction(history, connection), continuation);
    }

    private Unit insertEntityInTransaction(FilmSeasonHistoryEntity history, SQLiteConnection connection) {
        this.insertAdapter.insert(connection, history);
        return Unit.INSTANCE;
    }

    @Override
    public void insertList(final List<FilmSeasonHistoryEntity> entity) {
        // Every entry goes in within one blocking transaction, so a conflict that aborts on any
        // entry throws and rolls back the entries inserted before it. An empty list inserts
        // nothing.
        DBUtil.performBlocking(this.db, false, true, connection -> insertListInTransaction(entity, connection));
    }

    private Object insertListInTransaction(List entity, SQLiteConnection connection) {
        this.insertAdapter.insert(connection, (Iterable) entity);
        return null;
    }

    /** The list insert as Room's statement lambda runs it, for a holder of the DAO. */
    public static Object insertListInTransaction(FilmSeasonHistoryEntityDao_Impl impl, List entity, SQLiteConnection connection) {
        // Unlike insertList, this opens no transaction itself. Whether the batch is atomic depends
        // on the connection passed in.
        return impl.insertListInTransaction(entity, connection);
    }

    @Override
    public Object deleteFilmSeasonHistory(final FilmSeasonHistoryEntity history, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.db, false, true, connection -> deleteEntityInTransaction(history, connection), continuation);
    }

    private Unit deleteEntityInTransaction(FilmSeasonHistoryEntity history, SQLiteConnection connection) {
        this.deleteAdapter.handle(connection, history);
        return Unit.INSTANCE;
    }

    @Override
    public Object updateFilmSeasonHistory(final FilmSeasonHistoryEntity history, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.db, false, true, connection -> updateEntityInTransaction(history, connection), continuation);
    }

    private Unit updateEntityInTransaction(FilmSeasonHistoryEntity history, SQLiteConnection connection) {
        this.updateAdapter.handle(connection, history);
        return Unit.INSTANCE;
    }

    @Override
    public Object getFilmSeasonHistory(final long userId, final String movieId, Continuation<? super FilmSeasonHistoryEntity> continuation) {
        return DBUtil.performSuspending(this.db, true, false, connection -> queryByUserAndMovieInTransaction(userId, movieId, connection), continuation);
    }

    private static FilmSeasonHistoryEntity queryByUserAndMovieInTransaction(final long userId, final String movieId, SQLiteConnection connection) {
        String sql = "SELECT * FROM FilmSeasonHistoryEntity where userId=? and movieId=?";
        SQLiteStatement statement = connection.prepare(sql);

        FilmSeasonHistoryEntity result;
        try {
            statement.bindLong(1, userId);
            // A null movieId binds NULL, and movieId = NULL is never true in SQL, so this case
            // always returns null.
            if (movieId == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, movieId);
            }

            // Column positions come from the SELECT * result by name, and a missing column throws
            // before stepping.
            int uidIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uid");
            int userIdIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
            int movieIdIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "movieId");
            int episodeIdIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "episodeId");
            int hasReSortIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hasReSort");
            // Only the first matching row is mapped. When nothing matches, the result is null.
            if (statement.step()) {
                long uid = statement.getLong(uidIdx);
                long entityUserId = statement.getLong(userIdIdx);
                String entityMovieId = statement.isNull(movieIdIdx) ? null : statement.getText(movieIdIdx);
                String episodeId = statement.isNull(episodeIdIdx) ? null : statement.getText(episodeIdIdx);
                // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
                boolean hasReSort = ((int) statement.getLong(hasReSortIdx)) != 0;
                result = new FilmSeasonHistoryEntity(uid, entityUserId, entityMovieId, episodeId, hasReSort);
            } else {
                result = null;
            }
        } finally {
            statement.close();
        }

        return result;
    }

    public static List<Class<?>> getRequiredConverters() {
        // The list is empty because the long, String and boolean columns need no type converters.
        return Collections.emptyList();
    }
}
