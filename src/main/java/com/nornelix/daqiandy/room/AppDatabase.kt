package com.nornelix.daqiandy.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.nornelix.daqiandy.room.entity.FilmDownloadDailyAdEntity
import com.nornelix.daqiandy.room.entity.FilmEntity
import com.nornelix.daqiandy.room.entity.FilmResolutionDailyChangeAdEntity
import com.nornelix.daqiandy.room.entity.FilmSeasonHistoryEntity
import com.nornelix.daqiandy.room.entity.LiveTvHistoryEntity
import com.nornelix.daqiandy.room.entity.LocalFilmDailyAdEntity
import com.nornelix.daqiandy.room.entity.LocalPlayerVideoErrorEntity
import com.nornelix.daqiandy.room.entity.NetCacheEntity
import com.nornelix.daqiandy.room.entity.OrderEntity
import com.nornelix.daqiandy.room.entity.PlayerHistoryEntity
import com.nornelix.daqiandy.room.entity.PlayingShowRenewFlowViewEntity
import com.nornelix.daqiandy.room.entity.SearchHistoryEntity
import com.nornelix.daqiandy.room.entity.ShortPlayAdsHistoryEntity
import com.nornelix.daqiandy.room.entity.SubtitleEntity
import com.nornelix.daqiandy.room.entity.VipFilmTimeEntity

/**
 * The app's database; Room builds AppDatabase_Impl for it. Version and tables are those of
 * AppDatabase_Impl.
 */
@Database(
    entities = [FilmEntity::class, PlayerHistoryEntity::class, SearchHistoryEntity::class,
        NetCacheEntity::class, SubtitleEntity::class, FilmResolutionDailyChangeAdEntity::class,
        FilmDownloadDailyAdEntity::class, LocalFilmDailyAdEntity::class,
        LocalPlayerVideoErrorEntity::class, FilmSeasonHistoryEntity::class, VipFilmTimeEntity::class,
        LiveTvHistoryEntity::class, ShortPlayAdsHistoryEntity::class,
        PlayingShowRenewFlowViewEntity::class, OrderEntity::class],
    version = 39
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun filmEntityDao(): FilmEntityDao
    abstract fun playerHistoryDao(): PlayerHistoryDao
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun netCacheDao(): NetCacheDao
    abstract fun subtitleEntityDao(): SubtitleEntityDao
    abstract fun filmResolutionDailyChangeAdDao(): FilmResolutionDailyChangeAdDao
    abstract fun filmDownloadDailyAdDao(): FilmDownloadDailyAdDao
    abstract fun localFilmDailyAdDao(): LocalFilmDailyAdDao
    abstract fun localPlayerVideoErrorDao(): LocalPlayerVideoErrorDao
    abstract fun filmSeasonHistoryEntityDao(): FilmSeasonHistoryEntityDao
    abstract fun vipFilmTimeEntityDao(): VipFilmTimeEntityDao
    abstract fun liveTvHistoryDao(): LiveTvHistoryDao
    abstract fun shortPlayAdsHistoryDao(): ShortPlayAdsHistoryDao
    abstract fun playingShowRenewFlowViewEntityDao(): PlayingShowRenewFlowViewEntityDao
    abstract fun orderDao(): OrderDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /** One database per process, kept in the app's "app_database.db" file. */
        @JvmStatic
        fun getInstance(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "app_database.db"
                ).fallbackToDestructiveMigration().build().also { INSTANCE = it }
            }
        }
    }
}
