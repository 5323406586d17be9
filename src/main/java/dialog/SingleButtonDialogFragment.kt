/*
 * Shows a one-button dialog that closes when its confirm button is clicked and, on each resume,
 * sizes its window to 290 dp wide with its height fitted to the content.
 */
package dialog

import app.binding.GamePayBackDialogBinding
import app.util3.RecyclerUtils
import app.view.hooks.installSafeClick
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.Window
import com.nornelix.base.view.BaseDialogFragment

class SingleButtonDialogFragment  constructor() : BaseDialogFragment<GamePayBackDialogBinding>() {

    override fun initView() {
        // Kind 0 of FunctionDispatcher dismisses this dialog on click.
        installSafeClick(FunctionDispatcher(this,0), binding.confirmButton)
    }

    override fun onResume() {
        super.onResume()
        // Sizing is skipped when no dialog exists.
        if (dialog != null) {
            val width: Int
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            width = RecyclerUtils.dpToPx(context,290f)
            val window: Window = dialog!!.window!!
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
