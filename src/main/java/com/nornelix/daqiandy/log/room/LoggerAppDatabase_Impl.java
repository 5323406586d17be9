/*
 * Room implementation of the logging database, with one LoggerEntity table at schema version 2.
 * createOpenDelegate supplies the delegate that creates, drops, validates and opens the schema,
 * and onOpen starts invalidation tracking. The DAO is built on the first loggerDao call and then
 * cached.
 */
package com.nornelix.daqiandy.log.room;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;


import com.nornelix.daqiandy.log.room.dao.LoggerDao;
import com.nornelix.daqiandy.log.room.dao.LoggerDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class LoggerAppDatabase_Impl extends LoggerAppDatabase {
    /**
     * Volatile so that threads taking the unlocked fast path see a DAO published inside the
     * synchronized block fully built.
     */
    private volatile LoggerDao _loggerDao;

    class LoggerOpenDelegate extends RoomOpenDelegate {

        LoggerOpenDelegate(int version) {
            // The first hash string is the same value that createAllTables writes into
            // room_master_table, so the two must be changed together.
            super(version, "ee88a4cdf0cf74aa8f91e3048599107a", "b9f07e358c3c7a3b017bec18b6334a03");
        }

        @Override 
        public void createAllTables(SQLiteConnection connection) {
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `LoggerEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clientTime` INTEGER NOT NULL, `eventName` TEXT NOT NULL, `params` TEXT NOT NULL, `uid` INTEGER)");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row 42 holds the identity hash; INSERT OR REPLACE keeps a single row even when
            // creation runs again.
            SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee88a4cdf0cf74aa8f91e3048599107a')");
        }

        @Override 
        public void dropAllTables(SQLiteConnection connection) {
            // Only LoggerEntity is dropped; room_master_table is left in place.
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `LoggerEntity`");
        }

        @Override 
        public void onCreate(SQLiteConnection connection) {
        }

        @Override 
        public void onOpen(SQLiteConnection connection) {
            LoggerAppDatabase_Impl.this.internalInitInvalidationTracker(connection);
        }

        @Override 
        public void onPostMigrate(SQLiteConnection connection) {
        }

        @Override 
        public void onPreMigrate(SQLiteConnection connection) {
            // Removes FTS sync triggers before the migration steps run.
            DBUtil.dropFtsSyncTriggers(connection);
        }

        @Override 
        public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
            // Column takes name, type, not-null flag, primary-key position, default and origin; id
            // is key position 1 and uid is the only nullable column.
            HashMap hashMap = new HashMap(5);
            hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            hashMap.put("clientTime", new TableInfo.Column("clientTime", "INTEGER", true, 0, null, 1));
            hashMap.put("eventName", new TableInfo.Column("eventName", "TEXT", true, 0, null, 1));
            hashMap.put("params", new TableInfo.Column("params", "TEXT", true, 0, null, 1));
            hashMap.put("uid", new TableInfo.Column("uid", "INTEGER", false, 0, null, 1));
            // The empty sets mean the table is expected to have no foreign keys and no indices.
            HashSet hashSet = new HashSet(0);
            HashSet emptySet = new HashSet(0);
            TableInfo expected = new TableInfo("LoggerEntity", hashMap, hashSet, emptySet);
            TableInfo existing = TableInfo.read(connection, "LoggerEntity");
            // Any difference, such as uid becoming NOT NULL, returns a failed result whose message
            // lists both the expected and the found schema.
            if (!expected.equals(existing)) {
                return new RoomOpenDelegate.ValidationResult(false, "LoggerEntity(com.nornelix.daqiandy.log.room.entity.LoggerEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
            return new RoomOpenDelegate.ValidationResult(true, null);
        }
    }

    @Override 
    public void clearAllTables() {
        // false tells performClear there are no foreign keys to defer; only LoggerEntity is
        // emptied.
        performClear(false, new String[]{"LoggerEntity"});
    }

    @Override 
    public InvalidationTracker createInvalidationTracker() {
        // Empty shadow-table and view maps; only LoggerEntity is observed.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[]{"LoggerEntity"});
    }

    @Override 
    public RoomOpenDelegate createOpenDelegate() {
        return new LoggerOpenDelegate(2);
    }

    @Override 
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override 
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override 
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // Maps the DAO class to the converters that LoggerDao_Impl lists, so Room can check that
        // they are supplied.
        map.put(LoggerDao.class, LoggerDao_Impl.getRequiredConverters());
        return map;
    }

    @Override 
    public LoggerDao loggerDao() {
        if (this._loggerDao != null) {
            return this._loggerDao;
        }
        synchronized (this) {
            // Checked again under the lock so that two racing callers still create only one
            // LoggerDao_Impl.
            if (this._loggerDao == null) {
                this._loggerDao = new LoggerDao_Impl(this);
            }
        }
        return this._loggerDao;
    }
}
