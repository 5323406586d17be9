/*
 * Stores and reads live TV history rows in the LiveTvHistoryEntity table through a RoomDatabase.
 * The constructor builds an insert adapter and an update adapter, each pairing one SQL string with
 * a bind method that copies entity fields into numbered parameters in column order. insert and
 * update hand these adapters to DBUtil.performSuspending for a write in a transaction. The two
 * reads prepare their SELECT, look up column positions by name, map each row back into an entity,
 * and close the statement in a finally block.
 */
package com.nornelix.daqiandy.room;

import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;
import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;

import com.nornelix.daqiandy.room.entity.LiveTvHistoryEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveTvHistoryDao_Impl implements LiveTvHistoryDao {
  // Database that every operation runs against; the adapters only supply SQL and binding, and each
  // call gets its connection from this database.
  private final RoomDatabase __db;

  // Insert adapter, reused by every insert call; it binds seven parameters whose order must match
  // the column list in its query.
  private final EntityInsertAdapter<LiveTvHistoryEntity> __insertAdapterOfLiveTvHistoryEntity;

  // Update adapter keyed on uid; its query has eight parameters, and the last one is the WHERE
  // key.
  private final EntityDeleteOrUpdateAdapter<LiveTvHistoryEntity> __updateAdapterOfLiveTvHistoryEntity;

  public LiveTvHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLiveTvHistoryEntity = new EntityInsertAdapter<LiveTvHistoryEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so a new entity built with uid 0 lets SQLite
        // assign the key when uid is the integer primary key, while a nonzero uid is inserted as
        // given; OR ABORT makes a clash on an existing key fail the statement instead of replacing
        // the row.
        return "INSERT OR ABORT INTO `LiveTvHistoryEntity` (`uid`,`coverImage`,`id`,`name`,`categoryId`,`parentalControl`,`clickTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LiveTvHistoryEntity entity) {
        // Parameter positions are 1-based and follow the column list: uid, coverImage, id, name,
        // categoryId, parentalControl, clickTime.
        statement.bindLong(1, entity.getUid());
        // Nullable fields get an explicit bindNull, so a missing value is stored as SQL NULL.
        if (entity.getCoverImage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCoverImage());
        }
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getName());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getCategoryId());
        }
        // The nullable Boolean is stored as an integer: true becomes 1, false becomes 0 and null
        // stays NULL; the read side maps any nonzero value back to true.
        final Integer _tmp = entity.getParentalControl() == null ? null : (entity.getParentalControl() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        // clickTime is bound directly as a long, so this path never writes NULL to the column that
        // queryList sorts on.
        statement.bindLong(7, entity.getClickTime());
      }
    };
    this.__updateAdapterOfLiveTvHistoryEntity = new EntityDeleteOrUpdateAdapter<LiveTvHistoryEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // Every column is rewritten from the entity, uid included; the same uid is bound in SET
        // and in WHERE, so the row keeps its key, and an entity whose uid matches no row changes
        // nothing.
        return "UPDATE OR ABORT `LiveTvHistoryEntity` SET `uid` = ?,`coverImage` = ?,`id` = ?,`name` = ?,`categoryId` = ?,`parentalControl` = ?,`clickTime` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LiveTvHistoryEntity entity) {
        statement.bindLong(1, entity.getUid());
        if (entity.getCoverImage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCoverImage());
        }
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getName());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getCategoryId());
        }
        final Integer _tmp = entity.getParentalControl() == null ? null : (entity.getParentalControl() ? 1 : 0);
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp);
        }
        statement.bindLong(7, entity.getClickTime());
        // Parameter 8 is the WHERE key, read from the same getter as parameter 1, so the uid that
        // is set always equals the uid that is matched.
        statement.bindLong(8, entity.getUid());
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps to a long, String, boxed number or Boolean that is converted
    // inline, so no converter classes are needed.
    return Collections.emptyList();
  }

  @Override
  public Object insert(final LiveTvHistoryEntity entity,
      final Continuation<? super Unit> continuation) {
    // A null entity is rejected before any database work starts, so no transaction is opened for
    // it.
    if (entity == null) throw new NullPointerException();
    // The flags request a writable connection inside a transaction; the lambda returns Unit, and
    // that value completes the continuation.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __insertAdapterOfLiveTvHistoryEntity.insert(_connection, entity);
      return Unit.INSTANCE;
    }, continuation);
  }

  @Override
  public Object update(final LiveTvHistoryEntity entity,
      final Continuation<? super Unit> continuation) {
    if (entity == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle runs the UPDATE for this one entity; its affected-row count is not used here, so a
      // uid with no row passes silently.
      __updateAdapterOfLiveTvHistoryEntity.handle(_connection, entity);
      return Unit.INSTANCE;
    }, continuation);
  }

  @Override
  public Object query(final long id, final Continuation<? super LiveTvHistoryEntity> continuation) {
    // Filters on the id column, not on the uid key, so several rows can match; only the first row
    // stepped is returned, and with no ORDER BY SQLite decides which one that is.
    final String _sql = "SELECT * FROM LiveTvHistoryEntity where id=?";
    // true, false request a read-only connection with no transaction around the single SELECT.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // Column positions are looked up by name once, before any step; getColumnIndexOrThrow
        // throws if the result lacks a column, so a schema mismatch fails here rather than partway
        // through a row.
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfCoverImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverImage");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
        final int _columnIndexOfParentalControl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentalControl");
        final int _columnIndexOfClickTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clickTime");
        final LiveTvHistoryEntity _result;
        // The statement is stepped only once: true means a row was found and is mapped, and false
        // leaves the result null, which is what the caller gets for an unknown id.
        if (_stmt.step()) {
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final String _tmpCoverImage;
          if (_stmt.isNull(_columnIndexOfCoverImage)) {
            _tmpCoverImage = null;
          } else {
            _tmpCoverImage = _stmt.getText(_columnIndexOfCoverImage);
          }
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final Long _tmpCategoryId;
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId);
          }
          final Boolean _tmpParentalControl;
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfParentalControl)) {
            _tmp = null;
          } else {
            // The stored integer is read as a long and narrowed to int; the next step then treats
            // any nonzero value as true, so 1 or 2 give true, 0 gives false and NULL stays null.
            _tmp = (int) (_stmt.getLong(_columnIndexOfParentalControl));
          }
          _tmpParentalControl = _tmp == null ? null : _tmp != 0;
          final long _tmpClickTime;
          _tmpClickTime = _stmt.getLong(_columnIndexOfClickTime);
          _result = new LiveTvHistoryEntity(_tmpUid,_tmpCoverImage,_tmpId,_tmpName,_tmpCategoryId,_tmpParentalControl,_tmpClickTime);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when binding or mapping throws.
        _stmt.close();
      }
    }, continuation);
  }

  @Override
  public Object queryList(final Continuation<? super List<LiveTvHistoryEntity>> continuation) {
    // Returns at most 30 rows, newest clickTime first; rows with equal clickTime come back in no
    // fixed order.
    final String _sql = "SELECT * FROM LiveTvHistoryEntity ORDER BY clickTime DESC LIMIT 30";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfCoverImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverImage");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfCategoryId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categoryId");
        final int _columnIndexOfParentalControl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentalControl");
        final int _columnIndexOfClickTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clickTime");
        // The list starts empty, so a table with no rows yields an empty list rather than null.
        final List<LiveTvHistoryEntity> _result = new ArrayList<LiveTvHistoryEntity>();
        // Each step advances to the next row until none remain, and every row becomes one entity,
        // added in result order.
        while (_stmt.step()) {
          final LiveTvHistoryEntity _item;
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final String _tmpCoverImage;
          if (_stmt.isNull(_columnIndexOfCoverImage)) {
            _tmpCoverImage = null;
          } else {
            _tmpCoverImage = _stmt.getText(_columnIndexOfCoverImage);
          }
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final Long _tmpCategoryId;
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId);
          }
          final Boolean _tmpParentalControl;
          final Integer _tmp;
          if (_stmt.isNull(_columnIndexOfParentalControl)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(_columnIndexOfParentalControl));
          }
          _tmpParentalControl = _tmp == null ? null : _tmp != 0;
          final long _tmpClickTime;
          _tmpClickTime = _stmt.getLong(_columnIndexOfClickTime);
          _item = new LiveTvHistoryEntity(_tmpUid,_tmpCoverImage,_tmpId,_tmpName,_tmpCategoryId,_tmpParentalControl,_tmpClickTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, continuation);
  }
}
