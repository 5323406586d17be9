/*
 * Implements the app's Room database: it declares the SQLite schema for fifteen entity tables,
 * checks an opened file against that schema, and hands out fifteen DAO objects. Room calls
 * createOpenDelegate and then drives the returned delegate. It creates the tables on a new file,
 * drops FTS sync triggers before a migration, compares each live table with the expected layout,
 * and starts invalidation tracking when a connection opens. The same fifteen table names are
 * written out in createAllTables, dropAllTables, onValidateSchema, clearAllTables and
 * createInvalidationTracker, and they must be kept in step by hand. Each DAO getter builds its DAO
 * once under a lock on this object and caches it in a volatile field.
 */
package com.nornelix.daqiandy.room;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The unchecked suppression covers the raw HashSet values used for foreign keys and indices in
 * onValidateSchema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Starts null and is set only by filmEntityDao(). Volatile makes the unlocked null check there
  // see a fully constructed DAO that another thread wrote inside the lock.
  private volatile FilmEntityDao _filmEntityDao;

  // Like every DAO field here, this one is written only inside its getter's synchronized block and
  // is never reset, so one instance lasts as long as this database object.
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

  // Last of the fifteen cached DAOs. Its count matches the fifteen tables, but nothing here ties a
  // DAO to a single table.
  private volatile OrderDao _orderDao;

  // Builds a new delegate on each call. It holds no state of its own beyond the schema text and
  // the two hashes passed to its constructor.
  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // 39 is the schema version. The first hash string must be identical to the one inserted into
    // room_master_table in createAllTables, because Room compares the stored value with this one
    // when it opens the file. If they differ, Room treats the schema as changed without a version
    // bump.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(39, "96c4fa4d1592d6657f9f436d6eb605bc", "a64b1d4d97a6fbf56e9186ac60dbe42d") {
      // Runs when Room sets up the schema on a file that has none, and after dropAllTables in a
      // destructive reset. IF NOT EXISTS keeps a statement from failing on a table that is already
      // there.
      @Override
      public void createAllTables(SQLiteConnection db) {
        // 38 columns. A column without NOT NULL may hold null and must be marked not-null false in
        // onValidateSchema. AUTOINCREMENT means SQLite never hands out a uid again after its row
        // is deleted, so uids only grow.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `FilmEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `movieId` TEXT NOT NULL, `type` INTEGER NOT NULL, `total` INTEGER NOT NULL, `downloadPosition` INTEGER NOT NULL, `title` TEXT NOT NULL, `publishTime` TEXT NOT NULL, `totalNumber` INTEGER NOT NULL, `size` INTEGER, `duration` INTEGER NOT NULL, `countries` TEXT, `tags` TEXT, `coverHorizontalImage` TEXT, `coverVerticalImage` TEXT, `resolution` INTEGER, `speed` TEXT, `episodeId` TEXT NOT NULL, `number` INTEGER, `taskId` TEXT, `localFileName` TEXT NOT NULL, `localPath` TEXT NOT NULL, `state` INTEGER NOT NULL, `movieParentId` TEXT, `m3U8TaskId` INTEGER, `languageId` INTEGER, `groupTaskId` INTEGER, `abbreviate` TEXT, `isDefault` INTEGER, `existIndividualVideo` INTEGER, `languageName` TEXT, `progressPosition` INTEGER NOT NULL, `playingPosition` INTEGER NOT NULL, `downVideoUrl` TEXT, `titleHasEncode` INTEGER, `episodeName` TEXT, `seasonNumber` INTEGER, `memberLevel` INTEGER)");
        // The column named index needs backticks because INDEX is an SQL keyword. Here id is the
        // key, and uid is an ordinary NOT NULL integer column.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `PlayerHistoryEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `movieId` INTEGER NOT NULL, `eid` INTEGER NOT NULL, `index` INTEGER NOT NULL, `playTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `movieName` TEXT, `totalTime` INTEGER NOT NULL, `movieType` INTEGER NOT NULL, `languageId` INTEGER NOT NULL, `subtitleId` INTEGER NOT NULL, `resolution` INTEGER NOT NULL, `coverHorizontalImage` TEXT)");
        // searchStr has no UNIQUE constraint, so the same search text can be stored in several
        // rows unless the DAO prevents it.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `SearchHistoryEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `searchStr` TEXT NOT NULL)");
        // The only table keyed by TEXT without AUTOINCREMENT. There can be at most one row per
        // cacheKey, and a second insert with the same key is a primary-key conflict that the DAO's
        // conflict strategy has to resolve.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `NetCacheEntity` (`cacheKey` TEXT NOT NULL, `time` INTEGER NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`cacheKey`))");
        // No unique constraint covers movieId and episodeId, so one episode can have any number of
        // subtitle rows. The nullable isSelected and isAI columns may be null, so they are not
        // plain zero or one.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `SubtitleEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `movieId` TEXT NOT NULL, `episodeId` TEXT NOT NULL, `groupTaskId` INTEGER, `abbreviate` TEXT, `languageId` INTEGER, `title` TEXT, `url` TEXT, `isSelected` INTEGER, `isAI` INTEGER)");
        // This table and FilmDownloadDailyAdEntity on the next line have identical columns but are
        // separate tables. A change to one entity does not change the other.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `FilmResolutionDailyChangeAdEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filmId` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `FilmDownloadDailyAdEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filmId` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL)");
        // Shares several column names and types with FilmEntity, but no foreign key links the two.
        // Rows here are not removed or updated when FilmEntity rows change.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `LocalFilmDailyAdEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `movieId` TEXT NOT NULL, `episodeId` TEXT NOT NULL, `type` INTEGER NOT NULL, `total` INTEGER NOT NULL, `title` TEXT NOT NULL, `size` INTEGER, `localFileName` TEXT NOT NULL, `localPath` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL)");
        // createTime and playerCurrentPosition are TEXT, not INTEGER, so ORDER BY on them compares
        // strings. For example, '10' sorts before '9'.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `LocalPlayerVideoErrorEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `movieId` TEXT NOT NULL, `episodeId` TEXT, `errorCode` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `createTime` TEXT NOT NULL, `errorMessage` TEXT, `playerCurrentPosition` TEXT NOT NULL, `extJson` TEXT NOT NULL)");
        // hasReSort is NOT NULL, so every insert must supply a value for it.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `FilmSeasonHistoryEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `movieId` TEXT NOT NULL, `episodeId` TEXT NOT NULL, `hasReSort` INTEGER NOT NULL)");
        // userId is nullable here, unlike the NOT NULL userId in FilmEntity, SubtitleEntity,
        // LocalFilmDailyAdEntity and FilmSeasonHistoryEntity.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `VipFilmTimeEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `movieId` INTEGER NOT NULL, `episodeId` INTEGER, `deviceTime` INTEGER NOT NULL, `standardExpireTime` INTEGER NOT NULL, `firstAccessTime` INTEGER NOT NULL, `isTimerFinish` INTEGER NOT NULL, `isNewPhone` INTEGER NOT NULL, `reduceTimeState` INTEGER NOT NULL, `reduceTime` INTEGER NOT NULL, `userId` INTEGER)");
        // uid is the key, and id is a separate nullable column with no uniqueness. The same id can
        // therefore appear in several history rows.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `LiveTvHistoryEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `coverImage` TEXT, `id` INTEGER, `name` TEXT, `categoryId` INTEGER, `parentalControl` INTEGER, `clickTime` INTEGER NOT NULL)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `ShortPlayAdsHistoryEntity` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `movieId` INTEGER NOT NULL, `episodeId` INTEGER)");
        // Same first four columns as PlayerHistoryEntity: id is the autoincrement key and uid is a
        // plain NOT NULL integer.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `PlayingShowRenewFlowViewEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `movieId` INTEGER NOT NULL, `eid` INTEGER NOT NULL)");
        // amount is REAL, so it is stored as a floating-point number with the rounding that
        // brings. orderId has no UNIQUE constraint.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `OrderEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderId` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `amount` REAL NOT NULL, `currency` TEXT NOT NULL)");
        // Holds the schema identity row. It is not an entity, so dropAllTables, clearAllTables and
        // the invalidation tracker leave it out.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id together with INSERT OR REPLACE keeps this table to a single row. Running
        // it again overwrites the hash instead of adding a second row.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '96c4fa4d1592d6657f9f436d6eb605bc')");
      }

      // Drops the fifteen entity tables but not room_master_table. createAllTables then overwrites
      // the stored hash with INSERT OR REPLACE.
      @Override
      public void dropAllTables(SQLiteConnection db) {
        // No table declares a foreign key, so the drop order here has no effect on whether a drop
        // succeeds.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `FilmEntity`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `PlayerHistoryEntity`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `SearchHistoryEntity`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `NetCacheEntity`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `SubtitleEntity`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `FilmResolutionDailyChangeAdEntity`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `FilmDownloadDailyAdEntity`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `LocalFilmDailyAdEntity`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `LocalPlayerVideoErrorEntity`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `FilmSeasonHistoryEntity`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `VipFilmTimeEntity`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `LiveTvHistoryEntity`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `ShortPlayAdsHistoryEntity`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `PlayingShowRenewFlowViewEntity`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `OrderEntity`");
      }

      // No extra setup after table creation. Code added here would run only for a newly created
      // file.
      @Override
      public void onCreate(SQLiteConnection db) {
      }

      // Connects the invalidation tracker to each opened connection. Without this call, observers
      // of the tables listed in createInvalidationTracker would not be told about writes.
      @Override
      public void onOpen(SQLiteConnection db) {
        internalInitInvalidationTracker(db);
      }

      // Removes Room's FTS sync triggers before migrations alter tables. The schema here declares
      // no FTS tables, since the shadow-table map in createInvalidationTracker is empty.
      @Override
      public void onPreMigrate(SQLiteConnection db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No work after migration. The schema check is done separately in onValidateSchema.
      @Override
      public void onPostMigrate(SQLiteConnection db) {
      }

      // For each table it builds the expected TableInfo from literal column data, reads the live
      // table from the connection and compares the two. It returns a failure with both
      // descriptions at the first mismatch, so later tables go unchecked, and returns success only
      // when all fifteen match. The column data must mirror the CREATE TABLE text in
      // createAllTables; a column added to one but not the other makes this check fail.
      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          SQLiteConnection db) {
        // The initial capacity equals the column count. With 38 entries, a HashMap rounds the
        // capacity up to 64 with a resize threshold of 48, so no resize happens while the map is
        // filled.
        final HashMap<String, TableInfo.Column> _columnsFilmEntity = new HashMap<String, TableInfo.Column>(38);
        // The arguments are the column name, the declared type, the not-null flag, and the
        // primary-key position, which is 1 for the single key column and 0 for every other column.
        // The null default matches the absence of a DEFAULT clause in the CREATE statement.
        _columnsFilmEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsFilmEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsFilmEntity.put("movieId", new TableInfo.Column("movieId", "TEXT", true, 0, null, 1));
        _columnsFilmEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsFilmEntity.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, 1));
        _columnsFilmEntity.put("downloadPosition", new TableInfo.Column("downloadPosition", "INTEGER", true, 0, null, 1));
        _columnsFilmEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsFilmEntity.put("publishTime", new TableInfo.Column("publishTime", "TEXT", true, 0, null, 1));
        _columnsFilmEntity.put("totalNumber", new TableInfo.Column("totalNumber", "INTEGER", true, 0, null, 1));
        // false here matches size having no NOT NULL in FilmEntity's CREATE TABLE. Making that
        // field non-null in the entity would require changing both places and migrating existing
        // rows.
        _columnsFilmEntity.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, 1));
        _columnsFilmEntity.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsFilmEntity.put("countries", new TableInfo.Column("countries", "TEXT", false, 0, null, 1));
        _columnsFilmEntity.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        _columnsFilmEntity.put("coverHorizontalImage", new TableInfo.Column("coverHorizontalImage", "TEXT", false, 0, null, 1));
        _columnsFilmEntity.put("coverVerticalImage", new TableInfo.Column("coverVerticalImage", "TEXT", false, 0, null, 1));
        _columnsFilmEntity.put("resolution", new TableInfo.Column("resolution", "INTEGER", false, 0, null, 1));
        _columnsFilmEntity.put("speed", new TableInfo.Column("speed", "TEXT", false, 0, null, 1));
        _columnsFilmEntity.put("episodeId", new TableInfo.Column("episodeId", "TEXT", true, 0, null, 1));
        _columnsFilmEntity.put("number", new TableInfo.Column("number", "INTEGER", false, 0, null, 1));
        _columnsFilmEntity.put("taskId", new TableInfo.Column("taskId", "TEXT", false, 0, null, 1));
        _columnsFilmEntity.put("localFileName", new TableInfo.Column("localFileName", "TEXT", true, 0, null, 1));
        _columnsFilmEntity.put("localPath", new TableInfo.Column("localPath", "TEXT", true, 0, null, 1));
        _columnsFilmEntity.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        _columnsFilmEntity.put("movieParentId", new TableInfo.Column("movieParentId", "TEXT", false, 0, null, 1));
        _columnsFilmEntity.put("m3U8TaskId", new TableInfo.Column("m3U8TaskId", "INTEGER", false, 0, null, 1));
        _columnsFilmEntity.put("languageId", new TableInfo.Column("languageId", "INTEGER", false, 0, null, 1));
        _columnsFilmEntity.put("groupTaskId", new TableInfo.Column("groupTaskId", "INTEGER", false, 0, null, 1));
        _columnsFilmEntity.put("abbreviate", new TableInfo.Column("abbreviate", "TEXT", false, 0, null, 1));
        _columnsFilmEntity.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", false, 0, null, 1));
        _columnsFilmEntity.put("existIndividualVideo", new TableInfo.Column("existIndividualVideo", "INTEGER", false, 0, null, 1));
        _columnsFilmEntity.put("languageName", new TableInfo.Column("languageName", "TEXT", false, 0, null, 1));
        _columnsFilmEntity.put("progressPosition", new TableInfo.Column("progressPosition", "INTEGER", true, 0, null, 1));
        _columnsFilmEntity.put("playingPosition", new TableInfo.Column("playingPosition", "INTEGER", true, 0, null, 1));
        _columnsFilmEntity.put("downVideoUrl", new TableInfo.Column("downVideoUrl", "TEXT", false, 0, null, 1));
        _columnsFilmEntity.put("titleHasEncode", new TableInfo.Column("titleHasEncode", "INTEGER", false, 0, null, 1));
        _columnsFilmEntity.put("episodeName", new TableInfo.Column("episodeName", "TEXT", false, 0, null, 1));
        _columnsFilmEntity.put("seasonNumber", new TableInfo.Column("seasonNumber", "INTEGER", false, 0, null, 1));
        _columnsFilmEntity.put("memberLevel", new TableInfo.Column("memberLevel", "INTEGER", false, 0, null, 1));
        // Both sets are empty because FilmEntity's CREATE TABLE declares no foreign keys and no
        // CREATE INDEX exists for it. Adding an index means adding it in both places.
        final HashSet _foreignKeysFilmEntity = new HashSet(0);
        final HashSet _indicesFilmEntity = new HashSet(0);
        final TableInfo _infoFilmEntity = new TableInfo("FilmEntity", _columnsFilmEntity, _foreignKeysFilmEntity, _indicesFilmEntity);
        // Reads the live table's columns, foreign keys and indices from the open connection, so
        // the comparison is against what is actually in the file.
        final TableInfo _existingFilmEntity = TableInfo.read(db, "FilmEntity");
        // equals compares the table name, the column map, the foreign keys and the indices. A
        // difference in type, nullability or key position for any one column is enough to fail.
        if (!_infoFilmEntity.equals(_existingFilmEntity)) {
          // The failure text names the table, then the entity class, then the expected and the
          // found layouts, so a mismatch can be traced by comparing the two dumps.
          return new RoomOpenDelegate.ValidationResult(false, "FilmEntity(com.nornelix.daqiandy.room.entity.FilmEntity).\n"
                  + " Expected:\n" + _infoFilmEntity + "\n"
                  + " Found:\n" + _existingFilmEntity);
        }
        // Fourteen columns, matching the PlayerHistoryEntity CREATE statement one for one.
        final HashMap<String, TableInfo.Column> _columnsPlayerHistoryEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsPlayerHistoryEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPlayerHistoryEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, 1));
        _columnsPlayerHistoryEntity.put("movieId", new TableInfo.Column("movieId", "INTEGER", true, 0, null, 1));
        _columnsPlayerHistoryEntity.put("eid", new TableInfo.Column("eid", "INTEGER", true, 0, null, 1));
        // Only the SQL text needs backticks around index. TableInfo compares names as plain
        // strings.
        _columnsPlayerHistoryEntity.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
        _columnsPlayerHistoryEntity.put("playTime", new TableInfo.Column("playTime", "INTEGER", true, 0, null, 1));
        _columnsPlayerHistoryEntity.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        _columnsPlayerHistoryEntity.put("movieName", new TableInfo.Column("movieName", "TEXT", false, 0, null, 1));
        _columnsPlayerHistoryEntity.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, 1));
        _columnsPlayerHistoryEntity.put("movieType", new TableInfo.Column("movieType", "INTEGER", true, 0, null, 1));
        _columnsPlayerHistoryEntity.put("languageId", new TableInfo.Column("languageId", "INTEGER", true, 0, null, 1));
        _columnsPlayerHistoryEntity.put("subtitleId", new TableInfo.Column("subtitleId", "INTEGER", true, 0, null, 1));
        _columnsPlayerHistoryEntity.put("resolution", new TableInfo.Column("resolution", "INTEGER", true, 0, null, 1));
        _columnsPlayerHistoryEntity.put("coverHorizontalImage", new TableInfo.Column("coverHorizontalImage", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysPlayerHistoryEntity = new HashSet(0);
        final HashSet _indicesPlayerHistoryEntity = new HashSet(0);
        final TableInfo _infoPlayerHistoryEntity = new TableInfo("PlayerHistoryEntity", _columnsPlayerHistoryEntity, _foreignKeysPlayerHistoryEntity, _indicesPlayerHistoryEntity);
        final TableInfo _existingPlayerHistoryEntity = TableInfo.read(db, "PlayerHistoryEntity");
        if (!_infoPlayerHistoryEntity.equals(_existingPlayerHistoryEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "PlayerHistoryEntity(com.nornelix.daqiandy.room.entity.PlayerHistoryEntity).\n"
                  + " Expected:\n" + _infoPlayerHistoryEntity + "\n"
                  + " Found:\n" + _existingPlayerHistoryEntity);
        }
        // Two columns. id is at key position 1 and searchStr is not null.
        final HashMap<String, TableInfo.Column> _columnsSearchHistoryEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchHistoryEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSearchHistoryEntity.put("searchStr", new TableInfo.Column("searchStr", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysSearchHistoryEntity = new HashSet(0);
        final HashSet _indicesSearchHistoryEntity = new HashSet(0);
        final TableInfo _infoSearchHistoryEntity = new TableInfo("SearchHistoryEntity", _columnsSearchHistoryEntity, _foreignKeysSearchHistoryEntity, _indicesSearchHistoryEntity);
        final TableInfo _existingSearchHistoryEntity = TableInfo.read(db, "SearchHistoryEntity");
        if (!_infoSearchHistoryEntity.equals(_existingSearchHistoryEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SearchHistoryEntity(com.nornelix.daqiandy.room.entity.SearchHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchHistoryEntity + "\n"
                  + " Found:\n" + _existingSearchHistoryEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsNetCacheEntity = new HashMap<String, TableInfo.Column>(3);
        // cacheKey has key position 1 even though it is TEXT. Without AUTOINCREMENT its values
        // come entirely from the caller.
        _columnsNetCacheEntity.put("cacheKey", new TableInfo.Column("cacheKey", "TEXT", true, 1, null, 1));
        _columnsNetCacheEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsNetCacheEntity.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysNetCacheEntity = new HashSet(0);
        final HashSet _indicesNetCacheEntity = new HashSet(0);
        final TableInfo _infoNetCacheEntity = new TableInfo("NetCacheEntity", _columnsNetCacheEntity, _foreignKeysNetCacheEntity, _indicesNetCacheEntity);
        final TableInfo _existingNetCacheEntity = TableInfo.read(db, "NetCacheEntity");
        if (!_infoNetCacheEntity.equals(_existingNetCacheEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "NetCacheEntity(com.nornelix.daqiandy.room.entity.NetCacheEntity).\n"
                  + " Expected:\n" + _infoNetCacheEntity + "\n"
                  + " Found:\n" + _existingNetCacheEntity);
        }
        // Eleven columns, matching SubtitleEntity's CREATE statement. Only uid, userId, movieId
        // and episodeId are marked not null.
        final HashMap<String, TableInfo.Column> _columnsSubtitleEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsSubtitleEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsSubtitleEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsSubtitleEntity.put("movieId", new TableInfo.Column("movieId", "TEXT", true, 0, null, 1));
        _columnsSubtitleEntity.put("episodeId", new TableInfo.Column("episodeId", "TEXT", true, 0, null, 1));
        _columnsSubtitleEntity.put("groupTaskId", new TableInfo.Column("groupTaskId", "INTEGER", false, 0, null, 1));
        _columnsSubtitleEntity.put("abbreviate", new TableInfo.Column("abbreviate", "TEXT", false, 0, null, 1));
        _columnsSubtitleEntity.put("languageId", new TableInfo.Column("languageId", "INTEGER", false, 0, null, 1));
        _columnsSubtitleEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsSubtitleEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        _columnsSubtitleEntity.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", false, 0, null, 1));
        _columnsSubtitleEntity.put("isAI", new TableInfo.Column("isAI", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysSubtitleEntity = new HashSet(0);
        final HashSet _indicesSubtitleEntity = new HashSet(0);
        final TableInfo _infoSubtitleEntity = new TableInfo("SubtitleEntity", _columnsSubtitleEntity, _foreignKeysSubtitleEntity, _indicesSubtitleEntity);
        final TableInfo _existingSubtitleEntity = TableInfo.read(db, "SubtitleEntity");
        if (!_infoSubtitleEntity.equals(_existingSubtitleEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "SubtitleEntity(com.nornelix.daqiandy.room.entity.SubtitleEntity).\n"
                  + " Expected:\n" + _infoSubtitleEntity + "\n"
                  + " Found:\n" + _existingSubtitleEntity);
        }
        // Same three columns as the FilmDownloadDailyAdEntity check below, but validated on its
        // own, so each table can fail independently.
        final HashMap<String, TableInfo.Column> _columnsFilmResolutionDailyChangeAdEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsFilmResolutionDailyChangeAdEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsFilmResolutionDailyChangeAdEntity.put("filmId", new TableInfo.Column("filmId", "INTEGER", true, 0, null, 1));
        _columnsFilmResolutionDailyChangeAdEntity.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysFilmResolutionDailyChangeAdEntity = new HashSet(0);
        final HashSet _indicesFilmResolutionDailyChangeAdEntity = new HashSet(0);
        final TableInfo _infoFilmResolutionDailyChangeAdEntity = new TableInfo("FilmResolutionDailyChangeAdEntity", _columnsFilmResolutionDailyChangeAdEntity, _foreignKeysFilmResolutionDailyChangeAdEntity, _indicesFilmResolutionDailyChangeAdEntity);
        final TableInfo _existingFilmResolutionDailyChangeAdEntity = TableInfo.read(db, "FilmResolutionDailyChangeAdEntity");
        if (!_infoFilmResolutionDailyChangeAdEntity.equals(_existingFilmResolutionDailyChangeAdEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "FilmResolutionDailyChangeAdEntity(com.nornelix.daqiandy.room.entity.FilmResolutionDailyChangeAdEntity).\n"
                  + " Expected:\n" + _infoFilmResolutionDailyChangeAdEntity + "\n"
                  + " Found:\n" + _existingFilmResolutionDailyChangeAdEntity);
        }
        // Three columns: uid as key, and filmId and timeStamp as not-null integers.
        final HashMap<String, TableInfo.Column> _columnsFilmDownloadDailyAdEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsFilmDownloadDailyAdEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsFilmDownloadDailyAdEntity.put("filmId", new TableInfo.Column("filmId", "INTEGER", true, 0, null, 1));
        _columnsFilmDownloadDailyAdEntity.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysFilmDownloadDailyAdEntity = new HashSet(0);
        final HashSet _indicesFilmDownloadDailyAdEntity = new HashSet(0);
        final TableInfo _infoFilmDownloadDailyAdEntity = new TableInfo("FilmDownloadDailyAdEntity", _columnsFilmDownloadDailyAdEntity, _foreignKeysFilmDownloadDailyAdEntity, _indicesFilmDownloadDailyAdEntity);
        final TableInfo _existingFilmDownloadDailyAdEntity = TableInfo.read(db, "FilmDownloadDailyAdEntity");
        if (!_infoFilmDownloadDailyAdEntity.equals(_existingFilmDownloadDailyAdEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "FilmDownloadDailyAdEntity(com.nornelix.daqiandy.room.entity.FilmDownloadDailyAdEntity).\n"
                  + " Expected:\n" + _infoFilmDownloadDailyAdEntity + "\n"
                  + " Found:\n" + _existingFilmDownloadDailyAdEntity);
        }
        // Eleven columns. size is the only nullable one, as in FilmEntity.
        final HashMap<String, TableInfo.Column> _columnsLocalFilmDailyAdEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsLocalFilmDailyAdEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsLocalFilmDailyAdEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsLocalFilmDailyAdEntity.put("movieId", new TableInfo.Column("movieId", "TEXT", true, 0, null, 1));
        _columnsLocalFilmDailyAdEntity.put("episodeId", new TableInfo.Column("episodeId", "TEXT", true, 0, null, 1));
        _columnsLocalFilmDailyAdEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsLocalFilmDailyAdEntity.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, 1));
        _columnsLocalFilmDailyAdEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsLocalFilmDailyAdEntity.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, 1));
        _columnsLocalFilmDailyAdEntity.put("localFileName", new TableInfo.Column("localFileName", "TEXT", true, 0, null, 1));
        _columnsLocalFilmDailyAdEntity.put("localPath", new TableInfo.Column("localPath", "TEXT", true, 0, null, 1));
        _columnsLocalFilmDailyAdEntity.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysLocalFilmDailyAdEntity = new HashSet(0);
        final HashSet _indicesLocalFilmDailyAdEntity = new HashSet(0);
        final TableInfo _infoLocalFilmDailyAdEntity = new TableInfo("LocalFilmDailyAdEntity", _columnsLocalFilmDailyAdEntity, _foreignKeysLocalFilmDailyAdEntity, _indicesLocalFilmDailyAdEntity);
        final TableInfo _existingLocalFilmDailyAdEntity = TableInfo.read(db, "LocalFilmDailyAdEntity");
        if (!_infoLocalFilmDailyAdEntity.equals(_existingLocalFilmDailyAdEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "LocalFilmDailyAdEntity(com.nornelix.daqiandy.room.entity.LocalFilmDailyAdEntity).\n"
                  + " Expected:\n" + _infoLocalFilmDailyAdEntity + "\n"
                  + " Found:\n" + _existingLocalFilmDailyAdEntity);
        }
        // Nine columns. episodeId is nullable here, whereas SubtitleEntity marks its episodeId not
        // null.
        final HashMap<String, TableInfo.Column> _columnsLocalPlayerVideoErrorEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsLocalPlayerVideoErrorEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsLocalPlayerVideoErrorEntity.put("movieId", new TableInfo.Column("movieId", "TEXT", true, 0, null, 1));
        _columnsLocalPlayerVideoErrorEntity.put("episodeId", new TableInfo.Column("episodeId", "TEXT", false, 0, null, 1));
        _columnsLocalPlayerVideoErrorEntity.put("errorCode", new TableInfo.Column("errorCode", "TEXT", true, 0, null, 1));
        _columnsLocalPlayerVideoErrorEntity.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", true, 0, null, 1));
        _columnsLocalPlayerVideoErrorEntity.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, 1));
        _columnsLocalPlayerVideoErrorEntity.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", false, 0, null, 1));
        _columnsLocalPlayerVideoErrorEntity.put("playerCurrentPosition", new TableInfo.Column("playerCurrentPosition", "TEXT", true, 0, null, 1));
        _columnsLocalPlayerVideoErrorEntity.put("extJson", new TableInfo.Column("extJson", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysLocalPlayerVideoErrorEntity = new HashSet(0);
        final HashSet _indicesLocalPlayerVideoErrorEntity = new HashSet(0);
        final TableInfo _infoLocalPlayerVideoErrorEntity = new TableInfo("LocalPlayerVideoErrorEntity", _columnsLocalPlayerVideoErrorEntity, _foreignKeysLocalPlayerVideoErrorEntity, _indicesLocalPlayerVideoErrorEntity);
        final TableInfo _existingLocalPlayerVideoErrorEntity = TableInfo.read(db, "LocalPlayerVideoErrorEntity");
        if (!_infoLocalPlayerVideoErrorEntity.equals(_existingLocalPlayerVideoErrorEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "LocalPlayerVideoErrorEntity(com.nornelix.daqiandy.room.entity.LocalPlayerVideoErrorEntity).\n"
                  + " Expected:\n" + _infoLocalPlayerVideoErrorEntity + "\n"
                  + " Found:\n" + _existingLocalPlayerVideoErrorEntity);
        }
        // Five columns, all not null.
        final HashMap<String, TableInfo.Column> _columnsFilmSeasonHistoryEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsFilmSeasonHistoryEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsFilmSeasonHistoryEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsFilmSeasonHistoryEntity.put("movieId", new TableInfo.Column("movieId", "TEXT", true, 0, null, 1));
        _columnsFilmSeasonHistoryEntity.put("episodeId", new TableInfo.Column("episodeId", "TEXT", true, 0, null, 1));
        _columnsFilmSeasonHistoryEntity.put("hasReSort", new TableInfo.Column("hasReSort", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysFilmSeasonHistoryEntity = new HashSet(0);
        final HashSet _indicesFilmSeasonHistoryEntity = new HashSet(0);
        final TableInfo _infoFilmSeasonHistoryEntity = new TableInfo("FilmSeasonHistoryEntity", _columnsFilmSeasonHistoryEntity, _foreignKeysFilmSeasonHistoryEntity, _indicesFilmSeasonHistoryEntity);
        final TableInfo _existingFilmSeasonHistoryEntity = TableInfo.read(db, "FilmSeasonHistoryEntity");
        if (!_infoFilmSeasonHistoryEntity.equals(_existingFilmSeasonHistoryEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "FilmSeasonHistoryEntity(com.nornelix.daqiandy.room.entity.FilmSeasonHistoryEntity).\n"
                  + " Expected:\n" + _infoFilmSeasonHistoryEntity + "\n"
                  + " Found:\n" + _existingFilmSeasonHistoryEntity);
        }
        // Eleven columns. episodeId and userId are the only nullable ones, matching the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsVipFilmTimeEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsVipFilmTimeEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsVipFilmTimeEntity.put("movieId", new TableInfo.Column("movieId", "INTEGER", true, 0, null, 1));
        _columnsVipFilmTimeEntity.put("episodeId", new TableInfo.Column("episodeId", "INTEGER", false, 0, null, 1));
        _columnsVipFilmTimeEntity.put("deviceTime", new TableInfo.Column("deviceTime", "INTEGER", true, 0, null, 1));
        _columnsVipFilmTimeEntity.put("standardExpireTime", new TableInfo.Column("standardExpireTime", "INTEGER", true, 0, null, 1));
        _columnsVipFilmTimeEntity.put("firstAccessTime", new TableInfo.Column("firstAccessTime", "INTEGER", true, 0, null, 1));
        _columnsVipFilmTimeEntity.put("isTimerFinish", new TableInfo.Column("isTimerFinish", "INTEGER", true, 0, null, 1));
        _columnsVipFilmTimeEntity.put("isNewPhone", new TableInfo.Column("isNewPhone", "INTEGER", true, 0, null, 1));
        _columnsVipFilmTimeEntity.put("reduceTimeState", new TableInfo.Column("reduceTimeState", "INTEGER", true, 0, null, 1));
        _columnsVipFilmTimeEntity.put("reduceTime", new TableInfo.Column("reduceTime", "INTEGER", true, 0, null, 1));
        _columnsVipFilmTimeEntity.put("userId", new TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysVipFilmTimeEntity = new HashSet(0);
        final HashSet _indicesVipFilmTimeEntity = new HashSet(0);
        final TableInfo _infoVipFilmTimeEntity = new TableInfo("VipFilmTimeEntity", _columnsVipFilmTimeEntity, _foreignKeysVipFilmTimeEntity, _indicesVipFilmTimeEntity);
        final TableInfo _existingVipFilmTimeEntity = TableInfo.read(db, "VipFilmTimeEntity");
        if (!_infoVipFilmTimeEntity.equals(_existingVipFilmTimeEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "VipFilmTimeEntity(com.nornelix.daqiandy.room.entity.VipFilmTimeEntity).\n"
                  + " Expected:\n" + _infoVipFilmTimeEntity + "\n"
                  + " Found:\n" + _existingVipFilmTimeEntity);
        }
        // Seven columns. Only uid and clickTime are not null.
        final HashMap<String, TableInfo.Column> _columnsLiveTvHistoryEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsLiveTvHistoryEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsLiveTvHistoryEntity.put("coverImage", new TableInfo.Column("coverImage", "TEXT", false, 0, null, 1));
        // This id has key position 0 and is nullable. It is unrelated to the primary key, which is
        // uid.
        _columnsLiveTvHistoryEntity.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, 1));
        _columnsLiveTvHistoryEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsLiveTvHistoryEntity.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, 1));
        _columnsLiveTvHistoryEntity.put("parentalControl", new TableInfo.Column("parentalControl", "INTEGER", false, 0, null, 1));
        _columnsLiveTvHistoryEntity.put("clickTime", new TableInfo.Column("clickTime", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysLiveTvHistoryEntity = new HashSet(0);
        final HashSet _indicesLiveTvHistoryEntity = new HashSet(0);
        final TableInfo _infoLiveTvHistoryEntity = new TableInfo("LiveTvHistoryEntity", _columnsLiveTvHistoryEntity, _foreignKeysLiveTvHistoryEntity, _indicesLiveTvHistoryEntity);
        final TableInfo _existingLiveTvHistoryEntity = TableInfo.read(db, "LiveTvHistoryEntity");
        if (!_infoLiveTvHistoryEntity.equals(_existingLiveTvHistoryEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "LiveTvHistoryEntity(com.nornelix.daqiandy.room.entity.LiveTvHistoryEntity).\n"
                  + " Expected:\n" + _infoLiveTvHistoryEntity + "\n"
                  + " Found:\n" + _existingLiveTvHistoryEntity);
        }
        // Three columns. episodeId may be null while movieId may not.
        final HashMap<String, TableInfo.Column> _columnsShortPlayAdsHistoryEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsShortPlayAdsHistoryEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsShortPlayAdsHistoryEntity.put("movieId", new TableInfo.Column("movieId", "INTEGER", true, 0, null, 1));
        _columnsShortPlayAdsHistoryEntity.put("episodeId", new TableInfo.Column("episodeId", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysShortPlayAdsHistoryEntity = new HashSet(0);
        final HashSet _indicesShortPlayAdsHistoryEntity = new HashSet(0);
        final TableInfo _infoShortPlayAdsHistoryEntity = new TableInfo("ShortPlayAdsHistoryEntity", _columnsShortPlayAdsHistoryEntity, _foreignKeysShortPlayAdsHistoryEntity, _indicesShortPlayAdsHistoryEntity);
        final TableInfo _existingShortPlayAdsHistoryEntity = TableInfo.read(db, "ShortPlayAdsHistoryEntity");
        if (!_infoShortPlayAdsHistoryEntity.equals(_existingShortPlayAdsHistoryEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "ShortPlayAdsHistoryEntity(com.nornelix.daqiandy.room.entity.ShortPlayAdsHistoryEntity).\n"
                  + " Expected:\n" + _infoShortPlayAdsHistoryEntity + "\n"
                  + " Found:\n" + _existingShortPlayAdsHistoryEntity);
        }
        // Four columns. id, not uid, carries key position 1.
        final HashMap<String, TableInfo.Column> _columnsPlayingShowRenewFlowViewEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsPlayingShowRenewFlowViewEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPlayingShowRenewFlowViewEntity.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, 1));
        _columnsPlayingShowRenewFlowViewEntity.put("movieId", new TableInfo.Column("movieId", "INTEGER", true, 0, null, 1));
        _columnsPlayingShowRenewFlowViewEntity.put("eid", new TableInfo.Column("eid", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysPlayingShowRenewFlowViewEntity = new HashSet(0);
        final HashSet _indicesPlayingShowRenewFlowViewEntity = new HashSet(0);
        final TableInfo _infoPlayingShowRenewFlowViewEntity = new TableInfo("PlayingShowRenewFlowViewEntity", _columnsPlayingShowRenewFlowViewEntity, _foreignKeysPlayingShowRenewFlowViewEntity, _indicesPlayingShowRenewFlowViewEntity);
        final TableInfo _existingPlayingShowRenewFlowViewEntity = TableInfo.read(db, "PlayingShowRenewFlowViewEntity");
        if (!_infoPlayingShowRenewFlowViewEntity.equals(_existingPlayingShowRenewFlowViewEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "PlayingShowRenewFlowViewEntity(com.nornelix.daqiandy.room.entity.PlayingShowRenewFlowViewEntity).\n"
                  + " Expected:\n" + _infoPlayingShowRenewFlowViewEntity + "\n"
                  + " Found:\n" + _existingPlayingShowRenewFlowViewEntity);
        }
        // Five columns, all not null.
        final HashMap<String, TableInfo.Column> _columnsOrderEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsOrderEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsOrderEntity.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, 1));
        _columnsOrderEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
        // The declared type must be exactly REAL for this check to pass. Storing amount as another
        // type requires matching changes here, in createAllTables and in a migration.
        _columnsOrderEntity.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
        _columnsOrderEntity.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysOrderEntity = new HashSet(0);
        final HashSet _indicesOrderEntity = new HashSet(0);
        final TableInfo _infoOrderEntity = new TableInfo("OrderEntity", _columnsOrderEntity, _foreignKeysOrderEntity, _indicesOrderEntity);
        final TableInfo _existingOrderEntity = TableInfo.read(db, "OrderEntity");
        if (!_infoOrderEntity.equals(_existingOrderEntity)) {
          return new RoomOpenDelegate.ValidationResult(false, "OrderEntity(com.nornelix.daqiandy.room.entity.OrderEntity).\n"
                  + " Expected:\n" + _infoOrderEntity + "\n"
                  + " Found:\n" + _existingOrderEntity);
        }
        // Reached only after all fifteen tables have matched.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  // Deletes the rows of all fifteen entity tables in one call. The tables themselves remain.
  @Override
  public void clearAllTables() {
    // The false flag tells Room it need not handle foreign keys, which matches the empty
    // foreign-key sets in onValidateSchema. room_master_table is absent from the list, so the
    // stored identity hash survives a clear.
    performClear(false, "FilmEntity", "PlayerHistoryEntity", "SearchHistoryEntity", "NetCacheEntity",
        "SubtitleEntity", "FilmResolutionDailyChangeAdEntity", "FilmDownloadDailyAdEntity",
        "LocalFilmDailyAdEntity", "LocalPlayerVideoErrorEntity", "FilmSeasonHistoryEntity", "VipFilmTimeEntity",
        "LiveTvHistoryEntity", "ShortPlayAdsHistoryEntity", "PlayingShowRenewFlowViewEntity", "OrderEntity");
  }

  // Registers the fifteen entity tables with Room's change tracking. Queries that observe a table
  // are notified after a write to it.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table has an FTS shadow table and no database view depends on these
    // tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table missing from this list would never trigger observer notifications, even though
    // createAllTables creates it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FilmEntity","PlayerHistoryEntity","SearchHistoryEntity","NetCacheEntity","SubtitleEntity","FilmResolutionDailyChangeAdEntity","FilmDownloadDailyAdEntity","LocalFilmDailyAdEntity","LocalPlayerVideoErrorEntity","FilmSeasonHistoryEntity","VipFilmTimeEntity","LiveTvHistoryEntity","ShortPlayAdsHistoryEntity","PlayingShowRenewFlowViewEntity","OrderEntity");
  }

  // Maps each DAO interface to the type converter classes its implementation needs. Room uses this
  // to check that those converters were supplied when the database was built.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry asks the DAO implementation class itself for its converter list, so adding a DAO
    // needs a new entry here as well as a getter.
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

  // Returns an empty set, so Room requires no AutoMigrationSpec instances for this database.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, ignoring the spec map. This class contributes no automatic migrations,
  // so any upgrade path to version 39 must be registered when the database is built.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A fresh list on each call. Nothing in this class keeps or reuses it.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The first call builds a FilmEntityDao_Impl bound to this
  // database, and later calls return that same object.
  @Override
  public FilmEntityDao filmEntityDao() {
    // Fast path with no lock. Once the field is set, the volatile read is enough to return a fully
    // built DAO.
    if (_filmEntityDao != null) {
      return _filmEntityDao;
    } else {
      // Locks on the database object itself, the same lock every other DAO getter uses. Two
      // threads building different DAOs for the first time therefore take turns.
      synchronized(this) {
        // Checks again because another thread may have created the DAO between the unlocked check
        // and acquiring the lock. Without this, two instances could be built and one overwritten.
        if(_filmEntityDao == null) {
          _filmEntityDao = new FilmEntityDao_Impl(this);
        }
        // Returns inside the lock, so the value returned is the one this block saw or wrote.
        return _filmEntityDao;
      }
    }
  }

  // Same once-only creation as filmEntityDao(), for the PlayerHistoryDao implementation.
  @Override
  public PlayerHistoryDao playerHistoryDao() {
    if (_playerHistoryDao != null) {
      return _playerHistoryDao;
    } else {
      synchronized(this) {
        // The second null check inside the lock keeps a single PlayerHistoryDao_Impl even when two
        // threads reach the slow path together.
        if(_playerHistoryDao == null) {
          _playerHistoryDao = new PlayerHistoryDao_Impl(this);
        }
        return _playerHistoryDao;
      }
    }
  }

  // Builds SearchHistoryDao_Impl on the first call only. Later calls skip the lock entirely.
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

  // Returns the single NetCacheDao for this database, creating it under the shared lock the first
  // time.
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

  // Lazily creates the SubtitleEntityDao. Until the first call the field stays null and no DAO
  // object exists.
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

  // One FilmResolutionDailyChangeAdDao per database instance, created on the first call.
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

  // Creates FilmDownloadDailyAdDao_Impl once. Its table has the same columns as the resolution ad
  // table, but it gets its own DAO.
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

  // The first call locks this object and builds LocalFilmDailyAdDao_Impl. Callers of other
  // not-yet-built DAOs wait on the same lock meanwhile.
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

  // Caches LocalPlayerVideoErrorDao in a volatile field, so threads that come later see it without
  // locking.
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

  // Returns the shared FilmSeasonHistoryEntityDao, building it on first use.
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

  // Lazily builds VipFilmTimeEntityDao_Impl. A second instance is never created, because the field
  // is never cleared.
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

  // Creates LiveTvHistoryDao_Impl on demand under the database-wide lock.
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

  // One ShortPlayAdsHistoryDao per database, following the same check, lock and check-again order
  // as the other getters.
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

  // Builds PlayingShowRenewFlowViewEntityDao_Impl once. Later calls return the cached instance
  // through the unlocked fast path.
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

  // Last lazy getter. It creates OrderDao_Impl on first use and returns that same instance
  // afterwards.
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
