/*
 * Unstarted: nothing in the app constructs or calls FilmDetailActionHandler3, and it reads DownloadCacheNavigator and a debug flag, which stand
 * nowhere in the tree. It waits here, out of the build, until a screen starts it.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import androidx.lifecycle.lifecycleScope
import app.logging2.AppHelper
import app.navigation.DownloadCacheNavigator
import kotlinx.coroutines.launch

/**
 * Acts as a one-argument callback whose behaviour is chosen by actionId. Each branch casts the
 * argument to the type that branch expects, so a caller passing another type gets a
 * ClassCastException.
 */
class FilmDetailActionHandler3(
    val owner: BottomFilmLanguageDownloadFragment,
    val actionId: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?): Unit {
        when(actionId) {
            0 -> {
                val it = it as android.view.View
                AppHelper.debug("buttons.click");
                (owner.activity)?.let { DownloadCacheNavigator.open(0, it) };
                // The sheet is dismissed even when the owner has no activity and the navigator
                // call was skipped.
                owner.dismiss()
            }
            1 -> {
                val it = it as Int?
                owner.remainTimes = it;
                (owner.viewLifecycleOwner).lifecycleScope.launch {
                    // The update runs in the view lifecycle scope, so it is cancelled if the
                    // fragment's view is destroyed first.
                    DownloadChancesUpdater(owner)()
                }
            }
            2 -> {
                val it = it as Int?
                if(owner.selectedTrackIndex == -1){
                    // -1 means no track is selected, and returning here keeps episodes from being
                    // indexed with -1.
                    return
                }
                // A null value, or any value other than 0 or 1, changes nothing.
                when(it) {
                    0 -> {
                        // 单独下载的下载事件，更新对应剧集的下载状态
                        (owner.episodes[owner.selectedTrackIndex]).state = 2;
                        owner.episodeAdapter.notifyItemChanged(owner.selectedTrackIndex)
                    }
                    1 -> {
                        // 全部下载事件，将剧集列表所有的下载状态更新为4，选中剧集的下载状态更新为2
                        for(episode in (owner.episodes)){
                            episode.state = 4;
                        }
                        (owner.episodes[owner.selectedTrackIndex]).state = 2;
                        // Every row's state changed, so the whole list is refreshed, whereas case
                        // 0 refreshes only the selected row.
                        owner.episodeAdapter.notifyDataSetChanged();
                    }
                }
            }
            3 -> {
                val it = it as android.widget.LinearLayout
                owner.toggleResolutionList(it)
            }
            else -> {
                // Any actionId other than 0 to 3 falls here.
                val it = it as android.widget.LinearLayout
                owner.toggleLanguageList(it)
            }
        }
    }
}
