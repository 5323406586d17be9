package app.ads.events

/** Hears a self-operated ad: its start, a click, the reward, its close and an error. */
interface AdEventListener {
    fun onReward()

    fun onClose(isReward: Boolean)

    fun onClick()

    fun onStarted()

    fun onError(errorMsg: String?)
}
