/*
 * Shows a bottom sheet of report reasons for one target and files a report when a reason is
 * long-pressed. The companion's showReport stores the title, target and a report type of 3 on the
 * fragment before showing it, and initView reads those fields. initView then asks the view model
 * for the reasons of reportType. It routes the view model's results to the list adapter, its
 * loading flag to the loading dialog, and its toast text to a fragment message.
 */
package com.nornelix.daqiandy.ui.report

import app.adapter.MultiItemAdapter
import app.adapter.TransferService
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.nornelix.base.view.BaseBootSheetDialogMvvmFragment
import com.hugewaves.vidiwave.R
import app.binding.ReportBinding
import app.common.setThrottledLongClick
import app.util3.AppHelpers

class BottomReportFragment : BaseBootSheetDialogMvvmFragment<ReportBinding, ReportViewModel>() {
    private var title: String? = null
    /**
     * Defaults to 1, but the companion's showReport always sets 3. It selects both the reason list
     * that is fetched and the type sent with the report.
     */
    var reportType = 1
    var targetId: Long? = null

    companion object {
        fun showReport(
            fragment: BottomReportFragment,
            fragmentManager: FragmentManager,
            content: String?,
            targetId: Long?,
        ) {
            // With no target nothing is shown. A null content still shows the sheet, which
            // initView then closes.
            if (targetId == null) {
                return
            }
            fragment.let {
                it.title = content
                it.reportType = 3
                it.targetId = targetId
                it.show(fragmentManager, "BottomReportFragment")
            }
        }
    }

    /** Shows this sheet for [targetId] (see the companion's showReport). */
    fun showReport(fragmentManager: FragmentManager, content: String?, targetId: Long?) =
        showReport(this, fragmentManager, content, targetId)

    private val viewModelLazy: ReportViewModel by viewModels()

    /** The base sheet's loading dialog and fragment toast, under the names the report list's observers use. */
    private fun showLoadingBar() = showLoadingDialog()
    private fun dismissLoadingBar() = dismissLoadingDialog()
    private fun showToastMessage(message: String) = AppHelpers.showFragmentMessage(this, message)

    override val viewModel: ReportViewModel get() = viewModelLazy

    override fun initView() {
        val content = title

        // Closes the sheet at once when either field is missing, since both the title row and the
        // report need them.
        if (content == null || targetId == null) {
            dismissAllowingStateLoss()
            return
        }
        binding.run {
            title.text = content

            var list = mutableListOf<Any>()

            // Attached before its click is set, which keeps its debounce state on the list view.
            val adapter = MultiItemAdapter(
                R.layout.rlv_bottom_select_list_item,
                list,
                1,
            ).also { this.list.adapter = it }.apply {
                // A long press files the report for the reason at that position in the local list,
                // cast to ReportBodyBean, then closes the sheet. targetId was checked non-null at
                // the start of initView.
                setThrottledLongClick { _, _, position ->
                    viewModel.addReport(reportType, targetId!!, list[position] as ReportBodyBean)
                    dismissAllowingStateLoss()
                }
            }

            this.list.adapter = adapter

            this.list.layoutManager = LinearLayoutManager(context)

            viewModel.run {
                getList(reportType)
                resultLiveData.observe(this@BottomReportFragment) {
                    TransferService(adapter, 23).invoke(it)
                }
                loadingLiveData.observe(this@BottomReportFragment) {
                    // A null flag counts as not loading, so the dialog is dismissed.
                    if (it == true) {
                        showLoadingBar()
                    } else {
                        dismissLoadingBar()
                    }
                }
                toastLiveData.observe(this@BottomReportFragment) {
                    showToastMessage(it.toString())
                }
            }
        }
    }
}
