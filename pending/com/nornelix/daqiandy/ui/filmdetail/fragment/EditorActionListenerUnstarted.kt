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
 * EditorActionListener's kind 1 (a search from the live TV page's search box): no app code constructs
 * EditorActionListener, and the branch reads LiveTvFragment members that stand nowhere in the tree (its
 * binding's searchEdit and searchList, its view model's search).
 */
class EditorActionListenerUnstarted(private val target: Any, private val kind: Int) {
    fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (kind) {
            1 -> {
                // 电视台搜索
                target as LiveTvFragment
                LogUtils.logIntMessage(actionId, "onEditorAction===actionId===")
                // 3 即 IME_ACTION_SEARCH
                if (actionId == 3) {
                    //隐藏键盘
                    val activity: Activity? = target.activity
                    if (activity != null) {
                        val view = activity.window.peekDecorView()
                        if (view != null) {
                            val imm =
                                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.hideSoftInputFromWindow(view.windowToken, 0)
                        }
                    }
                    //发送搜索请求
                    val seasonName =
                        target.binding.searchEdit.text.trim().toString()
                    // The text is trimmed, so whitespace only hides the list without searching.
                    // The action is still consumed.
                    if (seasonName.isNotEmpty()) {
                        target.binding.searchList.visibility = View.VISIBLE
                        target.viewModel.search(seasonName)
                    } else {
                        target.binding.searchList.visibility = View.GONE
                    }
                    return true
                }
                return false

            }
            else -> return false
        }
    }
}
