package app.bottomsheet

import com.nornelix.daqiandy.bean.MatchSeriesBean

/**
 * Told which series (or season, shown as a series) the user picked in BottomSelectListFragment.
 */
interface CompletionListener {
    fun onSeriesSelected(item: MatchSeriesBean)
}
