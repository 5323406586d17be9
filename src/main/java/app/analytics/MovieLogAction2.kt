/*
 * Serves as the parameter block for an analytics event about a movie. invoke adds guest_id and
 * movie_id to the builder, plus uid when UserSession.getCurrentUser() returns a user, and kind
 * picks the form. Kinds 0, 1, 5 and 6 share one form, kinds 2, 3 and 4 share another, and any
 * other kind goes to ParamHelpers.putLong.
 */
package app.analytics

import tracking.AnalyticsBundleBuilder
import app.store.UserSession
import com.nornelix.daqiandy.app.AppContextHelper
import com.mbridge.msdk.advanced.signal.ParamHelpers

/**
 * As a function type, an instance can be passed wherever a builder block is expected, and kind and
 * movieId stay fixed for its lifetime.
 */
class MovieLogAction2(@JvmField val kind: Int, @JvmField val movieId: Long?) : (AnalyticsBundleBuilder) -> Unit {
    override fun invoke(builder: AnalyticsBundleBuilder) {
        when (kind) {
            0 -> {
                builder.param("guest_id", AppContextHelper.getApp().getGuid().toString())
                // A null movieId still adds movie_id, as the string "null", because
                // Any?.toString() never returns null.
                builder.param("movie_id", movieId.toString())
                (UserSession.getCurrentUser())?.let { builder.param("uid", it.uid.toString()) }
            }
            1 -> {
                builder.param("guest_id", AppContextHelper.getApp().getGuid().toString())
                builder.param("movie_id", movieId.toString())
                (UserSession.getCurrentUser())?.let { builder.param("uid", it.uid.toString()) }
            }
            2 -> {
                // Here a null movieId leaves movie_id out entirely, and guest_id below gets
                // getGuid()'s value without toString().
                movieId?.let { builder.param("movie_id", it.toString()) }
                builder.param("guest_id", AppContextHelper.getApp().getGuid())
                (UserSession.getCurrentUser())?.let { builder.param("uid", it.uid.toString()) }
            }
            3 -> {
                movieId?.let { builder.param("movie_id", it.toString()) }
                builder.param("guest_id", AppContextHelper.getApp().getGuid())
                (UserSession.getCurrentUser())?.let { builder.param("uid", it.uid.toString()) }
            }
            4 -> {
                movieId?.let { builder.param("movie_id", it.toString()) }
                builder.param("guest_id", AppContextHelper.getApp().getGuid())
                (UserSession.getCurrentUser())?.let { builder.param("uid", it.uid.toString()) }
            }
            5 -> {
                builder.param("guest_id", AppContextHelper.getApp().getGuid().toString())
                builder.param("movie_id", movieId.toString())
                (UserSession.getCurrentUser())?.let { builder.param("uid", it.uid.toString()) }
            }
            6 -> {
                builder.param("guest_id", AppContextHelper.getApp().getGuid().toString())
                builder.param("movie_id", movieId.toString())
                (UserSession.getCurrentUser())?.let { builder.param("uid", it.uid.toString()) }
            }
            else -> ParamHelpers.putLong(builder, "\$this\$logEvent", movieId, "movie_id")
        }
    }
}
