package com.nornelix.daqiandy.log.room;

import androidx.room.m0_2;
import androidx.room.n0_2;
import androidx.room.n_2;
import androidx.room.util.k;

import app.support2.AppUtils;
import app.util2.MediaHelper;

import com.nornelix.daqiandy.log.room.dao.LoggerDao;
import com.nornelix.daqiandy.log.room.dao.LoggerDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.o_2;

import migration.DatabaseMigration;
import sqlite.DbConnection;

/**
 * Database for buffered log events, with LoggerEntity as its only table.
 */
public final class LoggerAppDatabase_Impl extends LoggerAppDatabase {
    private volatile LoggerDao _loggerDao;

    class LoggerOpenDelegate extends n0_2 {

        LoggerOpenDelegate(int version) {
            // The first hash must match the identity_hash written in createAllTables.
            super(version, "ee88a4cdf0cf74aa8f91e3048599107a", "b9a5a6a81e5e5d83e1d4a2f432882be7");
        }

        @Override 
        public void createAllTables(DbConnection connection) {
            AppUtils.executeSql("CREATE TABLE IF NOT EXISTS `LoggerEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clientTime` INTEGER NOT NULL, `eventName` TEXT NOT NULL, `params` TEXT NOT NULL, `uid` INTEGER)", connection);
            AppUtils.executeSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection);
            // Row 42 holds the schema identity hash that is compared when the database is opened.
            AppUtils.executeSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee88a4cdf0cf74aa8f91e3048599107a')", connection);
        }

        @Override 
        public void dropAllTables(DbConnection connection) {
            // Only LoggerEntity is dropped. The master table with the identity hash remains.
            AppUtils.executeSql("DROP TABLE IF EXISTS `LoggerEntity`", connection);
        }

        @Override 
        public void onCreate(DbConnection connection) {
        }

        @Override 
        public void onOpen(DbConnection connection) {
            // Invalidation tracking is restarted on every open, not only after creation.
            LoggerAppDatabase_Impl.this.internalInitInvalidationTracker(connection);
        }

        @Override 
        public void onPostMigrate(DbConnection connection) {
        }

        @Override 
        public void onPreMigrate(DbConnection connection) {
            // FTS triggers are dropped before a migration runs.
            MediaHelper.dropFtsTriggers(connection);
        }

        @Override 
        public m0_2 onValidateSchema(DbConnection connection) {
            HashMap hashMap = new HashMap(5);
            // Only id has a nonzero first argument, matching its PRIMARY KEY in the CREATE
            // statement.
            hashMap.put("id", new k(1, 1, "id", "INTEGER", null, true));
            hashMap.put("clientTime", new k(0, 1, "clientTime", "INTEGER", null, true));
            hashMap.put("eventName", new k(0, 1, "eventName", "TEXT", null, true));
            hashMap.put("params", new k(0, 1, "params", "TEXT", null, true));
            // uid's last argument is false because its column allows NULL.
            HashSet hashSet = o_2.i(hashMap, "uid", new k(0, 1, "uid", "INTEGER", null, false), 0);
            HashSet emptySet = new HashSet(0);
            androidx.room.util.n_2 expected = new androidx.room.util.n_2("LoggerEntity", hashMap, hashSet, emptySet);
            androidx.room.util.n_2 existing = androidx.room.util.n_2.a("LoggerEntity", connection);
            // Any difference between the declared table and the on-disk table fails validation,
            // and the message shows both.
            if (!expected.equals(existing)) {
                return new m0_2(false, o_2.e("LoggerEntity(com.nornelix.daqiandy.log.room.entity.LoggerEntity).\n Expected:\n", expected, "\n Found:\n", existing));
            }
            return new m0_2(true, null);
        }
    }

    @Override 
    public void clearAllTables() {
        performClear(false, new String[]{"LoggerEntity"});
    }

    @Override 
    public n_2 createInvalidationTracker() {
        // Only LoggerEntity changes are tracked, with no views or shadow tables.
        return new n_2(this, new HashMap(0), new HashMap(0), new String[]{"LoggerEntity"});
    }

    @Override 
    public n0_2 createOpenDelegate() {
        // Schema version 2. A change to LoggerEntity must come with new hashes.
        return new LoggerOpenDelegate(2);
    }

    @Override 
    public List<DatabaseMigration> getAutoMigrations(Map<Class<Object>, Object> autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override 
    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override 
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        map.put(LoggerDao.class, LoggerDao_Impl.getRequiredConverters());
        return map;
    }

    @Override 
    public LoggerDao loggerDao() {
        // The unlocked read is a fast path once the DAO exists. volatile makes that read see a
        // fully built instance.
        if (this._loggerDao != null) {
            return this._loggerDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two racing threads still create only one DAO.
            if (this._loggerDao == null) {
                this._loggerDao = new LoggerDao_Impl(this);
            }
        }
        return this._loggerDao;
    }
}
