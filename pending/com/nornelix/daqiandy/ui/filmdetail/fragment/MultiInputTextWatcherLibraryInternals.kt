package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.text.TextUtils
import androidx.appcompat.widget.SearchView

/**
 * The library kinds' code moved out of [MultiInputTextWatcher], which the app never constructs:
 * appcompat SearchView's own query watcher. It stays out of the build.
 */
class MultiInputTextWatcherLibraryInternals(private val target: Any, private val mode: Int) {

    fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            else -> {
                // Reached only for mode values outside 0–8, and then target must be a SearchView.
                val searchView = target as SearchView
                searchView.V = searchView.p.text
                val hasText = !TextUtils.isEmpty(searchView.V)
                searchView.v(hasText)
                if (searchView.U && !searchView.N && !hasText) {
                    searchView.u.visibility = View.GONE
                    searchView.w.visibility = View.VISIBLE
                } else {
                    searchView.w.visibility = View.GONE
                }
                searchView.r()
                searchView.u()
                s.toString()
            }
        }
    }
}
