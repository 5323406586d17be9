package com.nornelix.base.dialog

import android.app.Activity
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import com.nornelix.daqiandy.ui.search.SearchQueryListener
import com.nornelix.daqiandy.ui.search.SearchReportDialog
import com.nornelix.daqiandy.ui.filmdetail.fragment.FilmDetailFragment

/**
 * Click listener shared by several screens; [kind] says what [target] is and what a click does.
 */
class DialogClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // A search page's "apply for a film": the report dialog, which answers to the page.
            4, 5 -> {
                val fragment = target as Fragment
                SearchReportDialog().apply { listener = fragment as SearchQueryListener }
                    .showDialog(fragment.childFragmentManager)
            }
            // The film detail's sort button: flips the episode order and shows the list reversed.
            3 -> {
                val fragment = target as FilmDetailFragment
                fragment.isEnabled = !fragment.isEnabled
                val list = fragment.adapter?.data?.reversed()
                fragment.adapter?.isReversed = fragment.isEnabled
                fragment.adapter?.setList(list)
            }
            // A screen's back button.
            8 -> (target as Activity).finish()
            // A popup's close button.
            25 -> (target as PopupWindow).dismiss()
        }
    }
}
