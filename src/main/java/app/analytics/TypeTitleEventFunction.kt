/*
 * Writes Type, title and movie id into an AnalyticsBundleBuilder, with the field set chosen by
 * branch. Branches 0, 1, 2 and any value outside 0 to 4 share one path that passes Type through
 * ParamHelpers.put. Branch 3 adds fixed payment fields, and branch 4 writes the three fields as
 * plain strings.
 */
package app.analytics

import com.mbridge.msdk.advanced.signal.ParamHelpers
import tracking.AnalyticsBundleBuilder

class TypeTitleEventFunction(val type: Int, val title: String?, val movieId: kotlin.jvm.internal.Ref.ObjectRef<*>, val branch: Int) : Function1<AnalyticsBundleBuilder, Unit> {
  override fun invoke(bundle: AnalyticsBundleBuilder) {
    when (branch) {
      0 -> {
        ParamHelpers.put(bundle, "\$this\$logEvent", type, "Type")
        // On this path a null title is written as an empty string, whereas branches 3 and 4
        // stringify it to "null".
        bundle.putParam("title", title ?: "")
        bundle.putParam("movie_id", "${movieId.element}")
      }
      1 -> {
        ParamHelpers.put(bundle, "\$this\$logEvent", type, "Type")
        bundle.putParam("title", title ?: "")
        bundle.putParam("movie_id", "${movieId.element}")
      }
      2 -> {
        ParamHelpers.put(bundle, "\$this\$logEvent", type, "Type")
        bundle.putParam("title", title ?: "")
        bundle.putParam("movie_id", "${movieId.element}")
      }
      3 -> {
        bundle.putParam("Type", "${type}")
        bundle.putParam("title", "${title}")
        // In this branch payment_name and payment_id are constants, not values taken from the
        // constructor.
        bundle.putParam("payment_name", "DirectlyPay")
        bundle.putParam("payment_id", "1001")
        bundle.putParam("movie_id", "${movieId.element}")
      }
      4 -> {
        bundle.putParam("Type", "${type}")
        bundle.putParam("title", "${title}")
        bundle.putParam("movie_id", "${movieId.element}")
      }
      else -> {
        ParamHelpers.put(bundle, "\$this\$logEvent", type, "Type")
        bundle.putParam("title", title ?: "")
        bundle.putParam("movie_id", "${movieId.element}")
      }
    }
  }
}
