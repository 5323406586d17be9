/*
 * Shows a dialog of report categories and submits the chosen one for the host activity view
 * model's movieId. A row click records the category and its position, and shows the text field
 * only for categories that ask for it. Submitting needs a category; it then builds a multipart
 * form from the text, category id and movieId and hands it to the activity's view model. onResume
 * sizes the window by orientation.
 */
package com.nornelix.daqiandy.ui.report

import app.adapter.ItemTypeAdapter
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.nornelix.base.view.BaseDialogFragment
import com.nornelix.daqiandy.app.DqApplication
import com.nornelix.daqiandy.bean.ReportTypeBean
import com.nornelix.daqiandy.ui.filmdetail.VideoContentActivity
import com.nornelix.daqiandy.ui.filmdetail.VideoContentViewModel
import com.nornelix.daqiandy.utils.CommonUtils
import com.hugewaves.vidiwave.R
import app.binding.DialogFragmentReportVideoBinding
import okhttp3.MultipartBody
import app.util3.RecyclerUtils

class ReportVideoDialogFragment : BaseDialogFragment<DialogFragmentReportVideoBinding>() {
    /**
     * submitReport casts this to VideoContentActivity to reach its view model, so any other
     * ReportListener here makes that cast throw. When it is null, submitting only closes the
     * dialog.
     */
    var callback: ReportListener? = null
    private val typeAdapter = ItemTypeAdapter(R.layout.item_report_video, mutableListOf(), 2)
    /**
     * Handed to the adapter once in initView, so its contents at that point are what the dialog
     * first lists.
     */
    val items = mutableListOf<ReportTypeBean>()
    private var selectedType: ReportTypeBean? = null
    var description = ""

    override fun initListener() {
        super.initListener()
        binding.apply {
            cancel.setOnClickListener { dismiss() }
            report.setOnClickListener {
                submitReport()
            }
            typeAdapter.setOnItemClickListener { adapter, view, position ->
                onReportTypeClick(
                    adapter,
                    view,
                    position,
                )
            }
            rootView?.setOnClickListener { hideKeyboard() }
        }
    }

    override fun initView() {
        super.initView()

        // Landscape lays the categories out as wrapping rows. Portrait, or no context to read
        // from, uses a vertical list.
        val layoutManager = when (context?.resources?.configuration?.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                FlexboxLayoutManager(activity)
            }
            else -> {
                LinearLayoutManager(activity).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
            }
        }
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = typeAdapter
        typeAdapter.setList(items)
    }

    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, "ReportVideoFragmentDial")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        callback = null
    }

    override fun onResume() {
        super.onResume()
        CanceledOnTouchOutside()
        // Without a dialog nothing is sized. Orientation is read from the application's resources,
        // and -2 is the wrap-content height. An orientation other than portrait or landscape
        // leaves the window size unchanged.
        val dialog = getDialog() ?: return
        val orientation: Int = DqApplication.getApp().getResources().getConfiguration().orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            dialog.getWindow()!!.setLayout(RecyclerUtils.getScreenWidth() - RecyclerUtils.dpToPx(context, 20.0f), -2)
            binding.rootView.setLayerType(1, null)
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape trims a wider margin from the width and caps the height at the display
            // height less dpToPx of 36.
            dialog.getWindow()!!.setLayout(RecyclerUtils.getScreenWidth() - RecyclerUtils.dpToPx(context, 244.0f), Resources.getSystem().getDisplayMetrics().heightPixels - RecyclerUtils.dpToPx(context, 36.0f))
            binding.rootView.setLayerType(1, null)
        }
    }

    fun onReportTypeClick(
        adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        val tbn = adapter.data.get(position) as ReportTypeBean
        // prefix holds the selected row position. It and selectedType are updated before the
        // comparison, so re-clicking the same row keeps the selection and redraws nothing.
        val lastSelectedPosition = typeAdapter.prefix
        typeAdapter.prefix = position
        selectedType = tbn
        // Example: selecting row 2 then row 5 moves prefix from 2 to 5 and redraws both rows. The
        // first click, with prefix null, redraws only the new row.
        if (lastSelectedPosition == null || lastSelectedPosition != position) {
            if (lastSelectedPosition != null) {
                typeAdapter.notifyItemChanged(lastSelectedPosition as Int)
            }
            // A null needAddContent counts as false, which hides the text field and the keyboard.
            val needAddContent = tbn.needAddContent == true
            if (!needAddContent) {
                hideKeyboard()
            }
            binding.etReport.visibility =
                if (needAddContent) View.VISIBLE else View.GONE
            typeAdapter.notifyItemChanged(position)
        }
    }

    private fun submitReport() {
        val type = selectedType
        if (type == null) {
            val tip = DqApplication.getApp().getString(R.string.report_select_type_tip)
            if (!TextUtils.isEmpty(tip)) {
                // Skips the toast if one was shown very recently, or the same text was shown within the last 3 seconds.
                val currentTimeMillis = System.currentTimeMillis()
                val elapsed = currentTimeMillis - CommonUtils.lastToastTime
                // Example: 300ms after the last toast it is skipped. After 1s it shows only if the
                // last text differed, and after 3s or more it always shows.
                if (elapsed >= 500L && (elapsed >= 3000L || tip != CommonUtils.lastToastMessage)) {
                    Toast.makeText(DqApplication.getApp(), tip, Toast.LENGTH_LONG).show()
                    CommonUtils.lastToastTime = currentTimeMillis
                    CommonUtils.lastToastMessage = tip
                }
            }
            return
        }
        // The field is read even when hidden, so text typed under an earlier category is still
        // sent. An untouched field sends an empty content part.
        description = binding.etReport.getText().toString().trim() // 获取描述内容;
        val cb = callback
        if (cb != null) {
            val activity = cb as VideoContentActivity
            val videoContentViewModel: VideoContentViewModel = activity.viewModel
            val builder =
                MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart(
                        "content",
                        description,
                    ).addFormDataPart("categoryId", type.id.toString())
                    .addFormDataPart(
                        "targetId",
                        videoContentViewModel.movieId.toString(),
                    )
            videoContentViewModel.addReport(builder.build())
        }

        // Closes after a submit whether or not a callback was there to send it.
        dismiss()
    }

    private fun hideKeyboard() {
        val view: View = binding.etReport
        val context = getContext()
        if (context != null) {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
