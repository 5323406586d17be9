/*
 * Wraps a LoggerDao_Impl and a list of entities as a one-argument function that DBUtil runs
 * against an SQLiteConnection, choosing delete or insert by kind.
 */
package com.nornelix.daqiandy.log.room.dao;

import androidx.sqlite.SQLiteConnection;
import java.util.List;

import kotlin.jvm.functions.Function1;


public final class LoggerDaoCallback implements Function1 {
  public final int kind;

  public final LoggerDao_Impl impl;

  public final List list;

  public LoggerDaoCallback(LoggerDao_Impl impl, List list, int kind) {
    this.kind = kind;
    this.impl = impl;
    this.list = list;
  }

  @Override
  public final Object invoke(Object arg_transient) {
    // Only 0 selects deletion; 1 and any other value fall through to insertion.
    switch (kind) {
      case 0 :
        return LoggerDao_Impl.runDeleteList(impl, list, (SQLiteConnection) arg_transient);
      default :
        return LoggerDao_Impl.runInsertList(impl, list, (SQLiteConnection) arg_transient);
    }
  }
}
