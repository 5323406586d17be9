/*
 * A bottom-anchored waiting dialog showing a spinning loader and the device name. Back, outside
 * taps and cancel are all disabled, so only the close button's dismiss or code can close it. Each
 * time its view is created it binds the views, reads the device name, starts the endless rotation,
 * resets retryCount and runs tickRunnable once. onDestroyView stops the animation and removes
 * pending tickRunnable posts from the main-thread handler.
 */
package app.listener

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import callback.ConnectCallback
import com.hugewaves.vidiwave.R
import app.view.hooks.installSafeClick
import task.TaskRunnable

class WaitingConnectDialog : DialogFragment() {

    lateinit var imageView: ImageView
    lateinit var close: ImageView
    lateinit var waitingTipTextView: TextView
    lateinit var deviceNameTextView: TextView
    var rotateAnimation: Animation? = null
    val handler = Handler(Looper.getMainLooper())
    /**
     * Reset to 0 each time the view is created.
     */
    var retryCount = 0

    /**
     * dialog 距底部偏移量，单位 px（通过 window.y 控制）
     */
    var offsetY: Int = 0

    var deviceName: String? = null

    var callback: ConnectCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting this on the fragment also stops the dialog from being cancelled.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Consumes the back key so it cannot close the dialog.
        dialog.setOnKeyListener(BackKeyListener2())
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_bluetooth_waiting_connect, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rotateAnimation?.cancel()
        imageView.clearAnimation()
        rotateAnimation = null
        // Drops any pending post of tickRunnable so it cannot run after the view is gone.
        handler.removeCallbacks(tickRunnable)
    }

    override fun onStart() {
        super.onStart()
        // With no window yet, the layout settings are skipped.
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        val params = window.attributes
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.y = offsetY
        params.windowAnimations = R.style.popWinFromBottom
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        imageView = view.findViewById(R.id.iv_loading)
        close = view.findViewById(R.id.iv_close)
        waitingTipTextView = view.findViewById(R.id.tv_waiting_tip)
        deviceNameTextView = view.findViewById(R.id.tv_device_name)

        // A non-null "arg_device_name" argument overrides the field. Otherwise the field's value
        // is kept.
        deviceName = arguments?.getString("arg_device_name") ?: deviceName
        updateDeviceName()

        installSafeClick({ dismiss() }, close)

        rotateAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_loading).apply {
            repeatCount = Animation.INFINITE
        }
        imageView.startAnimation(rotateAnimation)
        // Earlier posts of tickRunnable are cleared and the counter reset before it runs once
        // directly, so recreating the view starts a fresh cycle.
        handler.removeCallbacks(tickRunnable)
        retryCount = 0
        tickRunnable.run()
    }

    fun updateDeviceName() {
        // A null or blank name becomes empty. INVISIBLE rather than GONE keeps the row's space in
        // the layout.
        val name = deviceName?.trim().orEmpty()
        deviceNameTextView.apply {
            text = name
            visibility = if (name.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Created with the fragment and given this dialog, so the lifecycle methods above can post and
     * remove it.
     */
    val tickRunnable = TaskRunnable(this, 2)
}
