package androidx.fragment.app

import android.view.View
import android.view.animation.Animation
import com.nornelix.daqiandy.widgets.player.BarVisibilityState
import com.nornelix.daqiandy.widgets.player.BasePlayer

/**
 * Follows one show or hide animation of a player control bar: while it runs the bar is marked
 * showing or hiding in the player's state map; at its end the bar takes its final visibility and
 * state, then the action runs.
 */
class BarAnimationListener(
    private val player: BasePlayer,
    private val view: View,
    private val targetState: BarVisibilityState,
    private val action: (() -> Unit)?
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        player.stateMap[view.id] =
            if (targetState == BarVisibilityState.STATE_SHOW) BarVisibilityState.STATE_SHOWING
            else BarVisibilityState.STATE_HIDING
    }

    override fun onAnimationEnd(animation: Animation) {
        view.visibility = if (targetState == BarVisibilityState.STATE_SHOW) View.VISIBLE else View.INVISIBLE
        player.stateMap[view.id] = targetState
        action?.invoke()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
