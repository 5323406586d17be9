/*
 * Bottom-sheet dialog for writing a reply to the FilmCommentBean passed in its arguments. The
 * comment's nickname becomes the input hint, and the keyboard is requested 50 ms after initView.
 * Tapping send hands the raw text to replyListener, even when it is empty, and then dismisses
 * through DialogHelper.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import app.binding.CommentInputDialogBinding
import app.view.hooks.installSafeClick
import dialog.DialogHelper
import com.nornelix.base.view.BaseBootSheetDialogFragment
import com.nornelix.daqiandy.bean.FilmCommentBean

class CommentReplyDialogFragment : BaseBootSheetDialogFragment<CommentInputDialogBinding>() {
    var comment: FilmCommentBean? = null

    var replyListener: StringCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Read from ARG_PARAM1. Without arguments, comment stays null and the hint is left
            // unset.
            comment = it.getSerializable(ARG_PARAM1) as FilmCommentBean?
        }
    }

    override fun initView() {
        binding.replyInput.addTextChangedListener(MultiInputTextWatcher(this, MultiInputTextWatcher.MODE_COMMENT_REPLY))
        comment?.let {
            binding.replyInput.hint = "@ ${it.nickname}"
        }

        binding.replyInput.postDelayed({
            showKeyboard()
        }, 50)
    }

    override fun initListener() {
        installSafeClick({
            val replyContent = binding.replyInput.text.toString()

            replyListener?.onResult(replyContent)
            DialogHelper.dismissDialog(this)
        }, binding.sendButton)
    }

    private fun showKeyboard() {
        binding.replyInput.requestFocus()
        try {
            // The service comes from the parent fragment's activity. With no parent fragment, the
            // cast of null throws, the catch below logs it, and no keyboard is shown.
            val imm = parentFragment?.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.replyInput, InputMethodManager.SHOW_IMPLICIT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ADJUST_RESIZE shrinks the dialog window when the keyboard opens, so the input stays
        // visible above it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    companion object {

        private const val ARG_PARAM1 = "param1"

    }
}
