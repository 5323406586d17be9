/*
 * Routes clicks inside AudioSelectDialogFragment by kind: 0 submits; 1, 3 and 4 dismiss; 2 shows
 * the list; 5 toggles the left option, and any other kind toggles the right one.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.widget.LinearLayout
import android.widget.TextView
import com.nornelix.daqiandy.bean.MovieResult

// 弹窗内各控件的点击处理
class FilmDetailClickListener(
	val owner: AudioSelectDialogFragment,
	val kind: Int
) : (Any?)->Unit {
	/**
	 * Each branch casts the argument to a TextView or a LinearLayout, so passing another type
	 * throws ClassCastException.
	 */
	override operator fun invoke(p1: Any?): Unit {
		when (kind) {
			0x0 -> {
					val it = p1 as TextView
					owner.onSubmitClick(it)
			}
			0x1 -> {
					val it = p1 as TextView
					val track: MovieResult.Track? = owner.selectedTrack
					owner.dismiss()
			}
			0x2 -> {
					val it = p1 as LinearLayout
					owner.showListView(it)
			}
			0x3 -> {
					val it = p1 as TextView
					owner.dismiss()
			}
			0x4 -> {
					val it = p1 as TextView
					owner.dismiss()
			}
			0x5 -> {
					val it = p1 as LinearLayout
					owner.toggleLeftOption(it)
			}
			else -> {
					val it = p1 as LinearLayout
					owner.toggleRightOption(it)
			}
		}
	}
}
