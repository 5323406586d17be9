package launcher

import android.content.Context

/**
 * Opens the purchase page for an operation (activity) popup: the popup's entrance, its
 * change-of-mind image, its id and the chosen period go to the page through [ActivityLauncher].
 */
object PremiumPurchaseLauncher {
    @JvmStatic
    fun start(
        context: Context,
        filmId: Long? = null,
        entrance: Int = 1,
        retainImage: String? = null,
        activityId: String? = null,
        activityPeriod: Int? = null,
    ) = ActivityLauncher.startPremiumPurchase(
        context,
        from = entrance,
        movieId = filmId,
        retainImage = retainImage,
        activityId = activityId,
        selectMonth = activityPeriod,
    )
}
