/*
 * Turns player callbacks for one highlight clip into a clip load launched on the view model of the
 * adapter fragment's target. Both the mobile-data confirmation and a seek end in onSeek, which
 * does nothing while the adapter has no fragment.
 */
package app.adapter

import app.analytics.EventTracker
import com.nornelix.daqiandy.bean.MovieResult
import com.nornelix.daqiandy.ui.filmdetail.fragment.NoOpCoroutine
import com.nornelix.daqiandy.ui.filmdetail.fragment.NoopSuspendThree
import com.nornelix.daqiandy.ui.filmdetail.fragment.TitbitPlayLoader
import com.nornelix.daqiandy.widgets.player.HighlightPlayer
import com.nornelix.daqiandy.widgets.player.PlayerOptions

class TitbitSeekHandler(
    val titbitsAdapter: HighlightAdapter,
    val player: HighlightPlayer,
    val titbit: MovieResult.TitbitBean
) : PlayerOptions {
    /** The film the clip belongs to, while the adapter's fragment is attached. */
    val movieId: Long?
        get() = titbitsAdapter.fragment?.target?.movieId

    /** Playing over mobile data was chosen: the prompt is not shown again and the clip goes on. */
    override fun onNoWifiPlay() {
        player.markPlayerWifiTipDialogShowed()
        // Resumes through onSeek at the position the player was at while playing.
        onSeek(player.currentPositionWhenPlaying)
    }

    /**
     * Logs the detail event with status 11, then launches a TitbitPlayLoader for this clip at the
     * given seconds. The local movieId read here shadows the property above.
     */
    override fun onSeek(seconds: Long) {
        titbitsAdapter.fragment?.run {
            EventTracker.logDetailMainEvent(status = 11)
            val titbitsFragment = this.target
            val viewModel = titbitsFragment.viewModel
            val movieId = titbitsFragment.movieId
            viewModel.launch(
                TitbitPlayLoader(
                    viewModel,
                    movieId,
                    this@TitbitSeekHandler.titbit,
                    seconds,
                    this@TitbitSeekHandler.player
                )::invoke,
                NoopSuspendThree()::invoke,
                NoOpCoroutine()::invoke
            )
        }
    }
}
