/*
 * Reads and writes rows of the LoggerEntity table through Room's SQLiteConnection API. Each public
 * DAO method wraps its work in a function of a connection and hands it to DBUtil: writes run with
 * read-only false inside a transaction, reads run read-only without one, and methods taking a
 * Continuation suspend while the two delete methods block. Static run entry points,
 * LoggerDaoCallback and a lambda lead into private do methods that prepare SQL, bind arguments,
 * step rows and build results. The params map crosses the table as text through one shared
 * MapTypeConverter.
 */
package com.nornelix.daqiandy.log.room.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import app.adapter.CallbackDispatcher;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;


import com.nornelix.daqiandy.log.room.converter.MapTypeConverter;
import com.nornelix.daqiandy.log.room.entity.LoggerEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;


@SuppressWarnings({"unchecked", "deprecation"})
public final class LoggerDao_Impl implements LoggerDao {
  // Database that every DBUtil call in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<LoggerEntity> __insertAdapterOfLoggerEntity;

  private final EntityDeleteOrUpdateAdapter<LoggerEntity> __deleteAdapterOfLoggerEntity;

  // Shared by the insert binder and the row reader, so params are written and read back in the
  // same text format.
  private final MapTypeConverter __mapTypeConverter = new MapTypeConverter();

  public LoggerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLoggerEntity = new EntityInsertAdapter<LoggerEntity>() {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL for an id of 0, and for an INTEGER PRIMARY KEY column that makes
        // SQLite assign the id; any other id, say 7, is stored as 7, and OR ABORT makes a
        // constraint violation fail the statement.
        return "INSERT OR ABORT INTO `LoggerEntity` (`id`,`clientTime`,`eventName`,`params`,`uid`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SQLiteStatement statement, LoggerEntity entity) {
        // Bind indexes 1 to 5 follow the column list in createQuery, so the two must change
        // together.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getClientTime());
        if (entity.getEventName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getEventName());
        }
        // The params map is stored as the converter's text, and a null text result becomes SQL
        // NULL.
        final String _tmp = __mapTypeConverter.fromMap(entity.getParams());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, _tmp);
        }
        if (entity.getUid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getUid());
        }
      }
    };
    this.__deleteAdapterOfLoggerEntity = new EntityDeleteOrUpdateAdapter<LoggerEntity>() {
      @Override
      public String createQuery() {
        // Only the id is bound, so a delete removes whichever row has that id regardless of the
        // entity's other fields.
        return "DELETE FROM `LoggerEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SQLiteStatement statement, LoggerEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  // Entry points used by the callback classes handed to the database helpers
  public static Object runDeleteAll(SQLiteConnection _connection) {
    return doDeleteLoggerAll(_connection);
  }

  public static Integer runGetCount(SQLiteConnection _connection) {
    return doGetCount(_connection);
  }

  public static Object runDeleteList(LoggerDao_Impl impl, List list, SQLiteConnection _connection) {
    return impl.doDeleteLoggerEntity(list, _connection);
  }

  public static Long runGetMaxLoggerId(SQLiteConnection _connection) {
    return doGetMaxLoggerId(_connection);
  }

  public static OldestLogEvent runGetOldestLogEvent(SQLiteConnection _connection) {
    return doGetOldestLogEvent(_connection);
  }

  public static Unit runInsertList(LoggerDao_Impl impl, List list, SQLiteConnection _connection) {
    return impl.doInsertLoggerListEntity(list, _connection);
  }

  public static Unit runInsert(LoggerDao_Impl impl, LoggerEntity entity, SQLiteConnection _connection) {
    return impl.doInsertLoggerEntity(entity, _connection);
  }

  @Override
  public Object insertLoggerEntity(final LoggerEntity entity,
      final Continuation<? super Unit> continuation) {
    // Write path, not read-only and in a transaction; the work goes to a CallbackDispatcher built
    // with this DAO, the entity and the value 4, and the continuation is passed through a raw
    // cast.
    return DBUtil.performSuspending(__db, false, true, new CallbackDispatcher(this, entity, 4), (Continuation) continuation);
  }

  @Override
  public Object insertLoggerListEntity(final List<LoggerEntity> entities,
      final Continuation<? super Unit> continuation) {
    // Kind 1 makes LoggerDaoCallback call runInsertList, so the whole list is inserted inside one
    // transaction.
    return DBUtil.performSuspending(__db, false, true, new LoggerDaoCallback(this, entities, 1), continuation);
  }

  @Override
  public Object getLoggerEntityLimit(final int limit, final long maxId,
      final Continuation<? super List<LoggerEntity>> continuation) {
    // The interface takes limit before maxId but doGetLoggerEntityLimit takes maxId first; the
    // lambda captures both and passes them in that order.
    return DBUtil.performSuspending(__db, true, false, db -> doGetLoggerEntityLimit(maxId, limit, (SQLiteConnection) db), continuation);
  }

  @Override
  public Object getCount(final Continuation<? super Integer> continuation) {
    return DBUtil.performSuspending(__db, true, false, LoggerDao_Impl::runGetCount, continuation);
  }

  @Override
  public Object getOldestLogEvent(final Continuation<? super OldestLogEvent> continuation) {
    return DBUtil.performSuspending(__db, true, false, LoggerDao_Impl::runGetOldestLogEvent, continuation);
  }

  @Override
  public Object getMaxLoggerId(final Continuation<? super Long> continuation) {
    return DBUtil.performSuspending(__db, true, false, LoggerDao_Impl::runGetMaxLoggerId, continuation);
  }

  @Override
  public void deleteLoggerEntity(final List<LoggerEntity> entityList) {
    // Blocks the calling thread; kind 0 makes LoggerDaoCallback call runDeleteList inside a write
    // transaction.
    DBUtil.performBlocking(__db, false, true, new LoggerDaoCallback(this, entityList, 0));
  }

  @Override
  public void deleteLoggerAll() {
    DBUtil.performBlocking(__db, false, true, LoggerDao_Impl::runDeleteAll);
  }

  private Unit doInsertLoggerEntity(LoggerEntity entity, SQLiteConnection _connection) {
    __insertAdapterOfLoggerEntity.insert(_connection, entity);
    return Unit.INSTANCE;
  }

  private Unit doInsertLoggerListEntity(List<LoggerEntity> entities,
      SQLiteConnection _connection) {
    // The entities are inserted within the transaction opened by insertLoggerListEntity, so if one
    // aborts, the exception propagates and rows already inserted by this call are rolled back.
    __insertAdapterOfLoggerEntity.insert(_connection, entities);
    return Unit.INSTANCE;
  }

  private List<LoggerEntity> doGetLoggerEntityLimit(long maxId, int limit, SQLiteConnection _connection) {
    try {
      // Returns rows with id at most maxId in ascending id order, capped at limit; e.g. ids 1 to
      // 10 with maxId 6 and limit 4 give ids 1, 2, 3, 4. SQLite treats a negative limit as no cap.
      final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM LoggerEntity WHERE id <= ? ORDER BY id ASC LIMIT ?");
      try {
        _stmt.bindLong(1, maxId);
        _stmt.bindLong(2, limit);
        // Column positions are looked up by name once before the loop; a missing column throws
        // instead of reading a wrong position.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfClientTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clientTime");
        final int _cursorIndexOfEventName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventName");
        final int _cursorIndexOfParams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "params");
        final int _cursorIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final List<LoggerEntity> _result = new ArrayList<LoggerEntity>();
        while (_stmt.step()) {
          final LoggerEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          final long _tmpClientTime;
          _tmpClientTime = _stmt.getLong(_cursorIndexOfClientTime);
          final String _tmpEventName;
          if (_stmt.isNull(_cursorIndexOfEventName)) {
            _tmpEventName = null;
          } else {
            _tmpEventName = _stmt.getText(_cursorIndexOfEventName);
          }
          final String _tmpParams;
          if (_stmt.isNull(_cursorIndexOfParams)) {
            _tmpParams = null;
          } else {
            _tmpParams = _stmt.getText(_cursorIndexOfParams);
          }
          // The stored text, possibly null, is turned back into a map by the same converter used
          // when binding.
          final Map<String, String> _tmpParams_1 = this.__mapTypeConverter.fromString(_tmpParams);
          final Long _tmpUid;
          if (_stmt.isNull(_cursorIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _stmt.getLong(_cursorIndexOfUid);
          }
          _item = new LoggerEntity(_tmpId,_tmpClientTime,_tmpEventName,_tmpParams_1,_tmpUid);
          _result.add(_item);
        }
        // No matching rows yield an empty list, not null.
        return _result;
      } finally {
        // Closing in finally releases the statement even when stepping or mapping a row throws.
        _stmt.close();
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  private static Integer doGetCount(SQLiteConnection _connection) {
    try {
      // COUNT(*) returns one non-null row even on an empty table, giving 0 there; the value is
      // narrowed from long to int.
      final SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*) FROM LoggerEntity");
      try {
        final Integer _result;
        if (_stmt.step()) {
          final Integer _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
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

  private static OldestLogEvent doGetOldestLogEvent(SQLiteConnection _connection) {
    try {
      // The oldest event is the lowest clientTime, with ties broken by the lowest id; an empty
      // table yields no row and so null.
      final SQLiteStatement _stmt = _connection.prepare("SELECT clientTime, eventName FROM LoggerEntity ORDER BY clientTime ASC, id ASC LIMIT 1");
      try {
        final OldestLogEvent _result;
        if (_stmt.step()) {
          final long _tmpClientTime;
          _tmpClientTime = _stmt.getLong(0);
          final String _tmpEventName;
          if (_stmt.isNull(1)) {
            _tmpEventName = null;
          } else {
            _tmpEventName = _stmt.getText(1);
          }
          _result = new OldestLogEvent(_tmpClientTime,_tmpEventName);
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

  private static Long doGetMaxLoggerId(SQLiteConnection _connection) {
    try {
      // MAX(id) over an empty table still returns one row holding NULL, so the result is null
      // rather than 0.
      final SQLiteStatement _stmt = _connection.prepare("SELECT MAX(id) FROM LoggerEntity");
      try {
        final Long _result;
        if (_stmt.step()) {
          final Long _tmp;
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(0);
          }
          _result = _tmp;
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

  private Object doDeleteLoggerEntity(List<LoggerEntity> entityList, SQLiteConnection _connection) {
    // handleMultiple binds and runs the id delete for each entity; an id with no row simply
    // deletes nothing.
    __deleteAdapterOfLoggerEntity.handleMultiple(_connection, entityList);
    return null;
  }

  private static Object doDeleteLoggerAll(SQLiteConnection _connection) {
    try {
      // Removes every row; one step runs the statement, as DELETE returns no rows.
      final SQLiteStatement _stmt = _connection.prepare("DELETE FROM LoggerEntity");
      try {
        _stmt.step();
        return null;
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

  // T is inferred as an unchecked type at each call site, so checked throwables escape unchanged
  // without a throws clause; the RuntimeException return type lets callers write throw
  // rethrow(th), though the method always throws.
  private static <T extends Throwable> RuntimeException rethrow(Throwable tr) throws T { throw (T)tr; }
}
