package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.lifecycle.Observer
import app.analytics.MovieDataEvent

/**
 * The detail tab's bus events, by kind: 0 the film handed over under the tab's data key, 1 an
 * unlock outcome and 2 a buy status (both redraw the film so its episodes show the new state),
 * 3 the share flow closing the open season sheet.
 */
class FilmDetailObserver(private val fragment: FilmDetailFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (value as? MovieDataEvent)?.let { fragment.bindMovie(it.getData()) }
            1, 2 -> fragment.movie?.let { fragment.bindMovie(it) }
            else -> fragment.shareDialog?.dismissAllowingStateLoss()
        }
    }
}
