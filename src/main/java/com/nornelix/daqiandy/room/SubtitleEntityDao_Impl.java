/*
 * Stores, reads and deletes SubtitleEntity rows in a Room database: single and list inserts,
 * deletion by uid, and lookups of one user's subtitles for a whole movie or for one episode. Each
 * public method passes a lambda to DBUtil.performSuspending or performBlocking, which runs it on a
 * database connection. Writes pass the flags (false, true), asking for a writable connection
 * inside a transaction; reads pass (true, false), asking for a read-only connection without one.
 * The two adapters built in the constructor hold the insert and delete SQL and their binding. Both
 * query helpers share the same row-to-entity mapping.
 */
package com.nornelix.daqiandy.room;

import kotlin.Unit;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;

import com.nornelix.daqiandy.room.entity.SubtitleEntity;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.Continuation;

/**
 * Holds no state beyond the database and two statement adapters, all fixed at construction.
 */
public final class SubtitleEntityDao_Impl implements SubtitleEntityDao {
  private final RoomDatabase __db;

  /**
   * Insert adapter whose bind order must match the column list in its SQL.
   */
  private final androidx.room.EntityInsertAdapter __insertAdapterOfSubtitleEntity;

  private final androidx.room.EntityDeleteOrUpdateAdapter __deleteAdapterOfSubtitleEntity;

  public SubtitleEntityDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfSubtitleEntity = new EntityInsertAdapter<SubtitleEntity>() {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an entity with uid 0 as NULL for the key, so SQLite can assign one
        // when uid is the integer primary key; uid 7 is inserted as 7. OR ABORT makes a
        // conflicting row fail the statement with an exception.
        return "INSERT OR ABORT INTO `SubtitleEntity` (`uid`,`userId`,`movieId`,`episodeId`,`groupTaskId`,`abbreviate`,`languageId`,`title`,`url`,`isSelected`,`isAI`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SQLiteStatement statement,
          final SubtitleEntity entity) {
        // Placeholder indexes 1 to 11 follow the column order above; uid and userId are primitives
        // and are bound directly.
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getUserId());
        // Each nullable field is bound as SQL NULL when absent, never as a default value.
        if (entity.getMovieId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getMovieId());
        }
        if (entity.getEpisodeId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getEpisodeId());
        }
        if (entity.getGroupTaskId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getGroupTaskId());
        }
        if (entity.getAbbreviate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getAbbreviate());
        }
        if (entity.getLanguageId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getLanguageId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getTitle());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getUrl());
        }
        // The Boolean is stored as an integer: true becomes 1, false 0, and null stays NULL.
        final Integer _tmp;
        if (entity.isSelected() == null) {
          _tmp = null;
        } else {
          _tmp = entity.isSelected() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmp);
        }
        // isAI is already an integer, so it is bound unchanged.
        if (entity.isAI() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.isAI());
        }
      }
    };
    // Deletes match on uid alone; the other fields of the passed entity are not read.
    this.__deleteAdapterOfSubtitleEntity = new EntityDeleteOrUpdateAdapter<SubtitleEntity>() {
      @Override
      public String createQuery() {
        return "DELETE FROM `SubtitleEntity` WHERE `uid` = ?";
      }

      @Override
      public void bind(final SQLiteStatement statement,
          final SubtitleEntity entity) {
        statement.bindLong(1, entity.getUid());
      }
    };
  }

  @Override
  public Object insert(final SubtitleEntity entity, final Continuation<? super Long> $completion) {
    // A null entity fails here, before any connection is taken.
    Objects.requireNonNull(entity);
    // Completes with the row id that insertInTransaction returns for the new row.
    return DBUtil.performSuspending(__db, false, true, _connection -> insertInTransaction(entity, _connection), $completion);
  }

  @Override
  public void insertList(final List<SubtitleEntity> lists) {
    Objects.requireNonNull(lists);
    // Blocks the calling thread until done. All rows share one transaction, so if any row aborts,
    // none of the list is kept.
    DBUtil.performBlocking(__db, false, true,
            _connection -> insertListInTransaction(lists, _connection));
  }

  @Override
  public Object deleteSubtitles(final List<SubtitleEntity> subtitleList,
      final Continuation<? super Unit> $completion) {
    Objects.requireNonNull(subtitleList);
    // The whole list is deleted in one transaction; the continuation gets Unit when done.
    return DBUtil.performSuspending(__db, false, true, _connection -> deleteSubtitlesInTransaction(subtitleList, _connection), $completion);
  }

  @Override
  public Object getFilmAll(final long userId, final String movieId,
      final Continuation<? super List<SubtitleEntity>> $completion) {
    // Matches on user and movie only, so every episode's subtitles for that movie are returned.
    return DBUtil.performSuspending(__db, true, false, _connection -> queryFilmAllInTransaction(userId, movieId, _connection), $completion);
  }

  @Override
  public Object getEpisodeSubtitles(final long userId, final String movieId,
      final String episodeId, final Continuation<? super List<SubtitleEntity>> $completion) {
    return DBUtil.performSuspending(__db, true, false, _connection -> queryEpisodeSubtitlesInTransaction(userId, movieId, episodeId, _connection), $completion);
  }

  private Unit deleteSubtitlesInTransaction(final List<SubtitleEntity> subtitleList,
      final SQLiteConnection _connection) {
    // Runs the uid delete once per entity; an empty list deletes nothing, and a uid with no row
    // affects zero rows without error.
    __deleteAdapterOfSubtitleEntity.handleMultiple(_connection, subtitleList);
    return Unit.INSTANCE;
  }

  private static List<SubtitleEntity> queryEpisodeSubtitlesInTransaction(final long userId,
      final String movieId, final String episodeId, final SQLiteConnection _connection) {
    // Under SQL rules NULL = NULL is not true, so a null movieId or episodeId matches no rows and
    // the result is an empty list.
    final String _sql = "SELECT * FROM SubtitleEntity where userId=? and movieId=? and episodeId=?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, userId);
      _argIndex = 2;
      if (movieId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, movieId);
      }
      _argIndex = 3;
      if (episodeId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, episodeId);
      }
      // Column positions are looked up once, before the loop; a missing column throws instead of
      // returning partial data.
      final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
      final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeId");
      final int _columnIndexOfGroupTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupTaskId");
      final int _columnIndexOfAbbreviate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "abbreviate");
      final int _columnIndexOfLanguageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageId");
      final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
      final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
      final int _columnIndexOfIsSelected = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSelected");
      final int _columnIndexOfIsAI = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAI");
      // Stays empty when no row matches, so callers get an empty list, not null.
      final List<SubtitleEntity> _result = new ArrayList<SubtitleEntity>();
      // step() moves to the next row and returns false after the last one, ending the loop.
      while (_stmt.step()) {
        final SubtitleEntity _item;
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
        final String _tmpEpisodeId;
        if (_stmt.isNull(_columnIndexOfEpisodeId)) {
          _tmpEpisodeId = null;
        } else {
          _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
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
        final Long _tmpLanguageId;
        if (_stmt.isNull(_columnIndexOfLanguageId)) {
          _tmpLanguageId = null;
        } else {
          _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId);
        }
        final String _tmpTitle;
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle);
        }
        final String _tmpUrl;
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl);
        }
        // Turns the stored integer back into a Boolean: 0 gives false, any other value true (2
        // gives true), and NULL gives null.
        final Boolean _tmpIsSelected;
        final Integer _tmp;
        if (_stmt.isNull(_columnIndexOfIsSelected)) {
          _tmp = null;
        } else {
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSelected));
        }
        if (_tmp == null) {
          _tmpIsSelected = null;
        } else {
          _tmpIsSelected = _tmp != 0;
        }
        // isAI is read back as an Integer with no Boolean conversion, mirroring how it was bound.
        final Integer _tmpIsAI;
        if (_stmt.isNull(_columnIndexOfIsAI)) {
          _tmpIsAI = null;
        } else {
          _tmpIsAI = (int) (_stmt.getLong(_columnIndexOfIsAI));
        }
        // The argument order must match the SubtitleEntity constructor; swapping the two Long or
        // String arguments would compile but mix up fields.
        _item = new SubtitleEntity(_tmpUid,_tmpUserId,_tmpMovieId,_tmpEpisodeId,_tmpGroupTaskId,_tmpAbbreviate,_tmpLanguageId,_tmpTitle,_tmpUrl,_tmpIsSelected,_tmpIsAI);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the statement even when binding, a column lookup or mapping
      // throws.
      _stmt.close();
    }
  }

  private static List<SubtitleEntity> queryFilmAllInTransaction(final long userId,
      final String movieId, final SQLiteConnection _connection) {
    // Uses the same mapping as the episode query but without the episode filter, so rows with any
    // episodeId, NULL included, are returned.
    final String _sql = "SELECT * FROM SubtitleEntity where userId=? and movieId=?";
    final SQLiteStatement _stmt = _connection.prepare(_sql);
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, userId);
      _argIndex = 2;
      if (movieId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindText(_argIndex, movieId);
      }
      final int _columnIndexOfUid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uid");
      final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
      final int _columnIndexOfMovieId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "movieId");
      final int _columnIndexOfEpisodeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episodeId");
      final int _columnIndexOfGroupTaskId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupTaskId");
      final int _columnIndexOfAbbreviate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "abbreviate");
      final int _columnIndexOfLanguageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "languageId");
      final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
      final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
      final int _columnIndexOfIsSelected = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSelected");
      final int _columnIndexOfIsAI = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isAI");
      final List<SubtitleEntity> _result = new ArrayList<SubtitleEntity>();
      while (_stmt.step()) {
        final SubtitleEntity _item;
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
        final String _tmpEpisodeId;
        if (_stmt.isNull(_columnIndexOfEpisodeId)) {
          _tmpEpisodeId = null;
        } else {
          _tmpEpisodeId = _stmt.getText(_columnIndexOfEpisodeId);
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
        final Long _tmpLanguageId;
        if (_stmt.isNull(_columnIndexOfLanguageId)) {
          _tmpLanguageId = null;
        } else {
          _tmpLanguageId = _stmt.getLong(_columnIndexOfLanguageId);
        }
        final String _tmpTitle;
        if (_stmt.isNull(_columnIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _stmt.getText(_columnIndexOfTitle);
        }
        final String _tmpUrl;
        if (_stmt.isNull(_columnIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _stmt.getText(_columnIndexOfUrl);
        }
        final Boolean _tmpIsSelected;
        final Integer _tmp;
        if (_stmt.isNull(_columnIndexOfIsSelected)) {
          _tmp = null;
        } else {
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSelected));
        }
        if (_tmp == null) {
          _tmpIsSelected = null;
        } else {
          _tmpIsSelected = _tmp != 0;
        }
        final Integer _tmpIsAI;
        if (_stmt.isNull(_columnIndexOfIsAI)) {
          _tmpIsAI = null;
        } else {
          _tmpIsAI = (int) (_stmt.getLong(_columnIndexOfIsAI));
        }
        _item = new SubtitleEntity(_tmpUid,_tmpUserId,_tmpMovieId,_tmpEpisodeId,_tmpGroupTaskId,_tmpAbbreviate,_tmpLanguageId,_tmpTitle,_tmpUrl,_tmpIsSelected,_tmpIsAI);
        _result.add(_item);
      }
      return _result;
    } finally {
      _stmt.close();
    }
  }

  private Long insertInTransaction(final SubtitleEntity entity, final SQLiteConnection _connection) {
    // Returns the row id SQLite assigned to the inserted row, which is the value the suspending
    // insert delivers.
    return __insertAdapterOfSubtitleEntity.insertAndReturnId(_connection, entity);
  }

  /** The single insert as Room's statement lambda runs it, for a holder of the DAO. */
  public static Long insertSubtitle(final SubtitleEntityDao_Impl impl, final SubtitleEntity entity,
      final SQLiteConnection _connection) {
    // Gives code outside the class, holding a DAO instance, the same single insert on a connection
    // it supplies.
    return impl.insertInTransaction(entity, _connection);
  }

  private Object insertListInTransaction(final List<SubtitleEntity> lists,
      final SQLiteConnection _connection) {
    // Writes each row through the same insert adapter; no ids are returned, so the lambda yields
    // null.
    __insertAdapterOfSubtitleEntity.insert(_connection, lists);
    return null;
  }

  /**
   * Room needs no type converters for this DAO, as every field maps to a plain column type.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
