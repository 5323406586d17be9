package com.nornelix.daqiandy.room;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.Migration;
import androidx.room.util.k;
import androidx.room.util.n_2;
import androidx.sqlite.SQLiteConnection;

import app.support2.AppUtils;
import app.util2.MediaHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every DAO field below is volatile so a thread that reads it without holding the lock sees a
 * fully constructed instance once it is non-null.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each field holds at most one DAO per database instance and is filled on first use by its
  // getter.
  private volatile FilmEntityDao _filmEntityDao;

  private volatile PlayerHistoryDao _playerHistoryDao;

  private volatile SearchHistoryDao _searchHistoryDao;

  private volatile NetCacheDao _netCacheDao;

  private volatile SubtitleEntityDao _subtitleEntityDao;

  private volatile FilmResolutionDailyChangeAdDao _filmResolutionDailyChangeAdDao;

  private volatile FilmDownloadDailyAdDao _filmDownloadDailyAdDao;

  private volatile LocalFilmDailyAdDao _localFilmDailyAdDao;

  private volatile LocalPlayerVideoErrorDao _localPlayerVideoErrorDao;

  private volatile FilmSeasonHistoryEntityDao _filmSeasonHistoryEntityDao;

  private volatile VipFilmTimeEntityDao _vipFilmTimeEntityDao;

  private volatile LiveTvHistoryDao _liveTvHistoryDao;

  private volatile ShortPlayAdsHistoryDao _shortPlayAdsHistoryDao;

  private volatile PlayingShowRenewFlowViewEntityDao _playingShowRenewFlowViewEntityDao;

  private volatile OrderDao _orderDao;

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // The schema version is 39, and the second argument is the same identity hash that
    // createAllTables writes into room_master_table. Any change to a table, column, type or
    // nullability must be made in createAllTables, dropAllTables and onValidateSchema together,
    // and the version and hashes must change with it, or opening an existing file fails
    // validation.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(39, "96c4fa4d1592d6657f9f436d6eb605bc", "a6632860a7ad0135d93423ff1c3285d5") {
      @Override
      public void createAllTables(SQLiteConnection db) {
        // Creates every table; IF NOT EXISTS makes a repeated call leave existing tables and rows
        // alone. FilmEntity has 38 columns, and that count must match the 38 entries put into its
        // column map during validation.
        AppUtils.executeSql(("CREATE TABLE IF NOT EXISTS `FilmEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `movieId` TEXT NOT NULL, `type` INTEGER NOT NULL, `total` INTEGER NOT NULL, `downloadPosition` INTEGER NOT NULL, `title` TEXT NOT NULL, `publishTime` TEXT NOT NULL, `totalNumber` INTEGER NOT NULL, `size` INTEGER, `duration` INTEGER NOT NULL, `countries` TEXT, `tags` TEXT, `coverHorizontalImage` TEXT, `coverVerticalImage` TEXT, `resolution` INTEGER, `speed` TEXT, `episodeId` TEXT NOT NULL, `number` INTEGER, `taskId` TEXT, `localFileName` TEXT NOT NULL, `localPath` TEXT NOT NULL, `state` INTEGER NOT NULL, `movieParentId` TEXT, `m3U8TaskId` INTEGER, `languageId` INTEGER, `groupTaskId` INTEGER, `abbreviate` TEXT, `isDefault` INTEGER, `existIndividualVideo` INTEGER, `languageName` TEXT, `progressPosition` INTEGER NOT NULL, `playingPosition` INTEGER NOT NULL, `downVideoUrl` TEXT, `titleHasEncode` INTEGER, `episodeName` TEXT, `seasonNumber` INTEGER, `memberLevel` INTEGER)"), db);
        // The column named index is a SQL keyword, so any hand-written query against this table
        // has to backquote it as done here. movieId is INTEGER here but TEXT in FilmEntity, so
        // comparisons across the two tables need a cast.
        AppUtils.executeSql(("CREATE TABLE IF NOT EXISTS `PlayerHistoryEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `movieId` INTEGER NOT NULL, `eid` INTEGER NOT NULL, `index` INTEGER NOT NULL, `playTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `movieName` TEXT, `totalTime` INTEGER NOT NULL, `movieType` INTEGER NOT NULL, `languageId` INTEGER NOT NULL, `subtitleId` INTEGER NOT NULL, `resolution` INTEGER NOT NULL, `coverHorizontalImage` TEXT)"), db);
        AppUtils.executeSql(("CREATE TABLE IF NOT EXISTS `SearchHistoryEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `searchStr` TEXT NOT NULL)"), db);
        // The primary key is the text cacheKey, with no autoincrement id, so the table holds at
        // most one row per key.
        AppUtils.executeSql(("CREATE TABLE IF NOT EXISTS `NetCacheEntity` (`cacheKey` TEXT NOT NULL, `time` INTEGER NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`cacheKey`))"), db);
        AppUtils.executeSql(("CREATE TABLE IF NOT EXISTS `SubtitleEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `movieId` TEXT NOT NULL, `episodeId` TEXT NOT NULL, `groupTaskId` INTEGER, `abbreviate` TEXT, `languageId` INTEGER, `title` TEXT, `url` TEXT, `isSelected` INTEGER, `isAI` INTEGER)"), db);
        AppUtils.executeSql(("CREATE TABLE IF NOT EXISTS `FilmResolutionDailyChangeAdEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filmId` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL)"), db);
        AppUtils.executeSql(("CREATE TABLE IF NOT EXISTS `FilmDownloadDailyAdEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filmId` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL)"), db);
        AppUtils.executeSql(("CREATE TABLE IF NOT EXISTS `LocalFilmDailyAdEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `movieId` TEXT NOT NULL, `episodeId` TEXT NOT NULL, `type` INTEGER NOT NULL, `total` INTEGER NOT NULL, `title` TEXT NOT NULL, `size` INTEGER, `localFileName` TEXT NOT NULL, `localPath` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL)"), db);
        AppUtils.executeSql(("CREATE TABLE IF NOT EXISTS `LocalPlayerVideoErrorEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `movieId` TEXT NOT NULL, `episodeId` TEXT, `errorCode` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `createTime` TEXT NOT NULL, `errorMessage` TEXT, `playerCurrentPosition` TEXT NOT NULL, `extJson` TEXT NOT NULL)"), db);
        AppUtils.executeSql(("CREATE TABLE IF NOT EXISTS `FilmSeasonHistoryEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `movieId` TEXT NOT NULL, `episodeId` TEXT NOT NULL, `hasReSort` INTEGER NOT NULL)"), db);
        AppUtils.executeSql(("CREATE TABLE IF NOT EXISTS `VipFilmTimeEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `movieId` INTEGER NOT NULL, `episodeId` INTEGER, `deviceTime` INTEGER NOT NULL, `standardExpireTime` INTEGER NOT NULL, `firstAccessTime` INTEGER NOT NULL, `isTimerFinish` INTEGER NOT NULL, `isNewPhone` INTEGER NOT NULL, `reduceTimeState` INTEGER NOT NULL, `reduceTime` INTEGER NOT NULL, `userId` INTEGER)"), db);
        // uid is the autoincrement key; the separate id column is nullable and not unique, so it
        // cannot be used to address a single row.
        AppUtils.executeSql(("CREATE TABLE IF NOT EXISTS `LiveTvHistoryEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `coverImage` TEXT, `id` INTEGER, `name` TEXT, `categoryId` INTEGER, `parentalControl` INTEGER, `clickTime` INTEGER NOT NULL)"), db);
        AppUtils.executeSql(("CREATE TABLE IF NOT EXISTS `ShortPlayAdsHistoryEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `movieId` INTEGER NOT NULL, `episodeId` INTEGER)"), db);
        // This is an ordinary table with an autoincrement id; it is not registered as a view in
        // the invalidation tracker.
        AppUtils.executeSql(("CREATE TABLE IF NOT EXISTS `PlayingShowRenewFlowViewEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `movieId` INTEGER NOT NULL, `eid` INTEGER NOT NULL)"), db);
        AppUtils.executeSql(("CREATE TABLE IF NOT EXISTS `OrderEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `amount` REAL NOT NULL, `currency` TEXT NOT NULL)"), db);
        // The master table is created last, after all entity tables, and stores the identity hash
        // that is checked on later opens.
        AppUtils.executeSql(("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"), db);
        // The row id is fixed, so INSERT OR REPLACE overwrites the same single row on every call
        // instead of adding another. The hash text must stay identical to the one passed to the
        // delegate constructor.
        AppUtils.executeSql(("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '96c4fa4d1592d6657f9f436d6eb605bc')"), db);
      }

      @Override
      public void dropAllTables(SQLiteConnection db) {
        // Drops only the entity tables; room_master_table is left in place and its single row is
        // rewritten by the INSERT OR REPLACE in createAllTables.
        AppUtils.executeSql(("DROP TABLE IF EXISTS `FilmEntity`"), db);
        AppUtils.executeSql(("DROP TABLE IF EXISTS `PlayerHistoryEntity`"), db);
        AppUtils.executeSql(("DROP TABLE IF EXISTS `SearchHistoryEntity`"), db);
        AppUtils.executeSql(("DROP TABLE IF EXISTS `NetCacheEntity`"), db);
        AppUtils.executeSql(("DROP TABLE IF EXISTS `SubtitleEntity`"), db);
        AppUtils.executeSql(("DROP TABLE IF EXISTS `FilmResolutionDailyChangeAdEntity`"), db);
        AppUtils.executeSql(("DROP TABLE IF EXISTS `FilmDownloadDailyAdEntity`"), db);
        AppUtils.executeSql(("DROP TABLE IF EXISTS `LocalFilmDailyAdEntity`"), db);
        AppUtils.executeSql(("DROP TABLE IF EXISTS `LocalPlayerVideoErrorEntity`"), db);
        AppUtils.executeSql(("DROP TABLE IF EXISTS `FilmSeasonHistoryEntity`"), db);
        AppUtils.executeSql(("DROP TABLE IF EXISTS `VipFilmTimeEntity`"), db);
        AppUtils.executeSql(("DROP TABLE IF EXISTS `LiveTvHistoryEntity`"), db);
        AppUtils.executeSql(("DROP TABLE IF EXISTS `ShortPlayAdsHistoryEntity`"), db);
        AppUtils.executeSql(("DROP TABLE IF EXISTS `PlayingShowRenewFlowViewEntity`"), db);
        AppUtils.executeSql(("DROP TABLE IF EXISTS `OrderEntity`"), db);
      }

      @Override
      public void onCreate(SQLiteConnection db) {
      }

      @Override
      public void onOpen(SQLiteConnection db) {
        // Runs on every open so that change notifications for the tables listed in
        // createInvalidationTracker are set up before any DAO query runs.
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(SQLiteConnection db) {
        // Runs before any migration step is applied to an existing file.
        MediaHelper.dropFtsTriggers(db);
      }

      @Override
      public void onPostMigrate(SQLiteConnection db) {
      }

      // Builds the expected shape of each table and compares it with what is read from the open
      // connection, one table at a time. The first mismatch returns a failed result at once, so
      // later tables are not checked in that pass. The nullability flag of each column must mirror
      // NOT NULL in createAllTables; for example, size is false here because it is declared
      // without NOT NULL.
      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          SQLiteConnection db) {
        // The map capacity is the column count, here 38. Keys are the exact column names used in
        // the CREATE TABLE statement, so renaming a column in only one place fails validation.
        final HashMap<String, k> _columnsFilmEntity = new HashMap<String, k>(38);
        _columnsFilmEntity.put("uid", new k(1, 1, "uid", "INTEGER", null, true));
        _columnsFilmEntity.put("userId", new k(0, 1, "userId", "INTEGER", null, true));
        _columnsFilmEntity.put("movieId", new k(0, 1, "movieId", "TEXT", null, true));
        _columnsFilmEntity.put("type", new k(0, 1, "type", "INTEGER", null, true));
        _columnsFilmEntity.put("total", new k(0, 1, "total", "INTEGER", null, true));
        _columnsFilmEntity.put("downloadPosition", new k(0, 1, "downloadPosition", "INTEGER", null, true));
        _columnsFilmEntity.put("title", new k(0, 1, "title", "TEXT", null, true));
        _columnsFilmEntity.put("publishTime", new k(0, 1, "publishTime", "TEXT", null, true));
        _columnsFilmEntity.put("totalNumber", new k(0, 1, "totalNumber", "INTEGER", null, true));
        _columnsFilmEntity.put("size", new k(0, 1, "size", "INTEGER", null, false));
        _columnsFilmEntity.put("duration", new k(0, 1, "duration", "INTEGER", null, true));
        _columnsFilmEntity.put("countries", new k(0, 1, "countries", "TEXT", null, false));
        _columnsFilmEntity.put("tags", new k(0, 1, "tags", "TEXT", null, false));
        _columnsFilmEntity.put("coverHorizontalImage", new k(0, 1, "coverHorizontalImage", "TEXT", null, false));
        _columnsFilmEntity.put("coverVerticalImage", new k(0, 1, "coverVerticalImage", "TEXT", null, false));
        _columnsFilmEntity.put("resolution", new k(0, 1, "resolution", "INTEGER", null, false));
        _columnsFilmEntity.put("speed", new k(0, 1, "speed", "TEXT", null, false));
        _columnsFilmEntity.put("episodeId", new k(0, 1, "episodeId", "TEXT", null, true));
        _columnsFilmEntity.put("number", new k(0, 1, "number", "INTEGER", null, false));
        _columnsFilmEntity.put("taskId", new k(0, 1, "taskId", "TEXT", null, false));
        _columnsFilmEntity.put("localFileName", new k(0, 1, "localFileName", "TEXT", null, true));
        _columnsFilmEntity.put("localPath", new k(0, 1, "localPath", "TEXT", null, true));
        _columnsFilmEntity.put("state", new k(0, 1, "state", "INTEGER", null, true));
        _columnsFilmEntity.put("movieParentId", new k(0, 1, "movieParentId", "TEXT", null, false));
        _columnsFilmEntity.put("m3U8TaskId", new k(0, 1, "m3U8TaskId", "INTEGER", null, false));
        _columnsFilmEntity.put("languageId", new k(0, 1, "languageId", "INTEGER", null, false));
        _columnsFilmEntity.put("groupTaskId", new k(0, 1, "groupTaskId", "INTEGER", null, false));
        _columnsFilmEntity.put("abbreviate", new k(0, 1, "abbreviate", "TEXT", null, false));
        _columnsFilmEntity.put("isDefault", new k(0, 1, "isDefault", "INTEGER", null, false));
        _columnsFilmEntity.put("existIndividualVideo", new k(0, 1, "existIndividualVideo", "INTEGER", null, false));
        _columnsFilmEntity.put("languageName", new k(0, 1, "languageName", "TEXT", null, false));
        _columnsFilmEntity.put("progressPosition", new k(0, 1, "progressPosition", "INTEGER", null, true));
        _columnsFilmEntity.put("playingPosition", new k(0, 1, "playingPosition", "INTEGER", null, true));
        _columnsFilmEntity.put("downVideoUrl", new k(0, 1, "downVideoUrl", "TEXT", null, false));
        _columnsFilmEntity.put("titleHasEncode", new k(0, 1, "titleHasEncode", "INTEGER", null, false));
        _columnsFilmEntity.put("episodeName", new k(0, 1, "episodeName", "TEXT", null, false));
        _columnsFilmEntity.put("seasonNumber", new k(0, 1, "seasonNumber", "INTEGER", null, false));
        _columnsFilmEntity.put("memberLevel", new k(0, 1, "memberLevel", "INTEGER", null, false));
        // No table declares foreign keys or indices, so both sets stay empty. Adding an index or
        // key to a table requires adding it here too, or the comparison at the next step fails.
        final HashSet _foreignKeysFilmEntity = new HashSet(0);
        final HashSet _indicesFilmEntity = new HashSet(0);
        final n_2 _infoFilmEntity = new n_2("FilmEntity", _columnsFilmEntity, _foreignKeysFilmEntity, _indicesFilmEntity);
        final n_2 _existingFilmEntity = n_2.a("FilmEntity", db);
        // A table missing from the file compares unequal as well, so a missing table is reported
        // like a changed one.
        if (!_infoFilmEntity.equals(_existingFilmEntity)) {
          // The message names the table and its entity class and prints both the expected and the
          // found shape, so the differing column can be read straight from the log.
          return new RoomOpenDelegate.ValidationResult(false, "FilmEntity(com.nornelix.daqiandy.room.entity.FilmEntity).\n"
                  + " Expected:\n" + _infoFilmEntity + "\n"
                  + " Found:\n" + _existingFilmEntity);
        }
        // 14 entries, matching the 14 columns created for PlayerHistoryEntity; the keys include
        // index exactly as spelled in the table.
        final HashMap<String, k> _columnsPlayerHistoryEntity = new HashMap<String, k>(14);
        _columnsPlayerHistoryEntity.put("id", new k(1, 1, "id", "INTEGER", null, true));
        _columnsPlayerHistoryEntity.put("uid", new k(0, 1, "uid", "INTEGER", null, true));
        _columnsPlayerHistoryEntity.put("movieId", new k(0, 1, "movieId", "INTEGER", null, true));
        _columnsPlayerHistoryEntity.put("eid", new k(0, 1, "eid", "INTEGER", null, true));
        _columnsPlayerHistoryEntity.put("index", new k(0, 1, "index", "INTEGER", null, true));
        _columnsPlayerHistoryEntity.put("playTime", new k(0, 1, "playTime", "INTEGER", null, true));
        _columnsPlayerHistoryEntity.put("updateTime", new k(0, 1, "updateTime", "INTEGER", null, true));
        _columnsPlayerHistoryEntity.put("movieName", new k(0, 1, "movieName", "TEXT", null, false));
        _columnsPlayerHistoryEntity.put("totalTime", new k(0, 1, "totalTime", "INTEGER", null, true));
        _columnsPlayerHistoryEntity.put("movieType", new k(0, 1, "movieType", "INTEGER", null, true));
        _columnsPlayerHistoryEntity.put("languageId", new k(0, 1, "languageId", "INTEGER", null, true));
        _columnsPlayerHistoryEntity.put("subtitleId", new k(0, 1, "subtitleId", "INTEGER", null, true));
        _columnsPlayerHistoryEntity.put("resolution", new k(0, 1, "resolution", "INTEGER", null, true));
        _columnsPlayerHistoryEntity.put("coverHorizontalImage", new k(0, 1, "coverHorizontalImage", "TEXT", null, false));
        final HashSet _foreignKeysPlayerHistoryEntity = new HashSet(0);
        final HashSet _indicesPlayerHistoryEntity = new HashSet(0);
        final n_2 _infoPlayerHistoryEntity = new n_2("PlayerHistoryEntity", _columnsPlayerHistoryEntity, _foreignKeysPlayerHistoryEntity, _indicesPlayerHistoryEntity);
        final n_2 _existingPlayerHistoryEntity = n_2.a("PlayerHistoryEntity", db);
        if (!_infoPlayerHistoryEntity.equals(_existingPlayerHistoryEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "PlayerHistoryEntity(com.nornelix.daqiandy.room.entity.PlayerHistoryEntity).\n"
                  + " Expected:\n" + _infoPlayerHistoryEntity + "\n"
                  + " Found:\n" + _existingPlayerHistoryEntity);
        }
        // Two entries: the autoincrement id and searchStr, which may not be null.
        final HashMap<String, k> _columnsSearchHistoryEntity = new HashMap<String, k>(2);
        _columnsSearchHistoryEntity.put("id", new k(1, 1, "id", "INTEGER", null, true));
        _columnsSearchHistoryEntity.put("searchStr", new k(0, 1, "searchStr", "TEXT", null, true));
        final HashSet _foreignKeysSearchHistoryEntity = new HashSet(0);
        final HashSet _indicesSearchHistoryEntity = new HashSet(0);
        final n_2 _infoSearchHistoryEntity = new n_2("SearchHistoryEntity", _columnsSearchHistoryEntity, _foreignKeysSearchHistoryEntity, _indicesSearchHistoryEntity);
        final n_2 _existingSearchHistoryEntity = n_2.a("SearchHistoryEntity", db);
        if (!_infoSearchHistoryEntity.equals(_existingSearchHistoryEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SearchHistoryEntity(com.nornelix.daqiandy.room.entity.SearchHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchHistoryEntity + "\n"
                  + " Found:\n" + _existingSearchHistoryEntity);
        }
        // cacheKey is the key column here, in place of an autoincrement id.
        final HashMap<String, k> _columnsNetCacheEntity = new HashMap<String, k>(3);
        _columnsNetCacheEntity.put("cacheKey", new k(1, 1, "cacheKey", "TEXT", null, true));
        _columnsNetCacheEntity.put("time", new k(0, 1, "time", "INTEGER", null, true));
        _columnsNetCacheEntity.put("value", new k(0, 1, "value", "TEXT", null, true));
        final HashSet _foreignKeysNetCacheEntity = new HashSet(0);
        final HashSet _indicesNetCacheEntity = new HashSet(0);
        final n_2 _infoNetCacheEntity = new n_2("NetCacheEntity", _columnsNetCacheEntity, _foreignKeysNetCacheEntity, _indicesNetCacheEntity);
        final n_2 _existingNetCacheEntity = n_2.a("NetCacheEntity", db);
        if (!_infoNetCacheEntity.equals(_existingNetCacheEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "NetCacheEntity(com.nornelix.daqiandy.room.entity.NetCacheEntity).\n"
                  + " Expected:\n" + _infoNetCacheEntity + "\n"
                  + " Found:\n" + _existingNetCacheEntity);
        }
        // 11 entries; only uid, userId, movieId and episodeId are declared NOT NULL, and the rest
        // must stay nullable in both places.
        final HashMap<String, k> _columnsSubtitleEntity = new HashMap<String, k>(11);
        _columnsSubtitleEntity.put("uid", new k(1, 1, "uid", "INTEGER", null, true));
        _columnsSubtitleEntity.put("userId", new k(0, 1, "userId", "INTEGER", null, true));
        _columnsSubtitleEntity.put("movieId", new k(0, 1, "movieId", "TEXT", null, true));
        _columnsSubtitleEntity.put("episodeId", new k(0, 1, "episodeId", "TEXT", null, true));
        _columnsSubtitleEntity.put("groupTaskId", new k(0, 1, "groupTaskId", "INTEGER", null, false));
        _columnsSubtitleEntity.put("abbreviate", new k(0, 1, "abbreviate", "TEXT", null, false));
        _columnsSubtitleEntity.put("languageId", new k(0, 1, "languageId", "INTEGER", null, false));
        _columnsSubtitleEntity.put("title", new k(0, 1, "title", "TEXT", null, false));
        _columnsSubtitleEntity.put("url", new k(0, 1, "url", "TEXT", null, false));
        _columnsSubtitleEntity.put("isSelected", new k(0, 1, "isSelected", "INTEGER", null, false));
        _columnsSubtitleEntity.put("isAI", new k(0, 1, "isAI", "INTEGER", null, false));
        final HashSet _foreignKeysSubtitleEntity = new HashSet(0);
        final HashSet _indicesSubtitleEntity = new HashSet(0);
        final n_2 _infoSubtitleEntity = new n_2("SubtitleEntity", _columnsSubtitleEntity, _foreignKeysSubtitleEntity, _indicesSubtitleEntity);
        final n_2 _existingSubtitleEntity = n_2.a("SubtitleEntity", db);
        if (!_infoSubtitleEntity.equals(_existingSubtitleEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SubtitleEntity(com.nornelix.daqiandy.room.entity.SubtitleEntity).\n"
                  + " Expected:\n" + _infoSubtitleEntity + "\n"
                  + " Found:\n" + _existingSubtitleEntity);
        }
        // The same three-column shape is also used by FilmDownloadDailyAdEntity; the two tables
        // are checked separately and can diverge.
        final HashMap<String, k> _columnsFilmResolutionDailyChangeAdEntity = new HashMap<String, k>(3);
        _columnsFilmResolutionDailyChangeAdEntity.put("uid", new k(1, 1, "uid", "INTEGER", null, true));
        _columnsFilmResolutionDailyChangeAdEntity.put("filmId", new k(0, 1, "filmId", "INTEGER", null, true));
        _columnsFilmResolutionDailyChangeAdEntity.put("timeStamp", new k(0, 1, "timeStamp", "INTEGER", null, true));
        final HashSet _foreignKeysFilmResolutionDailyChangeAdEntity = new HashSet(0);
        final HashSet _indicesFilmResolutionDailyChangeAdEntity = new HashSet(0);
        final n_2 _infoFilmResolutionDailyChangeAdEntity = new n_2("FilmResolutionDailyChangeAdEntity", _columnsFilmResolutionDailyChangeAdEntity, _foreignKeysFilmResolutionDailyChangeAdEntity, _indicesFilmResolutionDailyChangeAdEntity);
        final n_2 _existingFilmResolutionDailyChangeAdEntity = n_2.a("FilmResolutionDailyChangeAdEntity", db);
        if (!_infoFilmResolutionDailyChangeAdEntity.equals(_existingFilmResolutionDailyChangeAdEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "FilmResolutionDailyChangeAdEntity(com.nornelix.daqiandy.room.entity.FilmResolutionDailyChangeAdEntity).\n"
                  + " Expected:\n" + _infoFilmResolutionDailyChangeAdEntity + "\n"
                  + " Found:\n" + _existingFilmResolutionDailyChangeAdEntity);
        }
        final HashMap<String, k> _columnsFilmDownloadDailyAdEntity = new HashMap<String, k>(3);
        _columnsFilmDownloadDailyAdEntity.put("uid", new k(1, 1, "uid", "INTEGER", null, true));
        _columnsFilmDownloadDailyAdEntity.put("filmId", new k(0, 1, "filmId", "INTEGER", null, true));
        _columnsFilmDownloadDailyAdEntity.put("timeStamp", new k(0, 1, "timeStamp", "INTEGER", null, true));
        final HashSet _foreignKeysFilmDownloadDailyAdEntity = new HashSet(0);
        final HashSet _indicesFilmDownloadDailyAdEntity = new HashSet(0);
        final n_2 _infoFilmDownloadDailyAdEntity = new n_2("FilmDownloadDailyAdEntity", _columnsFilmDownloadDailyAdEntity, _foreignKeysFilmDownloadDailyAdEntity, _indicesFilmDownloadDailyAdEntity);
        final n_2 _existingFilmDownloadDailyAdEntity = n_2.a("FilmDownloadDailyAdEntity", db);
        if (!_infoFilmDownloadDailyAdEntity.equals(_existingFilmDownloadDailyAdEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "FilmDownloadDailyAdEntity(com.nornelix.daqiandy.room.entity.FilmDownloadDailyAdEntity).\n"
                  + " Expected:\n" + _infoFilmDownloadDailyAdEntity + "\n"
                  + " Found:\n" + _existingFilmDownloadDailyAdEntity);
        }
        // 11 entries; size is the only nullable column after uid.
        final HashMap<String, k> _columnsLocalFilmDailyAdEntity = new HashMap<String, k>(11);
        _columnsLocalFilmDailyAdEntity.put("uid", new k(1, 1, "uid", "INTEGER", null, true));
        _columnsLocalFilmDailyAdEntity.put("userId", new k(0, 1, "userId", "INTEGER", null, true));
        _columnsLocalFilmDailyAdEntity.put("movieId", new k(0, 1, "movieId", "TEXT", null, true));
        _columnsLocalFilmDailyAdEntity.put("episodeId", new k(0, 1, "episodeId", "TEXT", null, true));
        _columnsLocalFilmDailyAdEntity.put("type", new k(0, 1, "type", "INTEGER", null, true));
        _columnsLocalFilmDailyAdEntity.put("total", new k(0, 1, "total", "INTEGER", null, true));
        _columnsLocalFilmDailyAdEntity.put("title", new k(0, 1, "title", "TEXT", null, true));
        _columnsLocalFilmDailyAdEntity.put("size", new k(0, 1, "size", "INTEGER", null, false));
        _columnsLocalFilmDailyAdEntity.put("localFileName", new k(0, 1, "localFileName", "TEXT", null, true));
        _columnsLocalFilmDailyAdEntity.put("localPath", new k(0, 1, "localPath", "TEXT", null, true));
        _columnsLocalFilmDailyAdEntity.put("timeStamp", new k(0, 1, "timeStamp", "INTEGER", null, true));
        final HashSet _foreignKeysLocalFilmDailyAdEntity = new HashSet(0);
        final HashSet _indicesLocalFilmDailyAdEntity = new HashSet(0);
        final n_2 _infoLocalFilmDailyAdEntity = new n_2("LocalFilmDailyAdEntity", _columnsLocalFilmDailyAdEntity, _foreignKeysLocalFilmDailyAdEntity, _indicesLocalFilmDailyAdEntity);
        final n_2 _existingLocalFilmDailyAdEntity = n_2.a("LocalFilmDailyAdEntity", db);
        if (!_infoLocalFilmDailyAdEntity.equals(_existingLocalFilmDailyAdEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "LocalFilmDailyAdEntity(com.nornelix.daqiandy.room.entity.LocalFilmDailyAdEntity).\n"
                  + " Expected:\n" + _infoLocalFilmDailyAdEntity + "\n"
                  + " Found:\n" + _existingLocalFilmDailyAdEntity);
        }
        // episodeId and errorMessage are the only nullable columns; playerCurrentPosition is TEXT,
        // not INTEGER, in both the table and this map.
        final HashMap<String, k> _columnsLocalPlayerVideoErrorEntity = new HashMap<String, k>(9);
        _columnsLocalPlayerVideoErrorEntity.put("uid", new k(1, 1, "uid", "INTEGER", null, true));
        _columnsLocalPlayerVideoErrorEntity.put("movieId", new k(0, 1, "movieId", "TEXT", null, true));
        _columnsLocalPlayerVideoErrorEntity.put("episodeId", new k(0, 1, "episodeId", "TEXT", null, false));
        _columnsLocalPlayerVideoErrorEntity.put("errorCode", new k(0, 1, "errorCode", "TEXT", null, true));
        _columnsLocalPlayerVideoErrorEntity.put("videoUrl", new k(0, 1, "videoUrl", "TEXT", null, true));
        _columnsLocalPlayerVideoErrorEntity.put("createTime", new k(0, 1, "createTime", "TEXT", null, true));
        _columnsLocalPlayerVideoErrorEntity.put("errorMessage", new k(0, 1, "errorMessage", "TEXT", null, false));
        _columnsLocalPlayerVideoErrorEntity.put("playerCurrentPosition", new k(0, 1, "playerCurrentPosition", "TEXT", null, true));
        _columnsLocalPlayerVideoErrorEntity.put("extJson", new k(0, 1, "extJson", "TEXT", null, true));
        final HashSet _foreignKeysLocalPlayerVideoErrorEntity = new HashSet(0);
        final HashSet _indicesLocalPlayerVideoErrorEntity = new HashSet(0);
        final n_2 _infoLocalPlayerVideoErrorEntity = new n_2("LocalPlayerVideoErrorEntity", _columnsLocalPlayerVideoErrorEntity, _foreignKeysLocalPlayerVideoErrorEntity, _indicesLocalPlayerVideoErrorEntity);
        final n_2 _existingLocalPlayerVideoErrorEntity = n_2.a("LocalPlayerVideoErrorEntity", db);
        if (!_infoLocalPlayerVideoErrorEntity.equals(_existingLocalPlayerVideoErrorEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "LocalPlayerVideoErrorEntity(com.nornelix.daqiandy.room.entity.LocalPlayerVideoErrorEntity).\n"
                  + " Expected:\n" + _infoLocalPlayerVideoErrorEntity + "\n"
                  + " Found:\n" + _existingLocalPlayerVideoErrorEntity);
        }
        final HashMap<String, k> _columnsFilmSeasonHistoryEntity = new HashMap<String, k>(5);
        _columnsFilmSeasonHistoryEntity.put("uid", new k(1, 1, "uid", "INTEGER", null, true));
        _columnsFilmSeasonHistoryEntity.put("userId", new k(0, 1, "userId", "INTEGER", null, true));
        _columnsFilmSeasonHistoryEntity.put("movieId", new k(0, 1, "movieId", "TEXT", null, true));
        _columnsFilmSeasonHistoryEntity.put("episodeId", new k(0, 1, "episodeId", "TEXT", null, true));
        _columnsFilmSeasonHistoryEntity.put("hasReSort", new k(0, 1, "hasReSort", "INTEGER", null, true));
        final HashSet _foreignKeysFilmSeasonHistoryEntity = new HashSet(0);
        final HashSet _indicesFilmSeasonHistoryEntity = new HashSet(0);
        final n_2 _infoFilmSeasonHistoryEntity = new n_2("FilmSeasonHistoryEntity", _columnsFilmSeasonHistoryEntity, _foreignKeysFilmSeasonHistoryEntity, _indicesFilmSeasonHistoryEntity);
        final n_2 _existingFilmSeasonHistoryEntity = n_2.a("FilmSeasonHistoryEntity", db);
        if (!_infoFilmSeasonHistoryEntity.equals(_existingFilmSeasonHistoryEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "FilmSeasonHistoryEntity(com.nornelix.daqiandy.room.entity.FilmSeasonHistoryEntity).\n"
                  + " Expected:\n" + _infoFilmSeasonHistoryEntity + "\n"
                  + " Found:\n" + _existingFilmSeasonHistoryEntity);
        }
        // 11 entries; episodeId and userId are nullable, and every time and state column is NOT
        // NULL.
        final HashMap<String, k> _columnsVipFilmTimeEntity = new HashMap<String, k>(11);
        _columnsVipFilmTimeEntity.put("uid", new k(1, 1, "uid", "INTEGER", null, true));
        _columnsVipFilmTimeEntity.put("movieId", new k(0, 1, "movieId", "INTEGER", null, true));
        _columnsVipFilmTimeEntity.put("episodeId", new k(0, 1, "episodeId", "INTEGER", null, false));
        _columnsVipFilmTimeEntity.put("deviceTime", new k(0, 1, "deviceTime", "INTEGER", null, true));
        _columnsVipFilmTimeEntity.put("standardExpireTime", new k(0, 1, "standardExpireTime", "INTEGER", null, true));
        _columnsVipFilmTimeEntity.put("firstAccessTime", new k(0, 1, "firstAccessTime", "INTEGER", null, true));
        _columnsVipFilmTimeEntity.put("isTimerFinish", new k(0, 1, "isTimerFinish", "INTEGER", null, true));
        _columnsVipFilmTimeEntity.put("isNewPhone", new k(0, 1, "isNewPhone", "INTEGER", null, true));
        _columnsVipFilmTimeEntity.put("reduceTimeState", new k(0, 1, "reduceTimeState", "INTEGER", null, true));
        _columnsVipFilmTimeEntity.put("reduceTime", new k(0, 1, "reduceTime", "INTEGER", null, true));
        _columnsVipFilmTimeEntity.put("userId", new k(0, 1, "userId", "INTEGER", null, false));
        final HashSet _foreignKeysVipFilmTimeEntity = new HashSet(0);
        final HashSet _indicesVipFilmTimeEntity = new HashSet(0);
        final n_2 _infoVipFilmTimeEntity = new n_2("VipFilmTimeEntity", _columnsVipFilmTimeEntity, _foreignKeysVipFilmTimeEntity, _indicesVipFilmTimeEntity);
        final n_2 _existingVipFilmTimeEntity = n_2.a("VipFilmTimeEntity", db);
        if (!_infoVipFilmTimeEntity.equals(_existingVipFilmTimeEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "VipFilmTimeEntity(com.nornelix.daqiandy.room.entity.VipFilmTimeEntity).\n"
                  + " Expected:\n" + _infoVipFilmTimeEntity + "\n"
                  + " Found:\n" + _existingVipFilmTimeEntity);
        }
        // 7 entries; apart from uid, only clickTime is declared NOT NULL.
        final HashMap<String, k> _columnsLiveTvHistoryEntity = new HashMap<String, k>(7);
        _columnsLiveTvHistoryEntity.put("uid", new k(1, 1, "uid", "INTEGER", null, true));
        _columnsLiveTvHistoryEntity.put("coverImage", new k(0, 1, "coverImage", "TEXT", null, false));
        _columnsLiveTvHistoryEntity.put("id", new k(0, 1, "id", "INTEGER", null, false));
        _columnsLiveTvHistoryEntity.put("name", new k(0, 1, "name", "TEXT", null, false));
        _columnsLiveTvHistoryEntity.put("categoryId", new k(0, 1, "categoryId", "INTEGER", null, false));
        _columnsLiveTvHistoryEntity.put("parentalControl", new k(0, 1, "parentalControl", "INTEGER", null, false));
        _columnsLiveTvHistoryEntity.put("clickTime", new k(0, 1, "clickTime", "INTEGER", null, true));
        final HashSet _foreignKeysLiveTvHistoryEntity = new HashSet(0);
        final HashSet _indicesLiveTvHistoryEntity = new HashSet(0);
        final n_2 _infoLiveTvHistoryEntity = new n_2("LiveTvHistoryEntity", _columnsLiveTvHistoryEntity, _foreignKeysLiveTvHistoryEntity, _indicesLiveTvHistoryEntity);
        final n_2 _existingLiveTvHistoryEntity = n_2.a("LiveTvHistoryEntity", db);
        if (!_infoLiveTvHistoryEntity.equals(_existingLiveTvHistoryEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "LiveTvHistoryEntity(com.nornelix.daqiandy.room.entity.LiveTvHistoryEntity).\n"
                  + " Expected:\n" + _infoLiveTvHistoryEntity + "\n"
                  + " Found:\n" + _existingLiveTvHistoryEntity);
        }
        // episodeId is nullable while movieId is not.
        final HashMap<String, k> _columnsShortPlayAdsHistoryEntity = new HashMap<String, k>(3);
        _columnsShortPlayAdsHistoryEntity.put("uid", new k(1, 1, "uid", "INTEGER", null, true));
        _columnsShortPlayAdsHistoryEntity.put("movieId", new k(0, 1, "movieId", "INTEGER", null, true));
        _columnsShortPlayAdsHistoryEntity.put("episodeId", new k(0, 1, "episodeId", "INTEGER", null, false));
        final HashSet _foreignKeysShortPlayAdsHistoryEntity = new HashSet(0);
        final HashSet _indicesShortPlayAdsHistoryEntity = new HashSet(0);
        final n_2 _infoShortPlayAdsHistoryEntity = new n_2("ShortPlayAdsHistoryEntity", _columnsShortPlayAdsHistoryEntity, _foreignKeysShortPlayAdsHistoryEntity, _indicesShortPlayAdsHistoryEntity);
        final n_2 _existingShortPlayAdsHistoryEntity = n_2.a("ShortPlayAdsHistoryEntity", db);
        if (!_infoShortPlayAdsHistoryEntity.equals(_existingShortPlayAdsHistoryEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "ShortPlayAdsHistoryEntity(com.nornelix.daqiandy.room.entity.ShortPlayAdsHistoryEntity).\n"
                  + " Expected:\n" + _infoShortPlayAdsHistoryEntity + "\n"
                  + " Found:\n" + _existingShortPlayAdsHistoryEntity);
        }
        // Four INTEGER columns, all NOT NULL, with id as the autoincrement key.
        final HashMap<String, k> _columnsPlayingShowRenewFlowViewEntity = new HashMap<String, k>(4);
        _columnsPlayingShowRenewFlowViewEntity.put("id", new k(1, 1, "id", "INTEGER", null, true));
        _columnsPlayingShowRenewFlowViewEntity.put("uid", new k(0, 1, "uid", "INTEGER", null, true));
        _columnsPlayingShowRenewFlowViewEntity.put("movieId", new k(0, 1, "movieId", "INTEGER", null, true));
        _columnsPlayingShowRenewFlowViewEntity.put("eid", new k(0, 1, "eid", "INTEGER", null, true));
        final HashSet _foreignKeysPlayingShowRenewFlowViewEntity = new HashSet(0);
        final HashSet _indicesPlayingShowRenewFlowViewEntity = new HashSet(0);
        final n_2 _infoPlayingShowRenewFlowViewEntity = new n_2("PlayingShowRenewFlowViewEntity", _columnsPlayingShowRenewFlowViewEntity, _foreignKeysPlayingShowRenewFlowViewEntity, _indicesPlayingShowRenewFlowViewEntity);
        final n_2 _existingPlayingShowRenewFlowViewEntity = n_2.a("PlayingShowRenewFlowViewEntity", db);
        if (!_infoPlayingShowRenewFlowViewEntity.equals(_existingPlayingShowRenewFlowViewEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "PlayingShowRenewFlowViewEntity(com.nornelix.daqiandy.room.entity.PlayingShowRenewFlowViewEntity).\n"
                  + " Expected:\n" + _infoPlayingShowRenewFlowViewEntity + "\n"
                  + " Found:\n" + _existingPlayingShowRenewFlowViewEntity);
        }
        // amount is stored as REAL, so the expected type here is REAL and a change of its type in
        // only one place fails validation.
        final HashMap<String, k> _columnsOrderEntity = new HashMap<String, k>(5);
        _columnsOrderEntity.put("id", new k(1, 1, "id", "INTEGER", null, true));
        _columnsOrderEntity.put("orderId", new k(0, 1, "orderId", "INTEGER", null, true));
        _columnsOrderEntity.put("createTime", new k(0, 1, "createTime", "INTEGER", null, true));
        _columnsOrderEntity.put("amount", new k(0, 1, "amount", "REAL", null, true));
        _columnsOrderEntity.put("currency", new k(0, 1, "currency", "TEXT", null, true));
        final HashSet _foreignKeysOrderEntity = new HashSet(0);
        final HashSet _indicesOrderEntity = new HashSet(0);
        final n_2 _infoOrderEntity = new n_2("OrderEntity", _columnsOrderEntity, _foreignKeysOrderEntity, _indicesOrderEntity);
        final n_2 _existingOrderEntity = n_2.a("OrderEntity", db);
        if (!_infoOrderEntity.equals(_existingOrderEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "OrderEntity(com.nornelix.daqiandy.room.entity.OrderEntity).\n"
                  + " Expected:\n" + _infoOrderEntity + "\n"
                  + " Found:\n" + _existingOrderEntity);
        }
        // Reached only when all 15 tables matched.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  public void clearAllTables() {
    // Lists all 15 entity tables and never room_master_table, so the stored identity hash survives
    // a clear. The false flag is consistent with no table here declaring foreign keys. A new table
    // must be added to this list or its rows survive a clear.
    performClear(false, "FilmEntity", "PlayerHistoryEntity", "SearchHistoryEntity", "NetCacheEntity",
        "SubtitleEntity", "FilmResolutionDailyChangeAdEntity", "FilmDownloadDailyAdEntity",
        "LocalFilmDailyAdEntity", "LocalPlayerVideoErrorEntity", "FilmSeasonHistoryEntity", "VipFilmTimeEntity",
        "LiveTvHistoryEntity", "ShortPlayAdsHistoryEntity", "PlayingShowRenewFlowViewEntity", "OrderEntity");
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table here is registered as a shadow table or as a view.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The table names must match those created above; a table left out of this list never triggers
    // change notifications for queries that observe it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FilmEntity","PlayerHistoryEntity","SearchHistoryEntity","NetCacheEntity","SubtitleEntity","FilmResolutionDailyChangeAdEntity","FilmDownloadDailyAdEntity","LocalFilmDailyAdEntity","LocalPlayerVideoErrorEntity","FilmSeasonHistoryEntity","VipFilmTimeEntity","LiveTvHistoryEntity","ShortPlayAdsHistoryEntity","PlayingShowRenewFlowViewEntity","OrderEntity");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO interface; each value is the converter list that DAO's implementation declares
    // it needs, so a new DAO must be added here as well.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FilmEntityDao.class, FilmEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlayerHistoryDao.class, PlayerHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NetCacheDao.class, NetCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubtitleEntityDao.class, SubtitleEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FilmResolutionDailyChangeAdDao.class, FilmResolutionDailyChangeAdDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FilmDownloadDailyAdDao.class, FilmDownloadDailyAdDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalFilmDailyAdDao.class, LocalFilmDailyAdDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalPlayerVideoErrorDao.class, LocalPlayerVideoErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FilmSeasonHistoryEntityDao.class, FilmSeasonHistoryEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VipFilmTimeEntityDao.class, VipFilmTimeEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveTvHistoryDao.class, LiveTvHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShortPlayAdsHistoryDao.class, ShortPlayAdsHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlayingShowRenewFlowViewEntityDao.class, PlayingShowRenewFlowViewEntityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OrderDao.class, OrderDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the returned set is always empty.
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<Object>, Object> autoMigrationSpecs) {
    // No auto-migrations are declared, so moving an existing file to version 39 relies only on
    // migrations supplied outside this class.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Lazily creates the DAO with double-checked locking. The first read skips the lock once the
  // field is set; the second read inside the lock stops two racing threads from each creating an
  // instance.
  @Override
  public FilmEntityDao filmEntityDao() {
    if (_filmEntityDao != null) {
      return _filmEntityDao;
    } else {
      // Locks on the database object itself, so all DAO getters share one lock and first-time
      // creation of different DAOs is serialized.
      synchronized(this) {
        if(_filmEntityDao == null) {
          _filmEntityDao = new FilmEntityDao_Impl(this);
        }
        // Returns from inside the lock, so the caller gets the instance that is stored in the
        // field.
        return _filmEntityDao;
      }
    }
  }

  // Same lazy, locked creation as the getter above, for PlayerHistoryDao.
  @Override
  public PlayerHistoryDao playerHistoryDao() {
    if (_playerHistoryDao != null) {
      return _playerHistoryDao;
    } else {
      synchronized(this) {
        if(_playerHistoryDao == null) {
          _playerHistoryDao = new PlayerHistoryDao_Impl(this);
        }
        return _playerHistoryDao;
      }
    }
  }

  // Same lazy, locked creation, for SearchHistoryDao.
  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao_Impl(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  // Same lazy, locked creation, for NetCacheDao.
  @Override
  public NetCacheDao netCacheDao() {
    if (_netCacheDao != null) {
      return _netCacheDao;
    } else {
      synchronized(this) {
        if(_netCacheDao == null) {
          _netCacheDao = new NetCacheDao_Impl(this);
        }
        return _netCacheDao;
      }
    }
  }

  // Same lazy, locked creation, for SubtitleEntityDao.
  @Override
  public SubtitleEntityDao subtitleEntityDao() {
    if (_subtitleEntityDao != null) {
      return _subtitleEntityDao;
    } else {
      synchronized(this) {
        if(_subtitleEntityDao == null) {
          _subtitleEntityDao = new SubtitleEntityDao_Impl(this);
        }
        return _subtitleEntityDao;
      }
    }
  }

  // Same lazy, locked creation, for FilmResolutionDailyChangeAdDao.
  @Override
  public FilmResolutionDailyChangeAdDao filmResolutionDailyChangeAdDao() {
    if (_filmResolutionDailyChangeAdDao != null) {
      return _filmResolutionDailyChangeAdDao;
    } else {
      synchronized(this) {
        if(_filmResolutionDailyChangeAdDao == null) {
          _filmResolutionDailyChangeAdDao = new FilmResolutionDailyChangeAdDao_Impl(this);
        }
        return _filmResolutionDailyChangeAdDao;
      }
    }
  }

  // Same lazy, locked creation, for FilmDownloadDailyAdDao.
  @Override
  public FilmDownloadDailyAdDao filmDownloadDailyAdDao() {
    if (_filmDownloadDailyAdDao != null) {
      return _filmDownloadDailyAdDao;
    } else {
      synchronized(this) {
        if(_filmDownloadDailyAdDao == null) {
          _filmDownloadDailyAdDao = new FilmDownloadDailyAdDao_Impl(this);
        }
        return _filmDownloadDailyAdDao;
      }
    }
  }

  // Same lazy, locked creation, for LocalFilmDailyAdDao.
  @Override
  public LocalFilmDailyAdDao localFilmDailyAdDao() {
    if (_localFilmDailyAdDao != null) {
      return _localFilmDailyAdDao;
    } else {
      synchronized(this) {
        if(_localFilmDailyAdDao == null) {
          _localFilmDailyAdDao = new LocalFilmDailyAdDao_Impl(this);
        }
        return _localFilmDailyAdDao;
      }
    }
  }

  // Same lazy, locked creation, for LocalPlayerVideoErrorDao.
  @Override
  public LocalPlayerVideoErrorDao localPlayerVideoErrorDao() {
    if (_localPlayerVideoErrorDao != null) {
      return _localPlayerVideoErrorDao;
    } else {
      synchronized(this) {
        if(_localPlayerVideoErrorDao == null) {
          _localPlayerVideoErrorDao = new LocalPlayerVideoErrorDao_Impl(this);
        }
        return _localPlayerVideoErrorDao;
      }
    }
  }

  // Same lazy, locked creation, for FilmSeasonHistoryEntityDao.
  @Override
  public FilmSeasonHistoryEntityDao filmSeasonHistoryEntityDao() {
    if (_filmSeasonHistoryEntityDao != null) {
      return _filmSeasonHistoryEntityDao;
    } else {
      synchronized(this) {
        if(_filmSeasonHistoryEntityDao == null) {
          _filmSeasonHistoryEntityDao = new FilmSeasonHistoryEntityDao_Impl(this);
        }
        return _filmSeasonHistoryEntityDao;
      }
    }
  }

  // Same lazy, locked creation, for VipFilmTimeEntityDao.
  @Override
  public VipFilmTimeEntityDao vipFilmTimeEntityDao() {
    if (_vipFilmTimeEntityDao != null) {
      return _vipFilmTimeEntityDao;
    } else {
      synchronized(this) {
        if(_vipFilmTimeEntityDao == null) {
          _vipFilmTimeEntityDao = new VipFilmTimeEntityDao_Impl(this);
        }
        return _vipFilmTimeEntityDao;
      }
    }
  }

  // Same lazy, locked creation, for LiveTvHistoryDao.
  @Override
  public LiveTvHistoryDao liveTvHistoryDao() {
    if (_liveTvHistoryDao != null) {
      return _liveTvHistoryDao;
    } else {
      synchronized(this) {
        if(_liveTvHistoryDao == null) {
          _liveTvHistoryDao = new LiveTvHistoryDao_Impl(this);
        }
        return _liveTvHistoryDao;
      }
    }
  }

  // Same lazy, locked creation, for ShortPlayAdsHistoryDao.
  @Override
  public ShortPlayAdsHistoryDao shortPlayAdsHistoryDao() {
    if (_shortPlayAdsHistoryDao != null) {
      return _shortPlayAdsHistoryDao;
    } else {
      synchronized(this) {
        if(_shortPlayAdsHistoryDao == null) {
          _shortPlayAdsHistoryDao = new ShortPlayAdsHistoryDao_Impl(this);
        }
        return _shortPlayAdsHistoryDao;
      }
    }
  }

  // Same lazy, locked creation, for PlayingShowRenewFlowViewEntityDao.
  @Override
  public PlayingShowRenewFlowViewEntityDao playingShowRenewFlowViewEntityDao() {
    if (_playingShowRenewFlowViewEntityDao != null) {
      return _playingShowRenewFlowViewEntityDao;
    } else {
      synchronized(this) {
        if(_playingShowRenewFlowViewEntityDao == null) {
          _playingShowRenewFlowViewEntityDao = new PlayingShowRenewFlowViewEntityDao_Impl(this);
        }
        return _playingShowRenewFlowViewEntityDao;
      }
    }
  }

  // Same lazy, locked creation, for OrderDao.
  @Override
  public OrderDao orderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }
}
