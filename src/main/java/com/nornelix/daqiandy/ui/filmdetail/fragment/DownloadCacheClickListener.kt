/*
 * Dispatches a click from ResolutionTrackSheet by kind and casts the argument to the type that
 * kind expects, so a wrong argument type throws ClassCastException.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.navigation.DownloadCacheNavigator
import kotlinx.coroutines.launch

// ResolutionTrackSheet 中各控件的点击处理
class DownloadCacheClickListener(
	val owner: ResolutionTrackSheet,
	val kind: Int
) : (Any?)->Unit {
	override operator fun invoke(p1: Any?): Unit {
		when (kind) {
			0x0 -> {
					val it = p1 as LinearLayout
					val activity = owner.activity
					// Navigation needs an attached activity, but the sheet is dismissed either
					// way.
					if (activity != null) {
						DownloadCacheNavigator.open(0, activity)
					}
					owner.dismiss()
			}
			0x1 -> {
					owner.sourceType = p1 as Int?
					owner.viewLifecycleOwner.lifecycleScope.launch{
						owner.soccerRefresh()
					}
			}
			0x2 -> {
					val it = p1 as LinearLayout
					owner.toggleTrackList(it)
			}
			else -> {
					val it = p1 as LinearLayout
					owner.toggleResolutionList(it)
			}
		}
	}
}
