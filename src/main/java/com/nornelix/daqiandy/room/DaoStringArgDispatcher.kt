/*
 * Stops the download task with id longArg on the receiver it is invoked with. It uses the M3U8 VOD
 * option held by a DownloadService payload. Every opCode takes the same path, because the when has
 * only an else branch.
 */
package com.nornelix.daqiandy.room

import androidx.sqlite.SQLiteConnection
import com.arialyy.aria.core.download.DownloadReceiver
import com.arialyy.aria.core.download.m3u8.M3U8VodOption
import com.nornelix.daqiandy.download.DownloadService

// Shared callback that picks its action by opCode, using the captured long argument and payload.
class DaoStringArgDispatcher(
  val longArg: Long,
  val payload: Any?,
  val opCode: Int
) : Function1<Any?, Any?> {
  /**
   * Reorders the arguments into the primary constructor.
   */
  public constructor(payload: String, longArg: Long, opCode: Int) : this(longArg, payload,
      opCode)

  public override operator fun invoke(p1: Any?): Any? = when (opCode) {
      else -> (payload as DownloadService).run {
        (p1 as DownloadReceiver).load(longArg).m3u8VodOption(libraryLiveData ?: M3U8VodOption().also {
          // Stores a new option on first use, so later calls reuse the same instance.
          libraryLiveData = it
        }).ignoreCheckPermissions().stop()
      }
    }
}
