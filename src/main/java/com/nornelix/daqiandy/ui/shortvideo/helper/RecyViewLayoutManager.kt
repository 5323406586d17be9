/*
 * A LinearLayoutManager that, once attached, adds a child attach/detach listener whose callbacks
 * are empty, and passes the three standard scroll states on to the base class.
 */
package com.nornelix.daqiandy.ui.shortvideo.helper

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Passing a null Context selects LinearLayoutManager's default vertical, non-reversed layout.
 */
class RecyViewLayoutManager protected constructor() : LinearLayoutManager(null) {

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        // The RecyclerView parameter is nullable, so the listener is added only when one is
        // supplied.
        view?.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}
            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    override fun onScrollStateChanged(state: Int) {
        // DRAGGING, IDLE and SETTLING reach the base implementation; any other state value is
        // dropped.
        when (state) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                super.onScrollStateChanged(state)
            }

            RecyclerView.SCROLL_STATE_IDLE -> {
                super.onScrollStateChanged(state)
            }

            RecyclerView.SCROLL_STATE_SETTLING -> {
                super.onScrollStateChanged(state)
            }
        }
    }

    // No listener is ever set, so null is handed on unchecked.
    @Suppress("UNCHECKED_CAST")
    private fun <T> noListener(): T = null as T
}
