package com.nornelix.daqiandy.log.room.dao;

import app.adapter.CallbackDispatcher;
import app.adapter.ReferenceDispatcher;

import androidx.room.a1_2;
import androidx.room.c_2;
import androidx.room.e_2;
import androidx.room.l0_2;

import com.nornelix.daqiandy.log.room.converter.MapTypeConverter;
import com.nornelix.daqiandy.log.room.entity.LoggerEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import x5.a_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LoggerDao_Impl implements LoggerDao {
  private final l0_2 __db;

  private final e_2<LoggerEntity> __insertAdapterOfLoggerEntity;

  private final c_2<LoggerEntity> __deleteAdapterOfLoggerEntity;

  private final MapTypeConverter __mapTypeConverter = new MapTypeConverter();

  public LoggerDao_Impl(l0_2 __db) {
    this.__db = __db;
    this.__insertAdapterOfLoggerEntity = new e_2<LoggerEntity>() {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so an unsaved entity gets a generated key. A
        // nonzero id is stored as given, and OR ABORT fails the statement if that id already
        // exists.
        return "INSERT OR ABORT INTO `LoggerEntity` (`id`,`clientTime`,`eventName`,`params`,`uid`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(x5.c_2 statement, LoggerEntity entity) {
        // Parameter indexes 1 to 5 follow the column order of the INSERT above. Keep the two in
        // step when columns change.
        statement.c(1, entity.getId());
        statement.c(2, entity.getClientTime());
        if (entity.getEventName() == null) {
          statement.g(3);
        } else {
          statement.h(3, entity.getEventName());
        }
        // The params map is stored as the converter's string form. A null string from the
        // converter writes NULL into column 4.
        final String _tmp = __mapTypeConverter.fromMap(entity.getParams());
        if (_tmp == null) {
          statement.g(4);
        } else {
          statement.h(4, _tmp);
        }
        if (entity.getUid() == null) {
          statement.g(5);
        } else {
          statement.c(5, entity.getUid());
        }
      }
    };
    this.__deleteAdapterOfLoggerEntity = new c_2<LoggerEntity>() {
      @Override
      public String createQuery() {
        // Matches on id alone, so the other fields of the passed entity are ignored.
        return "DELETE FROM `LoggerEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(x5.c_2 statement, LoggerEntity entity) {
        statement.c(1, entity.getId());
      }
    };
  }

  // Entry points used by the callback classes handed to the database helpers
  public static Object runDeleteAll(a_2 _connection) {
    return doDeleteLoggerAll(_connection);
  }

  public static Integer runGetCount(a_2 _connection) {
    return doGetCount(_connection);
  }

  public static Object runDeleteList(LoggerDao_Impl impl, List list, a_2 _connection) {
    return impl.doDeleteLoggerEntity(list, _connection);
  }

  public static Long runGetMaxLoggerId(a_2 _connection) {
    return doGetMaxLoggerId(_connection);
  }

  public static OldestLogEvent runGetOldestLogEvent(a_2 _connection) {
    return doGetOldestLogEvent(_connection);
  }

  public static Unit runInsertList(LoggerDao_Impl impl, List list, a_2 _connection) {
    return impl.doInsertLoggerListEntity(list, _connection);
  }

  public static Unit runInsert(LoggerDao_Impl impl, LoggerEntity entity, a_2 _connection) {
    return impl.doInsertLoggerEntity(entity, _connection);
  }

  @Override
  public Object insertLoggerEntity(final LoggerEntity entity,
      final Continuation<? super Unit> continuation) {
    // Writes here pass the flag pair (false, true) and reads pass (true, false). Keep new methods
    // consistent with that split.
    return androidx.room.util.a_2.j(__db, continuation, new CallbackDispatcher(this, entity, 4), false, true);
  }

  @Override
  public Object insertLoggerListEntity(final List<LoggerEntity> entities,
      final Continuation<? super Unit> continuation) {
    // Kind 1 takes the insert branch of LoggerDaoCallback. Kind 0 would delete the list instead.
    return androidx.room.util.a_2.j(__db, continuation, new LoggerDaoCallback(this, entities, 1), false, true);
  }

  @Override
  public Object getLoggerEntityLimit(final int limit, final long maxId,
      final Continuation<? super List<LoggerEntity>> continuation) {
    // The helper takes maxId before limit, the reverse of this method's parameters. Swapping them
    // silently changes the query.
    return androidx.room.util.a_2.j(__db, continuation, db -> doGetLoggerEntityLimit(maxId, limit, (a_2) db), true, false);
  }

  @Override
  public Object getCount(final Continuation<? super Integer> continuation) {
    return androidx.room.util.a_2.j(__db, continuation, new a1_2(5), true, false);
  }

  @Override
  public Object getOldestLogEvent(final Continuation<? super OldestLogEvent> continuation) {
    return androidx.room.util.a_2.j(__db, continuation, new ReferenceDispatcher(12), true, false);
  }

  @Override
  public Object getMaxLoggerId(final Continuation<? super Long> continuation) {
    return androidx.room.util.a_2.j(__db, continuation, new ReferenceDispatcher(11), true, false);
  }

  @Override
  public void deleteLoggerEntity(final List<LoggerEntity> entityList) {
    androidx.room.util.a_2.i(__db, false, true, new LoggerDaoCallback(this, entityList, 0));
  }

  @Override
  public void deleteLoggerAll() {
    androidx.room.util.a_2.i(__db, false, true, new ReferenceDispatcher(10));
  }

  private Unit doInsertLoggerEntity(LoggerEntity entity, a_2 _connection) {
    __insertAdapterOfLoggerEntity.insert(_connection, entity);
    return Unit.INSTANCE;
  }

  private Unit doInsertLoggerListEntity(List<LoggerEntity> entities,
      a_2 _connection) {
    __insertAdapterOfLoggerEntity.insert(_connection, entities);
    return Unit.INSTANCE;
  }

  // Returns at most limit rows with id <= maxId, lowest id first. With ids 1 to 10, maxId 7 and
  // limit 5, it returns ids 1 to 5. Rows above maxId are left out even if they were inserted
  // meanwhile. No match gives an empty list.
  private List<LoggerEntity> doGetLoggerEntityLimit(long maxId, int limit, a_2 _connection) {
    try {
      final x5.c_2 _stmt = _connection.j0("SELECT * FROM LoggerEntity WHERE id <= ? ORDER BY id ASC LIMIT ?");
      try {
        _stmt.c(1, maxId);
        _stmt.c(2, limit);
        // Columns are looked up by name because the query uses SELECT *.
        final int _cursorIndexOfId = androidx.room.util.a_2.e(_stmt, "id");
        final int _cursorIndexOfClientTime = androidx.room.util.a_2.e(_stmt, "clientTime");
        final int _cursorIndexOfEventName = androidx.room.util.a_2.e(_stmt, "eventName");
        final int _cursorIndexOfParams = androidx.room.util.a_2.e(_stmt, "params");
        final int _cursorIndexOfUid = androidx.room.util.a_2.e(_stmt, "uid");
        final List<LoggerEntity> _result = new ArrayList<LoggerEntity>();
        while (_stmt.g0()) {
          final LoggerEntity _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_cursorIndexOfId);
          final long _tmpClientTime;
          _tmpClientTime = _stmt.getLong(_cursorIndexOfClientTime);
          final String _tmpEventName;
          if (_stmt.isNull(_cursorIndexOfEventName)) {
            _tmpEventName = null;
          } else {
            _tmpEventName = _stmt.W(_cursorIndexOfEventName);
          }
          final String _tmpParams;
          if (_stmt.isNull(_cursorIndexOfParams)) {
            _tmpParams = null;
          } else {
            _tmpParams = _stmt.W(_cursorIndexOfParams);
          }
          // A NULL params column reaches the converter as null. The resulting map is whatever the
          // converter returns for null.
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
        return _result;
      } finally {
        _stmt.close();
      }
    } catch (Throwable th) {
      // Rethrows the original Throwable unwrapped, checked exceptions included.
      throw rethrow(th);
    }
  }

  // COUNT(*) always yields one row, so the null branches only guard. The long count is narrowed to
  // int.
  private static Integer doGetCount(a_2 _connection) {
    try {
      final x5.c_2 _stmt = _connection.j0("SELECT COUNT(*) FROM LoggerEntity");
      try {
        final Integer _result;
        if (_stmt.g0()) {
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

  private static OldestLogEvent doGetOldestLogEvent(a_2 _connection) {
    try {
      // Ties on clientTime go to the lowest id, so the result is stable. An empty table returns
      // null.
      final x5.c_2 _stmt = _connection.j0("SELECT clientTime, eventName FROM LoggerEntity ORDER BY clientTime ASC, id ASC LIMIT 1");
      try {
        final OldestLogEvent _result;
        if (_stmt.g0()) {
          final long _tmpClientTime;
          _tmpClientTime = _stmt.getLong(0);
          final String _tmpEventName;
          if (_stmt.isNull(1)) {
            _tmpEventName = null;
          } else {
            _tmpEventName = _stmt.W(1);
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

  private static Long doGetMaxLoggerId(a_2 _connection) {
    try {
      // On an empty table, MAX(id) gives one row holding NULL, so the result is null.
      final x5.c_2 _stmt = _connection.j0("SELECT MAX(id) FROM LoggerEntity");
      try {
        final Long _result;
        if (_stmt.g0()) {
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

  private Object doDeleteLoggerEntity(List<LoggerEntity> entityList, a_2 _connection) {
    // Issues one DELETE per entity in the list, each matched by id.
    __deleteAdapterOfLoggerEntity.handleMultiple(_connection, entityList);
    return null;
  }

  private static Object doDeleteLoggerAll(a_2 _connection) {
    try {
      final x5.c_2 _stmt = _connection.j0("DELETE FROM LoggerEntity");
      try {
        // The DELETE takes effect when the statement is stepped. The step's result is not used.
        _stmt.g0();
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

  // The unchecked generic cast lets any Throwable pass through without wrapping. The
  // RuntimeException return type lets callers write throw rethrow(th).
  private static <T extends Throwable> RuntimeException rethrow(Throwable tr) throws T { throw (T)tr; }
}
