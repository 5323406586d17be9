package app.analytics

import android.view.View
import androidx.datastore.preferences.core.MutablePreferences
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
import app.config.PreferenceHistoryStore
import kotlin.jvm.internal.Ref
import app.logupload.CommandAction

/**
 * The branches of MixedEventFunction that no app code builds: the ad SDK's native ad callbacks
 * (2 to 5), a plain click (6) and the preference history update (7 and any other), with the
 * constructor that built the last. This file stays out of the build.
 */
class MixedEventFunctionLibraryInternals(val firstArg: Any?, val secondArg: Any?, val branch: Int) {

  // Preference update: stores the key, then records it in the store's history.
  constructor(store: PreferenceHistoryStore, key: String) : this(key, store, 7)

  fun invoke(value: Any?): Any? {
    return when (branch) {
      2 -> run {
        Hd.a(firstArg as Hd, secondArg as tm_2, value as InMobiNative)
      }
      3 -> run {
        Hd.a(firstArg as Hd, secondArg as InMobiAdRequestStatus, value as InMobiNative)
      }
      4 -> run {
        Hd.a(firstArg as Hd, secondArg as AdMetaInfo, value as InMobiNative)
      }
      5 -> run {
        ub_2.a(firstArg as ub_2, secondArg as Jg, value as Ej)
      }
      6 -> run {
        (firstArg as View.OnClickListener).onClick(secondArg as View)
        Unit
      }
      else -> run {
        val key = firstArg as String
        val store = secondArg as PreferenceHistoryStore
        value as MutablePreferences
        // The latest key is set before recordHistory runs, so the history call already sees it;
        // this branch returns null.
        value[PreferenceHistoryStore.LATEST_KEY] = key
        store.recordHistory(value, key)
        null
      }
    }
  }
}
