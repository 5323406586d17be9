package com.nornelix.daqiandy.room

import tracking.AnalyticsBundleBuilder
import androidx.sqlite.SQLiteConnection
import com.arialyy.aria.core.download.DownloadReceiver
import com.nornelix.daqiandy.app.AppContextHelper
import com.inmobi.media.f3_2
import com.inmobi.media.r_2
import app.store.UserSession

// Shared callback that picks its action by opCode, using the captured long argument.
class DaoLongArgDispatcher(
  val longArg: Long,
  val opCode: Int
) : Function1<Any?, Any?> {
  /**
   * opCode fixes the runtime type p1 must have. A wrong type throws ClassCastException.
   */
  public override operator fun invoke(p1: Any?): Any? = when (opCode) {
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
      // Cancels only when the group task exists, so an unknown id does nothing.
      15 -> (p1 as DownloadReceiver).run {
        if (loadGroup(longArg).taskExists()) {
          loadGroup(longArg).cancel()
        }
      }
      // Same as 15 except that it passes true to cancel.
      16 -> (p1 as DownloadReceiver).run {
        if (loadGroup(longArg).taskExists()) {
          loadGroup(longArg).cancel(true)
        }
      }
      17 -> (p1 as DownloadReceiver).run {
        if (loadGroup(longArg).taskExists()) {
          loadGroup(longArg).cancel(true)
        }
      }
      18 -> (p1 as DownloadReceiver).run {
        if (loadGroup(longArg).taskExists()) {
          loadGroup(longArg).cancel()
        }
      }
      // Adds guest_id and movie_id. uid is added only when a user is signed in.
      19 -> (p1 as AnalyticsBundleBuilder).run {
        this.param("guest_id", AppContextHelper.app.getGuid().toString())
        this.param("movie_id", longArg.toString())
        UserSession.currentUser?.let {
          this.param("uid", it.uid.toString())
        }
        // Unit is returned explicitly so the result does not depend on whether the let block ran.
        Unit
      }
      20 -> (p1 as AnalyticsBundleBuilder).run {
        this.param("guest_id", AppContextHelper.app.getGuid().toString())
        this.param("movie_id", longArg.toString())
        UserSession.currentUser?.let {
          this.param("uid", it.uid.toString())
        }
        Unit
      }
      21 -> (p1 as AnalyticsBundleBuilder).run {
        this.param("guest_id", AppContextHelper.app.getGuid().toString())
        this.param("movie_id", longArg.toString())
        UserSession.currentUser?.let {
          this.param("uid", it.uid.toString())
        }
        Unit
      }
      22 -> (p1 as AnalyticsBundleBuilder).run {
        this.param("guest_id", AppContextHelper.app.getGuid().toString())
        this.param("movie_id", longArg.toString())
        UserSession.currentUser?.let {
          this.param("uid", it.uid.toString())
        }
        Unit
      }
      else -> r_2.a(longArg,  p1 as f3_2)
    }
}
