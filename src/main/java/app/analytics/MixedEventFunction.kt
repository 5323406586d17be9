/*
 * Single function object that dispatches on branch to one of four unrelated jobs: filling
 * analytics params, reconciling an upload command with UploadState, forwarding a click, or
 * updating preferences. firstArg, secondArg and value are cast to the types the chosen branch
 * expects, so a mismatched combination throws ClassCastException when invoked. The result is Unit,
 * the new UploadState or null, depending on the branch.
 */
package app.analytics

import android.view.View
import androidx.datastore.preferences.core.MutablePreferences
import app.config.PreferenceHistoryStore
import com.nornelix.daqiandy.logupload.UploadCommand
import com.nornelix.daqiandy.logupload.UploadState
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Ej
import com.inmobi.media.Hd
import com.inmobi.media.Jg
import com.inmobi.media.tm_2
import com.inmobi.media.ub_2
import tracking.AnalyticsBundleBuilder
import kotlin.jvm.internal.Ref
import app.logupload.CommandAction

class MixedEventFunction(val firstArg: Any?, val secondArg: Any?, val branch: Int) : Function1<Any?, Any?> {

  // Preference update: stores the key, then records it in the store's history.
  constructor(store: PreferenceHistoryStore, key: String) : this(key, store, 7)

  override fun invoke(value: Any?): Any? {
    return when (branch) {
      0 -> run {
        val categoryId = firstArg as String?
        val movieId = secondArg as Long?
        value as AnalyticsBundleBuilder
        if (categoryId != null) {
          value.putParam("collection_id", categoryId)
        }
        if (movieId != null) {
          value.putParam("movie_id", "${movieId}")
        }
        Unit
      }
      1 -> run {
        val command = firstArg as UploadCommand
        val restoredFromCache = secondArg as Ref.BooleanRef
        value as UploadState
        val commandId = command.commandId
        // Completed ids are checked first, so a command that is both completed and active is
        // ignored. An active task with the same id is resumed, and anything else replaces it.
        val action = when {
          commandId in value.recentCompletedCommandIds -> CommandAction.IGNORE_COMPLETED
          value.activeTask?.command?.commandId == commandId -> CommandAction.RESUME_ACTIVE
          else -> CommandAction.REPLACE_ACTIVE
        }
        val updatedState = when (action) {
          CommandAction.IGNORE_COMPLETED -> value
          CommandAction.RESUME_ACTIVE, CommandAction.REPLACE_ACTIVE -> {
            // Only a replace sets restoredFromCache to true and returns a copy with pendingCommand
            // set; ignore and resume return the state unchanged.
            if (action == CommandAction.REPLACE_ACTIVE) {
              restoredFromCache.element = true
              value.copy(pendingCommand = command)
            } else {
              value
            }
          }
        }
        updatedState
      }
      6 -> run {
        (firstArg as View.OnClickListener).onClick(secondArg as View)
        Unit
      }
      else -> run {
        // This branch runs for any branch other than 0, 1 and 6, including the 7 that the
        // secondary constructor passes. LATEST_KEY is set before recordHistory sees the
        // preferences.
        val key = firstArg as String
        val store = secondArg as PreferenceHistoryStore
        value as MutablePreferences
        value[PreferenceHistoryStore.LATEST_KEY] = key
        store.recordHistory(value, key)
        null
      }
    }
  }
}
