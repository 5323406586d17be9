/*
 * Maps FilmEntity objects to rows of the FilmEntity table and back, using the Room library's
 * connection-based API. The constructor builds three statement adapters once: one inserts, one
 * deletes by uid and one updates a whole row by uid. The write methods hand an entity to one of
 * these adapters inside a DBUtil block that runs in a transaction, either suspending or blocking
 * the caller. Each read method follows the same steps on the connection DBUtil passes in: prepare
 * its SELECT, bind arguments by 1-based index, look up all 38 column positions by name, then step
 * through the rows and rebuild entities field by field. The statement is closed in a finally
 * block. Nullable Booleans are stored as 1, 0 or NULL, and the two string lists pass through
 * StringConverter in both directions.
 */
package com.nornelix.daqiandy.room;

import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;
import androidx.annotation.NonNull;
import androidx.room.util.StringUtil;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;

import com.nornelix.daqiandy.room.entity.FilmEntity;
import com.nornelix.daqiandy.room.entity.StringConverter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FilmEntityDao_Impl implements FilmEntityDao {
  // Database handle passed to every DBUtil call. DBUtil takes a connection from it for one block
  // and hands that connection to the lambda. Statements prepared in a block therefore belong to
  // that connection only, and each is closed before its block ends. The field is set once in the
  // constructor and never reassigned.
  private final RoomDatabase __db;

  // Insert adapter shared by insert and insert1. The SQL text and the bind logic live in one
  // object, so the suspending and blocking inserts always write the same 38 columns in the same
  // order. A column change needs one edit here rather than two.
  private final EntityInsertAdapter<FilmEntity> __insertAdapterOfFilmEntity;

  // Delete adapter shared by delete and deleteFilm. Its statement is keyed on uid alone. Whatever
  // else the passed entity holds, including stale or edited fields, has no effect on which row is
  // removed.
  private final EntityDeleteOrUpdateAdapter<FilmEntity> __deleteAdapterOfFilmEntity;

  // Update adapter shared by update and update1. It overwrites all 38 columns of the row whose uid
  // equals the entity's uid. A caller that wants to change one field must pass an entity whose
  // other fields already hold the stored values; otherwise those columns are overwritten as well.
  private final EntityDeleteOrUpdateAdapter<FilmEntity> __updateAdapterOfFilmEntity;

  // Ties the DAO to one database and builds the three adapters up front. Each adapter's bind reads
  // only the statement and entity it is given and keeps no per-call state. The same three
  // instances therefore serve every method call on this DAO.
  public FilmEntityDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous insert adapter. Its two methods must stay in step. The n-th column name in
    // createQuery pairs with the n-th placeholder in VALUES, and bind fills index n. Adding,
    // removing or reordering a column means changing the column list, the placeholder list and
    // every later bind index together.
    this.__insertAdapterOfFilmEntity = new EntityInsertAdapter<FilmEntity>() {
      // OR ABORT makes a constraint violation, such as a clash on a unique or key column, fail
      // this one statement with an exception. The row is neither replaced nor silently skipped.
      // The exception propagates out of the DBUtil block to the caller of insert or insert1.
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) lets SQLite assign a new uid when the entity's uid is 0
        return "INSERT OR ABORT INTO `FilmEntity` (`uid`,`userId`,`movieId`,`type`,`total`,`downloadPosition`,`title`,`publishTime`,`totalNumber`,`size`,`duration`,`countries`,`tags`,`coverHorizontalImage`,`coverVerticalImage`,`resolution`,`speed`,`episodeId`,`number`,`taskId`,`localFileName`,`localPath`,`state`,`movieParentId`,`m3U8TaskId`,`languageId`,`groupTaskId`,`abbreviate`,`isDefault`,`existIndividualVideo`,`languageName`,`progressPosition`,`playingPosition`,`downVideoUrl`,`titleHasEncode`,`episodeName`,`seasonNumber`,`memberLevel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies the entity into the 38 placeholders in column order. Fields with primitive getters
      // are bound directly. Each nullable field is tested first and bound as SQL NULL when absent.
      // This matters because bindLong takes a primitive long, so unboxing a null Long or Integer
      // would throw NullPointerException.
      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final FilmEntity entity) {
        // Index 1 is the nullif placeholder. Any nonzero uid passes through unchanged, so an
        // entity with uid 15 is inserted with key 15 exactly. Only the value 0 is turned into
        // NULL.
        statement.bindLong(1, entity.getUid());
        // userId comes from a primitive getter, so it is always bound and can never be NULL. Every
        // per-user query below filters on this column with an integer comparison.
        statement.bindLong(2, entity.getUserId());
        // A null movieId is written as SQL NULL. The lookups in query and queryFinished compare
        // movieId with =, and in SQL a comparison with NULL is never true. A row stored with a
        // null movieId therefore cannot be found through those two methods.
        if (entity.getMovieId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getMovieId());
        }
        // type, total and downloadPosition all have primitive getters, so indices 4 to 6 are bound
        // unconditionally. An int getter widens to long for bindLong without loss. On read, type
        // is narrowed back to int while total and downloadPosition stay long.
        statement.bindLong(4, entity.getType());
        statement.bindLong(5, entity.getTotal());
        statement.bindLong(6, entity.getDownloadPosition());
        // title is nullable text with a null check, and the same guard repeats for each nullable
        // String below. An empty string is stored as an empty string, not as NULL, so only a real
        // null produces NULL.
        if (entity.getTitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getTitle());
        }
        // publishTime is stored as the text the entity holds. Nothing here parses or normalises
        // it, so reads return exactly the string that was written.
        if (entity.getPublishTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getPublishTime());
        }
        // totalNumber is a primitive int bound at index 9 without a null check. Reads narrow the
        // stored long back to int.
        statement.bindLong(9, entity.getTotalNumber());
        // size is a boxed Long, so the null test must come before bindLong. Passing a null Long to
        // bindLong would unbox it and throw NullPointerException before the statement ran.
        if (entity.getSize() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getSize());
        }
        // duration is a primitive int bound at index 11. Every query reads it back with getLong
        // and casts the result to int.
        statement.bindLong(11, entity.getDuration());
        final StringConverter tmpStringConverter = StringConverter.INSTANCE;
        // countries is flattened to one string by StringConverter.listToString and then bound like
        // any nullable text: a null result becomes SQL NULL at index 12. Reads pass the stored
        // text, or null, to StringConverter.stringToList. The two converter methods must therefore
        // undo each other for a list to survive a round trip.
        final String _tmp = StringConverter.listToString(entity.getCountries());
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp);
        }
        // tags takes the same converter path as countries and lands in column 13. The two lists
        // are converted independently, so one can be NULL while the other holds text.
        final String _tmp_1 = StringConverter.listToString(entity.getTags());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_1);
        }
        // Both cover image fields are nullable text at indices 14 and 15, bound as NULL when
        // absent and read back with isNull checks.
        if (entity.getCoverHorizontalImage() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getCoverHorizontalImage());
        }
        if (entity.getCoverVerticalImage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getCoverVerticalImage());
        }
        // resolution is a nullable Integer. The null test keeps a missing value as SQL NULL
        // instead of unboxing it, and reads turn NULL back into a null Integer.
        if (entity.getResolution() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getResolution());
        }
        // speed is a nullable String bound with bindText, and every query reads it back with
        // getText, so the column round-trips as text.
        if (entity.getSpeed() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getSpeed());
        }
        // episodeId is nullable text at index 18. queryEpisode matches on it together with userId,
        // and its = comparison cannot match a NULL episodeId.
        if (entity.getEpisodeId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getEpisodeId());
        }
        // number is a nullable Integer at index 19. queryFilmForIdAllOrderBy sorts on this column.
        // SQLite orders NULL before every number in ascending order, so rows stored with a null
        // number come first there.
        if (entity.getNumber() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getNumber());
        }
        // taskId is written as text at index 20. getFilm(String) and getFilm1 find rows by
        // comparing this column with a bound string.
        if (entity.getTaskId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getTaskId());
        }
        // localFileName and localPath are nullable text at indices 21 and 22 and round-trip
        // unchanged.
        if (entity.getLocalFileName() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getLocalFileName());
        }
        if (entity.getLocalPath() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getLocalPath());
        }
        // state is a primitive int and is always bound. The readers select on it: queryFinished
        // takes state 0, getLoadingAll takes state 2, and the two downloading-list queries take
        // whatever values the caller passes in the states array.
        statement.bindLong(23, entity.getState());
        // movieParentId is nullable text at index 24. queryFilmForIdAll and its ordered
        // counterpart group rows by this column.
        if (entity.getMovieParentId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getMovieParentId());
        }
        // m3U8TaskId, languageId and groupTaskId at indices 25 to 27 are nullable Longs. Each is
        // guarded before bindLong for the same unboxing reason as size.
        if (entity.getM3U8TaskId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getM3U8TaskId());
        }
        if (entity.getLanguageId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getLanguageId());
        }
        if (entity.getGroupTaskId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getGroupTaskId());
        }
        // abbreviate is nullable text at index 28.
        if (entity.getAbbreviate() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getAbbreviate());
        }
        // isDefault is a nullable Boolean, which SQLite cannot store directly, so it passes
        // through an Integer. Null stays null and becomes SQL NULL, true becomes 1, and false
        // becomes 0. Keeping three states lets a read tell an unset flag apart from false.
        final Boolean _tmp_2 = entity.isDefault();
        final Integer _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          // The ternary unboxes _tmp_2, which cannot throw here because the null case was handled
          // on the branch above.
          _tmp_3 = _tmp_2 ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_3);
        }
        // existIndividualVideo takes the same three-way Boolean-to-Integer path into column 30:
        // null to NULL, true to 1, false to 0.
        final Boolean _tmp_4 = entity.getExistIndividualVideo();
        final Integer _tmp_5;
        if (_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, _tmp_5);
        }
        // languageName is nullable text at index 31.
        if (entity.getLanguageName() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.getLanguageName());
        }
        // progressPosition and playingPosition have primitive getters and are always bound, at 32
        // and 33. On read, progressPosition is narrowed to int while playingPosition stays long.
        statement.bindLong(32, entity.getProgressPosition());
        statement.bindLong(33, entity.getPlayingPosition());
        // downVideoUrl is nullable text at index 34.
        if (entity.getDownVideoUrl() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getDownVideoUrl());
        }
        // titleHasEncode is the third nullable Boolean. The same conversion stores it at 35 as 1,
        // 0 or NULL.
        final Boolean _tmp_6 = entity.getTitleHasEncode();
        final Integer _tmp_7;
        if (_tmp_6 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_6 ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, _tmp_7);
        }
        // episodeName is nullable text at index 36.
        if (entity.getEpisodeName() == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, entity.getEpisodeName());
        }
        // seasonNumber and memberLevel are nullable Integers at 37 and 38. Index 38 is the last
        // placeholder; a bind index beyond the number of placeholders in createQuery would be
        // rejected by SQLite.
        if (entity.getSeasonNumber() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.getSeasonNumber());
        }
        if (entity.getMemberLevel() == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, entity.getMemberLevel());
        }
      }
    };
    // Delete adapter. Its createQuery and bind touch a single placeholder, the uid, so deletion
    // depends only on the key the entity carries.
    this.__deleteAdapterOfFilmEntity = new EntityDeleteOrUpdateAdapter<FilmEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // Plain DELETE with no conflict clause. If no row has the bound uid, the statement changes
        // nothing and raises no error.
        return "DELETE FROM `FilmEntity` WHERE `uid` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final FilmEntity entity) {
        // Only uid is read. An entity with uid 42 deletes the rows whose uid is 42, whatever its
        // other fields hold. An entity still holding 0 from before insertion deletes only a row
        // stored under key 0, if one exists.
        statement.bindLong(1, entity.getUid());
      }
    };
    // Update adapter: 38 SET placeholders followed by one WHERE placeholder, 39 in total. Its bind
    // therefore fills one more index than the insert adapter's.
    this.__updateAdapterOfFilmEntity = new EntityDeleteOrUpdateAdapter<FilmEntity>() {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT fails the statement on a constraint violation. The WHERE uid = ? clause limits
        // the write to the matching row. A uid with no row leaves the table unchanged without
        // error.
        return "UPDATE OR ABORT `FilmEntity` SET `uid` = ?,`userId` = ?,`movieId` = ?,`type` = ?,`total` = ?,`downloadPosition` = ?,`title` = ?,`publishTime` = ?,`totalNumber` = ?,`size` = ?,`duration` = ?,`countries` = ?,`tags` = ?,`coverHorizontalImage` = ?,`coverVerticalImage` = ?,`resolution` = ?,`speed` = ?,`episodeId` = ?,`number` = ?,`taskId` = ?,`localFileName` = ?,`localPath` = ?,`state` = ?,`movieParentId` = ?,`m3U8TaskId` = ?,`languageId` = ?,`groupTaskId` = ?,`abbreviate` = ?,`isDefault` = ?,`existIndividualVideo` = ?,`languageName` = ?,`progressPosition` = ?,`playingPosition` = ?,`downVideoUrl` = ?,`titleHasEncode` = ?,`episodeName` = ?,`seasonNumber` = ?,`memberLevel` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(@NonNull final SQLiteStatement statement, @NonNull final FilmEntity entity) {
        // uid is bound plainly here, without nullif, so SET uid = ? writes back the same value
        // that index 39 matches on. For example, uid 7 gives SET uid = 7 ... WHERE uid = 7, which
        // leaves the key unchanged.
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getUserId());
        // Indices 2 to 38 mirror the insert adapter's binds one for one, with the same null checks
        // and conversions. This works because the SET list names the same columns in the same
        // order as the INSERT column list.
        if (entity.getMovieId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getMovieId());
        }
        statement.bindLong(4, entity.getType());
        statement.bindLong(5, entity.getTotal());
        statement.bindLong(6, entity.getDownloadPosition());
        if (entity.getTitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getTitle());
        }
        if (entity.getPublishTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getPublishTime());
        }
        statement.bindLong(9, entity.getTotalNumber());
        // size is guarded before bindLong exactly as on insert. An update with a null size clears
        // the stored value to NULL rather than leaving it as it was.
        if (entity.getSize() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getSize());
        }
        statement.bindLong(11, entity.getDuration());
        final StringConverter tmpStringConverter = StringConverter.INSTANCE;
        // Lists are flattened through StringConverter exactly as on insert. An update therefore
        // rewrites countries and tags in full; the new lists are not merged with the stored ones.
        final String _tmp = StringConverter.listToString(entity.getCountries());
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp);
        }
        final String _tmp_1 = StringConverter.listToString(entity.getTags());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_1);
        }
        if (entity.getCoverHorizontalImage() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getCoverHorizontalImage());
        }
        if (entity.getCoverVerticalImage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getCoverVerticalImage());
        }
        if (entity.getResolution() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getResolution());
        }
        if (entity.getSpeed() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getSpeed());
        }
        if (entity.getEpisodeId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getEpisodeId());
        }
        if (entity.getNumber() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getNumber());
        }
        if (entity.getTaskId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getTaskId());
        }
        if (entity.getLocalFileName() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getLocalFileName());
        }
        if (entity.getLocalPath() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getLocalPath());
        }
        // state is rewritten on every update. Changing it moves the row between the sets that
        // queryFinished, getLoadingAll and the downloading-list queries return.
        statement.bindLong(23, entity.getState());
        if (entity.getMovieParentId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindText(24, entity.getMovieParentId());
        }
        if (entity.getM3U8TaskId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, entity.getM3U8TaskId());
        }
        if (entity.getLanguageId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getLanguageId());
        }
        if (entity.getGroupTaskId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, entity.getGroupTaskId());
        }
        if (entity.getAbbreviate() == null) {
          statement.bindNull(28);
        } else {
          statement.bindText(28, entity.getAbbreviate());
        }
        // The Boolean-to-Integer mapping matches the insert path. A flag written by insert and
        // later rewritten by update reads back through the same 1, 0 or NULL encoding.
        final Boolean _tmp_2 = entity.isDefault();
        final Integer _tmp_3;
        if (_tmp_2 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_2 ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, _tmp_3);
        }
        final Boolean _tmp_4 = entity.getExistIndividualVideo();
        final Integer _tmp_5;
        if (_tmp_4 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_4 ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, _tmp_5);
        }
        if (entity.getLanguageName() == null) {
          statement.bindNull(31);
        } else {
          statement.bindText(31, entity.getLanguageName());
        }
        statement.bindLong(32, entity.getProgressPosition());
        statement.bindLong(33, entity.getPlayingPosition());
        if (entity.getDownVideoUrl() == null) {
          statement.bindNull(34);
        } else {
          statement.bindText(34, entity.getDownVideoUrl());
        }
        // titleHasEncode is converted here just as on insert, with null giving NULL at index 35.
        final Boolean _tmp_6 = entity.getTitleHasEncode();
        final Integer _tmp_7;
        if (_tmp_6 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_6 ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(35);
        } else {
          statement.bindLong(35, _tmp_7);
        }
        if (entity.getEpisodeName() == null) {
          statement.bindNull(36);
        } else {
          statement.bindText(36, entity.getEpisodeName());
        }
        if (entity.getSeasonNumber() == null) {
          statement.bindNull(37);
        } else {
          statement.bindLong(37, entity.getSeasonNumber());
        }
        if (entity.getMemberLevel() == null) {
          statement.bindNull(38);
        } else {
          statement.bindLong(38, entity.getMemberLevel());
        }
        // This second bind of uid fills the WHERE placeholder. SQLite treats an unbound parameter
        // as NULL, and uid = NULL matches nothing. Without this line every update would change
        // zero rows without any error.
        statement.bindLong(39, entity.getUid());
      }
    };
  }

  // Suspending insert. DBUtil runs the block on a connection taken from __db and resumes the
  // caller with the value the lambda returns, here the row id from insertAndReturnId. When uid was
  // 0, this is the key SQLite just assigned, typically one more than the largest existing key.
  @Override
  public Object insert(final FilmEntity entity, final Continuation<? super Long> $completion) {
    // The flags false, true request a read-write connection with a transaction around the block,
    // so the insert either commits in full or not at all. Every write method in this class passes
    // the same pair.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return __insertAdapterOfFilmEntity.insertAndReturnId(_connection, entity);
    }, $completion);
  }

  // Blocking insert. It uses the same adapter and flags as insert, but runs on the calling thread
  // and waits for the commit. It calls insert rather than insertAndReturnId, so the new key is
  // never reported to the caller.
  @Override
  public void insert1(final FilmEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfFilmEntity.insert(_connection, entity);
      // The block must return a value of its declared type. null is returned and dropped, because
      // insert1 is void.
      return null;
    });
  }

  // Suspending delete by uid. handle returns the number of rows affected, and that count is
  // discarded. Completing with Unit means the statement ran, not that a row was found.
  @Override
  public Object delete(final FilmEntity entity, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfFilmEntity.handle(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Suspending full-row update keyed on uid, inside a write transaction. A uid with no stored row
  // completes normally with nothing changed, because the adapter's count is discarded.
  @Override
  public Object update(final FilmEntity entity, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __updateAdapterOfFilmEntity.handle(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Blocking counterpart of update. It uses the same adapter and write transaction, but holds the
  // calling thread until the statement commits.
  @Override
  public void update1(final FilmEntity entity) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle prepares the adapter's UPDATE on this connection, binds the entity and executes the
      // statement. The affected-row count it returns is ignored.
      __updateAdapterOfFilmEntity.handle(_connection, entity);
      return null;
    });
  }

  // Suspending delete that runs the same uid-keyed adapter as delete, inside the same kind of
  // write transaction. Both methods remove the rows whose uid equals the entity's uid and report
  // nothing back.
  @Override
  public Object deleteFilm(final FilmEntity entity, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __deleteAdapterOfFilmEntity.handle(_connection, entity);
      return Unit.INSTANCE;
    }, $completion);
  }

  // Returns every row stored for one userId as a list. The list is empty, never null, when the
  // user has no rows. Its order is whatever order SQLite scans the table in, because the SQL has
  // no ORDER BY.
  @Override
  public Object getAll(final long userId, final Continuation<? super List<FilmEntity>> $completion) {
    // The SQL is fixed text with one placeholder. userId is bound inside the block rather than
    // concatenated, so its value never becomes part of the statement text.
    final String _sql = "SELECT * FROM FilmEntity where userId=?";
    // The flags true, false request a read-only run with no explicit transaction, unlike the write
    // methods. Every read method in this class passes the same pair.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // The prepared statement belongs to the connection DBUtil passed in and must not escape the
      // block. The try/finally closes it even when a bind, a column lookup or a row conversion
      // throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Index 1 is the only placeholder; SQLite parameter indices start at 1, not 0.
        _stmt.bindLong(_argIndex, userId);
        // Each column's position is found by name rather than assumed from SELECT *, so the
        // mapping holds even if the table orders its columns differently. If any of the 38 names
        // is missing, getColumnIndexOrThrow throws before a single row is read.
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _columnIndexOfDownloadPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadPosition");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
        final int _columnIndexOfTotalNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalNumber");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfCountries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countries");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfCoverHorizontalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverHorizontalImage");
        final int _columnIndexOfCoverVerticalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverVerticalImage");
        final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolution");
        final int _columnIndexOfSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "speed");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeId");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfLocalFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localFileName");
        final int _columnIndexOfLocalPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localPath");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfMovieParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieParentId");
        final int _columnIndexOfM3U8TaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "m3U8TaskId");
        final int _columnIndexOfLanguageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageId");
        final int _columnIndexOfGroupTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupTaskId");
        final int _columnIndexOfAbbreviate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "abbreviate");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDefault");
        final int _columnIndexOfExistIndividualVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "existIndividualVideo");
        final int _columnIndexOfLanguageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageName");
        final int _columnIndexOfProgressPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progressPosition");
        final int _columnIndexOfPlayingPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playingPosition");
        final int _columnIndexOfDownVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downVideoUrl");
        final int _columnIndexOfTitleHasEncode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "titleHasEncode");
        final int _columnIndexOfEpisodeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeName");
        final int _columnIndexOfSeasonNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seasonNumber");
        final int _columnIndexOfMemberLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberLevel");
        // Filled with one entity per row. An ArrayList keeps rows in the order step() yields them.
        final List<FilmEntity> _result = new ArrayList<FilmEntity>();
        // step() moves to the next result row and returns false once none remain. With no matching
        // rows the loop body never runs and the empty list is returned.
        while (_stmt.step()) {
          final FilmEntity _item;
          final long _tmpUid;
          // uid and userId are read without isNull checks because the entity holds them as
          // primitive longs. A NULL in either column would arrive as 0, which is what SQLite
          // reports for NULL through an integer getter.
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpUserId;
          // userId is read back even though the WHERE clause fixed it, so every returned entity
          // carries the userId that was passed in.
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final String _tmpMovieId;
          // Nullable text columns are tested with isNull before getText, so SQL NULL becomes a
          // Java null in the entity.
          if (_stmt.isNull(_columnIndexOfMovieId)) {
            _tmpMovieId = null;
          } else {
            _tmpMovieId = _stmt.getText(_columnIndexOfMovieId);
          }
          final int _tmpType;
          // type is read as a long and narrowed to int, which keeps only the low 32 bits. A stored
          // 3000000000 would come back as -1294967296, while any value written from the int getter
          // round-trips exactly.
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final long _tmpTotal;
          // total is read as a full long with no narrowing and no null check, because the entity
          // keeps it as a primitive long; downloadPosition below is treated the same way.
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
          final long _tmpDownloadPosition;
          _tmpDownloadPosition = _stmt.getLong(_columnIndexOfDownloadPosition);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpPublishTime;
          if (_stmt.isNull(_columnIndexOfPublishTime)) {
            _tmpPublishTime = null;
          } else {
            _tmpPublishTime = _stmt.getText(_columnIndexOfPublishTime);
          }
          final int _tmpTotalNumber;
          // totalNumber is narrowed to int. A value written through the int getter always fits, so
          // the cast only matters for data written by other means.
          _tmpTotalNumber = (int) (_stmt.getLong(_columnIndexOfTotalNumber));
          final Long _tmpSize;
          // size stays a Long end to end. NULL maps to null, and any stored integer fits without
          // narrowing.
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize);
          }
          final int _tmpDuration;
          // duration follows the primitive-int path: getLong, then a cast, with no null check.
          _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
          final List<String> _tmpCountries;
          final String _tmp;
          // countries is read as nullable text and handed to StringConverter.stringToList even
          // when it is null. Whatever list, or null, that method returns goes into the entity
          // unchanged.
          if (_stmt.isNull(_columnIndexOfCountries)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCountries);
          }
          // stringToList receives the raw column text, so the converter alone decides how one
          // stored string becomes the list of countries.
          _tmpCountries = StringConverter.stringToList(_tmp);
          final List<String> _tmpTags;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = StringConverter.stringToList(_tmp_1);
          final String _tmpCoverHorizontalImage;
          if (_stmt.isNull(_columnIndexOfCoverHorizontalImage)) {
            _tmpCoverHorizontalImage = null;
          } else {
            _tmpCoverHorizontalImage = _stmt.getText(_columnIndexOfCoverHorizontalImage);
          }
          final String _tmpCoverVerticalImage;
          if (_stmt.isNull(_columnIndexOfCoverVerticalImage)) {
            _tmpCoverVerticalImage = null;
          } else {
            _tmpCoverVerticalImage = _stmt.getText(_columnIndexOfCoverVerticalImage);
          }
          final Integer _tmpResolution;
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null;
          } else {
            // resolution follows the nullable-Integer pattern: isNull chooses between null and a
            // narrowed int, so NULL never reaches the cast.
            _tmpResolution = (int) (_stmt.getLong(_columnIndexOfResolution));
          }
          final String _tmpSpeed;
          if (_stmt.isNull(_columnIndexOfSpeed)) {
            _tmpSpeed = null;
          } else {
            _tmpSpeed = _stmt.getText(_columnIndexOfSpeed);
          }
          final String _tmpEpisodeId;
          if (_stmt.isNull(_columnIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
          }
          final Integer _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            // number is read as an Integer. NULL gives null, and any stored value is narrowed to
            // int.
            _tmpNumber = (int) (_stmt.getLong(_columnIndexOfNumber));
          }
          final String _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
          }
          final String _tmpLocalFileName;
          if (_stmt.isNull(_columnIndexOfLocalFileName)) {
            _tmpLocalFileName = null;
          } else {
            _tmpLocalFileName = _stmt.getText(_columnIndexOfLocalFileName);
          }
          final String _tmpLocalPath;
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null;
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath);
          }
          final int _tmpState;
          // state is a primitive int in the entity, so there is no null check. The long from
          // getLong is narrowed just like type.
          _tmpState = (int) (_stmt.getLong(_columnIndexOfState));
          final String _tmpMovieParentId;
          if (_stmt.isNull(_columnIndexOfMovieParentId)) {
            _tmpMovieParentId = null;
          } else {
            _tmpMovieParentId = _stmt.getText(_columnIndexOfMovieParentId);
          }
          final Long _tmpM3U8TaskId;
          if (_stmt.isNull(_columnIndexOfM3U8TaskId)) {
            _tmpM3U8TaskId = null;
          } else {
            // m3U8TaskId is a nullable Long and is read without narrowing, like languageId and
            // groupTaskId after it.
            _tmpM3U8TaskId = _stmt.getLong(_columnIndexOfM3U8TaskId);
          }
          final Long _tmpLanguageId;
          if (_stmt.isNull(_columnIndexOfLanguageId)) {
            _tmpLanguageId = null;
          } else {
            _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId);
          }
          final Long _tmpGroupTaskId;
          if (_stmt.isNull(_columnIndexOfGroupTaskId)) {
            _tmpGroupTaskId = null;
          } else {
            _tmpGroupTaskId = _stmt.getLong(_columnIndexOfGroupTaskId);
          }
          final String _tmpAbbreviate;
          if (_stmt.isNull(_columnIndexOfAbbreviate)) {
            _tmpAbbreviate = null;
          } else {
            _tmpAbbreviate = _stmt.getText(_columnIndexOfAbbreviate);
          }
          // isDefault is read into an Integer first so that NULL survives as null; the next step
          // turns any nonzero value into true. A stored 1 gives true and 0 gives false. A stored
          // 2, which the bind code here never writes, would also read as true.
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsDefault)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDefault));
          }
          final Boolean _tmpIsDefault;
          if (_tmp_2 == null) {
            _tmpIsDefault = null;
          } else {
            // The test is against 0, so only whether the stored integer is zero matters, not its
            // exact value.
            _tmpIsDefault = _tmp_2 != 0;
          }
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfExistIndividualVideo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfExistIndividualVideo));
          }
          final Boolean _tmpExistIndividualVideo;
          if (_tmp_3 == null) {
            _tmpExistIndividualVideo = null;
          } else {
            // existIndividualVideo gets the same nonzero-means-true rule, with NULL kept as null.
            _tmpExistIndividualVideo = _tmp_3 != 0;
          }
          final String _tmpLanguageName;
          if (_stmt.isNull(_columnIndexOfLanguageName)) {
            _tmpLanguageName = null;
          } else {
            _tmpLanguageName = _stmt.getText(_columnIndexOfLanguageName);
          }
          final int _tmpProgressPosition;
          // progressPosition is narrowed to int, while playingPosition on the next lines stays a
          // full long, matching the entity's field types.
          _tmpProgressPosition = (int) (_stmt.getLong(_columnIndexOfProgressPosition));
          final long _tmpPlayingPosition;
          _tmpPlayingPosition = _stmt.getLong(_columnIndexOfPlayingPosition);
          final String _tmpDownVideoUrl;
          if (_stmt.isNull(_columnIndexOfDownVideoUrl)) {
            _tmpDownVideoUrl = null;
          } else {
            _tmpDownVideoUrl = _stmt.getText(_columnIndexOfDownVideoUrl);
          }
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfTitleHasEncode)) {
            _tmp_4 = null;
          } else {
            // titleHasEncode passes through the same Integer-then-Boolean steps as isDefault, so
            // its three states survive the read.
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfTitleHasEncode));
          }
          final Boolean _tmpTitleHasEncode;
          if (_tmp_4 == null) {
            _tmpTitleHasEncode = null;
          } else {
            _tmpTitleHasEncode = _tmp_4 != 0;
          }
          final String _tmpEpisodeName;
          if (_stmt.isNull(_columnIndexOfEpisodeName)) {
            _tmpEpisodeName = null;
          } else {
            _tmpEpisodeName = _stmt.getText(_columnIndexOfEpisodeName);
          }
          final Integer _tmpSeasonNumber;
          if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
            _tmpSeasonNumber = null;
          } else {
            _tmpSeasonNumber = (int) (_stmt.getLong(_columnIndexOfSeasonNumber));
          }
          final Integer _tmpMemberLevel;
          if (_stmt.isNull(_columnIndexOfMemberLevel)) {
            _tmpMemberLevel = null;
          } else {
            _tmpMemberLevel = (int) (_stmt.getLong(_columnIndexOfMemberLevel));
          }
          // The positional FilmEntity constructor receives the 38 values in column order. Several
          // neighbouring parameters share a type, such as the runs of nullable Strings. Two
          // swapped arguments would still compile and silently put values in the wrong fields.
          _item = new FilmEntity(_tmpUid,_tmpUserId,_tmpMovieId,_tmpType,_tmpTotal,_tmpDownloadPosition,_tmpTitle,_tmpPublishTime,_tmpTotalNumber,_tmpSize,_tmpDuration,_tmpCountries,_tmpTags,_tmpCoverHorizontalImage,_tmpCoverVerticalImage,_tmpResolution,_tmpSpeed,_tmpEpisodeId,_tmpNumber,_tmpTaskId,_tmpLocalFileName,_tmpLocalPath,_tmpState,_tmpMovieParentId,_tmpM3U8TaskId,_tmpLanguageId,_tmpGroupTaskId,_tmpAbbreviate,_tmpIsDefault,_tmpExistIndividualVideo,_tmpLanguageName,_tmpProgressPosition,_tmpPlayingPosition,_tmpDownVideoUrl,_tmpTitleHasEncode,_tmpEpisodeName,_tmpSeasonNumber,_tmpMemberLevel);
          _result.add(_item);
        }
        // The list is returned from inside try, and the finally still runs before DBUtil resumes
        // the caller. The statement is therefore closed by the time the caller sees the list.
        return _result;
      } finally {
        // Closing releases the prepared statement on this connection. It runs on success and on
        // exception alike.
        _stmt.close();
      }
    }, $completion);
  }

  // Lists one user's rows that share a movieParentId, in no set order. Arguments are bound in the
  // order their placeholders appear in the WHERE clause: movieParentId at index 1, userId at index
  // 2.
  @Override
  public Object queryFilmForIdAll(final long userId, final String movieParentId,
      final Continuation<? super List<FilmEntity>> $completion) {
    final String _sql = "SELECT * FROM FilmEntity where movieParentId=? and userId=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null movieParentId is bound as NULL. Because movieParentId = NULL is never true in
        // SQL, that call returns an empty list, not the rows whose parent is NULL.
        if (movieParentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, movieParentId);
        }
        // The index is set to 2 explicitly rather than incremented, so each bind targets the
        // placeholder position fixed by the SQL text.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        // Column positions are resolved once per call and reused for every row, so each field is
        // not looked up by name on every row.
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _columnIndexOfDownloadPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadPosition");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
        final int _columnIndexOfTotalNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalNumber");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfCountries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countries");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfCoverHorizontalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverHorizontalImage");
        final int _columnIndexOfCoverVerticalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverVerticalImage");
        final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolution");
        final int _columnIndexOfSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "speed");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeId");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfLocalFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localFileName");
        final int _columnIndexOfLocalPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localPath");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfMovieParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieParentId");
        final int _columnIndexOfM3U8TaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "m3U8TaskId");
        final int _columnIndexOfLanguageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageId");
        final int _columnIndexOfGroupTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupTaskId");
        final int _columnIndexOfAbbreviate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "abbreviate");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDefault");
        final int _columnIndexOfExistIndividualVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "existIndividualVideo");
        final int _columnIndexOfLanguageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageName");
        final int _columnIndexOfProgressPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progressPosition");
        final int _columnIndexOfPlayingPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playingPosition");
        final int _columnIndexOfDownVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downVideoUrl");
        final int _columnIndexOfTitleHasEncode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "titleHasEncode");
        final int _columnIndexOfEpisodeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeName");
        final int _columnIndexOfSeasonNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seasonNumber");
        final int _columnIndexOfMemberLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberLevel");
        final List<FilmEntity> _result = new ArrayList<FilmEntity>();
        // One loop pass per matching row; a parent id with no rows yields an empty list.
        while (_stmt.step()) {
          final FilmEntity _item;
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final String _tmpMovieId;
          if (_stmt.isNull(_columnIndexOfMovieId)) {
            _tmpMovieId = null;
          } else {
            _tmpMovieId = _stmt.getText(_columnIndexOfMovieId);
          }
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
          final long _tmpDownloadPosition;
          _tmpDownloadPosition = _stmt.getLong(_columnIndexOfDownloadPosition);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpPublishTime;
          if (_stmt.isNull(_columnIndexOfPublishTime)) {
            _tmpPublishTime = null;
          } else {
            _tmpPublishTime = _stmt.getText(_columnIndexOfPublishTime);
          }
          final int _tmpTotalNumber;
          _tmpTotalNumber = (int) (_stmt.getLong(_columnIndexOfTotalNumber));
          final Long _tmpSize;
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize);
          }
          final int _tmpDuration;
          _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
          final List<String> _tmpCountries;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCountries)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCountries);
          }
          // countries and tags each go through stringToList separately, so a NULL in one does not
          // affect the other.
          _tmpCountries = StringConverter.stringToList(_tmp);
          final List<String> _tmpTags;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = StringConverter.stringToList(_tmp_1);
          final String _tmpCoverHorizontalImage;
          if (_stmt.isNull(_columnIndexOfCoverHorizontalImage)) {
            _tmpCoverHorizontalImage = null;
          } else {
            _tmpCoverHorizontalImage = _stmt.getText(_columnIndexOfCoverHorizontalImage);
          }
          final String _tmpCoverVerticalImage;
          if (_stmt.isNull(_columnIndexOfCoverVerticalImage)) {
            _tmpCoverVerticalImage = null;
          } else {
            _tmpCoverVerticalImage = _stmt.getText(_columnIndexOfCoverVerticalImage);
          }
          final Integer _tmpResolution;
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null;
          } else {
            _tmpResolution = (int) (_stmt.getLong(_columnIndexOfResolution));
          }
          final String _tmpSpeed;
          if (_stmt.isNull(_columnIndexOfSpeed)) {
            _tmpSpeed = null;
          } else {
            _tmpSpeed = _stmt.getText(_columnIndexOfSpeed);
          }
          final String _tmpEpisodeId;
          if (_stmt.isNull(_columnIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
          }
          final Integer _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = (int) (_stmt.getLong(_columnIndexOfNumber));
          }
          final String _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
          }
          final String _tmpLocalFileName;
          if (_stmt.isNull(_columnIndexOfLocalFileName)) {
            _tmpLocalFileName = null;
          } else {
            _tmpLocalFileName = _stmt.getText(_columnIndexOfLocalFileName);
          }
          final String _tmpLocalPath;
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null;
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath);
          }
          final int _tmpState;
          _tmpState = (int) (_stmt.getLong(_columnIndexOfState));
          final String _tmpMovieParentId;
          if (_stmt.isNull(_columnIndexOfMovieParentId)) {
            _tmpMovieParentId = null;
          } else {
            // movieParentId is read back from the row. Every returned row matched the bound value,
            // so each entity carries the id that was asked for.
            _tmpMovieParentId = _stmt.getText(_columnIndexOfMovieParentId);
          }
          final Long _tmpM3U8TaskId;
          if (_stmt.isNull(_columnIndexOfM3U8TaskId)) {
            _tmpM3U8TaskId = null;
          } else {
            _tmpM3U8TaskId = _stmt.getLong(_columnIndexOfM3U8TaskId);
          }
          final Long _tmpLanguageId;
          if (_stmt.isNull(_columnIndexOfLanguageId)) {
            _tmpLanguageId = null;
          } else {
            _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId);
          }
          final Long _tmpGroupTaskId;
          if (_stmt.isNull(_columnIndexOfGroupTaskId)) {
            _tmpGroupTaskId = null;
          } else {
            _tmpGroupTaskId = _stmt.getLong(_columnIndexOfGroupTaskId);
          }
          final String _tmpAbbreviate;
          if (_stmt.isNull(_columnIndexOfAbbreviate)) {
            _tmpAbbreviate = null;
          } else {
            _tmpAbbreviate = _stmt.getText(_columnIndexOfAbbreviate);
          }
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsDefault)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDefault));
          }
          final Boolean _tmpIsDefault;
          if (_tmp_2 == null) {
            _tmpIsDefault = null;
          } else {
            // Nonzero means true: a stored 1 gives true and 0 gives false. NULL stays null because
            // of the Integer step above.
            _tmpIsDefault = _tmp_2 != 0;
          }
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfExistIndividualVideo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfExistIndividualVideo));
          }
          final Boolean _tmpExistIndividualVideo;
          if (_tmp_3 == null) {
            _tmpExistIndividualVideo = null;
          } else {
            _tmpExistIndividualVideo = _tmp_3 != 0;
          }
          final String _tmpLanguageName;
          if (_stmt.isNull(_columnIndexOfLanguageName)) {
            _tmpLanguageName = null;
          } else {
            _tmpLanguageName = _stmt.getText(_columnIndexOfLanguageName);
          }
          final int _tmpProgressPosition;
          _tmpProgressPosition = (int) (_stmt.getLong(_columnIndexOfProgressPosition));
          final long _tmpPlayingPosition;
          _tmpPlayingPosition = _stmt.getLong(_columnIndexOfPlayingPosition);
          final String _tmpDownVideoUrl;
          if (_stmt.isNull(_columnIndexOfDownVideoUrl)) {
            _tmpDownVideoUrl = null;
          } else {
            _tmpDownVideoUrl = _stmt.getText(_columnIndexOfDownVideoUrl);
          }
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfTitleHasEncode)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfTitleHasEncode));
          }
          final Boolean _tmpTitleHasEncode;
          if (_tmp_4 == null) {
            _tmpTitleHasEncode = null;
          } else {
            _tmpTitleHasEncode = _tmp_4 != 0;
          }
          final String _tmpEpisodeName;
          if (_stmt.isNull(_columnIndexOfEpisodeName)) {
            _tmpEpisodeName = null;
          } else {
            _tmpEpisodeName = _stmt.getText(_columnIndexOfEpisodeName);
          }
          final Integer _tmpSeasonNumber;
          if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
            _tmpSeasonNumber = null;
          } else {
            _tmpSeasonNumber = (int) (_stmt.getLong(_columnIndexOfSeasonNumber));
          }
          final Integer _tmpMemberLevel;
          if (_stmt.isNull(_columnIndexOfMemberLevel)) {
            _tmpMemberLevel = null;
          } else {
            _tmpMemberLevel = (int) (_stmt.getLong(_columnIndexOfMemberLevel));
          }
          // Each row becomes a new FilmEntity and nothing is cached between calls, so two calls
          // return distinct objects for the same stored row.
          _item = new FilmEntity(_tmpUid,_tmpUserId,_tmpMovieId,_tmpType,_tmpTotal,_tmpDownloadPosition,_tmpTitle,_tmpPublishTime,_tmpTotalNumber,_tmpSize,_tmpDuration,_tmpCountries,_tmpTags,_tmpCoverHorizontalImage,_tmpCoverVerticalImage,_tmpResolution,_tmpSpeed,_tmpEpisodeId,_tmpNumber,_tmpTaskId,_tmpLocalFileName,_tmpLocalPath,_tmpState,_tmpMovieParentId,_tmpM3U8TaskId,_tmpLanguageId,_tmpGroupTaskId,_tmpAbbreviate,_tmpIsDefault,_tmpExistIndividualVideo,_tmpLanguageName,_tmpProgressPosition,_tmpPlayingPosition,_tmpDownVideoUrl,_tmpTitleHasEncode,_tmpEpisodeName,_tmpSeasonNumber,_tmpMemberLevel);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Same filter as queryFilmForIdAll, with ORDER BY number ASC added. Rows with number 3, NULL and
  // 1 come back as NULL, 1, 3, because SQLite places NULL before every number in ascending order.
  // Rows with equal numbers have no defined order among themselves.
  @Override
  public Object queryFilmForIdAllOrderBy(final long userId, final String movieParentId,
      final Continuation<? super List<FilmEntity>> $completion) {
    // Only this SQL text differs from queryFilmForIdAll. Binding and row mapping are the same, so
    // both methods must change together when a column changes.
    final String _sql = "SELECT * FROM FilmEntity where movieParentId=? and userId=? ORDER BY number ASC";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null movieParentId binds NULL and matches no row, so the sorted list comes back empty.
        if (movieParentId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, movieParentId);
        }
        _argIndex = 2;
        // userId fills the second placeholder, after the one for movieParentId.
        _stmt.bindLong(_argIndex, userId);
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _columnIndexOfDownloadPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadPosition");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
        final int _columnIndexOfTotalNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalNumber");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfCountries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countries");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfCoverHorizontalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverHorizontalImage");
        final int _columnIndexOfCoverVerticalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverVerticalImage");
        final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolution");
        final int _columnIndexOfSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "speed");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeId");
        // number is the column the ORDER BY sorts on; its position is looked up like every other
        // column.
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfLocalFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localFileName");
        final int _columnIndexOfLocalPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localPath");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfMovieParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieParentId");
        final int _columnIndexOfM3U8TaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "m3U8TaskId");
        final int _columnIndexOfLanguageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageId");
        final int _columnIndexOfGroupTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupTaskId");
        final int _columnIndexOfAbbreviate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "abbreviate");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDefault");
        final int _columnIndexOfExistIndividualVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "existIndividualVideo");
        final int _columnIndexOfLanguageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageName");
        final int _columnIndexOfProgressPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progressPosition");
        final int _columnIndexOfPlayingPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playingPosition");
        final int _columnIndexOfDownVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downVideoUrl");
        final int _columnIndexOfTitleHasEncode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "titleHasEncode");
        final int _columnIndexOfEpisodeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeName");
        final int _columnIndexOfSeasonNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seasonNumber");
        final int _columnIndexOfMemberLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberLevel");
        final List<FilmEntity> _result = new ArrayList<FilmEntity>();
        // SQLite returns the rows already sorted, and appending them in step() order keeps that
        // order in the returned list.
        while (_stmt.step()) {
          final FilmEntity _item;
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final String _tmpMovieId;
          if (_stmt.isNull(_columnIndexOfMovieId)) {
            _tmpMovieId = null;
          } else {
            _tmpMovieId = _stmt.getText(_columnIndexOfMovieId);
          }
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
          final long _tmpDownloadPosition;
          _tmpDownloadPosition = _stmt.getLong(_columnIndexOfDownloadPosition);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpPublishTime;
          if (_stmt.isNull(_columnIndexOfPublishTime)) {
            _tmpPublishTime = null;
          } else {
            _tmpPublishTime = _stmt.getText(_columnIndexOfPublishTime);
          }
          final int _tmpTotalNumber;
          _tmpTotalNumber = (int) (_stmt.getLong(_columnIndexOfTotalNumber));
          final Long _tmpSize;
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize);
          }
          final int _tmpDuration;
          _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
          final List<String> _tmpCountries;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCountries)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCountries);
          }
          _tmpCountries = StringConverter.stringToList(_tmp);
          final List<String> _tmpTags;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = StringConverter.stringToList(_tmp_1);
          final String _tmpCoverHorizontalImage;
          if (_stmt.isNull(_columnIndexOfCoverHorizontalImage)) {
            _tmpCoverHorizontalImage = null;
          } else {
            _tmpCoverHorizontalImage = _stmt.getText(_columnIndexOfCoverHorizontalImage);
          }
          final String _tmpCoverVerticalImage;
          if (_stmt.isNull(_columnIndexOfCoverVerticalImage)) {
            _tmpCoverVerticalImage = null;
          } else {
            _tmpCoverVerticalImage = _stmt.getText(_columnIndexOfCoverVerticalImage);
          }
          final Integer _tmpResolution;
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null;
          } else {
            _tmpResolution = (int) (_stmt.getLong(_columnIndexOfResolution));
          }
          final String _tmpSpeed;
          if (_stmt.isNull(_columnIndexOfSpeed)) {
            _tmpSpeed = null;
          } else {
            _tmpSpeed = _stmt.getText(_columnIndexOfSpeed);
          }
          final String _tmpEpisodeId;
          if (_stmt.isNull(_columnIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
          }
          final Integer _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            // number, the sort key, is read back as a nullable Integer. Rows that sorted first
            // because of NULL therefore appear with a null number at the front of the list.
            _tmpNumber = (int) (_stmt.getLong(_columnIndexOfNumber));
          }
          final String _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
          }
          final String _tmpLocalFileName;
          if (_stmt.isNull(_columnIndexOfLocalFileName)) {
            _tmpLocalFileName = null;
          } else {
            _tmpLocalFileName = _stmt.getText(_columnIndexOfLocalFileName);
          }
          final String _tmpLocalPath;
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null;
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath);
          }
          final int _tmpState;
          _tmpState = (int) (_stmt.getLong(_columnIndexOfState));
          final String _tmpMovieParentId;
          if (_stmt.isNull(_columnIndexOfMovieParentId)) {
            _tmpMovieParentId = null;
          } else {
            _tmpMovieParentId = _stmt.getText(_columnIndexOfMovieParentId);
          }
          final Long _tmpM3U8TaskId;
          if (_stmt.isNull(_columnIndexOfM3U8TaskId)) {
            _tmpM3U8TaskId = null;
          } else {
            _tmpM3U8TaskId = _stmt.getLong(_columnIndexOfM3U8TaskId);
          }
          final Long _tmpLanguageId;
          if (_stmt.isNull(_columnIndexOfLanguageId)) {
            _tmpLanguageId = null;
          } else {
            _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId);
          }
          final Long _tmpGroupTaskId;
          if (_stmt.isNull(_columnIndexOfGroupTaskId)) {
            _tmpGroupTaskId = null;
          } else {
            _tmpGroupTaskId = _stmt.getLong(_columnIndexOfGroupTaskId);
          }
          final String _tmpAbbreviate;
          if (_stmt.isNull(_columnIndexOfAbbreviate)) {
            _tmpAbbreviate = null;
          } else {
            _tmpAbbreviate = _stmt.getText(_columnIndexOfAbbreviate);
          }
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsDefault)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDefault));
          }
          final Boolean _tmpIsDefault;
          if (_tmp_2 == null) {
            _tmpIsDefault = null;
          } else {
            _tmpIsDefault = _tmp_2 != 0;
          }
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfExistIndividualVideo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfExistIndividualVideo));
          }
          final Boolean _tmpExistIndividualVideo;
          if (_tmp_3 == null) {
            _tmpExistIndividualVideo = null;
          } else {
            _tmpExistIndividualVideo = _tmp_3 != 0;
          }
          final String _tmpLanguageName;
          if (_stmt.isNull(_columnIndexOfLanguageName)) {
            _tmpLanguageName = null;
          } else {
            _tmpLanguageName = _stmt.getText(_columnIndexOfLanguageName);
          }
          final int _tmpProgressPosition;
          _tmpProgressPosition = (int) (_stmt.getLong(_columnIndexOfProgressPosition));
          final long _tmpPlayingPosition;
          _tmpPlayingPosition = _stmt.getLong(_columnIndexOfPlayingPosition);
          final String _tmpDownVideoUrl;
          if (_stmt.isNull(_columnIndexOfDownVideoUrl)) {
            _tmpDownVideoUrl = null;
          } else {
            _tmpDownVideoUrl = _stmt.getText(_columnIndexOfDownVideoUrl);
          }
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfTitleHasEncode)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfTitleHasEncode));
          }
          final Boolean _tmpTitleHasEncode;
          if (_tmp_4 == null) {
            _tmpTitleHasEncode = null;
          } else {
            _tmpTitleHasEncode = _tmp_4 != 0;
          }
          final String _tmpEpisodeName;
          if (_stmt.isNull(_columnIndexOfEpisodeName)) {
            _tmpEpisodeName = null;
          } else {
            _tmpEpisodeName = _stmt.getText(_columnIndexOfEpisodeName);
          }
          final Integer _tmpSeasonNumber;
          if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
            _tmpSeasonNumber = null;
          } else {
            _tmpSeasonNumber = (int) (_stmt.getLong(_columnIndexOfSeasonNumber));
          }
          final Integer _tmpMemberLevel;
          if (_stmt.isNull(_columnIndexOfMemberLevel)) {
            _tmpMemberLevel = null;
          } else {
            _tmpMemberLevel = (int) (_stmt.getLong(_columnIndexOfMemberLevel));
          }
          _item = new FilmEntity(_tmpUid,_tmpUserId,_tmpMovieId,_tmpType,_tmpTotal,_tmpDownloadPosition,_tmpTitle,_tmpPublishTime,_tmpTotalNumber,_tmpSize,_tmpDuration,_tmpCountries,_tmpTags,_tmpCoverHorizontalImage,_tmpCoverVerticalImage,_tmpResolution,_tmpSpeed,_tmpEpisodeId,_tmpNumber,_tmpTaskId,_tmpLocalFileName,_tmpLocalPath,_tmpState,_tmpMovieParentId,_tmpM3U8TaskId,_tmpLanguageId,_tmpGroupTaskId,_tmpAbbreviate,_tmpIsDefault,_tmpExistIndividualVideo,_tmpLanguageName,_tmpProgressPosition,_tmpPlayingPosition,_tmpDownVideoUrl,_tmpTitleHasEncode,_tmpEpisodeName,_tmpSeasonNumber,_tmpMemberLevel);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns the first row for a movieId and userId, or null when none matches. If several rows
  // match, only the first one step() reaches is mapped. With no ORDER BY, which row that is
  // depends on SQLite's scan order.
  @Override
  public Object query(final long userId, final String movieId,
      final Continuation<? super FilmEntity> $completion) {
    // Placeholders in order: movieId at index 1, userId at index 2.
    final String _sql = "SELECT * FROM FilmEntity where movieId=? and userId=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null movieId binds NULL. Since movieId = NULL is never true, the method then returns
        // null.
        if (movieId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, movieId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _columnIndexOfDownloadPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadPosition");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
        final int _columnIndexOfTotalNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalNumber");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfCountries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countries");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfCoverHorizontalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverHorizontalImage");
        final int _columnIndexOfCoverVerticalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverVerticalImage");
        final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolution");
        final int _columnIndexOfSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "speed");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeId");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfLocalFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localFileName");
        final int _columnIndexOfLocalPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localPath");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfMovieParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieParentId");
        final int _columnIndexOfM3U8TaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "m3U8TaskId");
        final int _columnIndexOfLanguageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageId");
        final int _columnIndexOfGroupTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupTaskId");
        final int _columnIndexOfAbbreviate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "abbreviate");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDefault");
        final int _columnIndexOfExistIndividualVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "existIndividualVideo");
        final int _columnIndexOfLanguageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageName");
        final int _columnIndexOfProgressPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progressPosition");
        final int _columnIndexOfPlayingPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playingPosition");
        final int _columnIndexOfDownVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downVideoUrl");
        final int _columnIndexOfTitleHasEncode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "titleHasEncode");
        final int _columnIndexOfEpisodeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeName");
        final int _columnIndexOfSeasonNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seasonNumber");
        final int _columnIndexOfMemberLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberLevel");
        // Declared final and assigned on exactly one branch below, so the compiler checks that
        // both the found and the not-found cases set it.
        final FilmEntity _result;
        // A single step rather than a loop: the first row, if any, is mapped, and the remaining
        // rows are never read.
        if (_stmt.step()) {
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final String _tmpMovieId;
          if (_stmt.isNull(_columnIndexOfMovieId)) {
            _tmpMovieId = null;
          } else {
            _tmpMovieId = _stmt.getText(_columnIndexOfMovieId);
          }
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
          final long _tmpDownloadPosition;
          _tmpDownloadPosition = _stmt.getLong(_columnIndexOfDownloadPosition);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpPublishTime;
          if (_stmt.isNull(_columnIndexOfPublishTime)) {
            _tmpPublishTime = null;
          } else {
            _tmpPublishTime = _stmt.getText(_columnIndexOfPublishTime);
          }
          final int _tmpTotalNumber;
          _tmpTotalNumber = (int) (_stmt.getLong(_columnIndexOfTotalNumber));
          final Long _tmpSize;
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize);
          }
          final int _tmpDuration;
          _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
          final List<String> _tmpCountries;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCountries)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCountries);
          }
          // The list fields go through stringToList exactly as in the list queries, so single-row
          // and list reads build identical entities from the same row.
          _tmpCountries = StringConverter.stringToList(_tmp);
          final List<String> _tmpTags;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = StringConverter.stringToList(_tmp_1);
          final String _tmpCoverHorizontalImage;
          if (_stmt.isNull(_columnIndexOfCoverHorizontalImage)) {
            _tmpCoverHorizontalImage = null;
          } else {
            _tmpCoverHorizontalImage = _stmt.getText(_columnIndexOfCoverHorizontalImage);
          }
          final String _tmpCoverVerticalImage;
          if (_stmt.isNull(_columnIndexOfCoverVerticalImage)) {
            _tmpCoverVerticalImage = null;
          } else {
            _tmpCoverVerticalImage = _stmt.getText(_columnIndexOfCoverVerticalImage);
          }
          final Integer _tmpResolution;
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null;
          } else {
            _tmpResolution = (int) (_stmt.getLong(_columnIndexOfResolution));
          }
          final String _tmpSpeed;
          if (_stmt.isNull(_columnIndexOfSpeed)) {
            _tmpSpeed = null;
          } else {
            _tmpSpeed = _stmt.getText(_columnIndexOfSpeed);
          }
          final String _tmpEpisodeId;
          if (_stmt.isNull(_columnIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
          }
          final Integer _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = (int) (_stmt.getLong(_columnIndexOfNumber));
          }
          final String _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
          }
          final String _tmpLocalFileName;
          if (_stmt.isNull(_columnIndexOfLocalFileName)) {
            _tmpLocalFileName = null;
          } else {
            _tmpLocalFileName = _stmt.getText(_columnIndexOfLocalFileName);
          }
          final String _tmpLocalPath;
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null;
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath);
          }
          final int _tmpState;
          _tmpState = (int) (_stmt.getLong(_columnIndexOfState));
          final String _tmpMovieParentId;
          if (_stmt.isNull(_columnIndexOfMovieParentId)) {
            _tmpMovieParentId = null;
          } else {
            _tmpMovieParentId = _stmt.getText(_columnIndexOfMovieParentId);
          }
          final Long _tmpM3U8TaskId;
          if (_stmt.isNull(_columnIndexOfM3U8TaskId)) {
            _tmpM3U8TaskId = null;
          } else {
            _tmpM3U8TaskId = _stmt.getLong(_columnIndexOfM3U8TaskId);
          }
          final Long _tmpLanguageId;
          if (_stmt.isNull(_columnIndexOfLanguageId)) {
            _tmpLanguageId = null;
          } else {
            _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId);
          }
          final Long _tmpGroupTaskId;
          if (_stmt.isNull(_columnIndexOfGroupTaskId)) {
            _tmpGroupTaskId = null;
          } else {
            _tmpGroupTaskId = _stmt.getLong(_columnIndexOfGroupTaskId);
          }
          final String _tmpAbbreviate;
          if (_stmt.isNull(_columnIndexOfAbbreviate)) {
            _tmpAbbreviate = null;
          } else {
            _tmpAbbreviate = _stmt.getText(_columnIndexOfAbbreviate);
          }
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsDefault)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDefault));
          }
          final Boolean _tmpIsDefault;
          if (_tmp_2 == null) {
            _tmpIsDefault = null;
          } else {
            _tmpIsDefault = _tmp_2 != 0;
          }
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfExistIndividualVideo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfExistIndividualVideo));
          }
          final Boolean _tmpExistIndividualVideo;
          if (_tmp_3 == null) {
            _tmpExistIndividualVideo = null;
          } else {
            _tmpExistIndividualVideo = _tmp_3 != 0;
          }
          final String _tmpLanguageName;
          if (_stmt.isNull(_columnIndexOfLanguageName)) {
            _tmpLanguageName = null;
          } else {
            _tmpLanguageName = _stmt.getText(_columnIndexOfLanguageName);
          }
          final int _tmpProgressPosition;
          _tmpProgressPosition = (int) (_stmt.getLong(_columnIndexOfProgressPosition));
          final long _tmpPlayingPosition;
          _tmpPlayingPosition = _stmt.getLong(_columnIndexOfPlayingPosition);
          final String _tmpDownVideoUrl;
          if (_stmt.isNull(_columnIndexOfDownVideoUrl)) {
            _tmpDownVideoUrl = null;
          } else {
            _tmpDownVideoUrl = _stmt.getText(_columnIndexOfDownVideoUrl);
          }
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfTitleHasEncode)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfTitleHasEncode));
          }
          final Boolean _tmpTitleHasEncode;
          if (_tmp_4 == null) {
            _tmpTitleHasEncode = null;
          } else {
            _tmpTitleHasEncode = _tmp_4 != 0;
          }
          final String _tmpEpisodeName;
          if (_stmt.isNull(_columnIndexOfEpisodeName)) {
            _tmpEpisodeName = null;
          } else {
            _tmpEpisodeName = _stmt.getText(_columnIndexOfEpisodeName);
          }
          final Integer _tmpSeasonNumber;
          if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
            _tmpSeasonNumber = null;
          } else {
            _tmpSeasonNumber = (int) (_stmt.getLong(_columnIndexOfSeasonNumber));
          }
          final Integer _tmpMemberLevel;
          if (_stmt.isNull(_columnIndexOfMemberLevel)) {
            _tmpMemberLevel = null;
          } else {
            _tmpMemberLevel = (int) (_stmt.getLong(_columnIndexOfMemberLevel));
          }
          _result = new FilmEntity(_tmpUid,_tmpUserId,_tmpMovieId,_tmpType,_tmpTotal,_tmpDownloadPosition,_tmpTitle,_tmpPublishTime,_tmpTotalNumber,_tmpSize,_tmpDuration,_tmpCountries,_tmpTags,_tmpCoverHorizontalImage,_tmpCoverVerticalImage,_tmpResolution,_tmpSpeed,_tmpEpisodeId,_tmpNumber,_tmpTaskId,_tmpLocalFileName,_tmpLocalPath,_tmpState,_tmpMovieParentId,_tmpM3U8TaskId,_tmpLanguageId,_tmpGroupTaskId,_tmpAbbreviate,_tmpIsDefault,_tmpExistIndividualVideo,_tmpLanguageName,_tmpProgressPosition,_tmpPlayingPosition,_tmpDownVideoUrl,_tmpTitleHasEncode,_tmpEpisodeName,_tmpSeasonNumber,_tmpMemberLevel);
        } else {
          // No row matched, so the method completes with null, which callers must check before
          // using the entity.
          _result = null;
        }
        return _result;
      } finally {
        // The finally closes the statement on both branches, including when only the null result
        // was produced.
        _stmt.close();
      }
    }, $completion);
  }

  // Lists a user's rows for one movieId whose state is 0. The state value is fixed in the SQL
  // text; only movieId and userId are bound.
  @Override
  public Object queryFinished(final long userId, final String movieId,
      final Continuation<? super List<FilmEntity>> $completion) {
    // state=0 is a literal, so it needs no parameter and the bind indices run only to 2.
    final String _sql = "SELECT * FROM FilmEntity where movieId=? and userId=? and state=0";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null movieId binds NULL, so no row can match and the list is empty.
        if (movieId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, movieId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _columnIndexOfDownloadPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadPosition");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
        final int _columnIndexOfTotalNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalNumber");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfCountries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countries");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfCoverHorizontalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverHorizontalImage");
        final int _columnIndexOfCoverVerticalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverVerticalImage");
        final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolution");
        final int _columnIndexOfSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "speed");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeId");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfLocalFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localFileName");
        final int _columnIndexOfLocalPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localPath");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfMovieParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieParentId");
        final int _columnIndexOfM3U8TaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "m3U8TaskId");
        final int _columnIndexOfLanguageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageId");
        final int _columnIndexOfGroupTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupTaskId");
        final int _columnIndexOfAbbreviate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "abbreviate");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDefault");
        final int _columnIndexOfExistIndividualVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "existIndividualVideo");
        final int _columnIndexOfLanguageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageName");
        final int _columnIndexOfProgressPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progressPosition");
        final int _columnIndexOfPlayingPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playingPosition");
        final int _columnIndexOfDownVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downVideoUrl");
        final int _columnIndexOfTitleHasEncode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "titleHasEncode");
        final int _columnIndexOfEpisodeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeName");
        final int _columnIndexOfSeasonNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seasonNumber");
        final int _columnIndexOfMemberLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberLevel");
        // Empty when nothing matches. Every entity added has state 0 because of the WHERE clause.
        final List<FilmEntity> _result = new ArrayList<FilmEntity>();
        while (_stmt.step()) {
          final FilmEntity _item;
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final String _tmpMovieId;
          if (_stmt.isNull(_columnIndexOfMovieId)) {
            _tmpMovieId = null;
          } else {
            _tmpMovieId = _stmt.getText(_columnIndexOfMovieId);
          }
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
          final long _tmpDownloadPosition;
          _tmpDownloadPosition = _stmt.getLong(_columnIndexOfDownloadPosition);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpPublishTime;
          if (_stmt.isNull(_columnIndexOfPublishTime)) {
            _tmpPublishTime = null;
          } else {
            _tmpPublishTime = _stmt.getText(_columnIndexOfPublishTime);
          }
          final int _tmpTotalNumber;
          _tmpTotalNumber = (int) (_stmt.getLong(_columnIndexOfTotalNumber));
          final Long _tmpSize;
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize);
          }
          final int _tmpDuration;
          _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
          final List<String> _tmpCountries;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCountries)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCountries);
          }
          // countries is rebuilt through stringToList just as in the other list queries.
          _tmpCountries = StringConverter.stringToList(_tmp);
          final List<String> _tmpTags;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = StringConverter.stringToList(_tmp_1);
          final String _tmpCoverHorizontalImage;
          if (_stmt.isNull(_columnIndexOfCoverHorizontalImage)) {
            _tmpCoverHorizontalImage = null;
          } else {
            _tmpCoverHorizontalImage = _stmt.getText(_columnIndexOfCoverHorizontalImage);
          }
          final String _tmpCoverVerticalImage;
          if (_stmt.isNull(_columnIndexOfCoverVerticalImage)) {
            _tmpCoverVerticalImage = null;
          } else {
            _tmpCoverVerticalImage = _stmt.getText(_columnIndexOfCoverVerticalImage);
          }
          final Integer _tmpResolution;
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null;
          } else {
            _tmpResolution = (int) (_stmt.getLong(_columnIndexOfResolution));
          }
          final String _tmpSpeed;
          if (_stmt.isNull(_columnIndexOfSpeed)) {
            _tmpSpeed = null;
          } else {
            _tmpSpeed = _stmt.getText(_columnIndexOfSpeed);
          }
          final String _tmpEpisodeId;
          if (_stmt.isNull(_columnIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
          }
          final Integer _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = (int) (_stmt.getLong(_columnIndexOfNumber));
          }
          final String _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
          }
          final String _tmpLocalFileName;
          if (_stmt.isNull(_columnIndexOfLocalFileName)) {
            _tmpLocalFileName = null;
          } else {
            _tmpLocalFileName = _stmt.getText(_columnIndexOfLocalFileName);
          }
          final String _tmpLocalPath;
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null;
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath);
          }
          final int _tmpState;
          // Given the filter, the state read here is 0 for every returned row.
          _tmpState = (int) (_stmt.getLong(_columnIndexOfState));
          final String _tmpMovieParentId;
          if (_stmt.isNull(_columnIndexOfMovieParentId)) {
            _tmpMovieParentId = null;
          } else {
            _tmpMovieParentId = _stmt.getText(_columnIndexOfMovieParentId);
          }
          final Long _tmpM3U8TaskId;
          if (_stmt.isNull(_columnIndexOfM3U8TaskId)) {
            _tmpM3U8TaskId = null;
          } else {
            _tmpM3U8TaskId = _stmt.getLong(_columnIndexOfM3U8TaskId);
          }
          final Long _tmpLanguageId;
          if (_stmt.isNull(_columnIndexOfLanguageId)) {
            _tmpLanguageId = null;
          } else {
            _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId);
          }
          final Long _tmpGroupTaskId;
          if (_stmt.isNull(_columnIndexOfGroupTaskId)) {
            _tmpGroupTaskId = null;
          } else {
            _tmpGroupTaskId = _stmt.getLong(_columnIndexOfGroupTaskId);
          }
          final String _tmpAbbreviate;
          if (_stmt.isNull(_columnIndexOfAbbreviate)) {
            _tmpAbbreviate = null;
          } else {
            _tmpAbbreviate = _stmt.getText(_columnIndexOfAbbreviate);
          }
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsDefault)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDefault));
          }
          final Boolean _tmpIsDefault;
          if (_tmp_2 == null) {
            _tmpIsDefault = null;
          } else {
            _tmpIsDefault = _tmp_2 != 0;
          }
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfExistIndividualVideo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfExistIndividualVideo));
          }
          final Boolean _tmpExistIndividualVideo;
          if (_tmp_3 == null) {
            _tmpExistIndividualVideo = null;
          } else {
            _tmpExistIndividualVideo = _tmp_3 != 0;
          }
          final String _tmpLanguageName;
          if (_stmt.isNull(_columnIndexOfLanguageName)) {
            _tmpLanguageName = null;
          } else {
            _tmpLanguageName = _stmt.getText(_columnIndexOfLanguageName);
          }
          final int _tmpProgressPosition;
          _tmpProgressPosition = (int) (_stmt.getLong(_columnIndexOfProgressPosition));
          final long _tmpPlayingPosition;
          _tmpPlayingPosition = _stmt.getLong(_columnIndexOfPlayingPosition);
          final String _tmpDownVideoUrl;
          if (_stmt.isNull(_columnIndexOfDownVideoUrl)) {
            _tmpDownVideoUrl = null;
          } else {
            _tmpDownVideoUrl = _stmt.getText(_columnIndexOfDownVideoUrl);
          }
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfTitleHasEncode)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfTitleHasEncode));
          }
          final Boolean _tmpTitleHasEncode;
          if (_tmp_4 == null) {
            _tmpTitleHasEncode = null;
          } else {
            _tmpTitleHasEncode = _tmp_4 != 0;
          }
          final String _tmpEpisodeName;
          if (_stmt.isNull(_columnIndexOfEpisodeName)) {
            _tmpEpisodeName = null;
          } else {
            _tmpEpisodeName = _stmt.getText(_columnIndexOfEpisodeName);
          }
          final Integer _tmpSeasonNumber;
          if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
            _tmpSeasonNumber = null;
          } else {
            _tmpSeasonNumber = (int) (_stmt.getLong(_columnIndexOfSeasonNumber));
          }
          final Integer _tmpMemberLevel;
          if (_stmt.isNull(_columnIndexOfMemberLevel)) {
            _tmpMemberLevel = null;
          } else {
            _tmpMemberLevel = (int) (_stmt.getLong(_columnIndexOfMemberLevel));
          }
          _item = new FilmEntity(_tmpUid,_tmpUserId,_tmpMovieId,_tmpType,_tmpTotal,_tmpDownloadPosition,_tmpTitle,_tmpPublishTime,_tmpTotalNumber,_tmpSize,_tmpDuration,_tmpCountries,_tmpTags,_tmpCoverHorizontalImage,_tmpCoverVerticalImage,_tmpResolution,_tmpSpeed,_tmpEpisodeId,_tmpNumber,_tmpTaskId,_tmpLocalFileName,_tmpLocalPath,_tmpState,_tmpMovieParentId,_tmpM3U8TaskId,_tmpLanguageId,_tmpGroupTaskId,_tmpAbbreviate,_tmpIsDefault,_tmpExistIndividualVideo,_tmpLanguageName,_tmpProgressPosition,_tmpPlayingPosition,_tmpDownVideoUrl,_tmpTitleHasEncode,_tmpEpisodeName,_tmpSeasonNumber,_tmpMemberLevel);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Lists one user's rows whose state is 2, in no set order. The state value is fixed in the SQL
  // and only userId is bound.
  @Override
  public Object getLoadingAll(final long userId,
      final Continuation<? super List<FilmEntity>> $completion) {
    // The literal 2 is compared with the state column, so rows in any other state, including 0,
    // are left out.
    final String _sql = "SELECT * FROM FilmEntity where userId=? and state=2";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // userId is the only bound argument, at index 1.
        _stmt.bindLong(_argIndex, userId);
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _columnIndexOfDownloadPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadPosition");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
        final int _columnIndexOfTotalNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalNumber");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfCountries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countries");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfCoverHorizontalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverHorizontalImage");
        final int _columnIndexOfCoverVerticalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverVerticalImage");
        final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolution");
        final int _columnIndexOfSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "speed");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeId");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfLocalFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localFileName");
        final int _columnIndexOfLocalPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localPath");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfMovieParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieParentId");
        final int _columnIndexOfM3U8TaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "m3U8TaskId");
        final int _columnIndexOfLanguageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageId");
        final int _columnIndexOfGroupTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupTaskId");
        final int _columnIndexOfAbbreviate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "abbreviate");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDefault");
        final int _columnIndexOfExistIndividualVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "existIndividualVideo");
        final int _columnIndexOfLanguageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageName");
        final int _columnIndexOfProgressPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progressPosition");
        final int _columnIndexOfPlayingPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playingPosition");
        final int _columnIndexOfDownVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downVideoUrl");
        final int _columnIndexOfTitleHasEncode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "titleHasEncode");
        final int _columnIndexOfEpisodeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeName");
        final int _columnIndexOfSeasonNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seasonNumber");
        final int _columnIndexOfMemberLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberLevel");
        final List<FilmEntity> _result = new ArrayList<FilmEntity>();
        while (_stmt.step()) {
          final FilmEntity _item;
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final String _tmpMovieId;
          if (_stmt.isNull(_columnIndexOfMovieId)) {
            _tmpMovieId = null;
          } else {
            _tmpMovieId = _stmt.getText(_columnIndexOfMovieId);
          }
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
          final long _tmpDownloadPosition;
          _tmpDownloadPosition = _stmt.getLong(_columnIndexOfDownloadPosition);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpPublishTime;
          if (_stmt.isNull(_columnIndexOfPublishTime)) {
            _tmpPublishTime = null;
          } else {
            _tmpPublishTime = _stmt.getText(_columnIndexOfPublishTime);
          }
          final int _tmpTotalNumber;
          _tmpTotalNumber = (int) (_stmt.getLong(_columnIndexOfTotalNumber));
          final Long _tmpSize;
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize);
          }
          final int _tmpDuration;
          _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
          final List<String> _tmpCountries;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCountries)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCountries);
          }
          _tmpCountries = StringConverter.stringToList(_tmp);
          final List<String> _tmpTags;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = StringConverter.stringToList(_tmp_1);
          final String _tmpCoverHorizontalImage;
          if (_stmt.isNull(_columnIndexOfCoverHorizontalImage)) {
            _tmpCoverHorizontalImage = null;
          } else {
            _tmpCoverHorizontalImage = _stmt.getText(_columnIndexOfCoverHorizontalImage);
          }
          final String _tmpCoverVerticalImage;
          if (_stmt.isNull(_columnIndexOfCoverVerticalImage)) {
            _tmpCoverVerticalImage = null;
          } else {
            _tmpCoverVerticalImage = _stmt.getText(_columnIndexOfCoverVerticalImage);
          }
          final Integer _tmpResolution;
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null;
          } else {
            _tmpResolution = (int) (_stmt.getLong(_columnIndexOfResolution));
          }
          final String _tmpSpeed;
          if (_stmt.isNull(_columnIndexOfSpeed)) {
            _tmpSpeed = null;
          } else {
            _tmpSpeed = _stmt.getText(_columnIndexOfSpeed);
          }
          final String _tmpEpisodeId;
          if (_stmt.isNull(_columnIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
          }
          final Integer _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = (int) (_stmt.getLong(_columnIndexOfNumber));
          }
          final String _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
          }
          final String _tmpLocalFileName;
          if (_stmt.isNull(_columnIndexOfLocalFileName)) {
            _tmpLocalFileName = null;
          } else {
            _tmpLocalFileName = _stmt.getText(_columnIndexOfLocalFileName);
          }
          final String _tmpLocalPath;
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null;
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath);
          }
          final int _tmpState;
          // Every row returned here has state 2, because of the WHERE clause.
          _tmpState = (int) (_stmt.getLong(_columnIndexOfState));
          final String _tmpMovieParentId;
          if (_stmt.isNull(_columnIndexOfMovieParentId)) {
            _tmpMovieParentId = null;
          } else {
            _tmpMovieParentId = _stmt.getText(_columnIndexOfMovieParentId);
          }
          final Long _tmpM3U8TaskId;
          if (_stmt.isNull(_columnIndexOfM3U8TaskId)) {
            _tmpM3U8TaskId = null;
          } else {
            _tmpM3U8TaskId = _stmt.getLong(_columnIndexOfM3U8TaskId);
          }
          final Long _tmpLanguageId;
          if (_stmt.isNull(_columnIndexOfLanguageId)) {
            _tmpLanguageId = null;
          } else {
            _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId);
          }
          final Long _tmpGroupTaskId;
          if (_stmt.isNull(_columnIndexOfGroupTaskId)) {
            _tmpGroupTaskId = null;
          } else {
            _tmpGroupTaskId = _stmt.getLong(_columnIndexOfGroupTaskId);
          }
          final String _tmpAbbreviate;
          if (_stmt.isNull(_columnIndexOfAbbreviate)) {
            _tmpAbbreviate = null;
          } else {
            _tmpAbbreviate = _stmt.getText(_columnIndexOfAbbreviate);
          }
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsDefault)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDefault));
          }
          final Boolean _tmpIsDefault;
          if (_tmp_2 == null) {
            _tmpIsDefault = null;
          } else {
            _tmpIsDefault = _tmp_2 != 0;
          }
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfExistIndividualVideo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfExistIndividualVideo));
          }
          final Boolean _tmpExistIndividualVideo;
          if (_tmp_3 == null) {
            _tmpExistIndividualVideo = null;
          } else {
            _tmpExistIndividualVideo = _tmp_3 != 0;
          }
          final String _tmpLanguageName;
          if (_stmt.isNull(_columnIndexOfLanguageName)) {
            _tmpLanguageName = null;
          } else {
            _tmpLanguageName = _stmt.getText(_columnIndexOfLanguageName);
          }
          final int _tmpProgressPosition;
          _tmpProgressPosition = (int) (_stmt.getLong(_columnIndexOfProgressPosition));
          final long _tmpPlayingPosition;
          _tmpPlayingPosition = _stmt.getLong(_columnIndexOfPlayingPosition);
          final String _tmpDownVideoUrl;
          if (_stmt.isNull(_columnIndexOfDownVideoUrl)) {
            _tmpDownVideoUrl = null;
          } else {
            _tmpDownVideoUrl = _stmt.getText(_columnIndexOfDownVideoUrl);
          }
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfTitleHasEncode)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfTitleHasEncode));
          }
          final Boolean _tmpTitleHasEncode;
          if (_tmp_4 == null) {
            _tmpTitleHasEncode = null;
          } else {
            _tmpTitleHasEncode = _tmp_4 != 0;
          }
          final String _tmpEpisodeName;
          if (_stmt.isNull(_columnIndexOfEpisodeName)) {
            _tmpEpisodeName = null;
          } else {
            _tmpEpisodeName = _stmt.getText(_columnIndexOfEpisodeName);
          }
          final Integer _tmpSeasonNumber;
          if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
            _tmpSeasonNumber = null;
          } else {
            _tmpSeasonNumber = (int) (_stmt.getLong(_columnIndexOfSeasonNumber));
          }
          final Integer _tmpMemberLevel;
          if (_stmt.isNull(_columnIndexOfMemberLevel)) {
            _tmpMemberLevel = null;
          } else {
            _tmpMemberLevel = (int) (_stmt.getLong(_columnIndexOfMemberLevel));
          }
          _item = new FilmEntity(_tmpUid,_tmpUserId,_tmpMovieId,_tmpType,_tmpTotal,_tmpDownloadPosition,_tmpTitle,_tmpPublishTime,_tmpTotalNumber,_tmpSize,_tmpDuration,_tmpCountries,_tmpTags,_tmpCoverHorizontalImage,_tmpCoverVerticalImage,_tmpResolution,_tmpSpeed,_tmpEpisodeId,_tmpNumber,_tmpTaskId,_tmpLocalFileName,_tmpLocalPath,_tmpState,_tmpMovieParentId,_tmpM3U8TaskId,_tmpLanguageId,_tmpGroupTaskId,_tmpAbbreviate,_tmpIsDefault,_tmpExistIndividualVideo,_tmpLanguageName,_tmpProgressPosition,_tmpPlayingPosition,_tmpDownVideoUrl,_tmpTitleHasEncode,_tmpEpisodeName,_tmpSeasonNumber,_tmpMemberLevel);
          _result.add(_item);
        }
        // Empty list when the user has no rows in state 2.
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns every row in the table, across all users, in no set order. There is no WHERE clause
  // and nothing to bind, so the work grows with the size of the whole table.
  @Override
  public Object getAllFilm(final Continuation<? super List<FilmEntity>> $completion) {
    // No placeholders, so the statement runs exactly as written.
    final String _sql = "SELECT * FROM FilmEntity";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      // Prepared and then stepped straight away, since there are no parameters to bind first.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _columnIndexOfDownloadPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadPosition");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
        final int _columnIndexOfTotalNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalNumber");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfCountries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countries");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfCoverHorizontalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverHorizontalImage");
        final int _columnIndexOfCoverVerticalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverVerticalImage");
        final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolution");
        final int _columnIndexOfSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "speed");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeId");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfLocalFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localFileName");
        final int _columnIndexOfLocalPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localPath");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfMovieParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieParentId");
        final int _columnIndexOfM3U8TaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "m3U8TaskId");
        final int _columnIndexOfLanguageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageId");
        final int _columnIndexOfGroupTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupTaskId");
        final int _columnIndexOfAbbreviate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "abbreviate");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDefault");
        final int _columnIndexOfExistIndividualVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "existIndividualVideo");
        final int _columnIndexOfLanguageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageName");
        final int _columnIndexOfProgressPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progressPosition");
        final int _columnIndexOfPlayingPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playingPosition");
        final int _columnIndexOfDownVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downVideoUrl");
        final int _columnIndexOfTitleHasEncode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "titleHasEncode");
        final int _columnIndexOfEpisodeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeName");
        final int _columnIndexOfSeasonNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seasonNumber");
        final int _columnIndexOfMemberLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberLevel");
        final List<FilmEntity> _result = new ArrayList<FilmEntity>();
        // One entity per stored row of any user; an empty table gives an empty list.
        while (_stmt.step()) {
          final FilmEntity _item;
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final String _tmpMovieId;
          if (_stmt.isNull(_columnIndexOfMovieId)) {
            _tmpMovieId = null;
          } else {
            _tmpMovieId = _stmt.getText(_columnIndexOfMovieId);
          }
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
          final long _tmpDownloadPosition;
          _tmpDownloadPosition = _stmt.getLong(_columnIndexOfDownloadPosition);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpPublishTime;
          if (_stmt.isNull(_columnIndexOfPublishTime)) {
            _tmpPublishTime = null;
          } else {
            _tmpPublishTime = _stmt.getText(_columnIndexOfPublishTime);
          }
          final int _tmpTotalNumber;
          _tmpTotalNumber = (int) (_stmt.getLong(_columnIndexOfTotalNumber));
          final Long _tmpSize;
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize);
          }
          final int _tmpDuration;
          _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
          final List<String> _tmpCountries;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCountries)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCountries);
          }
          _tmpCountries = StringConverter.stringToList(_tmp);
          final List<String> _tmpTags;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = StringConverter.stringToList(_tmp_1);
          final String _tmpCoverHorizontalImage;
          if (_stmt.isNull(_columnIndexOfCoverHorizontalImage)) {
            _tmpCoverHorizontalImage = null;
          } else {
            _tmpCoverHorizontalImage = _stmt.getText(_columnIndexOfCoverHorizontalImage);
          }
          final String _tmpCoverVerticalImage;
          if (_stmt.isNull(_columnIndexOfCoverVerticalImage)) {
            _tmpCoverVerticalImage = null;
          } else {
            _tmpCoverVerticalImage = _stmt.getText(_columnIndexOfCoverVerticalImage);
          }
          final Integer _tmpResolution;
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null;
          } else {
            _tmpResolution = (int) (_stmt.getLong(_columnIndexOfResolution));
          }
          final String _tmpSpeed;
          if (_stmt.isNull(_columnIndexOfSpeed)) {
            _tmpSpeed = null;
          } else {
            _tmpSpeed = _stmt.getText(_columnIndexOfSpeed);
          }
          final String _tmpEpisodeId;
          if (_stmt.isNull(_columnIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
          }
          final Integer _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = (int) (_stmt.getLong(_columnIndexOfNumber));
          }
          final String _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
          }
          final String _tmpLocalFileName;
          if (_stmt.isNull(_columnIndexOfLocalFileName)) {
            _tmpLocalFileName = null;
          } else {
            _tmpLocalFileName = _stmt.getText(_columnIndexOfLocalFileName);
          }
          final String _tmpLocalPath;
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null;
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath);
          }
          final int _tmpState;
          // state is returned as stored, so callers of this unfiltered query see every state value
          // present in the table.
          _tmpState = (int) (_stmt.getLong(_columnIndexOfState));
          final String _tmpMovieParentId;
          if (_stmt.isNull(_columnIndexOfMovieParentId)) {
            _tmpMovieParentId = null;
          } else {
            _tmpMovieParentId = _stmt.getText(_columnIndexOfMovieParentId);
          }
          final Long _tmpM3U8TaskId;
          if (_stmt.isNull(_columnIndexOfM3U8TaskId)) {
            _tmpM3U8TaskId = null;
          } else {
            _tmpM3U8TaskId = _stmt.getLong(_columnIndexOfM3U8TaskId);
          }
          final Long _tmpLanguageId;
          if (_stmt.isNull(_columnIndexOfLanguageId)) {
            _tmpLanguageId = null;
          } else {
            _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId);
          }
          final Long _tmpGroupTaskId;
          if (_stmt.isNull(_columnIndexOfGroupTaskId)) {
            _tmpGroupTaskId = null;
          } else {
            _tmpGroupTaskId = _stmt.getLong(_columnIndexOfGroupTaskId);
          }
          final String _tmpAbbreviate;
          if (_stmt.isNull(_columnIndexOfAbbreviate)) {
            _tmpAbbreviate = null;
          } else {
            _tmpAbbreviate = _stmt.getText(_columnIndexOfAbbreviate);
          }
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsDefault)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDefault));
          }
          final Boolean _tmpIsDefault;
          if (_tmp_2 == null) {
            _tmpIsDefault = null;
          } else {
            _tmpIsDefault = _tmp_2 != 0;
          }
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfExistIndividualVideo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfExistIndividualVideo));
          }
          final Boolean _tmpExistIndividualVideo;
          if (_tmp_3 == null) {
            _tmpExistIndividualVideo = null;
          } else {
            _tmpExistIndividualVideo = _tmp_3 != 0;
          }
          final String _tmpLanguageName;
          if (_stmt.isNull(_columnIndexOfLanguageName)) {
            _tmpLanguageName = null;
          } else {
            _tmpLanguageName = _stmt.getText(_columnIndexOfLanguageName);
          }
          final int _tmpProgressPosition;
          _tmpProgressPosition = (int) (_stmt.getLong(_columnIndexOfProgressPosition));
          final long _tmpPlayingPosition;
          _tmpPlayingPosition = _stmt.getLong(_columnIndexOfPlayingPosition);
          final String _tmpDownVideoUrl;
          if (_stmt.isNull(_columnIndexOfDownVideoUrl)) {
            _tmpDownVideoUrl = null;
          } else {
            _tmpDownVideoUrl = _stmt.getText(_columnIndexOfDownVideoUrl);
          }
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfTitleHasEncode)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfTitleHasEncode));
          }
          final Boolean _tmpTitleHasEncode;
          if (_tmp_4 == null) {
            _tmpTitleHasEncode = null;
          } else {
            _tmpTitleHasEncode = _tmp_4 != 0;
          }
          final String _tmpEpisodeName;
          if (_stmt.isNull(_columnIndexOfEpisodeName)) {
            _tmpEpisodeName = null;
          } else {
            _tmpEpisodeName = _stmt.getText(_columnIndexOfEpisodeName);
          }
          final Integer _tmpSeasonNumber;
          if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
            _tmpSeasonNumber = null;
          } else {
            _tmpSeasonNumber = (int) (_stmt.getLong(_columnIndexOfSeasonNumber));
          }
          final Integer _tmpMemberLevel;
          if (_stmt.isNull(_columnIndexOfMemberLevel)) {
            _tmpMemberLevel = null;
          } else {
            _tmpMemberLevel = (int) (_stmt.getLong(_columnIndexOfMemberLevel));
          }
          _item = new FilmEntity(_tmpUid,_tmpUserId,_tmpMovieId,_tmpType,_tmpTotal,_tmpDownloadPosition,_tmpTitle,_tmpPublishTime,_tmpTotalNumber,_tmpSize,_tmpDuration,_tmpCountries,_tmpTags,_tmpCoverHorizontalImage,_tmpCoverVerticalImage,_tmpResolution,_tmpSpeed,_tmpEpisodeId,_tmpNumber,_tmpTaskId,_tmpLocalFileName,_tmpLocalPath,_tmpState,_tmpMovieParentId,_tmpM3U8TaskId,_tmpLanguageId,_tmpGroupTaskId,_tmpAbbreviate,_tmpIsDefault,_tmpExistIndividualVideo,_tmpLanguageName,_tmpProgressPosition,_tmpPlayingPosition,_tmpDownVideoUrl,_tmpTitleHasEncode,_tmpEpisodeName,_tmpSeasonNumber,_tmpMemberLevel);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Looks up one row by uid and returns null when no row has that uid. If more than one row
  // matched, only the first one stepped would be mapped.
  @Override
  public Object queryItem(final long uid, final Continuation<? super FilmEntity> $completion) {
    // Same SQL as getFilm(long); both take a uid and map the row in the same way.
    final String _sql = "SELECT * FROM FilmEntity where uid=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // uid is bound as an integer at index 1. A uid of 0 finds only a row actually stored under
        // key 0.
        _stmt.bindLong(_argIndex, uid);
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _columnIndexOfDownloadPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadPosition");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
        final int _columnIndexOfTotalNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalNumber");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfCountries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countries");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfCoverHorizontalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverHorizontalImage");
        final int _columnIndexOfCoverVerticalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverVerticalImage");
        final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolution");
        final int _columnIndexOfSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "speed");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeId");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfLocalFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localFileName");
        final int _columnIndexOfLocalPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localPath");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfMovieParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieParentId");
        final int _columnIndexOfM3U8TaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "m3U8TaskId");
        final int _columnIndexOfLanguageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageId");
        final int _columnIndexOfGroupTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupTaskId");
        final int _columnIndexOfAbbreviate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "abbreviate");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDefault");
        final int _columnIndexOfExistIndividualVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "existIndividualVideo");
        final int _columnIndexOfLanguageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageName");
        final int _columnIndexOfProgressPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progressPosition");
        final int _columnIndexOfPlayingPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playingPosition");
        final int _columnIndexOfDownVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downVideoUrl");
        final int _columnIndexOfTitleHasEncode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "titleHasEncode");
        final int _columnIndexOfEpisodeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeName");
        final int _columnIndexOfSeasonNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seasonNumber");
        final int _columnIndexOfMemberLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberLevel");
        final FilmEntity _result;
        // One step: a found row is mapped below, otherwise the else branch sets the result to
        // null.
        if (_stmt.step()) {
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final String _tmpMovieId;
          if (_stmt.isNull(_columnIndexOfMovieId)) {
            _tmpMovieId = null;
          } else {
            _tmpMovieId = _stmt.getText(_columnIndexOfMovieId);
          }
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
          final long _tmpDownloadPosition;
          _tmpDownloadPosition = _stmt.getLong(_columnIndexOfDownloadPosition);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpPublishTime;
          if (_stmt.isNull(_columnIndexOfPublishTime)) {
            _tmpPublishTime = null;
          } else {
            _tmpPublishTime = _stmt.getText(_columnIndexOfPublishTime);
          }
          final int _tmpTotalNumber;
          _tmpTotalNumber = (int) (_stmt.getLong(_columnIndexOfTotalNumber));
          final Long _tmpSize;
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize);
          }
          final int _tmpDuration;
          _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
          final List<String> _tmpCountries;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCountries)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCountries);
          }
          _tmpCountries = StringConverter.stringToList(_tmp);
          final List<String> _tmpTags;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = StringConverter.stringToList(_tmp_1);
          final String _tmpCoverHorizontalImage;
          if (_stmt.isNull(_columnIndexOfCoverHorizontalImage)) {
            _tmpCoverHorizontalImage = null;
          } else {
            _tmpCoverHorizontalImage = _stmt.getText(_columnIndexOfCoverHorizontalImage);
          }
          final String _tmpCoverVerticalImage;
          if (_stmt.isNull(_columnIndexOfCoverVerticalImage)) {
            _tmpCoverVerticalImage = null;
          } else {
            _tmpCoverVerticalImage = _stmt.getText(_columnIndexOfCoverVerticalImage);
          }
          final Integer _tmpResolution;
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null;
          } else {
            _tmpResolution = (int) (_stmt.getLong(_columnIndexOfResolution));
          }
          final String _tmpSpeed;
          if (_stmt.isNull(_columnIndexOfSpeed)) {
            _tmpSpeed = null;
          } else {
            _tmpSpeed = _stmt.getText(_columnIndexOfSpeed);
          }
          final String _tmpEpisodeId;
          if (_stmt.isNull(_columnIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
          }
          final Integer _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = (int) (_stmt.getLong(_columnIndexOfNumber));
          }
          final String _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
          }
          final String _tmpLocalFileName;
          if (_stmt.isNull(_columnIndexOfLocalFileName)) {
            _tmpLocalFileName = null;
          } else {
            _tmpLocalFileName = _stmt.getText(_columnIndexOfLocalFileName);
          }
          final String _tmpLocalPath;
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null;
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath);
          }
          final int _tmpState;
          _tmpState = (int) (_stmt.getLong(_columnIndexOfState));
          final String _tmpMovieParentId;
          if (_stmt.isNull(_columnIndexOfMovieParentId)) {
            _tmpMovieParentId = null;
          } else {
            _tmpMovieParentId = _stmt.getText(_columnIndexOfMovieParentId);
          }
          final Long _tmpM3U8TaskId;
          if (_stmt.isNull(_columnIndexOfM3U8TaskId)) {
            _tmpM3U8TaskId = null;
          } else {
            _tmpM3U8TaskId = _stmt.getLong(_columnIndexOfM3U8TaskId);
          }
          final Long _tmpLanguageId;
          if (_stmt.isNull(_columnIndexOfLanguageId)) {
            _tmpLanguageId = null;
          } else {
            _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId);
          }
          final Long _tmpGroupTaskId;
          if (_stmt.isNull(_columnIndexOfGroupTaskId)) {
            _tmpGroupTaskId = null;
          } else {
            _tmpGroupTaskId = _stmt.getLong(_columnIndexOfGroupTaskId);
          }
          final String _tmpAbbreviate;
          if (_stmt.isNull(_columnIndexOfAbbreviate)) {
            _tmpAbbreviate = null;
          } else {
            _tmpAbbreviate = _stmt.getText(_columnIndexOfAbbreviate);
          }
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsDefault)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDefault));
          }
          final Boolean _tmpIsDefault;
          if (_tmp_2 == null) {
            _tmpIsDefault = null;
          } else {
            _tmpIsDefault = _tmp_2 != 0;
          }
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfExistIndividualVideo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfExistIndividualVideo));
          }
          final Boolean _tmpExistIndividualVideo;
          if (_tmp_3 == null) {
            _tmpExistIndividualVideo = null;
          } else {
            _tmpExistIndividualVideo = _tmp_3 != 0;
          }
          final String _tmpLanguageName;
          if (_stmt.isNull(_columnIndexOfLanguageName)) {
            _tmpLanguageName = null;
          } else {
            _tmpLanguageName = _stmt.getText(_columnIndexOfLanguageName);
          }
          final int _tmpProgressPosition;
          _tmpProgressPosition = (int) (_stmt.getLong(_columnIndexOfProgressPosition));
          final long _tmpPlayingPosition;
          _tmpPlayingPosition = _stmt.getLong(_columnIndexOfPlayingPosition);
          final String _tmpDownVideoUrl;
          if (_stmt.isNull(_columnIndexOfDownVideoUrl)) {
            _tmpDownVideoUrl = null;
          } else {
            _tmpDownVideoUrl = _stmt.getText(_columnIndexOfDownVideoUrl);
          }
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfTitleHasEncode)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfTitleHasEncode));
          }
          final Boolean _tmpTitleHasEncode;
          if (_tmp_4 == null) {
            _tmpTitleHasEncode = null;
          } else {
            _tmpTitleHasEncode = _tmp_4 != 0;
          }
          final String _tmpEpisodeName;
          if (_stmt.isNull(_columnIndexOfEpisodeName)) {
            _tmpEpisodeName = null;
          } else {
            _tmpEpisodeName = _stmt.getText(_columnIndexOfEpisodeName);
          }
          final Integer _tmpSeasonNumber;
          if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
            _tmpSeasonNumber = null;
          } else {
            _tmpSeasonNumber = (int) (_stmt.getLong(_columnIndexOfSeasonNumber));
          }
          final Integer _tmpMemberLevel;
          if (_stmt.isNull(_columnIndexOfMemberLevel)) {
            _tmpMemberLevel = null;
          } else {
            _tmpMemberLevel = (int) (_stmt.getLong(_columnIndexOfMemberLevel));
          }
          _result = new FilmEntity(_tmpUid,_tmpUserId,_tmpMovieId,_tmpType,_tmpTotal,_tmpDownloadPosition,_tmpTitle,_tmpPublishTime,_tmpTotalNumber,_tmpSize,_tmpDuration,_tmpCountries,_tmpTags,_tmpCoverHorizontalImage,_tmpCoverVerticalImage,_tmpResolution,_tmpSpeed,_tmpEpisodeId,_tmpNumber,_tmpTaskId,_tmpLocalFileName,_tmpLocalPath,_tmpState,_tmpMovieParentId,_tmpM3U8TaskId,_tmpLanguageId,_tmpGroupTaskId,_tmpAbbreviate,_tmpIsDefault,_tmpExistIndividualVideo,_tmpLanguageName,_tmpProgressPosition,_tmpPlayingPosition,_tmpDownVideoUrl,_tmpTitleHasEncode,_tmpEpisodeName,_tmpSeasonNumber,_tmpMemberLevel);
        } else {
          // No row with this uid.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns the first row for an episodeId and userId, or null. Placeholders are episodeId at 1
  // and userId at 2, in the order they appear in the SQL.
  @Override
  public Object queryEpisode(final long userId, final String episodeId,
      final Continuation<? super FilmEntity> $completion) {
    final String _sql = "SELECT * FROM FilmEntity where episodeId=? and userId=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null episodeId binds NULL, so the = comparison never matches and the method returns
        // null.
        if (episodeId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, episodeId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _columnIndexOfDownloadPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadPosition");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
        final int _columnIndexOfTotalNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalNumber");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfCountries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countries");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfCoverHorizontalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverHorizontalImage");
        final int _columnIndexOfCoverVerticalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverVerticalImage");
        final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolution");
        final int _columnIndexOfSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "speed");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeId");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfLocalFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localFileName");
        final int _columnIndexOfLocalPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localPath");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfMovieParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieParentId");
        final int _columnIndexOfM3U8TaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "m3U8TaskId");
        final int _columnIndexOfLanguageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageId");
        final int _columnIndexOfGroupTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupTaskId");
        final int _columnIndexOfAbbreviate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "abbreviate");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDefault");
        final int _columnIndexOfExistIndividualVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "existIndividualVideo");
        final int _columnIndexOfLanguageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageName");
        final int _columnIndexOfProgressPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progressPosition");
        final int _columnIndexOfPlayingPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playingPosition");
        final int _columnIndexOfDownVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downVideoUrl");
        final int _columnIndexOfTitleHasEncode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "titleHasEncode");
        final int _columnIndexOfEpisodeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeName");
        final int _columnIndexOfSeasonNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seasonNumber");
        final int _columnIndexOfMemberLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberLevel");
        final FilmEntity _result;
        // Only the first matching row is mapped; any further matches are ignored.
        if (_stmt.step()) {
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final String _tmpMovieId;
          if (_stmt.isNull(_columnIndexOfMovieId)) {
            _tmpMovieId = null;
          } else {
            _tmpMovieId = _stmt.getText(_columnIndexOfMovieId);
          }
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
          final long _tmpDownloadPosition;
          _tmpDownloadPosition = _stmt.getLong(_columnIndexOfDownloadPosition);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpPublishTime;
          if (_stmt.isNull(_columnIndexOfPublishTime)) {
            _tmpPublishTime = null;
          } else {
            _tmpPublishTime = _stmt.getText(_columnIndexOfPublishTime);
          }
          final int _tmpTotalNumber;
          _tmpTotalNumber = (int) (_stmt.getLong(_columnIndexOfTotalNumber));
          final Long _tmpSize;
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize);
          }
          final int _tmpDuration;
          _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
          final List<String> _tmpCountries;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCountries)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCountries);
          }
          _tmpCountries = StringConverter.stringToList(_tmp);
          final List<String> _tmpTags;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = StringConverter.stringToList(_tmp_1);
          final String _tmpCoverHorizontalImage;
          if (_stmt.isNull(_columnIndexOfCoverHorizontalImage)) {
            _tmpCoverHorizontalImage = null;
          } else {
            _tmpCoverHorizontalImage = _stmt.getText(_columnIndexOfCoverHorizontalImage);
          }
          final String _tmpCoverVerticalImage;
          if (_stmt.isNull(_columnIndexOfCoverVerticalImage)) {
            _tmpCoverVerticalImage = null;
          } else {
            _tmpCoverVerticalImage = _stmt.getText(_columnIndexOfCoverVerticalImage);
          }
          final Integer _tmpResolution;
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null;
          } else {
            _tmpResolution = (int) (_stmt.getLong(_columnIndexOfResolution));
          }
          final String _tmpSpeed;
          if (_stmt.isNull(_columnIndexOfSpeed)) {
            _tmpSpeed = null;
          } else {
            _tmpSpeed = _stmt.getText(_columnIndexOfSpeed);
          }
          final String _tmpEpisodeId;
          if (_stmt.isNull(_columnIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            // The episodeId read back equals the value that was bound, for the row returned.
            _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
          }
          final Integer _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = (int) (_stmt.getLong(_columnIndexOfNumber));
          }
          final String _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
          }
          final String _tmpLocalFileName;
          if (_stmt.isNull(_columnIndexOfLocalFileName)) {
            _tmpLocalFileName = null;
          } else {
            _tmpLocalFileName = _stmt.getText(_columnIndexOfLocalFileName);
          }
          final String _tmpLocalPath;
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null;
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath);
          }
          final int _tmpState;
          _tmpState = (int) (_stmt.getLong(_columnIndexOfState));
          final String _tmpMovieParentId;
          if (_stmt.isNull(_columnIndexOfMovieParentId)) {
            _tmpMovieParentId = null;
          } else {
            _tmpMovieParentId = _stmt.getText(_columnIndexOfMovieParentId);
          }
          final Long _tmpM3U8TaskId;
          if (_stmt.isNull(_columnIndexOfM3U8TaskId)) {
            _tmpM3U8TaskId = null;
          } else {
            _tmpM3U8TaskId = _stmt.getLong(_columnIndexOfM3U8TaskId);
          }
          final Long _tmpLanguageId;
          if (_stmt.isNull(_columnIndexOfLanguageId)) {
            _tmpLanguageId = null;
          } else {
            _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId);
          }
          final Long _tmpGroupTaskId;
          if (_stmt.isNull(_columnIndexOfGroupTaskId)) {
            _tmpGroupTaskId = null;
          } else {
            _tmpGroupTaskId = _stmt.getLong(_columnIndexOfGroupTaskId);
          }
          final String _tmpAbbreviate;
          if (_stmt.isNull(_columnIndexOfAbbreviate)) {
            _tmpAbbreviate = null;
          } else {
            _tmpAbbreviate = _stmt.getText(_columnIndexOfAbbreviate);
          }
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsDefault)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDefault));
          }
          final Boolean _tmpIsDefault;
          if (_tmp_2 == null) {
            _tmpIsDefault = null;
          } else {
            _tmpIsDefault = _tmp_2 != 0;
          }
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfExistIndividualVideo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfExistIndividualVideo));
          }
          final Boolean _tmpExistIndividualVideo;
          if (_tmp_3 == null) {
            _tmpExistIndividualVideo = null;
          } else {
            _tmpExistIndividualVideo = _tmp_3 != 0;
          }
          final String _tmpLanguageName;
          if (_stmt.isNull(_columnIndexOfLanguageName)) {
            _tmpLanguageName = null;
          } else {
            _tmpLanguageName = _stmt.getText(_columnIndexOfLanguageName);
          }
          final int _tmpProgressPosition;
          _tmpProgressPosition = (int) (_stmt.getLong(_columnIndexOfProgressPosition));
          final long _tmpPlayingPosition;
          _tmpPlayingPosition = _stmt.getLong(_columnIndexOfPlayingPosition);
          final String _tmpDownVideoUrl;
          if (_stmt.isNull(_columnIndexOfDownVideoUrl)) {
            _tmpDownVideoUrl = null;
          } else {
            _tmpDownVideoUrl = _stmt.getText(_columnIndexOfDownVideoUrl);
          }
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfTitleHasEncode)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfTitleHasEncode));
          }
          final Boolean _tmpTitleHasEncode;
          if (_tmp_4 == null) {
            _tmpTitleHasEncode = null;
          } else {
            _tmpTitleHasEncode = _tmp_4 != 0;
          }
          final String _tmpEpisodeName;
          if (_stmt.isNull(_columnIndexOfEpisodeName)) {
            _tmpEpisodeName = null;
          } else {
            _tmpEpisodeName = _stmt.getText(_columnIndexOfEpisodeName);
          }
          final Integer _tmpSeasonNumber;
          if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
            _tmpSeasonNumber = null;
          } else {
            _tmpSeasonNumber = (int) (_stmt.getLong(_columnIndexOfSeasonNumber));
          }
          final Integer _tmpMemberLevel;
          if (_stmt.isNull(_columnIndexOfMemberLevel)) {
            _tmpMemberLevel = null;
          } else {
            _tmpMemberLevel = (int) (_stmt.getLong(_columnIndexOfMemberLevel));
          }
          _result = new FilmEntity(_tmpUid,_tmpUserId,_tmpMovieId,_tmpType,_tmpTotal,_tmpDownloadPosition,_tmpTitle,_tmpPublishTime,_tmpTotalNumber,_tmpSize,_tmpDuration,_tmpCountries,_tmpTags,_tmpCoverHorizontalImage,_tmpCoverVerticalImage,_tmpResolution,_tmpSpeed,_tmpEpisodeId,_tmpNumber,_tmpTaskId,_tmpLocalFileName,_tmpLocalPath,_tmpState,_tmpMovieParentId,_tmpM3U8TaskId,_tmpLanguageId,_tmpGroupTaskId,_tmpAbbreviate,_tmpIsDefault,_tmpExistIndividualVideo,_tmpLanguageName,_tmpProgressPosition,_tmpPlayingPosition,_tmpDownVideoUrl,_tmpTitleHasEncode,_tmpEpisodeName,_tmpSeasonNumber,_tmpMemberLevel);
        } else {
          // No row has this episodeId for this user.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Lists one user's rows whose state is any of the given values. The IN list is built with one
  // placeholder per element of the array before the block runs, and userId is appended as the last
  // placeholder.
  @Override
  public Object queryFilmDownloadingList(final long userId, final int[] states,
      final Continuation<? super List<FilmEntity>> $completion) {
    // The SQL is assembled at call time because the number of placeholders depends on
    // states.length.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM FilmEntity where state IN (");
    // states.length dereferences the array, so a null array throws NullPointerException here,
    // before any database work starts.
    final int _inputSize = states.length;
    // Appends one placeholder per element, separated by commas. A two-element array yields ?,? and
    // a zero-length array appends nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The doubled space before "and" is ordinary SQL whitespace. userId is added as a placeholder,
    // not as text.
    _stringBuilder.append(")  and userId=");
    _stringBuilder.append("?");
    // For states {1, 2} the result is SELECT * FROM FilmEntity where state IN (?,?)  and userId=?,
    // with three placeholders in all.
    final String _sql = _stringBuilder.toString();
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Each state is bound in array order starting at index 1. The loop leaves _argIndex at
        // states.length + 1.
        for (int _item : states) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        // The userId index is recomputed from the array size. With two states it is 3; with an
        // empty array it is 1, matching the single placeholder left in the SQL.
        _argIndex = 1 + _inputSize;
        _stmt.bindLong(_argIndex, userId);
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _columnIndexOfDownloadPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadPosition");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
        final int _columnIndexOfTotalNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalNumber");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfCountries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countries");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfCoverHorizontalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverHorizontalImage");
        final int _columnIndexOfCoverVerticalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverVerticalImage");
        final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolution");
        final int _columnIndexOfSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "speed");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeId");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfLocalFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localFileName");
        final int _columnIndexOfLocalPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localPath");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfMovieParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieParentId");
        final int _columnIndexOfM3U8TaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "m3U8TaskId");
        final int _columnIndexOfLanguageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageId");
        final int _columnIndexOfGroupTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupTaskId");
        final int _columnIndexOfAbbreviate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "abbreviate");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDefault");
        final int _columnIndexOfExistIndividualVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "existIndividualVideo");
        final int _columnIndexOfLanguageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageName");
        final int _columnIndexOfProgressPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progressPosition");
        final int _columnIndexOfPlayingPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playingPosition");
        final int _columnIndexOfDownVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downVideoUrl");
        final int _columnIndexOfTitleHasEncode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "titleHasEncode");
        final int _columnIndexOfEpisodeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeName");
        final int _columnIndexOfSeasonNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seasonNumber");
        final int _columnIndexOfMemberLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberLevel");
        final List<FilmEntity> _result = new ArrayList<FilmEntity>();
        // One loop pass per row whose state is in the list and whose userId matches.
        while (_stmt.step()) {
          final FilmEntity _item_1;
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final String _tmpMovieId;
          if (_stmt.isNull(_columnIndexOfMovieId)) {
            _tmpMovieId = null;
          } else {
            _tmpMovieId = _stmt.getText(_columnIndexOfMovieId);
          }
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
          final long _tmpDownloadPosition;
          _tmpDownloadPosition = _stmt.getLong(_columnIndexOfDownloadPosition);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpPublishTime;
          if (_stmt.isNull(_columnIndexOfPublishTime)) {
            _tmpPublishTime = null;
          } else {
            _tmpPublishTime = _stmt.getText(_columnIndexOfPublishTime);
          }
          final int _tmpTotalNumber;
          _tmpTotalNumber = (int) (_stmt.getLong(_columnIndexOfTotalNumber));
          final Long _tmpSize;
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize);
          }
          final int _tmpDuration;
          _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
          final List<String> _tmpCountries;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCountries)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCountries);
          }
          _tmpCountries = StringConverter.stringToList(_tmp);
          final List<String> _tmpTags;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = StringConverter.stringToList(_tmp_1);
          final String _tmpCoverHorizontalImage;
          if (_stmt.isNull(_columnIndexOfCoverHorizontalImage)) {
            _tmpCoverHorizontalImage = null;
          } else {
            _tmpCoverHorizontalImage = _stmt.getText(_columnIndexOfCoverHorizontalImage);
          }
          final String _tmpCoverVerticalImage;
          if (_stmt.isNull(_columnIndexOfCoverVerticalImage)) {
            _tmpCoverVerticalImage = null;
          } else {
            _tmpCoverVerticalImage = _stmt.getText(_columnIndexOfCoverVerticalImage);
          }
          final Integer _tmpResolution;
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null;
          } else {
            _tmpResolution = (int) (_stmt.getLong(_columnIndexOfResolution));
          }
          final String _tmpSpeed;
          if (_stmt.isNull(_columnIndexOfSpeed)) {
            _tmpSpeed = null;
          } else {
            _tmpSpeed = _stmt.getText(_columnIndexOfSpeed);
          }
          final String _tmpEpisodeId;
          if (_stmt.isNull(_columnIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
          }
          final Integer _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = (int) (_stmt.getLong(_columnIndexOfNumber));
          }
          final String _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
          }
          final String _tmpLocalFileName;
          if (_stmt.isNull(_columnIndexOfLocalFileName)) {
            _tmpLocalFileName = null;
          } else {
            _tmpLocalFileName = _stmt.getText(_columnIndexOfLocalFileName);
          }
          final String _tmpLocalPath;
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null;
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath);
          }
          final int _tmpState;
          // state comes back as stored, so the caller can tell which of the requested states each
          // returned row is in.
          _tmpState = (int) (_stmt.getLong(_columnIndexOfState));
          final String _tmpMovieParentId;
          if (_stmt.isNull(_columnIndexOfMovieParentId)) {
            _tmpMovieParentId = null;
          } else {
            _tmpMovieParentId = _stmt.getText(_columnIndexOfMovieParentId);
          }
          final Long _tmpM3U8TaskId;
          if (_stmt.isNull(_columnIndexOfM3U8TaskId)) {
            _tmpM3U8TaskId = null;
          } else {
            _tmpM3U8TaskId = _stmt.getLong(_columnIndexOfM3U8TaskId);
          }
          final Long _tmpLanguageId;
          if (_stmt.isNull(_columnIndexOfLanguageId)) {
            _tmpLanguageId = null;
          } else {
            _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId);
          }
          final Long _tmpGroupTaskId;
          if (_stmt.isNull(_columnIndexOfGroupTaskId)) {
            _tmpGroupTaskId = null;
          } else {
            _tmpGroupTaskId = _stmt.getLong(_columnIndexOfGroupTaskId);
          }
          final String _tmpAbbreviate;
          if (_stmt.isNull(_columnIndexOfAbbreviate)) {
            _tmpAbbreviate = null;
          } else {
            _tmpAbbreviate = _stmt.getText(_columnIndexOfAbbreviate);
          }
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsDefault)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDefault));
          }
          final Boolean _tmpIsDefault;
          if (_tmp_2 == null) {
            _tmpIsDefault = null;
          } else {
            _tmpIsDefault = _tmp_2 != 0;
          }
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfExistIndividualVideo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfExistIndividualVideo));
          }
          final Boolean _tmpExistIndividualVideo;
          if (_tmp_3 == null) {
            _tmpExistIndividualVideo = null;
          } else {
            _tmpExistIndividualVideo = _tmp_3 != 0;
          }
          final String _tmpLanguageName;
          if (_stmt.isNull(_columnIndexOfLanguageName)) {
            _tmpLanguageName = null;
          } else {
            _tmpLanguageName = _stmt.getText(_columnIndexOfLanguageName);
          }
          final int _tmpProgressPosition;
          _tmpProgressPosition = (int) (_stmt.getLong(_columnIndexOfProgressPosition));
          final long _tmpPlayingPosition;
          _tmpPlayingPosition = _stmt.getLong(_columnIndexOfPlayingPosition);
          final String _tmpDownVideoUrl;
          if (_stmt.isNull(_columnIndexOfDownVideoUrl)) {
            _tmpDownVideoUrl = null;
          } else {
            _tmpDownVideoUrl = _stmt.getText(_columnIndexOfDownVideoUrl);
          }
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfTitleHasEncode)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfTitleHasEncode));
          }
          final Boolean _tmpTitleHasEncode;
          if (_tmp_4 == null) {
            _tmpTitleHasEncode = null;
          } else {
            _tmpTitleHasEncode = _tmp_4 != 0;
          }
          final String _tmpEpisodeName;
          if (_stmt.isNull(_columnIndexOfEpisodeName)) {
            _tmpEpisodeName = null;
          } else {
            _tmpEpisodeName = _stmt.getText(_columnIndexOfEpisodeName);
          }
          final Integer _tmpSeasonNumber;
          if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
            _tmpSeasonNumber = null;
          } else {
            _tmpSeasonNumber = (int) (_stmt.getLong(_columnIndexOfSeasonNumber));
          }
          final Integer _tmpMemberLevel;
          if (_stmt.isNull(_columnIndexOfMemberLevel)) {
            _tmpMemberLevel = null;
          } else {
            _tmpMemberLevel = (int) (_stmt.getLong(_columnIndexOfMemberLevel));
          }
          _item_1 = new FilmEntity(_tmpUid,_tmpUserId,_tmpMovieId,_tmpType,_tmpTotal,_tmpDownloadPosition,_tmpTitle,_tmpPublishTime,_tmpTotalNumber,_tmpSize,_tmpDuration,_tmpCountries,_tmpTags,_tmpCoverHorizontalImage,_tmpCoverVerticalImage,_tmpResolution,_tmpSpeed,_tmpEpisodeId,_tmpNumber,_tmpTaskId,_tmpLocalFileName,_tmpLocalPath,_tmpState,_tmpMovieParentId,_tmpM3U8TaskId,_tmpLanguageId,_tmpGroupTaskId,_tmpAbbreviate,_tmpIsDefault,_tmpExistIndividualVideo,_tmpLanguageName,_tmpProgressPosition,_tmpPlayingPosition,_tmpDownVideoUrl,_tmpTitleHasEncode,_tmpEpisodeName,_tmpSeasonNumber,_tmpMemberLevel);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Same state filter as queryFilmDownloadingList, but across all users. The SQL is built here,
  // and the block then delegates to runQueryAllFilmDownloadingList with the connection DBUtil
  // supplies.
  @Override
  public Object queryAllFilmDownloadingList(final int[] states,
      final Continuation<? super List<FilmEntity>> $completion) {
    final StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM FilmEntity where state IN (");
    // A null states array throws NullPointerException at this dereference, before any database
    // work.
    final int _inputSize = states.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Only the closing parenthesis follows the IN list. There is no userId placeholder, so the
    // parameter count equals states.length.
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Uses the same read-only flags as the other queries. The helper receives the SQL, the same
    // array and the connection, and the list it returns becomes the result.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> runQueryAllFilmDownloadingList(_sql, states, _connection), $completion);
  }

  // Prepares, binds, steps and maps rows on a connection the caller provides. Because it is public
  // and static, it can be called without a DAO instance. The caller then owns the connection and
  // must pass SQL whose placeholders match the states one for one.
  public static List<FilmEntity> runQueryAllFilmDownloadingList(final String _sql, final int[] states,
      final androidx.sqlite.SQLiteConnection _connection) {
      // The statement exists only within this call; the finally at the end closes it.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binds the state values at indices 1 to states.length. For states {0, 2} the SQL must
        // read IN (?,?).
        for (int _item : states) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        // Column names are resolved against the prepared statement, so the helper works with any
        // SQL passed in that selects all 38 columns under these names. If a name is absent, the
        // lookup throws here.
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _columnIndexOfDownloadPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadPosition");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
        final int _columnIndexOfTotalNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalNumber");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfCountries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countries");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfCoverHorizontalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverHorizontalImage");
        final int _columnIndexOfCoverVerticalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverVerticalImage");
        final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolution");
        final int _columnIndexOfSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "speed");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeId");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfLocalFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localFileName");
        final int _columnIndexOfLocalPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localPath");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfMovieParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieParentId");
        final int _columnIndexOfM3U8TaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "m3U8TaskId");
        final int _columnIndexOfLanguageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageId");
        final int _columnIndexOfGroupTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupTaskId");
        final int _columnIndexOfAbbreviate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "abbreviate");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDefault");
        final int _columnIndexOfExistIndividualVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "existIndividualVideo");
        final int _columnIndexOfLanguageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageName");
        final int _columnIndexOfProgressPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progressPosition");
        final int _columnIndexOfPlayingPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playingPosition");
        final int _columnIndexOfDownVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downVideoUrl");
        final int _columnIndexOfTitleHasEncode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "titleHasEncode");
        final int _columnIndexOfEpisodeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeName");
        final int _columnIndexOfSeasonNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seasonNumber");
        final int _columnIndexOfMemberLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberLevel");
        final List<FilmEntity> _result = new ArrayList<FilmEntity>();
        // Rows from every user are collected; the list is empty when no row has a listed state.
        while (_stmt.step()) {
          final FilmEntity _item_1;
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final String _tmpMovieId;
          if (_stmt.isNull(_columnIndexOfMovieId)) {
            _tmpMovieId = null;
          } else {
            _tmpMovieId = _stmt.getText(_columnIndexOfMovieId);
          }
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
          final long _tmpDownloadPosition;
          _tmpDownloadPosition = _stmt.getLong(_columnIndexOfDownloadPosition);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpPublishTime;
          if (_stmt.isNull(_columnIndexOfPublishTime)) {
            _tmpPublishTime = null;
          } else {
            _tmpPublishTime = _stmt.getText(_columnIndexOfPublishTime);
          }
          final int _tmpTotalNumber;
          _tmpTotalNumber = (int) (_stmt.getLong(_columnIndexOfTotalNumber));
          final Long _tmpSize;
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize);
          }
          final int _tmpDuration;
          _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
          final List<String> _tmpCountries;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCountries)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCountries);
          }
          _tmpCountries = StringConverter.stringToList(_tmp);
          final List<String> _tmpTags;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = StringConverter.stringToList(_tmp_1);
          final String _tmpCoverHorizontalImage;
          if (_stmt.isNull(_columnIndexOfCoverHorizontalImage)) {
            _tmpCoverHorizontalImage = null;
          } else {
            _tmpCoverHorizontalImage = _stmt.getText(_columnIndexOfCoverHorizontalImage);
          }
          final String _tmpCoverVerticalImage;
          if (_stmt.isNull(_columnIndexOfCoverVerticalImage)) {
            _tmpCoverVerticalImage = null;
          } else {
            _tmpCoverVerticalImage = _stmt.getText(_columnIndexOfCoverVerticalImage);
          }
          final Integer _tmpResolution;
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null;
          } else {
            _tmpResolution = (int) (_stmt.getLong(_columnIndexOfResolution));
          }
          final String _tmpSpeed;
          if (_stmt.isNull(_columnIndexOfSpeed)) {
            _tmpSpeed = null;
          } else {
            _tmpSpeed = _stmt.getText(_columnIndexOfSpeed);
          }
          final String _tmpEpisodeId;
          if (_stmt.isNull(_columnIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
          }
          final Integer _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = (int) (_stmt.getLong(_columnIndexOfNumber));
          }
          final String _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
          }
          final String _tmpLocalFileName;
          if (_stmt.isNull(_columnIndexOfLocalFileName)) {
            _tmpLocalFileName = null;
          } else {
            _tmpLocalFileName = _stmt.getText(_columnIndexOfLocalFileName);
          }
          final String _tmpLocalPath;
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null;
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath);
          }
          final int _tmpState;
          _tmpState = (int) (_stmt.getLong(_columnIndexOfState));
          final String _tmpMovieParentId;
          if (_stmt.isNull(_columnIndexOfMovieParentId)) {
            _tmpMovieParentId = null;
          } else {
            _tmpMovieParentId = _stmt.getText(_columnIndexOfMovieParentId);
          }
          final Long _tmpM3U8TaskId;
          if (_stmt.isNull(_columnIndexOfM3U8TaskId)) {
            _tmpM3U8TaskId = null;
          } else {
            _tmpM3U8TaskId = _stmt.getLong(_columnIndexOfM3U8TaskId);
          }
          final Long _tmpLanguageId;
          if (_stmt.isNull(_columnIndexOfLanguageId)) {
            _tmpLanguageId = null;
          } else {
            _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId);
          }
          final Long _tmpGroupTaskId;
          if (_stmt.isNull(_columnIndexOfGroupTaskId)) {
            _tmpGroupTaskId = null;
          } else {
            _tmpGroupTaskId = _stmt.getLong(_columnIndexOfGroupTaskId);
          }
          final String _tmpAbbreviate;
          if (_stmt.isNull(_columnIndexOfAbbreviate)) {
            _tmpAbbreviate = null;
          } else {
            _tmpAbbreviate = _stmt.getText(_columnIndexOfAbbreviate);
          }
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsDefault)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDefault));
          }
          final Boolean _tmpIsDefault;
          if (_tmp_2 == null) {
            _tmpIsDefault = null;
          } else {
            _tmpIsDefault = _tmp_2 != 0;
          }
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfExistIndividualVideo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfExistIndividualVideo));
          }
          final Boolean _tmpExistIndividualVideo;
          if (_tmp_3 == null) {
            _tmpExistIndividualVideo = null;
          } else {
            _tmpExistIndividualVideo = _tmp_3 != 0;
          }
          final String _tmpLanguageName;
          if (_stmt.isNull(_columnIndexOfLanguageName)) {
            _tmpLanguageName = null;
          } else {
            _tmpLanguageName = _stmt.getText(_columnIndexOfLanguageName);
          }
          final int _tmpProgressPosition;
          _tmpProgressPosition = (int) (_stmt.getLong(_columnIndexOfProgressPosition));
          final long _tmpPlayingPosition;
          _tmpPlayingPosition = _stmt.getLong(_columnIndexOfPlayingPosition);
          final String _tmpDownVideoUrl;
          if (_stmt.isNull(_columnIndexOfDownVideoUrl)) {
            _tmpDownVideoUrl = null;
          } else {
            _tmpDownVideoUrl = _stmt.getText(_columnIndexOfDownVideoUrl);
          }
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfTitleHasEncode)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfTitleHasEncode));
          }
          final Boolean _tmpTitleHasEncode;
          if (_tmp_4 == null) {
            _tmpTitleHasEncode = null;
          } else {
            _tmpTitleHasEncode = _tmp_4 != 0;
          }
          final String _tmpEpisodeName;
          if (_stmt.isNull(_columnIndexOfEpisodeName)) {
            _tmpEpisodeName = null;
          } else {
            _tmpEpisodeName = _stmt.getText(_columnIndexOfEpisodeName);
          }
          final Integer _tmpSeasonNumber;
          if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
            _tmpSeasonNumber = null;
          } else {
            _tmpSeasonNumber = (int) (_stmt.getLong(_columnIndexOfSeasonNumber));
          }
          final Integer _tmpMemberLevel;
          if (_stmt.isNull(_columnIndexOfMemberLevel)) {
            _tmpMemberLevel = null;
          } else {
            _tmpMemberLevel = (int) (_stmt.getLong(_columnIndexOfMemberLevel));
          }
          _item_1 = new FilmEntity(_tmpUid,_tmpUserId,_tmpMovieId,_tmpType,_tmpTotal,_tmpDownloadPosition,_tmpTitle,_tmpPublishTime,_tmpTotalNumber,_tmpSize,_tmpDuration,_tmpCountries,_tmpTags,_tmpCoverHorizontalImage,_tmpCoverVerticalImage,_tmpResolution,_tmpSpeed,_tmpEpisodeId,_tmpNumber,_tmpTaskId,_tmpLocalFileName,_tmpLocalPath,_tmpState,_tmpMovieParentId,_tmpM3U8TaskId,_tmpLanguageId,_tmpGroupTaskId,_tmpAbbreviate,_tmpIsDefault,_tmpExistIndividualVideo,_tmpLanguageName,_tmpProgressPosition,_tmpPlayingPosition,_tmpDownVideoUrl,_tmpTitleHasEncode,_tmpEpisodeName,_tmpSeasonNumber,_tmpMemberLevel);
          _result.add(_item_1);
        }
        // The list goes back to the lambda in queryAllFilmDownloadingList, which passes it on as
        // the suspending result.
        return _result;
      } finally {
        // Closed whether the helper returns normally or throws, so the caller's connection is not
        // left holding an open statement.
        _stmt.close();
      }
  }

  // getFilm overload taking a long. It looks up by uid with the same SQL as queryItem and returns
  // the first matching row or null.
  @Override
  public Object getFilm(final long uid, final Continuation<? super FilmEntity> $completion) {
    final String _sql = "SELECT * FROM FilmEntity where uid=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Integer bind of the uid at index 1.
        _stmt.bindLong(_argIndex, uid);
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _columnIndexOfDownloadPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadPosition");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
        final int _columnIndexOfTotalNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalNumber");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfCountries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countries");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfCoverHorizontalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverHorizontalImage");
        final int _columnIndexOfCoverVerticalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverVerticalImage");
        final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolution");
        final int _columnIndexOfSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "speed");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeId");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfLocalFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localFileName");
        final int _columnIndexOfLocalPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localPath");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfMovieParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieParentId");
        final int _columnIndexOfM3U8TaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "m3U8TaskId");
        final int _columnIndexOfLanguageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageId");
        final int _columnIndexOfGroupTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupTaskId");
        final int _columnIndexOfAbbreviate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "abbreviate");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDefault");
        final int _columnIndexOfExistIndividualVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "existIndividualVideo");
        final int _columnIndexOfLanguageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageName");
        final int _columnIndexOfProgressPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progressPosition");
        final int _columnIndexOfPlayingPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playingPosition");
        final int _columnIndexOfDownVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downVideoUrl");
        final int _columnIndexOfTitleHasEncode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "titleHasEncode");
        final int _columnIndexOfEpisodeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeName");
        final int _columnIndexOfSeasonNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seasonNumber");
        final int _columnIndexOfMemberLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberLevel");
        final FilmEntity _result;
        // Only the first row is mapped, matching queryItem.
        if (_stmt.step()) {
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final String _tmpMovieId;
          if (_stmt.isNull(_columnIndexOfMovieId)) {
            _tmpMovieId = null;
          } else {
            _tmpMovieId = _stmt.getText(_columnIndexOfMovieId);
          }
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
          final long _tmpDownloadPosition;
          _tmpDownloadPosition = _stmt.getLong(_columnIndexOfDownloadPosition);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpPublishTime;
          if (_stmt.isNull(_columnIndexOfPublishTime)) {
            _tmpPublishTime = null;
          } else {
            _tmpPublishTime = _stmt.getText(_columnIndexOfPublishTime);
          }
          final int _tmpTotalNumber;
          _tmpTotalNumber = (int) (_stmt.getLong(_columnIndexOfTotalNumber));
          final Long _tmpSize;
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize);
          }
          final int _tmpDuration;
          _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
          final List<String> _tmpCountries;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCountries)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCountries);
          }
          _tmpCountries = StringConverter.stringToList(_tmp);
          final List<String> _tmpTags;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = StringConverter.stringToList(_tmp_1);
          final String _tmpCoverHorizontalImage;
          if (_stmt.isNull(_columnIndexOfCoverHorizontalImage)) {
            _tmpCoverHorizontalImage = null;
          } else {
            _tmpCoverHorizontalImage = _stmt.getText(_columnIndexOfCoverHorizontalImage);
          }
          final String _tmpCoverVerticalImage;
          if (_stmt.isNull(_columnIndexOfCoverVerticalImage)) {
            _tmpCoverVerticalImage = null;
          } else {
            _tmpCoverVerticalImage = _stmt.getText(_columnIndexOfCoverVerticalImage);
          }
          final Integer _tmpResolution;
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null;
          } else {
            _tmpResolution = (int) (_stmt.getLong(_columnIndexOfResolution));
          }
          final String _tmpSpeed;
          if (_stmt.isNull(_columnIndexOfSpeed)) {
            _tmpSpeed = null;
          } else {
            _tmpSpeed = _stmt.getText(_columnIndexOfSpeed);
          }
          final String _tmpEpisodeId;
          if (_stmt.isNull(_columnIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
          }
          final Integer _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = (int) (_stmt.getLong(_columnIndexOfNumber));
          }
          final String _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
          }
          final String _tmpLocalFileName;
          if (_stmt.isNull(_columnIndexOfLocalFileName)) {
            _tmpLocalFileName = null;
          } else {
            _tmpLocalFileName = _stmt.getText(_columnIndexOfLocalFileName);
          }
          final String _tmpLocalPath;
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null;
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath);
          }
          final int _tmpState;
          _tmpState = (int) (_stmt.getLong(_columnIndexOfState));
          final String _tmpMovieParentId;
          if (_stmt.isNull(_columnIndexOfMovieParentId)) {
            _tmpMovieParentId = null;
          } else {
            _tmpMovieParentId = _stmt.getText(_columnIndexOfMovieParentId);
          }
          final Long _tmpM3U8TaskId;
          if (_stmt.isNull(_columnIndexOfM3U8TaskId)) {
            _tmpM3U8TaskId = null;
          } else {
            _tmpM3U8TaskId = _stmt.getLong(_columnIndexOfM3U8TaskId);
          }
          final Long _tmpLanguageId;
          if (_stmt.isNull(_columnIndexOfLanguageId)) {
            _tmpLanguageId = null;
          } else {
            _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId);
          }
          final Long _tmpGroupTaskId;
          if (_stmt.isNull(_columnIndexOfGroupTaskId)) {
            _tmpGroupTaskId = null;
          } else {
            _tmpGroupTaskId = _stmt.getLong(_columnIndexOfGroupTaskId);
          }
          final String _tmpAbbreviate;
          if (_stmt.isNull(_columnIndexOfAbbreviate)) {
            _tmpAbbreviate = null;
          } else {
            _tmpAbbreviate = _stmt.getText(_columnIndexOfAbbreviate);
          }
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsDefault)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDefault));
          }
          final Boolean _tmpIsDefault;
          if (_tmp_2 == null) {
            _tmpIsDefault = null;
          } else {
            _tmpIsDefault = _tmp_2 != 0;
          }
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfExistIndividualVideo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfExistIndividualVideo));
          }
          final Boolean _tmpExistIndividualVideo;
          if (_tmp_3 == null) {
            _tmpExistIndividualVideo = null;
          } else {
            _tmpExistIndividualVideo = _tmp_3 != 0;
          }
          final String _tmpLanguageName;
          if (_stmt.isNull(_columnIndexOfLanguageName)) {
            _tmpLanguageName = null;
          } else {
            _tmpLanguageName = _stmt.getText(_columnIndexOfLanguageName);
          }
          final int _tmpProgressPosition;
          _tmpProgressPosition = (int) (_stmt.getLong(_columnIndexOfProgressPosition));
          final long _tmpPlayingPosition;
          _tmpPlayingPosition = _stmt.getLong(_columnIndexOfPlayingPosition);
          final String _tmpDownVideoUrl;
          if (_stmt.isNull(_columnIndexOfDownVideoUrl)) {
            _tmpDownVideoUrl = null;
          } else {
            _tmpDownVideoUrl = _stmt.getText(_columnIndexOfDownVideoUrl);
          }
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfTitleHasEncode)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfTitleHasEncode));
          }
          final Boolean _tmpTitleHasEncode;
          if (_tmp_4 == null) {
            _tmpTitleHasEncode = null;
          } else {
            _tmpTitleHasEncode = _tmp_4 != 0;
          }
          final String _tmpEpisodeName;
          if (_stmt.isNull(_columnIndexOfEpisodeName)) {
            _tmpEpisodeName = null;
          } else {
            _tmpEpisodeName = _stmt.getText(_columnIndexOfEpisodeName);
          }
          final Integer _tmpSeasonNumber;
          if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
            _tmpSeasonNumber = null;
          } else {
            _tmpSeasonNumber = (int) (_stmt.getLong(_columnIndexOfSeasonNumber));
          }
          final Integer _tmpMemberLevel;
          if (_stmt.isNull(_columnIndexOfMemberLevel)) {
            _tmpMemberLevel = null;
          } else {
            _tmpMemberLevel = (int) (_stmt.getLong(_columnIndexOfMemberLevel));
          }
          _result = new FilmEntity(_tmpUid,_tmpUserId,_tmpMovieId,_tmpType,_tmpTotal,_tmpDownloadPosition,_tmpTitle,_tmpPublishTime,_tmpTotalNumber,_tmpSize,_tmpDuration,_tmpCountries,_tmpTags,_tmpCoverHorizontalImage,_tmpCoverVerticalImage,_tmpResolution,_tmpSpeed,_tmpEpisodeId,_tmpNumber,_tmpTaskId,_tmpLocalFileName,_tmpLocalPath,_tmpState,_tmpMovieParentId,_tmpM3U8TaskId,_tmpLanguageId,_tmpGroupTaskId,_tmpAbbreviate,_tmpIsDefault,_tmpExistIndividualVideo,_tmpLanguageName,_tmpProgressPosition,_tmpPlayingPosition,_tmpDownVideoUrl,_tmpTitleHasEncode,_tmpEpisodeName,_tmpSeasonNumber,_tmpMemberLevel);
        } else {
          // Null when no row has this uid.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // getFilm overload taking a String. It finds the first row whose taskId equals the argument, or
  // returns null. Java picks the overload by argument type: a long selects the uid lookup and a
  // String selects this one.
  @Override
  public Object getFilm(final String taskId, final Continuation<? super FilmEntity> $completion) {
    final String _sql = "SELECT * FROM FilmEntity where taskId=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null taskId binds NULL, which matches no row, so the result is null.
        if (taskId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, taskId);
        }
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _columnIndexOfDownloadPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadPosition");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
        final int _columnIndexOfTotalNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalNumber");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfCountries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countries");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfCoverHorizontalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverHorizontalImage");
        final int _columnIndexOfCoverVerticalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverVerticalImage");
        final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolution");
        final int _columnIndexOfSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "speed");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeId");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfLocalFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localFileName");
        final int _columnIndexOfLocalPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localPath");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfMovieParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieParentId");
        final int _columnIndexOfM3U8TaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "m3U8TaskId");
        final int _columnIndexOfLanguageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageId");
        final int _columnIndexOfGroupTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupTaskId");
        final int _columnIndexOfAbbreviate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "abbreviate");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDefault");
        final int _columnIndexOfExistIndividualVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "existIndividualVideo");
        final int _columnIndexOfLanguageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageName");
        final int _columnIndexOfProgressPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progressPosition");
        final int _columnIndexOfPlayingPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playingPosition");
        final int _columnIndexOfDownVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downVideoUrl");
        final int _columnIndexOfTitleHasEncode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "titleHasEncode");
        final int _columnIndexOfEpisodeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeName");
        final int _columnIndexOfSeasonNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seasonNumber");
        final int _columnIndexOfMemberLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberLevel");
        final FilmEntity _result;
        // The first row whose taskId matches is mapped; others are not read.
        if (_stmt.step()) {
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final String _tmpMovieId;
          if (_stmt.isNull(_columnIndexOfMovieId)) {
            _tmpMovieId = null;
          } else {
            _tmpMovieId = _stmt.getText(_columnIndexOfMovieId);
          }
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
          final long _tmpDownloadPosition;
          _tmpDownloadPosition = _stmt.getLong(_columnIndexOfDownloadPosition);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpPublishTime;
          if (_stmt.isNull(_columnIndexOfPublishTime)) {
            _tmpPublishTime = null;
          } else {
            _tmpPublishTime = _stmt.getText(_columnIndexOfPublishTime);
          }
          final int _tmpTotalNumber;
          _tmpTotalNumber = (int) (_stmt.getLong(_columnIndexOfTotalNumber));
          final Long _tmpSize;
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize);
          }
          final int _tmpDuration;
          _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
          final List<String> _tmpCountries;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCountries)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCountries);
          }
          _tmpCountries = StringConverter.stringToList(_tmp);
          final List<String> _tmpTags;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = StringConverter.stringToList(_tmp_1);
          final String _tmpCoverHorizontalImage;
          if (_stmt.isNull(_columnIndexOfCoverHorizontalImage)) {
            _tmpCoverHorizontalImage = null;
          } else {
            _tmpCoverHorizontalImage = _stmt.getText(_columnIndexOfCoverHorizontalImage);
          }
          final String _tmpCoverVerticalImage;
          if (_stmt.isNull(_columnIndexOfCoverVerticalImage)) {
            _tmpCoverVerticalImage = null;
          } else {
            _tmpCoverVerticalImage = _stmt.getText(_columnIndexOfCoverVerticalImage);
          }
          final Integer _tmpResolution;
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null;
          } else {
            _tmpResolution = (int) (_stmt.getLong(_columnIndexOfResolution));
          }
          final String _tmpSpeed;
          if (_stmt.isNull(_columnIndexOfSpeed)) {
            _tmpSpeed = null;
          } else {
            _tmpSpeed = _stmt.getText(_columnIndexOfSpeed);
          }
          final String _tmpEpisodeId;
          if (_stmt.isNull(_columnIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
          }
          final Integer _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = (int) (_stmt.getLong(_columnIndexOfNumber));
          }
          final String _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            // taskId is read back as text and equals the argument for the returned row.
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
          }
          final String _tmpLocalFileName;
          if (_stmt.isNull(_columnIndexOfLocalFileName)) {
            _tmpLocalFileName = null;
          } else {
            _tmpLocalFileName = _stmt.getText(_columnIndexOfLocalFileName);
          }
          final String _tmpLocalPath;
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null;
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath);
          }
          final int _tmpState;
          _tmpState = (int) (_stmt.getLong(_columnIndexOfState));
          final String _tmpMovieParentId;
          if (_stmt.isNull(_columnIndexOfMovieParentId)) {
            _tmpMovieParentId = null;
          } else {
            _tmpMovieParentId = _stmt.getText(_columnIndexOfMovieParentId);
          }
          final Long _tmpM3U8TaskId;
          if (_stmt.isNull(_columnIndexOfM3U8TaskId)) {
            _tmpM3U8TaskId = null;
          } else {
            _tmpM3U8TaskId = _stmt.getLong(_columnIndexOfM3U8TaskId);
          }
          final Long _tmpLanguageId;
          if (_stmt.isNull(_columnIndexOfLanguageId)) {
            _tmpLanguageId = null;
          } else {
            _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId);
          }
          final Long _tmpGroupTaskId;
          if (_stmt.isNull(_columnIndexOfGroupTaskId)) {
            _tmpGroupTaskId = null;
          } else {
            _tmpGroupTaskId = _stmt.getLong(_columnIndexOfGroupTaskId);
          }
          final String _tmpAbbreviate;
          if (_stmt.isNull(_columnIndexOfAbbreviate)) {
            _tmpAbbreviate = null;
          } else {
            _tmpAbbreviate = _stmt.getText(_columnIndexOfAbbreviate);
          }
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsDefault)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDefault));
          }
          final Boolean _tmpIsDefault;
          if (_tmp_2 == null) {
            _tmpIsDefault = null;
          } else {
            _tmpIsDefault = _tmp_2 != 0;
          }
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfExistIndividualVideo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfExistIndividualVideo));
          }
          final Boolean _tmpExistIndividualVideo;
          if (_tmp_3 == null) {
            _tmpExistIndividualVideo = null;
          } else {
            _tmpExistIndividualVideo = _tmp_3 != 0;
          }
          final String _tmpLanguageName;
          if (_stmt.isNull(_columnIndexOfLanguageName)) {
            _tmpLanguageName = null;
          } else {
            _tmpLanguageName = _stmt.getText(_columnIndexOfLanguageName);
          }
          final int _tmpProgressPosition;
          _tmpProgressPosition = (int) (_stmt.getLong(_columnIndexOfProgressPosition));
          final long _tmpPlayingPosition;
          _tmpPlayingPosition = _stmt.getLong(_columnIndexOfPlayingPosition);
          final String _tmpDownVideoUrl;
          if (_stmt.isNull(_columnIndexOfDownVideoUrl)) {
            _tmpDownVideoUrl = null;
          } else {
            _tmpDownVideoUrl = _stmt.getText(_columnIndexOfDownVideoUrl);
          }
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfTitleHasEncode)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfTitleHasEncode));
          }
          final Boolean _tmpTitleHasEncode;
          if (_tmp_4 == null) {
            _tmpTitleHasEncode = null;
          } else {
            _tmpTitleHasEncode = _tmp_4 != 0;
          }
          final String _tmpEpisodeName;
          if (_stmt.isNull(_columnIndexOfEpisodeName)) {
            _tmpEpisodeName = null;
          } else {
            _tmpEpisodeName = _stmt.getText(_columnIndexOfEpisodeName);
          }
          final Integer _tmpSeasonNumber;
          if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
            _tmpSeasonNumber = null;
          } else {
            _tmpSeasonNumber = (int) (_stmt.getLong(_columnIndexOfSeasonNumber));
          }
          final Integer _tmpMemberLevel;
          if (_stmt.isNull(_columnIndexOfMemberLevel)) {
            _tmpMemberLevel = null;
          } else {
            _tmpMemberLevel = (int) (_stmt.getLong(_columnIndexOfMemberLevel));
          }
          _result = new FilmEntity(_tmpUid,_tmpUserId,_tmpMovieId,_tmpType,_tmpTotal,_tmpDownloadPosition,_tmpTitle,_tmpPublishTime,_tmpTotalNumber,_tmpSize,_tmpDuration,_tmpCountries,_tmpTags,_tmpCoverHorizontalImage,_tmpCoverVerticalImage,_tmpResolution,_tmpSpeed,_tmpEpisodeId,_tmpNumber,_tmpTaskId,_tmpLocalFileName,_tmpLocalPath,_tmpState,_tmpMovieParentId,_tmpM3U8TaskId,_tmpLanguageId,_tmpGroupTaskId,_tmpAbbreviate,_tmpIsDefault,_tmpExistIndividualVideo,_tmpLanguageName,_tmpProgressPosition,_tmpPlayingPosition,_tmpDownVideoUrl,_tmpTitleHasEncode,_tmpEpisodeName,_tmpSeasonNumber,_tmpMemberLevel);
        } else {
          // No row with this taskId.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Runs the same SQL and mapping as getFilm(String): the first row whose taskId equals the
  // argument, or null.
  @Override
  public Object getFilm1(final String taskId, final Continuation<? super FilmEntity> $completion) {
    final String _sql = "SELECT * FROM FilmEntity where taskId=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null taskId is bound as NULL, so nothing matches and the result is null.
        if (taskId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, taskId);
        }
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _columnIndexOfDownloadPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadPosition");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
        final int _columnIndexOfTotalNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalNumber");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfCountries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countries");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfCoverHorizontalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverHorizontalImage");
        final int _columnIndexOfCoverVerticalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverVerticalImage");
        final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolution");
        final int _columnIndexOfSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "speed");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeId");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfLocalFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localFileName");
        final int _columnIndexOfLocalPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localPath");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfMovieParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieParentId");
        final int _columnIndexOfM3U8TaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "m3U8TaskId");
        final int _columnIndexOfLanguageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageId");
        final int _columnIndexOfGroupTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupTaskId");
        final int _columnIndexOfAbbreviate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "abbreviate");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDefault");
        final int _columnIndexOfExistIndividualVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "existIndividualVideo");
        final int _columnIndexOfLanguageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageName");
        final int _columnIndexOfProgressPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progressPosition");
        final int _columnIndexOfPlayingPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playingPosition");
        final int _columnIndexOfDownVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downVideoUrl");
        final int _columnIndexOfTitleHasEncode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "titleHasEncode");
        final int _columnIndexOfEpisodeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeName");
        final int _columnIndexOfSeasonNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seasonNumber");
        final int _columnIndexOfMemberLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberLevel");
        final FilmEntity _result;
        // Single step, so only the first matching row is mapped.
        if (_stmt.step()) {
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final String _tmpMovieId;
          if (_stmt.isNull(_columnIndexOfMovieId)) {
            _tmpMovieId = null;
          } else {
            _tmpMovieId = _stmt.getText(_columnIndexOfMovieId);
          }
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
          final long _tmpDownloadPosition;
          _tmpDownloadPosition = _stmt.getLong(_columnIndexOfDownloadPosition);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpPublishTime;
          if (_stmt.isNull(_columnIndexOfPublishTime)) {
            _tmpPublishTime = null;
          } else {
            _tmpPublishTime = _stmt.getText(_columnIndexOfPublishTime);
          }
          final int _tmpTotalNumber;
          _tmpTotalNumber = (int) (_stmt.getLong(_columnIndexOfTotalNumber));
          final Long _tmpSize;
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize);
          }
          final int _tmpDuration;
          _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
          final List<String> _tmpCountries;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCountries)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCountries);
          }
          _tmpCountries = StringConverter.stringToList(_tmp);
          final List<String> _tmpTags;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = StringConverter.stringToList(_tmp_1);
          final String _tmpCoverHorizontalImage;
          if (_stmt.isNull(_columnIndexOfCoverHorizontalImage)) {
            _tmpCoverHorizontalImage = null;
          } else {
            _tmpCoverHorizontalImage = _stmt.getText(_columnIndexOfCoverHorizontalImage);
          }
          final String _tmpCoverVerticalImage;
          if (_stmt.isNull(_columnIndexOfCoverVerticalImage)) {
            _tmpCoverVerticalImage = null;
          } else {
            _tmpCoverVerticalImage = _stmt.getText(_columnIndexOfCoverVerticalImage);
          }
          final Integer _tmpResolution;
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null;
          } else {
            _tmpResolution = (int) (_stmt.getLong(_columnIndexOfResolution));
          }
          final String _tmpSpeed;
          if (_stmt.isNull(_columnIndexOfSpeed)) {
            _tmpSpeed = null;
          } else {
            _tmpSpeed = _stmt.getText(_columnIndexOfSpeed);
          }
          final String _tmpEpisodeId;
          if (_stmt.isNull(_columnIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
          }
          final Integer _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = (int) (_stmt.getLong(_columnIndexOfNumber));
          }
          final String _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
          }
          final String _tmpLocalFileName;
          if (_stmt.isNull(_columnIndexOfLocalFileName)) {
            _tmpLocalFileName = null;
          } else {
            _tmpLocalFileName = _stmt.getText(_columnIndexOfLocalFileName);
          }
          final String _tmpLocalPath;
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null;
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath);
          }
          final int _tmpState;
          _tmpState = (int) (_stmt.getLong(_columnIndexOfState));
          final String _tmpMovieParentId;
          if (_stmt.isNull(_columnIndexOfMovieParentId)) {
            _tmpMovieParentId = null;
          } else {
            _tmpMovieParentId = _stmt.getText(_columnIndexOfMovieParentId);
          }
          final Long _tmpM3U8TaskId;
          if (_stmt.isNull(_columnIndexOfM3U8TaskId)) {
            _tmpM3U8TaskId = null;
          } else {
            _tmpM3U8TaskId = _stmt.getLong(_columnIndexOfM3U8TaskId);
          }
          final Long _tmpLanguageId;
          if (_stmt.isNull(_columnIndexOfLanguageId)) {
            _tmpLanguageId = null;
          } else {
            _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId);
          }
          final Long _tmpGroupTaskId;
          if (_stmt.isNull(_columnIndexOfGroupTaskId)) {
            _tmpGroupTaskId = null;
          } else {
            _tmpGroupTaskId = _stmt.getLong(_columnIndexOfGroupTaskId);
          }
          final String _tmpAbbreviate;
          if (_stmt.isNull(_columnIndexOfAbbreviate)) {
            _tmpAbbreviate = null;
          } else {
            _tmpAbbreviate = _stmt.getText(_columnIndexOfAbbreviate);
          }
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsDefault)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDefault));
          }
          final Boolean _tmpIsDefault;
          if (_tmp_2 == null) {
            _tmpIsDefault = null;
          } else {
            _tmpIsDefault = _tmp_2 != 0;
          }
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfExistIndividualVideo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfExistIndividualVideo));
          }
          final Boolean _tmpExistIndividualVideo;
          if (_tmp_3 == null) {
            _tmpExistIndividualVideo = null;
          } else {
            _tmpExistIndividualVideo = _tmp_3 != 0;
          }
          final String _tmpLanguageName;
          if (_stmt.isNull(_columnIndexOfLanguageName)) {
            _tmpLanguageName = null;
          } else {
            _tmpLanguageName = _stmt.getText(_columnIndexOfLanguageName);
          }
          final int _tmpProgressPosition;
          _tmpProgressPosition = (int) (_stmt.getLong(_columnIndexOfProgressPosition));
          final long _tmpPlayingPosition;
          _tmpPlayingPosition = _stmt.getLong(_columnIndexOfPlayingPosition);
          final String _tmpDownVideoUrl;
          if (_stmt.isNull(_columnIndexOfDownVideoUrl)) {
            _tmpDownVideoUrl = null;
          } else {
            _tmpDownVideoUrl = _stmt.getText(_columnIndexOfDownVideoUrl);
          }
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfTitleHasEncode)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfTitleHasEncode));
          }
          final Boolean _tmpTitleHasEncode;
          if (_tmp_4 == null) {
            _tmpTitleHasEncode = null;
          } else {
            _tmpTitleHasEncode = _tmp_4 != 0;
          }
          final String _tmpEpisodeName;
          if (_stmt.isNull(_columnIndexOfEpisodeName)) {
            _tmpEpisodeName = null;
          } else {
            _tmpEpisodeName = _stmt.getText(_columnIndexOfEpisodeName);
          }
          final Integer _tmpSeasonNumber;
          if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
            _tmpSeasonNumber = null;
          } else {
            _tmpSeasonNumber = (int) (_stmt.getLong(_columnIndexOfSeasonNumber));
          }
          final Integer _tmpMemberLevel;
          if (_stmt.isNull(_columnIndexOfMemberLevel)) {
            _tmpMemberLevel = null;
          } else {
            _tmpMemberLevel = (int) (_stmt.getLong(_columnIndexOfMemberLevel));
          }
          _result = new FilmEntity(_tmpUid,_tmpUserId,_tmpMovieId,_tmpType,_tmpTotal,_tmpDownloadPosition,_tmpTitle,_tmpPublishTime,_tmpTotalNumber,_tmpSize,_tmpDuration,_tmpCountries,_tmpTags,_tmpCoverHorizontalImage,_tmpCoverVerticalImage,_tmpResolution,_tmpSpeed,_tmpEpisodeId,_tmpNumber,_tmpTaskId,_tmpLocalFileName,_tmpLocalPath,_tmpState,_tmpMovieParentId,_tmpM3U8TaskId,_tmpLanguageId,_tmpGroupTaskId,_tmpAbbreviate,_tmpIsDefault,_tmpExistIndividualVideo,_tmpLanguageName,_tmpProgressPosition,_tmpPlayingPosition,_tmpDownVideoUrl,_tmpTitleHasEncode,_tmpEpisodeName,_tmpSeasonNumber,_tmpMemberLevel);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Looks up a row by the taskId column like getFilm(String), but takes a long argument. The
  // argument is bound with bindLong, so SQLite receives an integer value for the comparison.
  @Override
  public Object getFilmFormM3u8Id(final long taskId, final Continuation<? super FilmEntity> $completion) {
    // The SQL text is identical to the String lookups; only the bind call differs.
    final String _sql = "SELECT * FROM FilmEntity where taskId=?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The long is bound as it is; no conversion to text happens in this method.
        _stmt.bindLong(_argIndex, taskId);
        final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        final int _columnIndexOfDownloadPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downloadPosition");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfPublishTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "publishTime");
        final int _columnIndexOfTotalNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalNumber");
        final int _columnIndexOfSize = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "size");
        final int _columnIndexOfDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "duration");
        final int _columnIndexOfCountries = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "countries");
        final int _columnIndexOfTags = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _columnIndexOfCoverHorizontalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverHorizontalImage");
        final int _columnIndexOfCoverVerticalImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "coverVerticalImage");
        final int _columnIndexOfResolution = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resolution");
        final int _columnIndexOfSpeed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "speed");
        final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeId");
        final int _columnIndexOfNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "number");
        final int _columnIndexOfTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "taskId");
        final int _columnIndexOfLocalFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localFileName");
        final int _columnIndexOfLocalPath = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localPath");
        final int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
        final int _columnIndexOfMovieParentId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieParentId");
        final int _columnIndexOfM3U8TaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "m3U8TaskId");
        final int _columnIndexOfLanguageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageId");
        final int _columnIndexOfGroupTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupTaskId");
        final int _columnIndexOfAbbreviate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "abbreviate");
        final int _columnIndexOfIsDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isDefault");
        final int _columnIndexOfExistIndividualVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "existIndividualVideo");
        final int _columnIndexOfLanguageName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageName");
        final int _columnIndexOfProgressPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "progressPosition");
        final int _columnIndexOfPlayingPosition = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playingPosition");
        final int _columnIndexOfDownVideoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "downVideoUrl");
        final int _columnIndexOfTitleHasEncode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "titleHasEncode");
        final int _columnIndexOfEpisodeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeName");
        final int _columnIndexOfSeasonNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seasonNumber");
        final int _columnIndexOfMemberLevel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "memberLevel");
        final FilmEntity _result;
        // Only the first matching row is mapped.
        if (_stmt.step()) {
          final long _tmpUid;
          _tmpUid = _stmt.getLong(_columnIndexOfUid);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          final String _tmpMovieId;
          if (_stmt.isNull(_columnIndexOfMovieId)) {
            _tmpMovieId = null;
          } else {
            _tmpMovieId = _stmt.getText(_columnIndexOfMovieId);
          }
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          final long _tmpTotal;
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal);
          final long _tmpDownloadPosition;
          _tmpDownloadPosition = _stmt.getLong(_columnIndexOfDownloadPosition);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpPublishTime;
          if (_stmt.isNull(_columnIndexOfPublishTime)) {
            _tmpPublishTime = null;
          } else {
            _tmpPublishTime = _stmt.getText(_columnIndexOfPublishTime);
          }
          final int _tmpTotalNumber;
          _tmpTotalNumber = (int) (_stmt.getLong(_columnIndexOfTotalNumber));
          final Long _tmpSize;
          if (_stmt.isNull(_columnIndexOfSize)) {
            _tmpSize = null;
          } else {
            _tmpSize = _stmt.getLong(_columnIndexOfSize);
          }
          final int _tmpDuration;
          _tmpDuration = (int) (_stmt.getLong(_columnIndexOfDuration));
          final List<String> _tmpCountries;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfCountries)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfCountries);
          }
          _tmpCountries = StringConverter.stringToList(_tmp);
          final List<String> _tmpTags;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfTags);
          }
          _tmpTags = StringConverter.stringToList(_tmp_1);
          final String _tmpCoverHorizontalImage;
          if (_stmt.isNull(_columnIndexOfCoverHorizontalImage)) {
            _tmpCoverHorizontalImage = null;
          } else {
            _tmpCoverHorizontalImage = _stmt.getText(_columnIndexOfCoverHorizontalImage);
          }
          final String _tmpCoverVerticalImage;
          if (_stmt.isNull(_columnIndexOfCoverVerticalImage)) {
            _tmpCoverVerticalImage = null;
          } else {
            _tmpCoverVerticalImage = _stmt.getText(_columnIndexOfCoverVerticalImage);
          }
          final Integer _tmpResolution;
          if (_stmt.isNull(_columnIndexOfResolution)) {
            _tmpResolution = null;
          } else {
            _tmpResolution = (int) (_stmt.getLong(_columnIndexOfResolution));
          }
          final String _tmpSpeed;
          if (_stmt.isNull(_columnIndexOfSpeed)) {
            _tmpSpeed = null;
          } else {
            _tmpSpeed = _stmt.getText(_columnIndexOfSpeed);
          }
          final String _tmpEpisodeId;
          if (_stmt.isNull(_columnIndexOfEpisodeId)) {
            _tmpEpisodeId = null;
          } else {
            _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
          }
          final Integer _tmpNumber;
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = (int) (_stmt.getLong(_columnIndexOfNumber));
          }
          final String _tmpTaskId;
          if (_stmt.isNull(_columnIndexOfTaskId)) {
            _tmpTaskId = null;
          } else {
            // taskId is read back with getText, as text, whatever form the bound argument took.
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId);
          }
          final String _tmpLocalFileName;
          if (_stmt.isNull(_columnIndexOfLocalFileName)) {
            _tmpLocalFileName = null;
          } else {
            _tmpLocalFileName = _stmt.getText(_columnIndexOfLocalFileName);
          }
          final String _tmpLocalPath;
          if (_stmt.isNull(_columnIndexOfLocalPath)) {
            _tmpLocalPath = null;
          } else {
            _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath);
          }
          final int _tmpState;
          _tmpState = (int) (_stmt.getLong(_columnIndexOfState));
          final String _tmpMovieParentId;
          if (_stmt.isNull(_columnIndexOfMovieParentId)) {
            _tmpMovieParentId = null;
          } else {
            _tmpMovieParentId = _stmt.getText(_columnIndexOfMovieParentId);
          }
          final Long _tmpM3U8TaskId;
          if (_stmt.isNull(_columnIndexOfM3U8TaskId)) {
            _tmpM3U8TaskId = null;
          } else {
            _tmpM3U8TaskId = _stmt.getLong(_columnIndexOfM3U8TaskId);
          }
          final Long _tmpLanguageId;
          if (_stmt.isNull(_columnIndexOfLanguageId)) {
            _tmpLanguageId = null;
          } else {
            _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId);
          }
          final Long _tmpGroupTaskId;
          if (_stmt.isNull(_columnIndexOfGroupTaskId)) {
            _tmpGroupTaskId = null;
          } else {
            _tmpGroupTaskId = _stmt.getLong(_columnIndexOfGroupTaskId);
          }
          final String _tmpAbbreviate;
          if (_stmt.isNull(_columnIndexOfAbbreviate)) {
            _tmpAbbreviate = null;
          } else {
            _tmpAbbreviate = _stmt.getText(_columnIndexOfAbbreviate);
          }
          final Integer _tmp_2;
          if (_stmt.isNull(_columnIndexOfIsDefault)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsDefault));
          }
          final Boolean _tmpIsDefault;
          if (_tmp_2 == null) {
            _tmpIsDefault = null;
          } else {
            _tmpIsDefault = _tmp_2 != 0;
          }
          final Integer _tmp_3;
          if (_stmt.isNull(_columnIndexOfExistIndividualVideo)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = (int) (_stmt.getLong(_columnIndexOfExistIndividualVideo));
          }
          final Boolean _tmpExistIndividualVideo;
          if (_tmp_3 == null) {
            _tmpExistIndividualVideo = null;
          } else {
            _tmpExistIndividualVideo = _tmp_3 != 0;
          }
          final String _tmpLanguageName;
          if (_stmt.isNull(_columnIndexOfLanguageName)) {
            _tmpLanguageName = null;
          } else {
            _tmpLanguageName = _stmt.getText(_columnIndexOfLanguageName);
          }
          final int _tmpProgressPosition;
          _tmpProgressPosition = (int) (_stmt.getLong(_columnIndexOfProgressPosition));
          final long _tmpPlayingPosition;
          _tmpPlayingPosition = _stmt.getLong(_columnIndexOfPlayingPosition);
          final String _tmpDownVideoUrl;
          if (_stmt.isNull(_columnIndexOfDownVideoUrl)) {
            _tmpDownVideoUrl = null;
          } else {
            _tmpDownVideoUrl = _stmt.getText(_columnIndexOfDownVideoUrl);
          }
          final Integer _tmp_4;
          if (_stmt.isNull(_columnIndexOfTitleHasEncode)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = (int) (_stmt.getLong(_columnIndexOfTitleHasEncode));
          }
          final Boolean _tmpTitleHasEncode;
          if (_tmp_4 == null) {
            _tmpTitleHasEncode = null;
          } else {
            _tmpTitleHasEncode = _tmp_4 != 0;
          }
          final String _tmpEpisodeName;
          if (_stmt.isNull(_columnIndexOfEpisodeName)) {
            _tmpEpisodeName = null;
          } else {
            _tmpEpisodeName = _stmt.getText(_columnIndexOfEpisodeName);
          }
          final Integer _tmpSeasonNumber;
          if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
            _tmpSeasonNumber = null;
          } else {
            _tmpSeasonNumber = (int) (_stmt.getLong(_columnIndexOfSeasonNumber));
          }
          final Integer _tmpMemberLevel;
          if (_stmt.isNull(_columnIndexOfMemberLevel)) {
            _tmpMemberLevel = null;
          } else {
            _tmpMemberLevel = (int) (_stmt.getLong(_columnIndexOfMemberLevel));
          }
          _result = new FilmEntity(_tmpUid,_tmpUserId,_tmpMovieId,_tmpType,_tmpTotal,_tmpDownloadPosition,_tmpTitle,_tmpPublishTime,_tmpTotalNumber,_tmpSize,_tmpDuration,_tmpCountries,_tmpTags,_tmpCoverHorizontalImage,_tmpCoverVerticalImage,_tmpResolution,_tmpSpeed,_tmpEpisodeId,_tmpNumber,_tmpTaskId,_tmpLocalFileName,_tmpLocalPath,_tmpState,_tmpMovieParentId,_tmpM3U8TaskId,_tmpLanguageId,_tmpGroupTaskId,_tmpAbbreviate,_tmpIsDefault,_tmpExistIndividualVideo,_tmpLanguageName,_tmpProgressPosition,_tmpPlayingPosition,_tmpDownVideoUrl,_tmpTitleHasEncode,_tmpEpisodeName,_tmpSeasonNumber,_tmpMemberLevel);
        } else {
          // No row matched the bound taskId.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  // Returns an empty list: this DAO names no type converters for the database to supply. It
  // reaches StringConverter through static calls instead.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
