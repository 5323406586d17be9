package app.adapter

import android.view.View
import navigation.NavHelper

/**
 * The home page's rank row (item type 100): a tap opens the film rank page. [item] is the row's
 * CategoryItem; [kind] 0 is the only row that hands one in.
 */
class RankClickAction(val adapter: ClassificationAdapter2, val item: CategoryItem, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        NavHelper.openFilmRank(adapter.context)
    }
}
