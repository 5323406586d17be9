package com.nornelix.daqiandy.ui.filmdetail

/**
 * The reduce-time check's answer for a film whose buy status is [status] (not bought): handled by
 * ReduceTimeStateHandler's mode 0, which hides the buy entries once the time was reduced.
 */
class BuyStatusCallback(status: Int?, activity: VideoContentActivity) : (Boolean) -> Unit {
    private val handler = ReduceTimeStateHandler(activity, status, 0)

    override fun invoke(reduced: Boolean) {
        handler.invoke(reduced)
    }
}
