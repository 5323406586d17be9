package tracking

import com.google.firebase.analytics.FirebaseAnalytics
import com.nornelix.daqiandy.app.DqApplication

/**
 * Hands out Firebase Analytics for the application; the SDK initializer asks for it before the
 * application has started the default Firebase app. Events go out with
 * FirebaseAnalytics.logEvent(name, bundle).
 */
object AnalyticsProvider {

    @JvmStatic
    fun getAnalytics(): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(DqApplication.getContext())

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
