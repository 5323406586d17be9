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
 * The branches of MixedEventFunction that only the ad SDK's own code builds: its native ad
 * callbacks (2 to 5). This file stays out of the build.
 */
class MixedEventFunctionLibraryInternals(val firstArg: Any?, val secondArg: Any?, val branch: Int) {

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
      else -> null
    }
  }
}
