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
 * The appcompat SearchView's own editor action (its query submit, target.q()) that was folded into
 * EditorActionListener's last branch. No app code constructs it; the served appcompat holds it.
 */
class EditorActionListenerLibraryInternals(private val target: Any, private val kind: Int) {
    fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (kind) {
            else -> {
                target as SearchView
                // Consumes every action id, unlike the other kinds.
                target.q()
                return true
            }
        }
    }
}
