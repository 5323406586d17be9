package app.adapter

import android.view.View
import com.nornelix.daqiandy.ui.search.SearchReportDialog

/**
 * The filter tab's "apply" link under an empty film list: it opens the film request dialog, whose
 * answer goes back to [adapter] (onSubmit). Kind 0 is the list's empty view, 1 its empty footer.
 */
class SearchEmptyClickListener(val adapter: FilterConditionAdapter, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        SearchReportDialog().apply { listener = adapter }
            .showDialog(adapter.mFilterFragment.childFragmentManager)
    }
}
