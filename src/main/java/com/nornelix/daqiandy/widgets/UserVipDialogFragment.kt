package com.nornelix.daqiandy.widgets

import com.nornelix.daqiandy.widgets.ads.AdClickListener

import androidx.fragment.app.FragmentManager
import app.binding.UserVipDialogBinding
import app.util3.loadImageSafeWithDefaults
import app.view.hooks.setSafeClick
import com.nornelix.base.view.BaseDialogFragment
import com.nornelix.daqiandy.bean.BannerBean

/**
 * The home page's membership offer: the banner image of "param1", sized "param2" by "param3" dp
 * when both are given. A tap on the image goes to the listener and closes the dialog.
 */
class UserVipDialogFragment : BaseDialogFragment<UserVipDialogBinding>() {
    var listener: AdClickListener? = null

    override fun initView() {
        val banner = arguments?.getSerializable("param1") as BannerBean?
        val width = arguments?.getInt("param2") ?: 0
        val height = arguments?.getInt("param3") ?: 0
        if (width > 0 && height > 0) {
            val density = resources.displayMetrics.density
            binding.img.layoutParams = binding.img.layoutParams.apply {
                this.width = (width * density).toInt()
                this.height = (height * density).toInt()
            }
        }
        binding.img.loadImageSafeWithDefaults(context, banner?.imageUrl)
        binding.img.setSafeClick {
            listener?.click()
            dismissAllowingStateLoss()
        }
        binding.llClose.setSafeClick { dismissAllowingStateLoss() }
    }

    fun showDialog(manager: FragmentManager, listener: AdClickListener?) {
        this.listener = listener
        show(manager, "UserVipDialogFragment")
    }
}
