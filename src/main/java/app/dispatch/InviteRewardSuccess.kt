package app.dispatch

/** A notice of a reward that is shown on screen; update redraws it with its current state. */
abstract class InviteRewardSuccess {
    abstract fun update()
}
