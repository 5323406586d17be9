package tracking

import android.app.Activity
import android.os.Bundle

/** Reports the screens a user opens to Firebase Analytics as screen views. */
class FirebaseTracker private constructor() {

    fun trackScreen(activity: Activity, screenName: String) {
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        bundle.putString("screen_class", activity.javaClass.simpleName)
        AnalyticsProvider.getAnalytics().logEvent("screen_view", bundle)
    }

    companion object {
        private val tracker by lazy { FirebaseTracker() }

        @JvmStatic
        fun getInstance(): FirebaseTracker = tracker
    }
}
