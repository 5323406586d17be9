/*
 * Click handler for an ImageView in the film rank list. It opens the detail screen for its rank
 * entry through the adapter, using the adapter's own context.
 */
package app.adapter

import android.widget.ImageView
import com.nornelix.daqiandy.bean.FilmTagRankBean

class FilmTagClickAction(val rankBean: FilmTagRankBean?, val presenter: FilmRankAdapter, val mode: Int) : Function1<ImageView, Unit> {

    override fun invoke(p1: ImageView) {
        // A null rankBean makes the click do nothing. Modes 0, 1 and any other value all take this
        // same path.
        when (mode) {
            0 -> {
                rankBean?.let {
                    presenter.openFilmDetail(presenter.context, rankBean)
                }
            }

            1 -> {
                rankBean?.let {
                    presenter.openFilmDetail(presenter.context, rankBean)
                }
            }

            else -> {
                rankBean?.let {
                    presenter.openFilmDetail(presenter.context, rankBean)
                }
            }
        }
    }
}
