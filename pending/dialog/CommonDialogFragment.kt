package dialog

import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import app.binding.GameExitBinding
import app.logging.DispatchAdapter
import app.util3.RecyclerUtils
import app.view.hooks.installSafeClick
import com.nornelix.base.view.BaseDialogFragment

class CommonDialogFragment  constructor() : BaseDialogFragment<GameExitBinding>() {

    /**
     * Set by showWithCallback before showing, so the listeners built in initView read it when
     * clicked, not when created.
     */
    @JvmField
    var callback: DispatchAdapter?=null

    override fun initView() {
        super.initView()
        // Kind 0 only closes the dialog; kind 1 closes it and exits the game through callback.
        installSafeClick(DismissClickListener(this,0), binding.noText)
        installSafeClick(DismissClickListener(this,1), binding.yesText)
    }

    override fun onResume() {
        super.onResume()
        // dialog is null when the fragment is not shown as a dialog, so resizing is skipped then.
        if (dialog != null) {
            val width: Int
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            // The width is a fixed 290 dp converted to pixels, whatever the screen size.
            width = RecyclerUtils.dpToPx(context,290f)
            val window: Window = dialog!!.window!!
            // Height wraps the content.
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun showWithCallback(fragmentManager: FragmentManager, callback: DispatchAdapter?) {
        this.callback = callback
        super.show(fragmentManager, "CommonDialogFragment")
    }
}
