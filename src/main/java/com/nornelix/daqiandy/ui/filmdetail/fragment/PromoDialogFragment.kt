/*
 * Dialog with an underlined text view and a second clickable view. Each is handled by
 * BrowserLaunchClickListener with index 0 or 1. Its window width is fixed each time it starts.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.graphics.Paint
import android.view.ViewGroup.LayoutParams
import com.nornelix.base.view.BaseDialogFragment
import com.nornelix.daqiandy.app.AppContextHelper
import app.binding.DialogUnconnectGoogleCastBinding

class PromoDialogFragment : BaseDialogFragment<DialogUnconnectGoogleCastBinding>() {

    override fun initData() {
        super.initData()
        binding.goToDownTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
    }
    override fun initListener() {
        super.initListener()
        binding.goToDownTv.setOnClickListener(BrowserLaunchClickListener(this,0))
        binding.how.setOnClickListener(BrowserLaunchClickListener(this,1))
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val window = dialog!!.getWindow()!!
            val density: Float = AppContextHelper.getApp().getResources().getDisplayMetrics().density
            // Width is 342dp in pixels, e.g. 1026 at density 3.0, and height wraps the content.
            window.setLayout((density * 342).toInt(), LayoutParams.WRAP_CONTENT)
        }
    }
}
