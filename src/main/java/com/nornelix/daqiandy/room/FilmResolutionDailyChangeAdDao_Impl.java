/*
 * Reads and writes FilmResolutionDailyChangeAdEntity rows (uid, filmId, timeStamp) through Room.
 * The constructor builds one insert adapter and one delete-by-uid adapter, and they are reused for
 * every call. insert and deleteFilm run them on a writable connection inside a transaction, and
 * the caller's thread waits for the result. The filmId lookup and the full listing block on a
 * read-only connection without a transaction, while queryLatest suspends through a continuation.
 * Each read prepares its SELECT, finds column positions by name, maps rows into new entities and
 * closes the statement in finally.
 */
package com.nornelix.daqiandy.room;

import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.nornelix.daqiandy.room.entity.FilmResolutionDailyChangeAdEntity;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FilmResolutionDailyChangeAdDao_Impl implements FilmResolutionDailyChangeAdDao {
    /**
     * Each call below hands this database to DBUtil, which supplies the connection that the lambda
     * runs on.
     */
    private final RoomDatabase db;
    private final EntityInsertAdapter<FilmResolutionDailyChangeAdEntity> insertAdapter;
    private final EntityDeleteOrUpdateAdapter<FilmResolutionDailyChangeAdEntity> deleteAdapter;

    public FilmResolutionDailyChangeAdDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertAdapter = new EntityInsertAdapter<FilmResolutionDailyChangeAdEntity>() {
            @Override
            public String createQuery() {
                // nullif turns a uid of 0 into NULL, which leaves the key to the table's own
                // rules, and any other uid is inserted as given. If the uid already exists, OR
                // ABORT makes the statement fail with an error instead of replacing the row.
                return "INSERT OR ABORT INTO `FilmResolutionDailyChangeAdEntity` (`uid`,`filmId`,`timeStamp`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SQLiteStatement statement, FilmResolutionDailyChangeAdEntity entity) {
                // Placeholder positions follow the column list: 1 is uid, 2 is filmId and 3 is
                // timeStamp. Reordering either side would put values into the wrong columns.
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getFilmId());
                statement.bindLong(3, entity.getTimeStamp());
            }
        };
        this.deleteAdapter = new EntityDeleteOrUpdateAdapter<FilmResolutionDailyChangeAdEntity>() {
            @Override
            public String createQuery() {
                // Only the uid picks the row, so the entity's filmId and timeStamp play no part. A
                // uid with no matching row deletes nothing.
                return "DELETE FROM `FilmResolutionDailyChangeAdEntity` WHERE `uid` = ?";
            }

            @Override
            public void bind(SQLiteStatement statement, FilmResolutionDailyChangeAdEntity entity) {
                statement.bindLong(1, entity.getUid());
            }
        };
    }

    @Override
    public void insert(final FilmResolutionDailyChangeAdEntity data) {
        // The flags mean not read-only and in a transaction, so the insert gets a writable
        // connection. The thread blocks until the transaction commits or throws.
        DBUtil.performBlocking(this.db, false, true, connection -> insertEntityInTransaction(data, connection));
    }

    private Object insertEntityInTransaction(FilmResolutionDailyChangeAdEntity data, SQLiteConnection connection) {
        this.insertAdapter.insert(connection, data);
        return null;
    }

    @Override
    public void deleteFilm(final FilmResolutionDailyChangeAdEntity history) {
        DBUtil.performBlocking(this.db, false, true, connection -> deleteEntityInTransaction(history, connection));
    }

    private Object deleteEntityInTransaction(FilmResolutionDailyChangeAdEntity history, SQLiteConnection connection) {
        this.deleteAdapter.handle(connection, history);
        return null;
    }

    @Override
    public FilmResolutionDailyChangeAdEntity findFilmResolutionDailyChangeAdEntity(final long filmId) {
        // Runs on a read-only connection with no transaction and blocks until the row, or null,
        // has been mapped.
        return (FilmResolutionDailyChangeAdEntity) DBUtil.performBlocking(
                this.db,
                true,
                false,
                connection -> queryByFilmIdInTransaction(filmId, connection)
        );
    }

    private static FilmResolutionDailyChangeAdEntity queryByFilmIdInTransaction(final long filmId, SQLiteConnection connection) {
        String sql = "SELECT * FROM FilmResolutionDailyChangeAdEntity WHERE filmId=?";
        SQLiteStatement statement = connection.prepare(sql);

        FilmResolutionDailyChangeAdEntity result;
        try {
            statement.bindLong(1, filmId);
            // Positions are looked up by name in the SELECT * result, so a missing column throws
            // here before any row is read.
            int uidIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uid");
            int filmIdIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filmId");
            int timeStampIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeStamp");
            // Only the first row is used. The query has no ORDER BY, so when several rows share a
            // filmId, which one comes first is not fixed. When there is no row, the result is
            // null.
            if (statement.step()) {
                long uid = statement.getLong(uidIdx);
                long entityFilmId = statement.getLong(filmIdIdx);
                long timeStamp = statement.getLong(timeStampIdx);
                result = new FilmResolutionDailyChangeAdEntity(uid, entityFilmId, timeStamp);
            } else {
                result = null;
            }
        } finally {
            // Closing in finally releases the statement even when binding or reading throws.
            statement.close();
        }

        return result;
    }

    public static List<Class<?>> getRequiredConverters() {
        // The list is empty because every column is a plain long and needs no type converter.
        return Collections.emptyList();
    }

    @Override
    public List<FilmResolutionDailyChangeAdEntity> loadAllFilmResolutionDailyChangeAdEntity() {
        return (List) DBUtil.performBlocking(
                this.db,
                true,
                false,
                connection -> queryAllEntitiesInTransaction(connection)
        );
    }

    private static List queryAllEntitiesInTransaction(SQLiteConnection connection) {
        String sql = "SELECT * FROM FilmResolutionDailyChangeAdEntity";
        SQLiteStatement statement = connection.prepare(sql);

        List<FilmResolutionDailyChangeAdEntity> entities;
        try {
            int uidIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uid");
            int filmIdIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filmId");
            int timeStampIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeStamp");
            // The list exists before the first step, so an empty table gives an empty list, never
            // null.
            entities = new ArrayList<>();

            while (statement.step()) {
                long uid = statement.getLong(uidIdx);
                long filmId = statement.getLong(filmIdIdx);
                long timeStamp = statement.getLong(timeStampIdx);
                entities.add(new FilmResolutionDailyChangeAdEntity(uid, filmId, timeStamp));
            }
        } finally {
            statement.close();
        }

        return entities;
    }

    private static FilmResolutionDailyChangeAdEntity queryLatestEntityInTransaction(SQLiteConnection connection) {
        // Picks the row with the newest timeStamp
        String sql = "SELECT * FROM FilmResolutionDailyChangeAdEntity where  timeStamp=(SELECT MAX(timeStamp) FROM FilmResolutionDailyChangeAdEntity)";
        // On an empty table MAX returns NULL, and timeStamp = NULL matches nothing, so the result
        // is null. When several rows tie on the newest timeStamp, only the first one stepped is
        // returned.
        SQLiteStatement statement = connection.prepare(sql);

        FilmResolutionDailyChangeAdEntity result;
        try {
            int uidIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uid");
            int filmIdIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "filmId");
            int timeStampIdx = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timeStamp");
            if (statement.step()) {
                long uid = statement.getLong(uidIdx);
                long filmId = statement.getLong(filmIdIdx);
                long timeStamp = statement.getLong(timeStampIdx);
                result = new FilmResolutionDailyChangeAdEntity(uid, filmId, timeStamp);
            } else {
                result = null;
            }
        } finally {
            statement.close();
        }

        return result;
    }

    @Override
    public Object queryLatest(Continuation<? super FilmResolutionDailyChangeAdEntity> continuation) {
        // Suspends instead of blocking. The Object return follows the Kotlin suspending
        // convention: it holds either the entity (or null) or the suspension marker, and the
        // continuation receives the real result.
        return DBUtil.performSuspending(this.db, true, false, connection -> queryLatestEntityInTransaction(connection), continuation);
    }
}
