/*
 * Handles the IME search action for SearchActivity's two search fields, chosen by kind: 0 serves
 * edAi, and every other value serves etSearch. Each path hides the soft keyboard, clears focus,
 * changes the page state and posts a SearchEvent on the "search_film" LiveEventBus channel. The
 * edAi path needs non-blank text and also records an analytics search event. The etSearch path
 * uses the field's hint when its text is blank.
 */
package com.nornelix.daqiandy.ui.search

import app.analytics.EventTracker
import app.analytics.SearchEvent
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import app.logging2.AppHelper

class SearchEditorActionListener(private val activity: SearchActivity, private val kind: Int) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                // Returning false for any other action leaves the event unconsumed, so the default
                // editor handling still runs.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false
                }
                val obj = activity.binding.edAi.text.trim().toString()
                // A field holding only spaces trims to an empty string and is not consumed, so "
                // " starts no search.
                if (obj.isNullOrEmpty()) {
                    return false
                }
                // peekDecorView returns null when the window has no decor yet, and in that case
                // the keyboard is left as it is.
                val decorView = activity.window.peekDecorView()
                if (decorView != null) {
                    (activity.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
                        decorView.windowToken,
                        0
                    )
                }
                activity.binding.edAi.clearFocus()
                // The edAi path always moves to state 2, while the etSearch path checks restricted
                // first.
                activity.setPageState(2)
                AppHelper.logInfoTagged("edAi===$obj")
                EventTracker.logSearchEvent(5, keyword = obj)
                // Event type 3 marks an edAi query. The etSearch path posts type 0 on the same
                // channel.
                LiveEventBus.get<SearchEvent>("search_film")
                    .post(SearchEvent(3, obj))
                return true
            }

            else -> {
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false
                }
                val decorView = activity.window.peekDecorView()
                if (decorView != null) {
                    (activity.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
                        decorView.windowToken,
                        0
                    )
                }
                activity.binding.etSearch.clearFocus()
                // Blank text falls back to the trimmed hint. The hint is also written into the
                // field, so the query shown matches the query that is posted.
                var trim = activity.binding.etSearch.text.trim().toString()
                if (trim.length == 0) {
                    trim = activity.binding.etSearch.hint.trim().toString()
                    activity.binding.etSearch.setText(trim)
                }
                AppHelper.logInfoTagged("etSearch===$trim")
                // restricted picks page state 4 instead of 2 before the event is posted.
                if (activity.viewModel.restricted) {
                    activity.setPageState(4)
                } else {
                    activity.setPageState(2)
                }
                LiveEventBus.get<SearchEvent>("search_film")
                    .post(SearchEvent(0, trim))
                return true
            }
        }
    }
}
