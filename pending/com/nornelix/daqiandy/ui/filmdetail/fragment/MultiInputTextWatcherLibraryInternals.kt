package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.text.TextUtils
import androidx.appcompat.widget.SearchView
import app.binding.FragmentLiveTvNewBinding
import com.nornelix.daqiandy.ui.livetv.LiveTvFragment
import android.text.Editable

/**
 * The library kinds' code moved out of [MultiInputTextWatcher], which the app never constructs:
 * appcompat SearchView's own query watcher and the live TV search mode, which no screen makes.
 * It stays out of the build.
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

    fun afterTextChanged(s: Editable?) {
        when (mode) {
            MODE_LIVE_TV_SEARCH -> {
                val fragment = target as LiveTvFragment
                val binding = fragment.binding as FragmentLiveTvNewBinding
                // Text is read from searchEdit, not s. Each edit with non-empty trimmed text
                // starts a search; empty text only hides the list.
                val text = binding.searchEdit.text.trim().toString()
                if (text.isNotEmpty()) {
                    binding.searchList.visibility = View.VISIBLE
                    fragment.viewModel.search(text)
                } else {
                    binding.searchList.visibility = View.GONE
                }
            }
        }
    }
}
