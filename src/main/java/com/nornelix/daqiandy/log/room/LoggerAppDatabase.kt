/*
 * Provides one shared Room database of LoggerEntity rows, with Map fields stored through
 * MapTypeConverter and read and written through LoggerDao. getDatabase builds it lazily from the
 * application context and caches it in INSTANCE.
 */
package com.nornelix.daqiandy.log.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.nornelix.daqiandy.log.room.converter.MapTypeConverter
import com.nornelix.daqiandy.log.room.dao.LoggerDao
import com.nornelix.daqiandy.log.room.entity.LoggerEntity

@Database(entities = [LoggerEntity::class], version = 2)
@TypeConverters(MapTypeConverter::class)
abstract class LoggerAppDatabase : RoomDatabase() {
    abstract fun loggerDao(): LoggerDao

    companion object {

        /**
         * Moving the schema from version 1 to 2 adds the nullable uid column, and existing rows
         * get NULL there.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE LoggerEntity ADD COLUMN uid INTEGER")
            }
        }

        @Volatile
        private var INSTANCE: LoggerAppDatabase? = null
        fun getDatabase(context: Context): LoggerAppDatabase {
            // 如果 INSTANCE 不为null，则直接返回；如果为null，则创建数据库
            return INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database.
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    LoggerAppDatabase::class.java,
                    "log_event.db"
                ).apply {
                    // Room uses the registered 1 to 2 migration, and only an upgrade with no
                    // migration path drops and recreates the table, which loses the stored logs.
                    fallbackToDestructiveMigration()
                    addMigrations(MIGRATION_1_2)
                }.build()

                INSTANCE = instance
                // 返回实例
                instance
            }

        }
    }
}
