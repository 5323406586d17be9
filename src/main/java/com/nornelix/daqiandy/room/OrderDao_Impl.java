/*
 * Reads and writes `OrderEntity` rows for the `OrderDao` interface through Room's SQLite
 * connection API. Each public method checks its argument and hands a private run helper to
 * `DBUtil.performSuspending`, which runs the helper on a connection. Writes pass `false, true`
 * (read-write, inside a transaction), and reads pass `true, false` (read-only, no transaction).
 * The insert, delete and update adapters are built once in the constructor and hold the SQL plus
 * column binding for whole-entity writes. Queries by `orderId` and the bulk operations prepare
 * their own statements and close them in `finally`.
 */
package com.nornelix.daqiandy.room;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;

import com.nornelix.daqiandy.room.entity.OrderEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OrderDao_Impl implements OrderDao {
  private final RoomDatabase __db;

  private final androidx.room.EntityInsertAdapter<OrderEntity> __insertAdapterOfOrderEntity;

  private final androidx.room.EntityDeleteOrUpdateAdapter<OrderEntity> __deleteAdapterOfOrderEntity;

  private final androidx.room.EntityDeleteOrUpdateAdapter<OrderEntity> __updateAdapterOfOrderEntity;

  public OrderDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfOrderEntity = new androidx.room.EntityInsertAdapter<OrderEntity>() {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` turns an id of 0 into NULL, so an entity with id 0 is inserted without an
        // explicit id while id 7 is stored as 7; `OR ABORT` makes a constraint conflict, such as
        // an existing id, fail the insert.
        return "INSERT OR ABORT INTO `OrderEntity` (`id`,`orderId`,`createTime`,`amount`,`currency`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SQLiteStatement statement,
          final OrderEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getOrderId());
        statement.bindLong(3, entity.getCreateTime());
        statement.bindDouble(4, entity.getAmount());
        // A null currency is bound as SQL NULL rather than text, and the read paths map NULL back
        // to a null currency.
        if (entity.getCurrency() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCurrency());
        }
      }
    };
    // Deletes match on `id` alone, so the other fields of the passed entity play no part; an id
    // with no row deletes nothing.
    this.__deleteAdapterOfOrderEntity = new androidx.room.EntityDeleteOrUpdateAdapter<OrderEntity>() {
      @Override
      public String createQuery() {
        return "DELETE FROM `OrderEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(final SQLiteStatement statement,
          final OrderEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfOrderEntity = new androidx.room.EntityDeleteOrUpdateAdapter<OrderEntity>() {
      @Override
      public String createQuery() {
        // Every column is rewritten, and the WHERE clause matches the row whose `id` equals the
        // entity's id.
        return "UPDATE OR ABORT `OrderEntity` SET `id` = ?,`orderId` = ?,`createTime` = ?,`amount` = ?,`currency` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SQLiteStatement statement,
          final OrderEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getOrderId());
        statement.bindLong(3, entity.getCreateTime());
        statement.bindDouble(4, entity.getAmount());
        if (entity.getCurrency() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getCurrency());
        }
        // Parameter 6 repeats the entity's id for the WHERE clause, so an update never moves a row
        // to a different id.
        statement.bindLong(6, entity.getId());
      }
    };
  }

  @Override
  public Object insert(final OrderEntity entity,
      final Continuation<? super Unit> $completion) {
    // The null check throws before any connection is taken.
    if (entity == null) throw new NullPointerException();
    // The returned Object is whatever `performSuspending` gives back for the continuation passed
    // in.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> runInsert(entity, _connection), $completion);
  }

  @Override
  public Object delete(final OrderEntity entity,
      final Continuation<? super Unit> $completion) {
    if (entity == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> runDelete(entity, _connection), $completion);
  }

  @Override
  public Object updateOrder(final OrderEntity entity,
      final Continuation<? super Unit> $completion) {
    if (entity == null) throw new NullPointerException();
    return DBUtil.performSuspending(__db, false, true, (_connection) -> runUpdateOrder(entity, _connection), $completion);
  }

  @Override
  public Object deleteByOrderId(final long orderId,
      final Continuation<? super Unit> $completion) {
    // Removes every row with this `orderId`, whether that is none, one or several.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> runDeleteByOrderId(orderId, _connection), $completion);
  }

  @Override
  public Object getOrder(final long orderId,
      final Continuation<? super OrderEntity> $completion) {
    // Runs read-only without a transaction, unlike the write methods.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> runGetOrder(orderId, _connection), $completion);
  }

  /**
   * The run helpers return `Unit.INSTANCE` so their lambdas have the result type that the
   * suspending wrappers expect.
   */
  private Unit runInsert(final OrderEntity entity, final SQLiteConnection _connection) {
    __insertAdapterOfOrderEntity.insert(_connection, entity);
    return Unit.INSTANCE;
  }

  private Unit runDelete(final OrderEntity entity, final SQLiteConnection _connection) {
    __deleteAdapterOfOrderEntity.handle(_connection, entity);
    return Unit.INSTANCE;
  }

  private Unit runUpdateOrder(final OrderEntity entity, final SQLiteConnection _connection) {
    __updateAdapterOfOrderEntity.handle(_connection, entity);
    return Unit.INSTANCE;
  }

  private Unit runDeleteByOrderId(final long orderId, final SQLiteConnection _connection) {
    // This matches the `orderId` column, not the `id` key the delete adapter uses.
    final String _sql = "DELETE FROM OrderEntity WHERE orderId = ?";
    SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, orderId);
      // A single step executes the DELETE, since it yields no rows to iterate.
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      // Closing in `finally` releases the statement even when binding or stepping throws.
      _stmt.close();
    }
  }

  private OrderEntity runGetOrder(final long orderId, final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM OrderEntity WHERE orderId = ?";
    SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, orderId);
      // Column positions are looked up once before stepping, and a missing column throws here
      // before any row is read.
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfOrderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderId");
      final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
      final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
      final int _columnIndexOfCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currency");
      final OrderEntity _result;
      // Only the first row is read. With no ORDER BY, which of several rows sharing an `orderId`
      // comes first is not fixed, and no match gives null.
      if (_stmt.step()) {
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        final long _tmpOrderId;
        _tmpOrderId = _stmt.getLong(_columnIndexOfOrderId);
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
        final double _tmpAmount;
        _tmpAmount = _stmt.getDouble(_columnIndexOfAmount);
        final String _tmpCurrency;
        // Checking for NULL first keeps a missing currency as null in the entity.
        if (_stmt.isNull(_columnIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency);
        }
        // Arguments follow the constructor order id, orderId, createTime, amount, currency, the
        // same order the adapters bind.
        _result = new OrderEntity(_tmpId,_tmpOrderId,_tmpCreateTime,_tmpAmount,_tmpCurrency);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> runDeleteAll(_connection), $completion);
  }

  @Override
  public Object getAllOrders(final Continuation<? super List<OrderEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> runGetAllOrders(_connection), $completion);
  }

  private Unit runDeleteAll(final SQLiteConnection _connection) {
    // With no WHERE clause this clears the whole table.
    final String _sql = "DELETE FROM OrderEntity";
    SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      // One step runs the statement. Its write path passes `false, true`, so it runs inside a
      // transaction.
      _stmt.step();
      return Unit.INSTANCE;
    } finally {
      _stmt.close();
    }
  }

  private List<OrderEntity> runGetAllOrders(final SQLiteConnection _connection) {
    final String _sql = "SELECT * FROM OrderEntity";
    SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
      final int _columnIndexOfOrderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "orderId");
      final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createTime");
      final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
      final int _columnIndexOfCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "currency");
      // An empty table yields an empty list rather than null.
      final List<OrderEntity> _result = new ArrayList<OrderEntity>();
      // Each step advances one row until none remain, and the list keeps the order SQLite returns,
      // since there is no ORDER BY.
      while (_stmt.step()) {
        final OrderEntity _item;
        final long _tmpId;
        _tmpId = _stmt.getLong(_columnIndexOfId);
        final long _tmpOrderId;
        _tmpOrderId = _stmt.getLong(_columnIndexOfOrderId);
        final long _tmpCreateTime;
        _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
        final double _tmpAmount;
        _tmpAmount = _stmt.getDouble(_columnIndexOfAmount);
        final String _tmpCurrency;
        if (_stmt.isNull(_columnIndexOfCurrency)) {
          _tmpCurrency = null;
        } else {
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency);
        }
        _item = new OrderEntity(_tmpId,_tmpOrderId,_tmpCreateTime,_tmpAmount,_tmpCurrency);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  /**
   * Returns an empty list because every column maps directly to a long, double or text value.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
