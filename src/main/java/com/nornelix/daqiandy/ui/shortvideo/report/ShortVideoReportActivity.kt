/*
 * Shows a report screen with a list of seven selectable reasons and back, cancel and submit
 * controls. initData fills the list from string resources and attaches it to binding.rlv. It then
 * registers a long-click handler and three click listeners.
 */
package com.nornelix.daqiandy.ui.shortvideo.report

import app.common.setThrottledLongClick
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SelectableListAdapter
import app.binding.ShortVideoReportBinding
import app.view.hooks.installSafeClick
import clicks.ReportClickListener
import com.nornelix.base.base.BaseActivity
import com.hugewaves.vidiwave.R
import data.dispatch.DispatchAdapter

class ShortVideoReportActivity : BaseActivity<ShortVideoReportBinding>() {
    companion object {

        const val defaultSelection: Int = 0
    }
    var adapter: SelectableListAdapter? = null

    var selectedReason: String? = null

    override fun initData() {
        // The order of these seven strings fixes each reason's position, 0 to 6.
        val reportData: MutableList<Any> = ArrayList()
        reportData.add(getString(R.string.short_video_report_content1))
        reportData.add(getString(R.string.short_video_report_content2))
        reportData.add(getString(R.string.short_video_report_content3))
        reportData.add(getString(R.string.short_video_report_content4))
        reportData.add(getString(R.string.short_video_report_content5))
        reportData.add(getString(R.string.short_video_report_content6))
        reportData.add(getString(R.string.short_video_report_content7))
        // selectedPosition -1 lies outside 0..6, so at start it matches no row.
        adapter = SelectableListAdapter(R.layout.layout_short_video_report_item, reportData, 9).apply {
            selectedPosition = -1
        }
        binding.rlv.adapter = adapter
        binding.rlv.layoutManager = LinearLayoutManager(this)

        // This runs after the adapter is created, so the handler reaches it.
        adapter?.setThrottledLongClick(DispatchAdapter( this, 24))
        val llBack: LinearLayout = binding.llBack
        // The three ReportClickListeners differ only by their second argument, 0, 1 or 2.
        installSafeClick(ReportClickListener(this, 0), llBack)
        val tvCancel: TextView = binding.tvCancel
        installSafeClick(ReportClickListener(this, 1), tvCancel)
        val tvSubmit: TextView = binding.tvSubmit
        installSafeClick(ReportClickListener(this, 2), tvSubmit)
    }
}
