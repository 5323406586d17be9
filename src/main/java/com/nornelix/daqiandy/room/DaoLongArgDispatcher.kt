/*
 * Holds a captured long id and an opCode, and acts on the argument it is invoked with according to
 * that code. Codes 15 to 18 cancel the download group whose id is longArg, if that group's task
 * exists. Codes 19 to 22 add tracking params for movie longArg.
 */
package com.nornelix.daqiandy.room

import tracking.AnalyticsBundleBuilder
import androidx.sqlite.SQLiteConnection
import com.arialyy.aria.core.download.DownloadReceiver
import com.nornelix.daqiandy.app.AppContextHelper
import app.store.UserSession

// Shared callback that picks its action by opCode, using the captured long argument.
class DaoLongArgDispatcher(
  val longArg: Long,
  val opCode: Int
) : Function1<Any?, Any?> {
  /**
   * Codes 15 to 22 cast p1 to the type their branch expects, so an argument of the wrong type
   * throws ClassCastException. Any other code returns null without reading p1.
   */
  public override operator fun invoke(p1: Any?): Any? = when (opCode) {
      // Cancels only when the group task exists. Codes 15 and 18 call cancel() with no argument,
      // while 16 and 17 pass true. The if has no else, so the branch yields Unit.
      15 -> (p1 as DownloadReceiver).run {
        if (loadGroup(longArg).taskExists()) {
          loadGroup(longArg).cancel()
        }
      }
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
      // Sets guest_id from the app guid and movie_id from longArg as decimal text, so 42L gives
      // "42". It sets uid only when UserSession.currentUser is non-null.
      19 -> (p1 as AnalyticsBundleBuilder).run {
        this.param("guest_id", AppContextHelper.app.getGuid().toString())
        this.param("movie_id", longArg.toString())
        UserSession.currentUser?.let {
          this.param("uid", it.uid.toString())
        }
        // Makes the branch return Unit rather than the result of the let.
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
      else -> null
    }
}
