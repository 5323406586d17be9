package app.adapter

// Unstarted, whole: the compiled-form lambdas of the app's Room DAOs (deletes, max ids, latest
// rows), of the upload diagnostics' field formatting and of the fake-app dialog event, with a few
// string and byte formatters. No app code constructs it (only DeviceUtilsLibraryInternals does),
// and its DAO modes read members that stand nowhere in the tree (the DAO implementations run their
// queries themselves); ShortPlayViewModel posts the fake-app dialog event itself. It stays out of
// the build, unchanged.

import com.arialyy.aria.core.download.DownloadReceiver
import com.nornelix.daqiandy.log.LogEventUploadDiagnostics
import com.nornelix.daqiandy.log.room.dao.LoggerDao_Impl
import com.nornelix.daqiandy.room.FilmDownloadDailyAdDao_Impl
import com.nornelix.daqiandy.room.FilmEntityDao_Impl
import com.nornelix.daqiandy.room.FilmResolutionDailyChangeAdDao_Impl
import com.nornelix.daqiandy.room.LiveTvHistoryDao_Impl
import com.nornelix.daqiandy.room.LocalPlayerVideoErrorDao_Impl
import com.nornelix.daqiandy.room.NetCacheDao_Impl
import com.nornelix.daqiandy.room.OrderDao_Impl
import com.nornelix.daqiandy.room.PlayerHistoryDao_Impl
import com.nornelix.daqiandy.room.SearchHistoryDao_Impl
import com.nornelix.daqiandy.member.VipFilmListenerBean
import com.jeremyliao.liveeventbus.LiveEventBus
import app.liveevent.FakeAppDialogEvent
import androidx.sqlite.SQLiteConnection as DbConnection
import androidx.sqlite.SQLiteStatement as DbStatement

/**
 * Dispatches on mode. Each mode casts p1 to its own type, so a mismatched argument throws
 * ClassCastException.
 */
class ReferenceDispatcher(val mode: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> (p1 as MatchResult).value.plus("\u200b")
            1 -> {
                p1 as Void?
                androidx.camera.lifecycle.f_2.b
            }
            2 -> (p1 as DbStatement).step()
            3 -> {
                p1 as Boolean
                Unit
            }
            4 -> {
                // Key and value must both be non-null Strings, otherwise the cast throws. For
                // example, the entry "a" to "1" yields "a=1".
                val entry = p1 as Map.Entry<*, *>
                "${entry.key as String}=${entry.value as String}"
            }

            // Formats a byte as two lowercase hex digits, read as unsigned. For example, 10 gives
            // "0a" and -1 gives "ff".
            5 -> "%02x".format(p1 as Byte)
            6 -> (p1 as DownloadReceiver).stopAllTask()
            7 -> LogEventUploadDiagnostics.hasValue(p1 as Pair<*, *>)
            8 -> LogEventUploadDiagnostics.formatField(p1 as Pair<*, *>)
            9 -> LogEventUploadDiagnostics.unwrapCause(p1 as Throwable)
            10 -> LoggerDao_Impl.runDeleteAll(p1 as DbConnection)
            11 -> LoggerDao_Impl.runMaxId(p1 as DbConnection)
            12 -> LoggerDao_Impl.runOldestEvent(p1 as DbConnection)

            13 -> (p1 as VipFilmListenerBean).listeners.isEmpty()
            14 -> FilmDownloadDailyAdDao_Impl.runQueryLatest(p1 as DbConnection)
            15 -> FilmEntityDao_Impl.runGetAllFilm(p1 as DbConnection)
            16 -> FilmResolutionDailyChangeAdDao_Impl.queryLatestEntity(p1 as DbConnection)
            17 -> LiveTvHistoryDao_Impl.runQueryList(p1 as DbConnection)
            18 -> LocalPlayerVideoErrorDao_Impl.runLoadAllEntities(p1 as DbConnection)
            19 -> LocalPlayerVideoErrorDao_Impl.runDeleteFilmAll(p1 as DbConnection)
            20 -> NetCacheDao_Impl.runDeleteAll(p1 as DbConnection)
            21 -> OrderDao_Impl.runDeleteAll(p1 as DbConnection)
            22 -> OrderDao_Impl.runMaxId(p1 as DbConnection)
            23 -> PlayerHistoryDao_Impl.runQueryUnLoginLastBean(p1 as DbConnection)
            24 -> SearchHistoryDao_Impl.runQueryAll(p1 as DbConnection)
            25 -> SearchHistoryDao_Impl.runDeleteAll(p1 as DbConnection)
            26 -> {
                (p1 as String?)?.takeIf { it.isNotEmpty() }?.let { LiveEventBus.get("fake_app_dialog").post(FakeAppDialogEvent(it)) }
                Unit
            }

            // Never returns a value. A null p1 throws NullPointerException, and any other value
            // throws ClassCastException.
            27 -> {
                when (p1) {
                    null -> throw NullPointerException()
                    else -> throw ClassCastException()
                }
            }

            // Mode 28 and every unlisted mode both trim a String argument.
            28 -> (p1 as String).trim()
            else -> (p1 as String).trim()
        }
    }
}
