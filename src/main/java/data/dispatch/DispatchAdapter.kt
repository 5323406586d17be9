/*
 * Handles a list-item click by sending it to one of three targets, chosen by the opcode fixed at
 * construction: a video picker dialog, a report-reason screen or a match-series picker. Each
 * instance serves a single target, which is cast to the type its opcode needs. A target that does
 * not match its opcode fails with a ClassCastException on the first click.
 */
package data.dispatch

import android.view.View

import com.nornelix.daqiandy.bean.MatchSeriesBean
import com.nornelix.daqiandy.bean.SportVideo
import com.nornelix.daqiandy.ui.shortvideo.report.ShortVideoReportActivity

import listeners.OnItemClickListener

import quickadapter.QuickAdapter

import app.listener.RelationPopup as SportVideoDialog
import app.bottomsheet.BottomSelectListFragment as MatchSeriesDialog

/**
 * Shared callback implementation; [opcode] selects which behaviour runs for [target].
 */
class DispatchAdapter(@JvmField val target: Any?, @JvmField val opcode: Int) : OnItemClickListener {

    /**
     * The position indexes the dialog's list directly. Opcode 6 selects a video, 24 a report
     * reason, any other a match series.
     */
    override fun onItemClick(adapter: QuickAdapter, view: View, position: Int) {
        when (opcode) {
            6 -> {
                val dialog = target as SportVideoDialog
                // The chosen video goes to the listener first; if no listener is set, the dialog
                // still closes.
                dialog.listener?.onVideoSelected(dialog.items[position] as SportVideo)
                dialog.dismiss()
                return
            }
            24 -> {
                val activity = target as ShortVideoReportActivity
                // If the adapter or its data is null, the reason becomes null.
                activity.selectedReason = activity.adapter?.data?.get(position) as String?
                val reasonAdapter = activity.adapter
                if (reasonAdapter != null) {
                    reasonAdapter.selectedPosition = position
                    // Every row is rebound, so the row that held the old selection is redrawn
                    // along with the new one.
                    reasonAdapter.notifyDataSetChanged()
                }
                return
            }
            else -> {
                val dialog = target as MatchSeriesDialog
                dialog.listener?.onSeriesSelected(dialog.list[position] as MatchSeriesBean)
                dialog.dismiss()
                return
            }
        }
    }
}
