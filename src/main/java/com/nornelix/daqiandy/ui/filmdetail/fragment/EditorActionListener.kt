/*
 * Handles editor actions for one of several targets, chosen by kind. Only kind 0 is handled: on
 * the send action, the comment dialog passes its non-empty text to listener.sendDanmaku, clears
 * the field and dismisses. Any other kind or action returns false, which leaves the action to the
 * default handling.
 */
package com.nornelix.daqiandy.ui.filmdetail.fragment

import android.app.Activity
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import logging.LogUtil as LogUtils
import com.nornelix.daqiandy.ui.livetv.LiveTvFragment

/**
 * 通用的输入框编辑完成回调监听器
 * @param target 监听所属的对象
 * @param kind 监听类型
 */
class EditorActionListener(private val target: Any, private val kind: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        v: TextView,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        // target is cast to the type that matches kind, so a mismatched pair throws
        // ClassCastException.
        when (kind) {
            0 -> {
                // 发送弹幕的输入框监听
                target as CommentInputDialogFragment
                // 4 即 IME_ACTION_SEND，按下发送键时触发发送逻辑
                if (actionId == 4) {
                    val editSendText = target.binding.sendEdit.text.toString()
                    // Empty text returns false, so the dialog stays open.
                    if (editSendText.isNotEmpty()) {
                        target.listener?.sendDanmaku(editSendText)
                        target.binding.sendEdit.setText("")
                        target.dismiss()
                        // Returning true marks the send action as consumed.
                        return true
                    }
                }
                return false

            }

            // 搜索框提交
        }
        return false
    }
}
