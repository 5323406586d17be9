package app.util3

/** Whether the first-start guides (the app-language choice among them) have been shown in this process. */
class GuideManager private constructor() {
    @Volatile
    var guidesShown = false
        private set

    fun addGuidesShown(shown: Boolean) {
        guidesShown = shown
    }

    companion object {
        private val manager by lazy { GuideManager() }

        @JvmStatic
        fun getInstance(): GuideManager = manager
    }
}
