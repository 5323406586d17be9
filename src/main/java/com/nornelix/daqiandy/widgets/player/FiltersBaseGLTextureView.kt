package com.nornelix.daqiandy.widgets.player

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JZTextureView

/**
 * Supplies no-op filter and geometry hooks on top of JZTextureView, so callers can use them on any
 * instance; subclasses override the ones they support.
 */
open class FiltersBaseGLTextureView(context: Context, attrs: AttributeSet?)
    : JZTextureView(context, attrs) {
    open fun setMode(mode: Int) {
    }

    open fun setProgress(progress: Int) {
    }

    open fun setScaleType(scaleType: Int) {
    }

    open fun setFrameListener(listener: DetailPlayerViewBinder) {
    }

    open fun setVideoRotation(rotation: Int) {
    }
}
