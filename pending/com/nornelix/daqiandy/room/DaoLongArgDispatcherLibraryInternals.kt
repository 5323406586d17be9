package com.nornelix.daqiandy.room

import tracking.AnalyticsBundleBuilder
import androidx.sqlite.SQLiteConnection
import com.arialyy.aria.core.download.DownloadReceiver
import com.nornelix.daqiandy.app.AppContextHelper
import com.inmobi.media.f3_2
import com.inmobi.media.r_2
import app.store.UserSession

/**
 * The kinds of DaoLongArgDispatcher that no app code builds: the DAOs' query bodies (0 to 14,
 * which the DAOs' own classes run inline) and the ad SDK's callback (any other code), moved out
 * of DaoLongArgDispatcher. This file stays out of the build.
 */
class DaoLongArgDispatcherLibraryInternals(
  val longArg: Long,
  val opCode: Int
) {
  fun invoke(p1: Any?): Any? = when (opCode) {
      // Opcodes 0 through 14 expect p1 to be an open SQLiteConnection and run one query with
      // longArg.
      0 -> FilmDownloadDailyAdDao_Impl.runFindByFilmId(longArg,  p1 as SQLiteConnection)
      1 -> FilmEntityDao_Impl.runGetFilmByM3u8Id(longArg,  p1 as SQLiteConnection)
      2 -> FilmEntityDao_Impl.runGetAll(longArg,  p1 as SQLiteConnection)
      3 -> FilmEntityDao_Impl.runQueryItem(longArg,  p1 as SQLiteConnection)
      4 -> FilmEntityDao_Impl.runGetLoadingAll(longArg,  p1 as SQLiteConnection)
      5 -> FilmEntityDao_Impl.runGetFilmByUid(longArg,  p1 as SQLiteConnection)
      6 -> FilmResolutionDailyChangeAdDao_Impl.queryByFilmId(longArg,  p1 as SQLiteConnection)
      7 -> LiveTvHistoryDao_Impl.runQuery(longArg,  p1 as SQLiteConnection)
      8 -> OrderDao_Impl.runDeleteByOrderId(longArg,  p1 as SQLiteConnection)
      9 -> OrderDao_Impl.runGetOrder(longArg,  p1 as SQLiteConnection)
      10 -> PlayerHistoryDao_Impl.runQueryAll(longArg,  p1 as SQLiteConnection)
      11 -> PlayerHistoryDao_Impl.runQueryLastBean(longArg,  p1 as SQLiteConnection)
      12 -> ShortPlayAdsHistoryDao_Impl.runQueryAll(longArg,  p1 as SQLiteConnection)
      13 -> VipFilmTimeEntityDao_Impl.queryVipFilmTimeEntityByMovie(longArg,  p1 as SQLiteConnection)
      14 -> VipFilmTimeEntityDao_Impl.queryVipFilmTimeEntityListByMovie(longArg,  p1 as SQLiteConnection)
      else -> r_2.a(longArg,  p1 as f3_2)
    }
}
