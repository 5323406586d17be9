package dialog

import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.binding.GameExitBinding
import app.logging.DispatchAdapter
import app.util3.RecyclerUtils
import app.view.hooks.installSafeClick
import com.hugewaves.vidiwave.R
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
        // A dialog made by newInstance shows its texts and colours; the exit dialog keeps its own.
        val args = arguments ?: return
        binding.root.findViewById<TextView>(R.id.tv_content).text = args.getString("tips")
        binding.noText.text = args.getString("twoBtnBackTip")
        binding.noText.setTextColor(ContextCompat.getColor(requireContext(), args.getInt("twoBtnBackColor")))
        binding.noText.isVisible = !args.getBoolean("singleBtn")
        binding.yesText.text = args.getString("twoBtnOkTip")
        binding.yesText.setTextColor(ContextCompat.getColor(requireContext(), args.getInt("twoBtnOkColor")))
    }

    /** Hears the confirm button of a dialog made by newInstance. */
    interface ClickOkListener {
        fun clickOk()
    }

    /** Told when the confirm button is clicked, after the dialog closes. */
    var clickOkListener: ClickOkListener? = null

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

    companion object {
        /**
         * A confirm dialog with [tips] and a back and an ok button in the given texts and colours;
         * [clickOkListener] hears the ok button. The layout has no title, sets its buttons side by
         * side and follows the screen's orientation, so [title], [elementsHorizontal] and
         * [isLand] change nothing; the dialog always closes on ok, whatever [dismissWhenClickOk].
         */
        fun newInstance(
            title: String, tips: String, singleBtn: Boolean, twoBtnBackTip: String, twoBtnBackColor: Int,
            twoBtnOkTip: String, twoBtnOkColor: Int, elementsHorizontal: Boolean, dismissWhenClickOk: Boolean,
            isLand: Boolean, clickOkListener: ClickOkListener?,
        ): CommonDialogFragment = CommonDialogFragment().also {
            it.arguments = bundleOf(
                "tips" to tips, "singleBtn" to singleBtn, "twoBtnBackTip" to twoBtnBackTip,
                "twoBtnBackColor" to twoBtnBackColor, "twoBtnOkTip" to twoBtnOkTip, "twoBtnOkColor" to twoBtnOkColor,
            )
            it.clickOkListener = clickOkListener
        }
    }

    fun showWithCallback(fragmentManager: FragmentManager, callback: DispatchAdapter?) {
        this.callback = callback
        super.show(fragmentManager, "CommonDialogFragment")
    }
}
