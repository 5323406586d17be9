package adholder

/** The show manager's own hold on a third-party ad while it plays. */
interface AdHolder {
    fun onStart()

    fun onReward()

    fun onClose(isComplete: Boolean)

    fun onError(errorMsg: String?)

    fun onClick()
}
