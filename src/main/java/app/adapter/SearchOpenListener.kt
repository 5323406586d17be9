/*
 * On click, opens a new SearchReportDialog with the given adapter as its listener. The dialog is
 * shown through the parent fragment manager of the adapter's mFilterFragment.
 */
package app.adapter

import android.view.View
import com.nornelix.daqiandy.ui.search.SearchReportDialog

class SearchOpenListener(val fragment: FilterConditionAdapter,
                         val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Mode 0 and every other mode run identical steps, so the mode value does not change the
        // outcome.
        when (mode) {
            0 -> {
                val toMap: SearchReportDialog = SearchReportDialog()
                toMap.listener = fragment
                toMap.showDialog(fragment.mFilterFragment.parentFragmentManager)
            }
            else -> {
                val toNum: SearchReportDialog = SearchReportDialog()
                toNum.listener = fragment
                toNum.showDialog(fragment.mFilterFragment.parentFragmentManager)
            }
        }
    }
}
