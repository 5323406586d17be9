/*
 * Stores and reads playback history rows of the PlayerHistoryEntity table through Room's
 * connection-based API. Three statement adapters, built once in the constructor, carry the insert,
 * delete and update SQL. Each write method runs its adapter in a write transaction through
 * DBUtil.performSuspending. Each read method prepares its SQL, binds the uid and eid or movieId
 * keys, looks up column positions by name, steps the cursor and rebuilds PlayerHistoryEntity
 * objects field by field, closing the statement in a finally block. Every public method takes a
 * Kotlin Continuation and returns Object, so Kotlin callers see them as suspend functions.
 */
package com.nornelix.daqiandy.room;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteStatement;

import com.nornelix.daqiandy.room.entity.PlayerHistoryEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements PlayerHistoryDao over one RoomDatabase. All four fields are final and set only in the
 * constructor. The adapters keep no per-call data, because each call hands them the connection and
 * the entity to use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayerHistoryDao_Impl implements PlayerHistoryDao {
  // Every method hands this database to DBUtil.performSuspending, which supplies the connection
  // its lambda receives. No statement is prepared outside such a call.
  private final RoomDatabase __db;

  // Reused by every insert call. Its SQL column list and its bind positions 1 to 14 must change
  // together, or values land in the wrong columns.
  private final EntityInsertAdapter<PlayerHistoryEntity> __insertAdapterOfPlayerHistoryEntity;

  // Binds only the id, so deleting needs an entity whose id matches a stored row. The other fields
  // of the entity play no part.
  private final EntityDeleteOrUpdateAdapter<PlayerHistoryEntity> __deleteAdapterOfPlayerHistoryEntity;

  // Writes all 14 columns of the row whose id equals the entity's id. Position 15 repeats the id
  // for the WHERE clause.
  private final EntityDeleteOrUpdateAdapter<PlayerHistoryEntity> __updateAdapterOfPlayerHistoryEntity;

  // The adapters are created here once, so the cost of building them is paid per DAO instance
  // rather than per call.
  public PlayerHistoryDao_Impl(RoomDatabase database) {
    this.__db = database;
    this.__insertAdapterOfPlayerHistoryEntity = new EntityInsertAdapter<PlayerHistoryEntity>() {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL. When id is the table's integer primary key,
        // SQLite then assigns a fresh rowid, so new entities can carry id 0. OR ABORT makes a
        // constraint conflict fail the statement with an exception instead of replacing a row. The
        // backticks quote every name, which `index` needs because INDEX is an SQL keyword.
        return "INSERT OR ABORT INTO `PlayerHistoryEntity` (`id`,`uid`,`movieId`,`eid`,`index`,`playTime`,`updateTime`,`movieName`,`totalTime`,`movieType`,`languageId`,`subtitleId`,`resolution`,`coverHorizontalImage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SQLiteStatement stmt, PlayerHistoryEntity entity) {
        // Positions are 1-based and follow the column list in createQuery. The id is bound as is;
        // an id of 0 becomes NULL only through nullif in the SQL.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getMovieId());
        stmt.bindLong(4, entity.getEid());
        stmt.bindLong(5, entity.getIndex());
        stmt.bindLong(6, entity.getPlayTime());
        stmt.bindLong(7, entity.getUpdateTime());
        // Nullable strings need an explicit bindNull. Otherwise the column keeps SQL NULL only if
        // the entity's value is null, and an empty string stays an empty string.
        if (entity.getMovieName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindText(8, entity.getMovieName());
        }
        // The int-typed fields such as totalTime are widened to long by bindLong, so every int
        // value is stored unchanged.
        stmt.bindLong(9, entity.getTotalTime());
        stmt.bindLong(10, entity.getMovieType());
        stmt.bindLong(11, entity.getLanguageId());
        stmt.bindLong(12, entity.getSubtitleId());
        stmt.bindLong(13, entity.getResolution());
        // Same null handling as movieName. A null cover image is stored as SQL NULL, and the read
        // methods map it back to null.
        if (entity.getCoverHorizontalImage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindText(14, entity.getCoverHorizontalImage());
        }
      }
    };
    this.__deleteAdapterOfPlayerHistoryEntity = new EntityDeleteOrUpdateAdapter<PlayerHistoryEntity>() {
      @Override
      public String createQuery() {
        // Matches on id only, so a missing id deletes nothing and raises no error.
        return "DELETE FROM `PlayerHistoryEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SQLiteStatement stmt, PlayerHistoryEntity entity) {
        // Only position 1 exists in the DELETE statement, so binding any other field here would
        // fail.
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfPlayerHistoryEntity = new EntityDeleteOrUpdateAdapter<PlayerHistoryEntity>() {
      @Override
      public String createQuery() {
        // SET lists id as well, but it is bound to the same id used in WHERE, so the key never
        // changes through this statement. If no row has that id, zero rows change and no exception
        // follows.
        return "UPDATE OR ABORT `PlayerHistoryEntity` SET `id` = ?,`uid` = ?,`movieId` = ?,`eid` = ?,`index` = ?,`playTime` = ?,`updateTime` = ?,`movieName` = ?,`totalTime` = ?,`movieType` = ?,`languageId` = ?,`subtitleId` = ?,`resolution` = ?,`coverHorizontalImage` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SQLiteStatement stmt, PlayerHistoryEntity entity) {
        // Positions 1 to 14 mirror the insert adapter's order exactly, so a column added to one
        // adapter must be added to the other and to the read mapping.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getUid());
        stmt.bindLong(3, entity.getMovieId());
        stmt.bindLong(4, entity.getEid());
        stmt.bindLong(5, entity.getIndex());
        stmt.bindLong(6, entity.getPlayTime());
        stmt.bindLong(7, entity.getUpdateTime());
        if (entity.getMovieName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindText(8, entity.getMovieName());
        }
        stmt.bindLong(9, entity.getTotalTime());
        stmt.bindLong(10, entity.getMovieType());
        stmt.bindLong(11, entity.getLanguageId());
        stmt.bindLong(12, entity.getSubtitleId());
        stmt.bindLong(13, entity.getResolution());
        if (entity.getCoverHorizontalImage() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindText(14, entity.getCoverHorizontalImage());
        }
        // Position 15 feeds WHERE `id` = ?. For example, an entity with id 42 rewrites the row
        // whose id is 42 and leaves that id at 42.
        stmt.bindLong(15, entity.getId());
      }
    };
  }

  // Inserts one entity inside a write transaction. It completes with Unit, and the generated key
  // is not returned to the caller, so the passed entity's id is not updated either.
  @Override
  public Object insert(final PlayerHistoryEntity item,
      final Continuation<? super Unit> $completion) {
    // A null entity fails here, before any database work or transaction starts.
    if (item == null) throw new NullPointerException();
    // The flags ask for a writable connection (isReadOnly false) and a transaction (inTransaction
    // true), so a failed insert rolls back rather than leaving a partial write.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfPlayerHistoryEntity.insert(_connection, item);
      // The lambda must return a value, and Unit.INSTANCE stands for the Kotlin Unit result the
      // suspend signature declares.
      return Unit.INSTANCE;
    }, $completion);
  }

  // Removes the row whose id matches the entity's id. It completes with Unit whether or not a row
  // existed.
  @Override
  public Object delete(final PlayerHistoryEntity item,
      final Continuation<? super Unit> $completion) {
    if (item == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle executes the DELETE for this one entity. Any affected-row count it produces is not
      // passed back to the caller.
      __deleteAdapterOfPlayerHistoryEntity.handle(_connection, item);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Overwrites the stored row with the entity's current field values, keyed by id, inside a write
  // transaction.
  @Override
  public Object update(final PlayerHistoryEntity item,
      final Continuation<? super Unit> $completion) {
    if (item == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // An entity whose id is absent from the table changes nothing, and the call still completes
      // normally with Unit.
      __updateAdapterOfPlayerHistoryEntity.handle(_connection, item);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Returns the row for a given uid and eid, or null when none matches.
  @Override
  public Object query(final long uid, final long eid,
      final Continuation<? super PlayerHistoryEntity> $completion) {
    // The SQL has no ORDER BY, so if several rows share this uid and eid, the one returned is
    // whichever SQLite yields first.
    final String _sql = "SELECT * FROM PlayerHistoryEntity where uid=? AND eid=?";
    // isReadOnly true and inTransaction false let Room serve this call on a read connection
    // without opening a transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Arguments bind by 1-based position in the order the placeholders appear: uid first, then
        // eid.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, eid);
        // Positions are resolved by column name once, before stepping, because SELECT * does not
        // fix an order in the code. A missing column throws here instead of returning misplaced
        // values.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
        final int _columnIndexOfEid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eid");
        final int _columnIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
        final int _columnIndexOfPlayTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playTime");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfMovieName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieName");
        final int _columnIndexOfTotalTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalTime");
        final int _columnIndexOfMovieType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieType");
        final int _columnIndexOfLanguageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageId");
        final int _columnIndexOfSubtitleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtitleId");
        final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolution");
        final int _columnIndexOfCoverHorizontalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverHorizontalImage");
        final PlayerHistoryEntity _result;
        // step advances to the first result row and returns false when there is none. Only that
        // first row is read.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpMovieId;
          _tmpMovieId = _stmt.getLong(_columnIndexOfMovieId);
          final long _tmpEid;
          _tmpEid = _stmt.getLong(_columnIndexOfEid);
          final int _tmpIndex;
          // SQLite returns integers as long. The cast to int keeps only the low 32 bits, so a
          // stored value outside the int range comes back changed. A NULL in a numeric column
          // reads as 0 through getLong.
          _tmpIndex = (int) (_stmt.getLong(_columnIndexOfIndex));
          final int _tmpPlayTime;
          _tmpPlayTime = (int) (_stmt.getLong(_columnIndexOfPlayTime));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final String _tmpMovieName;
          // Text columns are checked for NULL first, so a NULL movie name comes back as Java null
          // rather than a string.
          if (_stmt.isNull(_columnIndexOfMovieName)) {
            _tmpMovieName = null;
          } else {
            _tmpMovieName = _stmt.getText(_columnIndexOfMovieName);
          }
          final int _tmpTotalTime;
          _tmpTotalTime = (int) (_stmt.getLong(_columnIndexOfTotalTime));
          final int _tmpMovieType;
          _tmpMovieType = (int) (_stmt.getLong(_columnIndexOfMovieType));
          final int _tmpLanguageId;
          _tmpLanguageId = (int) (_stmt.getLong(_columnIndexOfLanguageId));
          final int _tmpSubtitleId;
          _tmpSubtitleId = (int) (_stmt.getLong(_columnIndexOfSubtitleId));
          final int _tmpResolution;
          _tmpResolution = (int) (_stmt.getLong(_columnIndexOfResolution));
          final String _tmpCoverHorizontalImage;
          if (_stmt.isNull(_columnIndexOfCoverHorizontalImage)) {
            _tmpCoverHorizontalImage = null;
          } else {
            _tmpCoverHorizontalImage = _stmt.getText(_columnIndexOfCoverHorizontalImage);
          }
          // The constructor arguments follow the declared column order. Swapping two same-typed
          // arguments would compile but silently mix up fields.
          _result = new PlayerHistoryEntity(_tmpId,_tmpUid,_tmpMovieId,_tmpEid,_tmpIndex,_tmpPlayTime,_tmpUpdateTime,_tmpMovieName,_tmpTotalTime,_tmpMovieType,_tmpLanguageId,_tmpSubtitleId,_tmpResolution,_tmpCoverHorizontalImage);
        } else {
          // An empty match gives null rather than an exception, so callers must handle a missing
          // row.
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the native statement even when a column lookup or the entity
        // mapping throws.
        _stmt.close();
      }
    }, $completion);
  }

  // Returns every history row of one user, newest updateTime first.
  @Override
  public Object queryAll(final long uid,
      final Continuation<? super List<PlayerHistoryEntity>> $completion) {
    // With equal updateTime values, ORDER BY alone leaves the relative order of those rows
    // unspecified.
    final String _sql = "SELECT * FROM PlayerHistoryEntity WHERE uid = ? ORDER BY updateTime DESC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
        final int _columnIndexOfEid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eid");
        final int _columnIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
        final int _columnIndexOfPlayTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playTime");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfMovieName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieName");
        final int _columnIndexOfTotalTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalTime");
        final int _columnIndexOfMovieType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieType");
        final int _columnIndexOfLanguageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageId");
        final int _columnIndexOfSubtitleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtitleId");
        final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolution");
        final int _columnIndexOfCoverHorizontalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverHorizontalImage");
        // The list is created before stepping, so a user with no rows gets an empty list, never
        // null.
        final List<PlayerHistoryEntity> _result = new ArrayList<PlayerHistoryEntity>();
        // Each step yields one row until the result set is exhausted. Every row becomes a new
        // entity appended in cursor order, which preserves the DESC sort.
        while (_stmt.step()) {
          final PlayerHistoryEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpMovieId;
          _tmpMovieId = _stmt.getLong(_columnIndexOfMovieId);
          final long _tmpEid;
          _tmpEid = _stmt.getLong(_columnIndexOfEid);
          final int _tmpIndex;
          _tmpIndex = (int) (_stmt.getLong(_columnIndexOfIndex));
          final int _tmpPlayTime;
          _tmpPlayTime = (int) (_stmt.getLong(_columnIndexOfPlayTime));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final String _tmpMovieName;
          if (_stmt.isNull(_columnIndexOfMovieName)) {
            _tmpMovieName = null;
          } else {
            _tmpMovieName = _stmt.getText(_columnIndexOfMovieName);
          }
          final int _tmpTotalTime;
          _tmpTotalTime = (int) (_stmt.getLong(_columnIndexOfTotalTime));
          final int _tmpMovieType;
          _tmpMovieType = (int) (_stmt.getLong(_columnIndexOfMovieType));
          final int _tmpLanguageId;
          _tmpLanguageId = (int) (_stmt.getLong(_columnIndexOfLanguageId));
          final int _tmpSubtitleId;
          _tmpSubtitleId = (int) (_stmt.getLong(_columnIndexOfSubtitleId));
          final int _tmpResolution;
          _tmpResolution = (int) (_stmt.getLong(_columnIndexOfResolution));
          final String _tmpCoverHorizontalImage;
          if (_stmt.isNull(_columnIndexOfCoverHorizontalImage)) {
            _tmpCoverHorizontalImage = null;
          } else {
            _tmpCoverHorizontalImage = _stmt.getText(_columnIndexOfCoverHorizontalImage);
          }
          _item = new PlayerHistoryEntity(_tmpId,_tmpUid,_tmpMovieId,_tmpEid,_tmpIndex,_tmpPlayTime,_tmpUpdateTime,_tmpMovieName,_tmpTotalTime,_tmpMovieType,_tmpLanguageId,_tmpSubtitleId,_tmpResolution,_tmpCoverHorizontalImage);
          _result.add(_item);
        }
        // The returned list is a fresh ArrayList that the caller owns.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns a user's most recently updated row for one movieId, or null.
  @Override
  public Object queryLatest(final long uid, final long movieId,
      final Continuation<? super PlayerHistoryEntity> $completion) {
    // The correlated subquery computes the highest updateTime for the outer row's uid and movieId,
    // and the outer filter keeps the rows equal to it. For example, rows with updateTime 100, 250
    // and 250 for uid 7 and movieId 3 give a maximum of 250, so two rows qualify.
    final String _sql = "SELECT * FROM PlayerHistoryEntity where uid=? AND movieId=? AND updateTime=(SELECT MAX(h.updateTime) FROM PlayerHistoryEntity h WHERE h.uid=PlayerHistoryEntity.uid AND h.movieId=PlayerHistoryEntity.movieId)";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, movieId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
        final int _columnIndexOfEid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eid");
        final int _columnIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
        final int _columnIndexOfPlayTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playTime");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfMovieName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieName");
        final int _columnIndexOfTotalTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalTime");
        final int _columnIndexOfMovieType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieType");
        final int _columnIndexOfLanguageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageId");
        final int _columnIndexOfSubtitleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtitleId");
        final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolution");
        final int _columnIndexOfCoverHorizontalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverHorizontalImage");
        final PlayerHistoryEntity _result;
        // Reads only the first qualifying row. In a tie on the maximum updateTime, such as the two
        // rows at 250, either could be the one returned.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpMovieId;
          _tmpMovieId = _stmt.getLong(_columnIndexOfMovieId);
          final long _tmpEid;
          _tmpEid = _stmt.getLong(_columnIndexOfEid);
          final int _tmpIndex;
          _tmpIndex = (int) (_stmt.getLong(_columnIndexOfIndex));
          final int _tmpPlayTime;
          _tmpPlayTime = (int) (_stmt.getLong(_columnIndexOfPlayTime));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final String _tmpMovieName;
          if (_stmt.isNull(_columnIndexOfMovieName)) {
            _tmpMovieName = null;
          } else {
            _tmpMovieName = _stmt.getText(_columnIndexOfMovieName);
          }
          final int _tmpTotalTime;
          _tmpTotalTime = (int) (_stmt.getLong(_columnIndexOfTotalTime));
          final int _tmpMovieType;
          _tmpMovieType = (int) (_stmt.getLong(_columnIndexOfMovieType));
          final int _tmpLanguageId;
          _tmpLanguageId = (int) (_stmt.getLong(_columnIndexOfLanguageId));
          final int _tmpSubtitleId;
          _tmpSubtitleId = (int) (_stmt.getLong(_columnIndexOfSubtitleId));
          final int _tmpResolution;
          _tmpResolution = (int) (_stmt.getLong(_columnIndexOfResolution));
          final String _tmpCoverHorizontalImage;
          if (_stmt.isNull(_columnIndexOfCoverHorizontalImage)) {
            _tmpCoverHorizontalImage = null;
          } else {
            _tmpCoverHorizontalImage = _stmt.getText(_columnIndexOfCoverHorizontalImage);
          }
          _result = new PlayerHistoryEntity(_tmpId,_tmpUid,_tmpMovieId,_tmpEid,_tmpIndex,_tmpPlayTime,_tmpUpdateTime,_tmpMovieName,_tmpTotalTime,_tmpMovieType,_tmpLanguageId,_tmpSubtitleId,_tmpResolution,_tmpCoverHorizontalImage);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns the user's most recently updated row across all movies, or null.
  @Override
  public Object queryLastBean(final long uid,
      final Continuation<? super PlayerHistoryEntity> $completion) {
    // Same correlated-maximum pattern as queryLatest, grouped by uid alone. For example, uid 7
    // with rows at 100 (movie 3) and 300 (movie 9) yields the movie 9 row.
    final String _sql = "SELECT * FROM PlayerHistoryEntity where uid=? AND updateTime=(SELECT MAX(h.updateTime) FROM PlayerHistoryEntity h WHERE h.uid=PlayerHistoryEntity.uid)";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
        final int _columnIndexOfEid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eid");
        final int _columnIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
        final int _columnIndexOfPlayTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playTime");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfMovieName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieName");
        final int _columnIndexOfTotalTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalTime");
        final int _columnIndexOfMovieType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieType");
        final int _columnIndexOfLanguageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageId");
        final int _columnIndexOfSubtitleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtitleId");
        final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolution");
        final int _columnIndexOfCoverHorizontalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverHorizontalImage");
        final PlayerHistoryEntity _result;
        // As in the other single-row reads, only the first row that reaches the maximum is mapped,
        // and no row gives null.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpMovieId;
          _tmpMovieId = _stmt.getLong(_columnIndexOfMovieId);
          final long _tmpEid;
          _tmpEid = _stmt.getLong(_columnIndexOfEid);
          final int _tmpIndex;
          _tmpIndex = (int) (_stmt.getLong(_columnIndexOfIndex));
          final int _tmpPlayTime;
          _tmpPlayTime = (int) (_stmt.getLong(_columnIndexOfPlayTime));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final String _tmpMovieName;
          if (_stmt.isNull(_columnIndexOfMovieName)) {
            _tmpMovieName = null;
          } else {
            _tmpMovieName = _stmt.getText(_columnIndexOfMovieName);
          }
          final int _tmpTotalTime;
          _tmpTotalTime = (int) (_stmt.getLong(_columnIndexOfTotalTime));
          final int _tmpMovieType;
          _tmpMovieType = (int) (_stmt.getLong(_columnIndexOfMovieType));
          final int _tmpLanguageId;
          _tmpLanguageId = (int) (_stmt.getLong(_columnIndexOfLanguageId));
          final int _tmpSubtitleId;
          _tmpSubtitleId = (int) (_stmt.getLong(_columnIndexOfSubtitleId));
          final int _tmpResolution;
          _tmpResolution = (int) (_stmt.getLong(_columnIndexOfResolution));
          final String _tmpCoverHorizontalImage;
          if (_stmt.isNull(_columnIndexOfCoverHorizontalImage)) {
            _tmpCoverHorizontalImage = null;
          } else {
            _tmpCoverHorizontalImage = _stmt.getText(_columnIndexOfCoverHorizontalImage);
          }
          _result = new PlayerHistoryEntity(_tmpId,_tmpUid,_tmpMovieId,_tmpEid,_tmpIndex,_tmpPlayTime,_tmpUpdateTime,_tmpMovieName,_tmpTotalTime,_tmpMovieType,_tmpLanguageId,_tmpSubtitleId,_tmpResolution,_tmpCoverHorizontalImage);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns the most recently updated row in the whole table, whatever its uid. It takes no
  // arguments, so nothing is bound before the column lookups.
  @Override
  public Object queryUnLoginLastBean(final Continuation<? super PlayerHistoryEntity> $completion) {
    // On an empty table MAX yields NULL, and comparing with NULL matches no row, so the method
    // returns null.
    final String _sql = "SELECT * FROM PlayerHistoryEntity where updateTime=(SELECT MAX(updateTime) FROM PlayerHistoryEntity)";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
        final int _columnIndexOfEid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eid");
        final int _columnIndexOfIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "index");
        final int _columnIndexOfPlayTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playTime");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfMovieName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieName");
        final int _columnIndexOfTotalTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalTime");
        final int _columnIndexOfMovieType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieType");
        final int _columnIndexOfLanguageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageId");
        final int _columnIndexOfSubtitleId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtitleId");
        final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolution");
        final int _columnIndexOfCoverHorizontalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverHorizontalImage");
        final PlayerHistoryEntity _result;
        // If several users' rows share the top updateTime, only the first one stepped is returned.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpMovieId;
          _tmpMovieId = _stmt.getLong(_columnIndexOfMovieId);
          final long _tmpEid;
          _tmpEid = _stmt.getLong(_columnIndexOfEid);
          final int _tmpIndex;
          _tmpIndex = (int) (_stmt.getLong(_columnIndexOfIndex));
          final int _tmpPlayTime;
          _tmpPlayTime = (int) (_stmt.getLong(_columnIndexOfPlayTime));
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          final String _tmpMovieName;
          if (_stmt.isNull(_columnIndexOfMovieName)) {
            _tmpMovieName = null;
          } else {
            _tmpMovieName = _stmt.getText(_columnIndexOfMovieName);
          }
          final int _tmpTotalTime;
          _tmpTotalTime = (int) (_stmt.getLong(_columnIndexOfTotalTime));
          final int _tmpMovieType;
          _tmpMovieType = (int) (_stmt.getLong(_columnIndexOfMovieType));
          final int _tmpLanguageId;
          _tmpLanguageId = (int) (_stmt.getLong(_columnIndexOfLanguageId));
          final int _tmpSubtitleId;
          _tmpSubtitleId = (int) (_stmt.getLong(_columnIndexOfSubtitleId));
          final int _tmpResolution;
          _tmpResolution = (int) (_stmt.getLong(_columnIndexOfResolution));
          final String _tmpCoverHorizontalImage;
          if (_stmt.isNull(_columnIndexOfCoverHorizontalImage)) {
            _tmpCoverHorizontalImage = null;
          } else {
            _tmpCoverHorizontalImage = _stmt.getText(_columnIndexOfCoverHorizontalImage);
          }
          _result = new PlayerHistoryEntity(_tmpId,_tmpUid,_tmpMovieId,_tmpEid,_tmpIndex,_tmpPlayTime,_tmpUpdateTime,_tmpMovieName,_tmpTotalTime,_tmpMovieType,_tmpLanguageId,_tmpSubtitleId,_tmpResolution,_tmpCoverHorizontalImage);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Reports whether a user has any history row updated at or after the given time.
  @Override
  public Object hasRecentWatchingInTimestamp(final long uid, final long otherMillis,
      final Continuation<? super Boolean> $completion) {
    // EXISTS stops at the first match and evaluates to 1 or 0. The >= makes the bound inclusive:
    // with otherMillis 1000, a row with updateTime 1000 counts.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM PlayerHistoryEntity WHERE uid = ? AND updateTime >= ?)";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, otherMillis);
        final Boolean _result;
        // The EXISTS select produces one row, whose single column sits at index 0 because the
        // query names no columns.
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          // A value of 1 maps to true and 0 to false. The result is a boxed Boolean, so callers
          // unboxing it in Java should account for the null branches.
          _result = _tmp == null ? null : _tmp != 0;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Every mapped column is read with long, int or String accessors, so this DAO declares no type
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList returns an immutable list, so callers cannot add converters to it.
    return Collections.emptyList();
  }
}
