/*
 * Writes the guest id and, when present, the movie's uid into an AnalyticsBundleBuilder; both
 * branches do the same.
 */
package app.analytics

import com.nornelix.daqiandy.bean.PendingContentLangEvent
import tracking.AnalyticsBundleBuilder

class GuestUidEventFunction(
    val guestUid: String,
    val movieDetail: PendingContentLangEvent,
    val branch: Int
) : Function1<AnalyticsBundleBuilder, Unit> {
    override fun invoke(bundle: AnalyticsBundleBuilder) {
        when (branch) {
            0 -> {
                bundle.putParam("guest_id", guestUid)
                // uid is converted with toLong before being stringified; when uid is null the key
                // is left out.
                movieDetail.uid?.let {
                    bundle.putParam("uid", "${it.toLong()}")
                }
            }
            else -> {
                bundle.putParam("guest_id", guestUid)
                movieDetail.uid?.let {
                    bundle.putParam("uid", "${it.toLong()}")
                }
            }
        }
    }
}
