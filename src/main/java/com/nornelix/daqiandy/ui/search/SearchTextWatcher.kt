/*
 * Reacts to edits in one of SearchActivity's two search fields, chosen by kind: 0 for edAi, and
 * any other value for etSearch. Only afterTextChanged does any work. For edAi it shows the clear
 * icon while there is text. For etSearch it starts a live search on each non-blank edit and
 * reloads history when the field is blank.
 */
package com.nornelix.daqiandy.ui.search

import app.analytics.SearchEvent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.media3.exoplayer.f_2
import com.nornelix.daqiandy.config.ConfigKeys
import com.jeremyliao.liveeventbus.LiveEventBus
import app.logging2.AppHelper
import state.SearchState

class SearchTextWatcher(private val activity: SearchActivity, private val kind: Int) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> {
            }

            else -> {
            }
        }
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
            }

            else -> {
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> {
                // Because the text is trimmed, a field of only spaces keeps the icon INVISIBLE,
                // which still holds its layout space.
                if (activity.binding.edAi.text.trim().toString().length > 0) {
                    activity.binding.imgAiClose.visibility = View.VISIBLE
                } else {
                    activity.binding.imgAiClose.visibility = View.INVISIBLE
                }
            }

            else -> {
                f_2.v("search====1111===", SearchState.suppressTextWatcher)
                // While SearchState.suppressTextWatcher is set, etSearch edits are ignored
                // completely.
                if (SearchState.suppressTextWatcher) {
                    return
                }
                val trim = activity.binding.etSearch.text.trim().toString()
                if (trim.length > 0) {
                    activity.binding.flSearchAi.visibility = View.GONE
                    if (activity.viewModel.restricted) {
                        activity.setPageState(4)
                    } else {
                        activity.setPageState(2)
                    }
                    AppHelper.logInfoTagged("search====2222===" + trim)
                    // Event type 2 marks a search from typing, and it is sent on every non-blank
                    // edit.
                    LiveEventBus.get<SearchEvent>("search_film")
                        .post(SearchEvent(2, trim))
                } else {
                    // flSearchAi is shown only when AI search is enabled; otherwise its visibility
                    // is left unchanged.
                    if (ConfigKeys.isAiSearchEnabled()) {
                        activity.binding.flSearchAi.visibility = View.VISIBLE
                    }
                    activity.viewModel.loadHistory(activity)
                }
            }
        }
    }
}
