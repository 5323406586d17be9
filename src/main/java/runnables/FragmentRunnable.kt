package runnables

import com.nornelix.daqiandy.ui.recommend.RecommendFragment
import com.nornelix.daqiandy.ui.recommend.RecommendItemEventHandler
import com.nornelix.daqiandy.utils.CommonUtils

/**
 * A screen's step posted to run after the current layout pass; kind picks it and [fragment] is the
 * screen it casts to. Kind 5: the recommend feed plays its visible item once the list is set.
 */
class FragmentRunnable(val fragment: Any, val argument: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> {
                val feed = fragment as RecommendFragment
                CommonUtils.autoPlayVisibleItem2(
                    feed.binding.recyclerView,
                    feed.mLayoutManager.findFirstVisibleItemPosition(),
                    feed.mLayoutManager.findLastVisibleItemPosition(),
                    RecommendItemEventHandler(feed)
                )
            }
        }
    }
}
