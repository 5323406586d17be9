/*
 * Shows a dialog with two fixed update tips and a link that opens in a viewer. newInstance puts
 * the URL in the arguments, onCreate reads it back into url, and initData shows it and wires the
 * update button. onResume calls CanceledOnTouchOutside and setBackEnable, then sizes the window.
 */
package com.nornelix.base.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import com.nornelix.base.BaseApplication
import com.hugewaves.vidiwave.R
import databinding.AppForceUpdateBinding
import app.view.hooks.installSafeClick

class AppForceUpdateFragment : BaseDialogFragment<AppForceUpdateBinding>() {

    private var url: String? = null
    private val ARG_PARAM1 = "ARG_PARAM1"
    private var param2: String? = null

    companion object {
        const val TAG = "AppForceUpdateFragment"

        @JvmStatic
        fun newInstance(url: String): AppForceUpdateFragment {
            return AppForceUpdateFragment().apply {
                val args = Bundle()
                // ARG_PARAM1 is an instance property, and it is reachable here only because apply
                // runs on the new fragment.
                args.putString(ARG_PARAM1, url)
                arguments = args
            }
        }

    }

    override fun initData() {
        binding.tvTip1.text = getString(R.string.app_force_update_tip1)
        binding.tvTip2.text = getString(R.string.app_force_update_tip2)
        // If no URL argument was stored, url is null and the text view is left empty.
        binding.tvUrl.text = url
        binding.tvUpdate.installSafeClick {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // When the fragment is detached, activity is null and the tap does nothing.
            activity?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString(ARG_PARAM1)
        }
    }

    override fun onResume() {
        super.onResume()
        CanceledOnTouchOutside()
        setBackEnable()
        dialog?.run {
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)
            // The width is 290 dp in pixels, so a density of 3.0 gives 870 px, and the height
            // wraps the content.
            window!!.setLayout(
                (BaseApplication.instance.resources.displayMetrics.density * 290.0f).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
