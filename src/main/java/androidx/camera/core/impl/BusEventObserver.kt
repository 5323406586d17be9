package androidx.camera.core.impl

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.analytics.SearchEvent
import com.nornelix.daqiandy.ui.download.DownloadFragment
import com.nornelix.daqiandy.ui.search.fragment.SearchCharacterTopicEmitter
import com.nornelix.daqiandy.ui.search.fragment.SearchFragment2
import com.nornelix.daqiandy.ui.search.fragment.SearchFragment3
import com.nornelix.daqiandy.ui.search.fragment.SearchResumedLogCollector

/**
 * The screens' bus-event observers, chosen by kind: 2 a stopped download task (the download list
 * takes the stop; a paused list reloads on its next resume), 14 and 15 a search that the search
 * pages hand on to their search flows once resumed.
 */
class BusEventObserver(private val owner: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> {
                val fragment = owner as DownloadFragment
                if (fragment.paused) {
                    fragment.viewModel.requestingFlag.set(true)
                }
                fragment.viewModel.onDownloadStopped(fragment.adapter.data)
            }
            14 -> {
                val fragment = owner as SearchFragment2
                val event = value as SearchEvent
                fragment.lifecycleScope.launchWhenResumed { SearchCharacterTopicEmitter(event, fragment).emit() }
            }
            15 -> {
                val fragment = owner as SearchFragment3
                val event = value as SearchEvent
                fragment.lifecycleScope.launchWhenResumed { SearchResumedLogCollector(event, fragment).invoke(this) }
            }
        }
    }
}
