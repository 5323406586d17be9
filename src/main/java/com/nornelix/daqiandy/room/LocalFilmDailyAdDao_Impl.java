/*
 * Persists local film records in the LocalFilmDailyAdEntity table, keyed by uid, and finds them by
 * user, movie and episode. The constructor prepares an insert adapter that binds eleven columns
 * and a delete adapter that binds only uid. insert runs through DBUtil.performSuspending and hands
 * back the new row id, while deleteFilm, the lookup and the full load run through
 * DBUtil.performBlocking on the calling thread. Both reads look up column positions by name,
 * rebuild entities field by field and close their statement in a finally block.
 */
package com.nornelix.daqiandy.room;

import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;
import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;

import com.nornelix.daqiandy.room.entity.LocalFilmDailyAdEntity;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalFilmDailyAdDao_Impl implements LocalFilmDailyAdDao {
  // Database that supplies the connection for every call, both the suspending insert and the
  // blocking methods.
  private final RoomDatabase __db;

  // Insert adapter whose eleven parameters follow the column list in its query, from uid first to
  // timeStamp last.
  private final EntityInsertAdapter<LocalFilmDailyAdEntity> __insertAdapterOfLocalFilmDailyAdEntity;

  // Delete adapter: only the uid of the entity passed in matters, and every other field is
  // ignored.
  private final EntityDeleteOrUpdateAdapter<LocalFilmDailyAdEntity> __deleteAdapterOfLocalFilmDailyAdEntity;

  public LocalFilmDailyAdDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLocalFilmDailyAdEntity = new EntityInsertAdapter<LocalFilmDailyAdEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) stores a uid of 0 as NULL, so SQLite can pick the key when uid is the
        // integer primary key; a nonzero uid is kept, and OR ABORT makes a duplicate key fail the
        // insert.
        return "INSERT OR ABORT INTO `LocalFilmDailyAdEntity` (`uid`,`userId`,`movieId`,`episodeId`,`type`,`total`,`title`,`size`,`localFileName`,`localPath`,`timeStamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LocalFilmDailyAdEntity entity) {
        statement.bindLong(1, entity.getUid());
        // userId, type, total and timeStamp are bound with bindLong and no null check, so this
        // adapter always writes a number to those columns.
        statement.bindLong(2, entity.getUserId());
        // Nullable text and number fields get bindNull when absent, so they are stored as SQL
        // NULL.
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
        // type is an int widened to long for binding; the reads narrow it back with a cast.
        statement.bindLong(5, entity.getType());
        statement.bindLong(6, entity.getTotal());
        if (entity.getTitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getTitle());
        }
        if (entity.getSize() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getSize());
        }
        if (entity.getLocalFileName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getLocalFileName());
        }
        if (entity.getLocalPath() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getLocalPath());
        }
        statement.bindLong(11, entity.getTimeStamp());
      }
    };
    this.__deleteAdapterOfLocalFilmDailyAdEntity = new EntityDeleteOrUpdateAdapter<LocalFilmDailyAdEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on uid only, so deleting an entity built with uid 0 removes nothing unless some
        // row actually has uid 0.
        return "DELETE FROM `LocalFilmDailyAdEntity` WHERE `uid` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LocalFilmDailyAdEntity entity) {
        statement.bindLong(1, entity.getUid());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteFilm(final LocalFilmDailyAdEntity film) {
    // A null film is rejected before a connection is taken.
    if (film == null) throw new NullPointerException();
    // Blocking variant: the calling thread waits for the write transaction, and the null returned
    // from the lambda is discarded.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfLocalFilmDailyAdEntity.handle(_connection, film);
      return null;
    });
  }

  @Override
  public LocalFilmDailyAdEntity findLocalFilmDailyAdEntity(final long userId,
      final String movieID, final String episodeID) {
    // All three filters use =, and in SQL NULL never equals anything, so a null movieID or
    // episodeID, bound as NULL, matches no row and the lookup returns null.
    final String _sql = "SELECT * FROM LocalFilmDailyAdEntity WHERE userId=? and movieId=? and episodeId=?";
    // performBlocking returns the lambda's value directly on the calling thread, using a read-only
    // connection and no transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Arguments are bound in the order their placeholders appear: userId, then movieId, then
        // episodeId.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        if (movieID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, movieID);
        }
        _argIndex = 3;
        if (episodeID == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, episodeID);
        }
        // Column positions are resolved by name once, and a missing column throws before any row
        // is read.
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfLocalFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localFileName");
        final int _columnIndexOfLocalPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localPath");
        final int _columnIndexOfTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeStamp");
        final LocalFilmDailyAdEntity _result;
        // Only the first matching row is mapped, and further matches are left unread; when no row
        // matches, the result is null.
        if (_stmt.step()) {
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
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
          final int _tmpType;
          // The stored number is read as a long and cast to int, so a value outside the int range
          // wraps: 2147483648 becomes -2147483648.
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          // size is a nullable Long, unlike total, so a NULL column stays null instead of being
          // read as 0.
          final Long _tmpSize;
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize);
          }
          final String _tmpLocalFileName;
          if (_stmt.isNull(_columnIndexOfLocalFileName)) {
            _tmpLocalFileName = null;
          } else {
            _tmpLocalFileName = _stmt.getText(_columnIndexOfLocalFileName);
          }
          final String _tmpLocalPath;
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null;
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath);
          }
          final long _tmpTimeStamp;
          _tmpTimeStamp = _stmt.getLong(_columnIndexOfTimeStamp);
          _result = new LocalFilmDailyAdEntity(_tmpUid,_tmpUserId,_tmpMovieId,_tmpEpisodeId,_tmpType,_tmpTotal,_tmpTitle,_tmpSize,_tmpLocalFileName,_tmpLocalPath,_tmpTimeStamp);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed in finally, whether mapping succeeds or throws.
        _stmt.close();
      }
    });
  }

  @Override
  public Object insert(final LocalFilmDailyAdEntity entity,
      final Continuation<? super Long> continuation) {
    if (entity == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // insertAndReturnId yields the row id SQLite assigned; when uid is the integer primary key,
      // that id is the uid actually stored, so a caller that passed uid 0 learns the new key from
      // this result.
      return __insertAdapterOfLocalFilmDailyAdEntity.insertAndReturnId(_connection, entity);
    }, continuation);
  }

  @Override
  public List<LocalFilmDailyAdEntity> loadAllLocalFilmDailyAdEntity() {
    // No WHERE or ORDER BY: every row is loaded, in whatever order SQLite returns it.
    final String _sql = "SELECT * FROM LocalFilmDailyAdEntity";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are resolved once before the loop and reused for every row.
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfLocalFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localFileName");
        final int _columnIndexOfLocalPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localPath");
        final int _columnIndexOfTimeStamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeStamp");
        // An empty table gives an empty list, never null.
        final List<LocalFilmDailyAdEntity> _result = new ArrayList<LocalFilmDailyAdEntity>();
        // Each step maps one row into a new entity, and the loop ends when step reports no more
        // rows.
        while (_stmt.step()) {
          final LocalFilmDailyAdEntity _item;
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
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
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final Long _tmpSize;
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize);
          }
          final String _tmpLocalFileName;
          if (_stmt.isNull(_columnIndexOfLocalFileName)) {
            _tmpLocalFileName = null;
          } else {
            _tmpLocalFileName = _stmt.getText(_columnIndexOfLocalFileName);
          }
          final String _tmpLocalPath;
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null;
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath);
          }
          final long _tmpTimeStamp;
          _tmpTimeStamp = _stmt.getLong(_columnIndexOfTimeStamp);
          _item = new LocalFilmDailyAdEntity(_tmpUid,_tmpUserId,_tmpMovieId,_tmpEpisodeId,_tmpType,_tmpTotal,_tmpTitle,_tmpSize,_tmpLocalFileName,_tmpLocalPath,_tmpTimeStamp);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing here runs after the loop finishes or after an exception, so the statement does
        // not outlive the call.
        _stmt.close();
      }
    });
  }
}
