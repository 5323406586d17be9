package tracking

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Hands out Firebase Analytics for the default Firebase app, which the application initializes at
 * start. Events go out with FirebaseAnalytics.logEvent(name, bundle).
 */
object AnalyticsProvider {

    @JvmStatic
    fun getAnalytics(): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)

    @JvmStatic
    fun firebase() = getAnalytics()

    @JvmStatic
    fun firebaseAnalytics() = getAnalytics()

    @JvmStatic
    fun getFirebaseAnalytics() = getAnalytics()

    @JvmStatic
    fun provide() = getAnalytics()

    @JvmStatic
    fun get() = getAnalytics()

    @JvmStatic
    fun getInstance() = getAnalytics()

    @JvmStatic
    fun instance() = getAnalytics()
}
