package push

import tracking.AnalyticsProvider

/** The push side's user: the signed-in user's id goes with what Firebase records for this device. */
class FCMManager private constructor() {

    fun setUserId(userId: String) {
        AnalyticsProvider.get().setUserId(userId)
    }

    companion object {
        private val shared by lazy { FCMManager() }

        @JvmStatic
        fun getInstance(): FCMManager = shared
    }
}
