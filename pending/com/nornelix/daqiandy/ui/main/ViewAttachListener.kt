/*
 * Removes a layout-change listener from one view when another view detaches from its window, then
 * unregisters itself so this cleanup runs only once.
 */
package com.nornelix.daqiandy.ui.main

import android.view.View

class ViewAttachListener(
    val layoutView: View,
    val layoutListener: MainLayoutChangeListener,
    val attachView: View
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        // 视图附加时什么都不做
    }

    override fun onViewDetachedFromWindow(view: View) {
        // 视图分离时移除监听器
        layoutView.removeOnLayoutChangeListener(layoutListener)
        attachView.removeOnAttachStateChangeListener(this)
    }
}
