/*
 * Shows a dialog with the remaining count, with the count phrase drawn in light yellow. Arguments
 * are read in onCreate before initData builds the text. Opening the dialog also logs an
 * early-access event and copies share text for the film to the clipboard. onResume sets the window
 * to 300dp wide and lets taps outside close it.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import app.analytics.EventTracker
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.ViewGroup
import app.binding.ReduceTimeBinding
import app.view.hooks.installSafeClick
import com.nornelix.base.view.BaseDialogFragment
import com.nornelix.daqiandy.ui.share.ShareUtils
import com.hugewaves.vidiwave.R
import app.util3.RecyclerUtils.dpToPx

class ReduceTimeTipDialog : BaseDialogFragment<ReduceTimeBinding>() {
    /**
     * Stays null until onCreate reads the arguments, and a null value is shown as "null". If the
     * bundle lacks the key, getInt gives 0.
     */
    private  var remainingTimes: Int? = null
    private var source: String? = null
    private var filmId:Long? = null

    override fun initData() {

        EventTracker.reportEarlyAccess(2)

        binding.apply {
           val tmp1 =  getString(R.string.reduec_time_tip1,remainingTimes.toString())
            val fullText = getString(R.string.reduec_time_tip2,tmp1)

            val spannable = SpannableString(fullText)
            // The span covers the last tmp1.length characters, which assumes tip2 ends with tmp1.
            // For example, a 40-character text with a 12-character tmp1 colors indices 28 to 40.
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor( "#FFE291")),
                fullText.length-tmp1.length,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            title.text = spannable

            ShareUtils.run {  ShareUtils.copyToClipboard(buildShareContent(null, null, filmId, 17).toString()) }

            installSafeClick({
                dismiss()
            }, okText)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the bundle lacks this key, getLong gives 0, so the share text is built for film
            // id 0.
            remainingTimes = it.getInt(ARG_PARAM1)
            source = it.getString(ARG_PARAM2)
            filmId = it.getLong(ARG_PARAM3)
        }
    }

    override fun onResume() {
        super.onResume()
        //点击背景关闭弹框
        CanceledOnTouchOutside()
        dialog?.let {
            val metrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            // The width is 300dp converted to pixels, and the height follows the content.
            it.window!!.setLayout(dpToPx(context,300F), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"

    }
}
