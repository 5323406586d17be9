package com.nornelix.daqiandy.ui.sportvideo.fragment

import android.view.View
import androidx.camera.lifecycle.ImagePicker
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.SportCommentSendBinding
import app.util3.AppHelper
import app.view.hooks.installSafeClick
import com.nornelix.base.view.BaseBootSheetDialogFragment
import kotlinx.coroutines.launch

/**
 * The sheet in which a comment or a reply is written, with an optional picture. "param1" is the
 * comment type handed back to the listener (1 a new comment, 0 a reply) and "param2" the nickname
 * being answered.
 */
class CommentSendDialog : BaseBootSheetDialogFragment<SportCommentSendBinding>() {

    val viewModel: SportVideoViewModel2 by viewModels(FragmentOwnerProducer(this))

    @JvmField
    var listener: ResultListener? = null

    lateinit var imagePicker: ImagePicker

    override fun initView() {
        imagePicker = ImagePicker(requireContext(), this, 12)
        arguments?.getString("param2")?.let { binding.etEditReply.hint = "@$it" }
        refreshImagePreview()
        binding.llSelectImg.installSafeClick { ClickActionHandler(this, 0)(it) }
        binding.imgDelete.installSafeClick { ClickActionHandler(this, 1)(it) }
        binding.tvSend.installSafeClick { ClickActionHandler(this, 2)(it) }
        viewModel.shareLiveData.observe(this) { ClickActionHandler(this, 5)(it!!) }
        lifecycleScope.launch { ShowKeyboardLambda(this@CommentSendDialog)(this) }
    }

    /** Shows the picked picture, or hides its frame when there is none. */
    fun refreshImagePreview() {
        val path = viewModel.shareUrl
        binding.ctImg.visibility = if (path.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!path.isNullOrEmpty()) AppHelper.loadImage(binding.img, context, path, 0, 4)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 18 && grantResults.isNotEmpty() && grantResults.all { it == 0 }) {
            imagePicker.pickImage(ClickActionHandler(this, 4))
        }
    }

    companion object {
        /** Hands the text and the picture to the listener and closes the sheet. */
        @JvmStatic
        fun onSendClick(owner: CommentSendDialog, view: android.widget.TextView) {
            val text = owner.binding.etEditReply.text?.toString()
            owner.listener?.onResultReceived(owner.arguments?.getInt("param1") ?: 0, text, owner.viewModel.shareUrl)
            owner.dismiss()
        }
    }
}
