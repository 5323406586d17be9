/*
 * Stores and reads rows of the FilmDownloadDailyAdEntity table, each holding a uid, film id and
 * timestamp. insert and deleteFilm hand a FilmDownloadDailyAdDaoAction, built from this DAO, the
 * entity and a kind, to DBUtil.performBlocking as a write inside a transaction. Reads run
 * read-only: queryLatest suspends, while loading all rows and finding by film id block the caller.
 * Static run entry points forward to private do methods that prepare SQL, map each row into a new
 * entity and close the statement in finally.
 */
package com.nornelix.daqiandy.room;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;


import com.nornelix.daqiandy.room.entity.FilmDownloadDailyAdEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;


@SuppressWarnings({"unchecked", "deprecation"})
public final class FilmDownloadDailyAdDao_Impl implements FilmDownloadDailyAdDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<FilmDownloadDailyAdEntity> __insertAdapterOfFilmDownloadDailyAdEntity;

  private final EntityDeleteOrUpdateAdapter<FilmDownloadDailyAdEntity> __deleteAdapterOfFilmDownloadDailyAdEntity;

  // The adapters are built once here and reused by every insert and delete on this DAO.
  public FilmDownloadDailyAdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfFilmDownloadDailyAdEntity = new EntityInsertAdapter<FilmDownloadDailyAdEntity>() {
      @Override
      public String createQuery() {
        // A uid of 0 becomes NULL through nullif, so the table can assign one; a nonzero uid such
        // as 12 is inserted as 12, and OR ABORT fails the statement on a constraint violation.
        return "INSERT OR ABORT INTO `FilmDownloadDailyAdEntity` (`uid`,`filmId`,`timeStamp`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SQLiteStatement statement, FilmDownloadDailyAdEntity entity) {
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getFilmId());
        statement.bindLong(3, entity.getTimeStamp());
      }
    };
    this.__deleteAdapterOfFilmDownloadDailyAdEntity = new EntityDeleteOrUpdateAdapter<FilmDownloadDailyAdEntity>() {
      @Override
      public String createQuery() {
        // Matches on uid alone, so deleteFilm removes a row by its uid, not by its film id.
        return "DELETE FROM `FilmDownloadDailyAdEntity` WHERE `uid` = ?";
      }

      @Override
      public void bind(SQLiteStatement statement, FilmDownloadDailyAdEntity entity) {
        statement.bindLong(1, entity.getUid());
      }
    };
  }

  // Entry points used by the callback classes handed to the database helpers
  public static FilmDownloadDailyAdEntity runQueryLatest(SQLiteConnection _connection) {
    return doQueryLatest(_connection);
  }

  public static FilmDownloadDailyAdEntity runFindFilmDownloadDailyAdEntity(long filmId,
      SQLiteConnection _connection) {
    return doFindFilmDownloadDailyAdEntity(filmId, _connection);
  }

  public static Object runInsert(FilmDownloadDailyAdDao_Impl impl,
      FilmDownloadDailyAdEntity entity, SQLiteConnection _connection) {
    return impl.doInsert(entity, _connection);
  }

  public static List runLoadAll(SQLiteConnection _connection) {
    return doLoadAll(_connection);
  }

  public static Object runDeleteFilm(FilmDownloadDailyAdDao_Impl impl,
      FilmDownloadDailyAdEntity entity, SQLiteConnection _connection) {
    return impl.doDeleteFilm(entity, _connection);
  }

  @Override
  public void insert(final FilmDownloadDailyAdEntity entity) {
    // Blocking write inside a transaction; this call and deleteFilm differ only in the kind given
    // to FilmDownloadDailyAdDaoAction, 1 here and 0 there.
    DBUtil.performBlocking(__db, false, true, new FilmDownloadDailyAdDaoAction(this, entity, 1));
  }

  @Override
  public void deleteFilm(final FilmDownloadDailyAdEntity entity) {
    DBUtil.performBlocking(__db, false, true, new FilmDownloadDailyAdDaoAction(this, entity, 0));
  }

  @Override
  public Object queryLatest(
      final Continuation<? super FilmDownloadDailyAdEntity> continuation) {
    // The only suspending read in this DAO; the other reads block the calling thread.
    return DBUtil.performSuspending(__db, true, false, FilmDownloadDailyAdDao_Impl::runQueryLatest, continuation);
  }

  @Override
  public List<FilmDownloadDailyAdEntity> loadAllFilmDownloadDailyAdEntity() {
    // The raw List from runLoadAll is cast to the typed list; a cast does not copy it.
    return (List) DBUtil.performBlocking(__db, true, false, FilmDownloadDailyAdDao_Impl::runLoadAll);
  }

  @Override
  public FilmDownloadDailyAdEntity findFilmDownloadDailyAdEntity(final long filmId) {
    return (FilmDownloadDailyAdEntity) DBUtil.performBlocking(__db, true, false, (_connection) -> runFindFilmDownloadDailyAdEntity(filmId, _connection));
  }

  private Object doInsert(FilmDownloadDailyAdEntity entity, SQLiteConnection _connection) {
    __insertAdapterOfFilmDownloadDailyAdEntity.insert(_connection, entity);
    // Returns null because the callback must yield a value and an insert has none to give.
    return null;
  }

  private Object doDeleteFilm(FilmDownloadDailyAdEntity entity, SQLiteConnection _connection) {
    __deleteAdapterOfFilmDownloadDailyAdEntity.handle(_connection, entity);
    return null;
  }

  // Builds the entity from this table's uid, filmId and timeStamp columns.
  private static FilmDownloadDailyAdEntity doQueryLatest(SQLiteConnection _connection) {
    try {
      // Selects every row whose timeStamp equals the table maximum but keeps only the first
      // stepped; with ties, e.g. two rows at timeStamp 500, the query sets no order for which one
      // wins. An empty table makes the subquery NULL, nothing matches, and null is returned.
      final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM FilmDownloadDailyAdEntity where  timeStamp=(SELECT MAX(timeStamp) FROM FilmDownloadDailyAdEntity)");
      try {
        final int _cursorIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _cursorIndexOfFilmId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filmId");
        final int _cursorIndexOfTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeStamp");
        final FilmDownloadDailyAdEntity _result;
        if (_stmt.step()) {
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_cursorIndexOfUid);
          final long _tmpFilmId;
          _tmpFilmId = _stmt.getLong(_cursorIndexOfFilmId);
          final long _tmpTimeStamp;
          _tmpTimeStamp = _stmt.getLong(_cursorIndexOfTimeStamp);
          _result = new FilmDownloadDailyAdEntity(_tmpUid,_tmpFilmId,_tmpTimeStamp);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closed in finally so the statement is released even when reading a column throws.
        _stmt.close();
      }
    } catch (Throwable th) {
      // Any throwable, checked or not, leaves unchanged through rethrow.
      throw rethrow(th);
    }
  }

  private static List doLoadAll(SQLiteConnection _connection) {
    try {
      // Returns all rows with no ORDER BY, so their order is left to SQLite; an empty table gives
      // an empty list.
      final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM FilmDownloadDailyAdEntity");
      try {
        final int _cursorIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _cursorIndexOfFilmId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filmId");
        final int _cursorIndexOfTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeStamp");
        final List<FilmDownloadDailyAdEntity> _result = new ArrayList<FilmDownloadDailyAdEntity>();
        while (_stmt.step()) {
          final FilmDownloadDailyAdEntity _item;
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_cursorIndexOfUid);
          final long _tmpFilmId;
          _tmpFilmId = _stmt.getLong(_cursorIndexOfFilmId);
          final long _tmpTimeStamp;
          _tmpTimeStamp = _stmt.getLong(_cursorIndexOfTimeStamp);
          _item = new FilmDownloadDailyAdEntity(_tmpUid,_tmpFilmId,_tmpTimeStamp);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  private static FilmDownloadDailyAdEntity doFindFilmDownloadDailyAdEntity(long filmId,
      SQLiteConnection _connection) {
    try {
      // Several rows may share a filmId; only the first stepped row is mapped, and null means no
      // row holds that film.
      final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM FilmDownloadDailyAdEntity WHERE filmId=?");
      try {
        _stmt.bindLong(1, filmId);
        final int _cursorIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _cursorIndexOfFilmId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filmId");
        final int _cursorIndexOfTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeStamp");
        final FilmDownloadDailyAdEntity _result;
        if (_stmt.step()) {
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_cursorIndexOfUid);
          final long _tmpFilmId;
          _tmpFilmId = _stmt.getLong(_cursorIndexOfFilmId);
          final long _tmpTimeStamp;
          _tmpTimeStamp = _stmt.getLong(_cursorIndexOfTimeStamp);
          _result = new FilmDownloadDailyAdEntity(_tmpUid,_tmpFilmId,_tmpTimeStamp);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  // Throws tr itself; T is inferred unchecked at each call site, so no throws clause is needed and
  // callers can write throw rethrow(th).
  private static <T extends Throwable> RuntimeException rethrow(Throwable tr) throws T { throw (T)tr; }
}
