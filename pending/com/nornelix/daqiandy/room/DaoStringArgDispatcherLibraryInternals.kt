package com.nornelix.daqiandy.room

import androidx.sqlite.SQLiteConnection
import com.arialyy.aria.core.download.DownloadReceiver
import com.arialyy.aria.core.download.m3u8.M3U8VodOption
import com.nornelix.daqiandy.download.DownloadService

/**
 * The kinds of DaoStringArgDispatcher that no app code builds: the DAOs' query bodies (0 to 6,
 * which the DAOs' own classes run inline), moved out of DaoStringArgDispatcher. This file stays
 * out of the build.
 */
class DaoStringArgDispatcherLibraryInternals(
  val longArg: Long,
  val payload: Any?,
  val opCode: Int
) {
  fun invoke(p1: Any?): Any? = when (opCode) {
      0 -> FilmEntityDao_Impl.runQueryEpisode(longArg,  payload as String, p1 as SQLiteConnection)
      1 -> FilmEntityDao_Impl.runQueryFinished(longArg,  payload as String, p1 as SQLiteConnection)
      2 -> FilmEntityDao_Impl.runQueryFilmForIdAll(longArg,  payload as String, p1 as SQLiteConnection)
      3 -> FilmEntityDao_Impl.runQuery(longArg,  payload as String, p1 as SQLiteConnection)
      4 -> FilmEntityDao_Impl.runQueryFilmForIdAllOrderBy(longArg,  payload as String, p1 as SQLiteConnection)
      5 -> FilmSeasonHistoryEntityDao_Impl.queryByUserAndMovie(longArg,  payload as String, p1 as SQLiteConnection)
      6 -> SubtitleEntityDao_Impl.queryFilmAll(longArg,  payload as String, p1 as SQLiteConnection)
    }
}
