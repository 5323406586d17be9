package com.nornelix.daqiandy.room;

import app.adapter.ReferenceDispatcher;

import androidx.room.a1_2;
import androidx.room.c_2;
import androidx.room.e_2;
import androidx.room.l0_2;

import com.nornelix.daqiandy.room.entity.FilmDownloadDailyAdEntity;
import com.nornelix.daqiandy.room.entity.FilmResolutionDailyChangeAdEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;

import x5.a_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FilmDownloadDailyAdDao_Impl implements FilmDownloadDailyAdDao {
  private final l0_2 __db;

  private final e_2<FilmDownloadDailyAdEntity> __insertAdapterOfFilmDownloadDailyAdEntity;

  private final c_2<FilmDownloadDailyAdEntity> __deleteAdapterOfFilmDownloadDailyAdEntity;

  public FilmDownloadDailyAdDao_Impl(l0_2 __db) {
    this.__db = __db;
    this.__insertAdapterOfFilmDownloadDailyAdEntity = new e_2<FilmDownloadDailyAdEntity>() {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds a uid of 0 as NULL, so an unsaved entity gets a generated key. A
        // nonzero uid already present makes OR ABORT fail the insert.
        return "INSERT OR ABORT INTO `FilmDownloadDailyAdEntity` (`uid`,`filmId`,`timeStamp`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(x5.c_2 statement, FilmDownloadDailyAdEntity entity) {
        // Parameter indexes follow the column order uid, filmId, timeStamp of the INSERT above.
        statement.c(1, entity.getUid());
        statement.c(2, entity.getFilmId());
        statement.c(3, entity.getTimeStamp());
      }
    };
    this.__deleteAdapterOfFilmDownloadDailyAdEntity = new c_2<FilmDownloadDailyAdEntity>() {
      @Override
      public String createQuery() {
        // Matches on uid alone. filmId and timeStamp of the passed entity are ignored.
        return "DELETE FROM `FilmDownloadDailyAdEntity` WHERE `uid` = ?";
      }

      @Override
      public void bind(x5.c_2 statement, FilmDownloadDailyAdEntity entity) {
        statement.c(1, entity.getUid());
      }
    };
  }

  // Entry points used by the callback classes handed to the database helpers
  public static FilmResolutionDailyChangeAdEntity runQueryLatest(a_2 _connection) {
    return doQueryLatest(_connection);
  }

  public static FilmDownloadDailyAdEntity runFindFilmDownloadDailyAdEntity(long filmId,
      a_2 _connection) {
    return doFindFilmDownloadDailyAdEntity(filmId, _connection);
  }

  public static Object runInsert(FilmDownloadDailyAdDao_Impl impl,
      FilmDownloadDailyAdEntity entity, a_2 _connection) {
    return impl.doInsert(entity, _connection);
  }

  public static List runLoadAll(a_2 _connection) {
    return doLoadAll(_connection);
  }

  public static Object runDeleteFilm(FilmDownloadDailyAdDao_Impl impl,
      FilmDownloadDailyAdEntity entity, a_2 _connection) {
    return impl.doDeleteFilm(entity, _connection);
  }

  @Override
  public void insert(final FilmDownloadDailyAdEntity entity) {
    androidx.room.util.a_2.i(__db, false, true, new FilmDownloadDailyAdDaoAction(this, entity, 1));
  }

  @Override
  public void deleteFilm(final FilmDownloadDailyAdEntity entity) {
    androidx.room.util.a_2.i(__db, false, true, new FilmDownloadDailyAdDaoAction(this, entity, 0));
  }

  @Override
  public Object queryLatest(
      final Continuation<? super FilmResolutionDailyChangeAdEntity> continuation) {
    // This is a read, so it passes (true, false) like the other queries. The writes above pass
    // (false, true).
    return androidx.room.util.a_2.j(__db, continuation, new ReferenceDispatcher(14), true, false);
  }

  @Override
  public List<FilmDownloadDailyAdEntity> loadAllFilmDownloadDailyAdEntity() {
    // Blocking read that returns the result list as a raw List cast.
    return (List) androidx.room.util.a_2.i(__db, true, false, new a1_2(6));
  }

  @Override
  public FilmDownloadDailyAdEntity findFilmDownloadDailyAdEntity(final long filmId) {
    // Blocking lookup. It returns the first row for filmId, or null when none match.
    return (FilmDownloadDailyAdEntity) androidx.room.util.a_2.i(__db, true, false, new DaoLongArgDispatcher(filmId, 0));
  }

  private Object doInsert(FilmDownloadDailyAdEntity entity, a_2 _connection) {
    __insertAdapterOfFilmDownloadDailyAdEntity.insert(_connection, entity);
    return null;
  }

  private Object doDeleteFilm(FilmDownloadDailyAdEntity entity, a_2 _connection) {
    __deleteAdapterOfFilmDownloadDailyAdEntity.handle(_connection, entity);
    return null;
  }

  // Builds the returned type from this table's uid, filmId and timeStamp columns.
  private static FilmResolutionDailyChangeAdEntity doQueryLatest(a_2 _connection) {
    try {
      // Only rows at the newest timeStamp match. If several tie, the first row read is returned.
      // On an empty table MAX is NULL, which equals nothing, so the result is null.
      final x5.c_2 _stmt = _connection.j0("SELECT * FROM FilmDownloadDailyAdEntity where  timeStamp=(SELECT MAX(timeStamp) FROM FilmDownloadDailyAdEntity)");
      try {
        final int _cursorIndexOfUid = androidx.room.util.a_2.e(_stmt, "uid");
        final int _cursorIndexOfFilmId = androidx.room.util.a_2.e(_stmt, "filmId");
        final int _cursorIndexOfTimeStamp = androidx.room.util.a_2.e(_stmt, "timeStamp");
        final FilmResolutionDailyChangeAdEntity _result;
        if (_stmt.g0()) {
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_cursorIndexOfUid);
          final long _tmpFilmId;
          _tmpFilmId = _stmt.getLong(_cursorIndexOfFilmId);
          final long _tmpTimeStamp;
          _tmpTimeStamp = _stmt.getLong(_cursorIndexOfTimeStamp);
          _result = new FilmResolutionDailyChangeAdEntity(_tmpUid,_tmpFilmId,_tmpTimeStamp);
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

  // Returns every row, or an empty list for an empty table. It never returns null.
  private static List doLoadAll(a_2 _connection) {
    try {
      final x5.c_2 _stmt = _connection.j0("SELECT * FROM FilmDownloadDailyAdEntity");
      try {
        final int _cursorIndexOfUid = androidx.room.util.a_2.e(_stmt, "uid");
        final int _cursorIndexOfFilmId = androidx.room.util.a_2.e(_stmt, "filmId");
        final int _cursorIndexOfTimeStamp = androidx.room.util.a_2.e(_stmt, "timeStamp");
        final List<FilmDownloadDailyAdEntity> _result = new ArrayList<FilmDownloadDailyAdEntity>();
        while (_stmt.g0()) {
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
      a_2 _connection) {
    try {
      // The query does not limit filmId to one row. Only the first row read is used.
      final x5.c_2 _stmt = _connection.j0("SELECT * FROM FilmDownloadDailyAdEntity WHERE filmId=?");
      try {
        _stmt.c(1, filmId);
        final int _cursorIndexOfUid = androidx.room.util.a_2.e(_stmt, "uid");
        final int _cursorIndexOfFilmId = androidx.room.util.a_2.e(_stmt, "filmId");
        final int _cursorIndexOfTimeStamp = androidx.room.util.a_2.e(_stmt, "timeStamp");
        final FilmDownloadDailyAdEntity _result;
        if (_stmt.g0()) {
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

  // Rethrows the original Throwable unwrapped, checked exceptions included.
  private static <T extends Throwable> RuntimeException rethrow(Throwable tr) throws T { throw (T)tr; }
}
