/*
 * Shows a VersionBean as a dialog. showUpdate stores the version and the listener before showing,
 * so initData can read both when it builds the view. A valid URL gets an update button that opens
 * it, and the close control's visibility follows updateType. A missing or empty URL dismisses the
 * dialog at once, and every dismiss then notifies the stored listener.
 */
package com.nornelix.daqiandy.ui.update

import android.annotation.SuppressLint
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.binding.FragmentUpdateBinding
import app.view.hooks.installSafeClick
import com.nornelix.base.view.BaseDialogFragment
import com.nornelix.daqiandy.bean.OnUpdateDialogDismissListener
import com.nornelix.daqiandy.bean.VersionBean
import com.nornelix.daqiandy.ui.main.MainActivity
import com.nornelix.daqiandy.utils.CommonUtils

class UpdateDialogFragment : BaseDialogFragment<FragmentUpdateBinding>()  {
    /**
     * This is set only through showUpdate. A fragment from newInstance keeps it null and dismisses
     * itself in initData.
     */
    private var version: VersionBean? = null
    private var dismissListener: OnUpdateDialogDismissListener? = null

    /**
     * The listener runs after super.dismiss, both for a user close and for the automatic dismiss
     * in initData.
     */
    override fun dismiss() {
        super.dismiss()
        dismissListener?.onUpdateDialogDismiss()
    }
    /**
     * This replaces any listener that was given to showUpdate.
     */
    fun setDismissListener(dismissListener: MainActivity) {
        this.dismissListener = dismissListener
    }
    fun showUpdate(
        fragmentManager: FragmentManager,
        version: VersionBean,
        dismissListener: OnUpdateDialogDismissListener?
    ) {
        this.version = version
        this.dismissListener = dismissListener
        super.show(fragmentManager, "UpdateFragment")
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        super.initData()
        binding.tvContent.text = version?.updateContent
        // This is true only for a URL that is non-null and non-empty.
        if (version?.downloadRedirectUrl?.isEmpty() == false) {
            // Any updateType other than 0, 1 or 2 leaves the close control's visibility as the
            // layout defines it.
            when (version?.updateType) {
                0 -> {
                    binding.llClose.visibility = View.VISIBLE
                }
                1 -> {
                    binding.llClose.visibility = View.VISIBLE
                }
                // 隐藏关闭按钮但保留占位
                2 -> {
                    binding.llClose.visibility = View.INVISIBLE
                }
            }
            binding.tvUpdate.installSafeClick {
                CommonUtils.openUrl(requireContext(), version?.downloadRedirectUrl!!)
            }
            binding.llClose.installSafeClick {
                dismiss()
            }
        } else {
            dismiss()
        }

    }

    /**
     * 重写父类的onResume方法
     */
    override fun onResume() {
        super.onResume()
        CanceledOnTouchOutside()
        setBackEnable()
        if (dialog != null) {
            val dm = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(dm) //获取屏幕大小的属性类实例
            // 	获取dialog对应的window
            val window = dialog!!.window
            // The window is set back to wrap content on every resume.
            window!!.setLayout(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    companion object {
        fun newInstance() = UpdateDialogFragment()
    }
}
