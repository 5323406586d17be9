/*
 * Bottom-sheet dialog that takes one line of text, passes it to the VideoOverlayCallback's
 * sendDanmaku, then clears the field and dismisses. onStart opens the sheet fully expanded, and
 * initData raises the keyboard. Both a tap on sendLayout and the keyboard's send or Enter action
 * go through submitComment.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentSendDanmakuBinding
import app.view.hooks.installSafeClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.nornelix.base.view.BaseBootSheetDialogFragment
import com.nornelix.daqiandy.ui.filmdetail.VideoOverlayCallback
import com.hugewaves.vidiwave.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommentInputDialogFragment : BaseBootSheetDialogFragment<FragmentSendDanmakuBinding>() {

    /**
     * Set by the host. If it is null, a non-empty entry is still cleared and the dialog still
     * dismissed, with nothing sent.
     */
    var listener: VideoOverlayCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetEdit)
    }

    override fun onStart() {
        super.onStart()
        ((binding.root.parent) as View).run {
            val behavior = BottomSheetBehavior.from(this)
            // -1 is BottomSheetBehavior.PEEK_HEIGHT_AUTO and state 3 is STATE_EXPANDED, so the
            // sheet opens fully instead of at a peek height.
            behavior.peekHeight = -1
            behavior.state = 3
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Focus and the keyboard request are deferred by 10 ms inside lifecycleScope, so they
            // run after initData returns and are cancelled if the lifecycle ends first.
            delay(10)
            binding.sendEdit.requestFocus()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(binding.sendEdit, InputMethodManager.SHOW_FORCED)
        }
        installSafeClick({
            submitComment(it)
        }, binding.sendLayout)
        binding.sendEdit.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Accepts the IME send action or the key-up of Enter. Key-down returns false, so
                // one Enter press submits only once.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                    (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
                ) {
                    submitComment(binding.sendLayout)
                    return true
                }
                return false
            }
        })
    }

    private fun submitComment(view: View) {
        val comment = binding.sendEdit.text.toString()
        // Empty text is ignored and the dialog stays open. Whitespace-only text is not empty and
        // is sent.
        if (comment.isNotEmpty()) {
            listener?.run {
                sendDanmaku(comment)
            }
            binding.sendEdit.setText("")
            dismiss()
        }
    }
}
