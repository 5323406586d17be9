/*
 * Handles the surface and render thread the same way as the anime variant, but drives a
 * TextureRenderer. Filter setters choose a parameter by mode. Geometry setters mark layoutDirty on
 * every call rather than only when a value changes. A render thread exists only between surface
 * availability and destruction, and each new thread gets the same renderer.
 */
package com.nornelix.daqiandy.widgets.player

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView

class FiltersGLTextureView(context: Context)
    : FiltersBaseGLTextureView(context, null), TextureView.SurfaceTextureListener {

    init {
        surfaceTextureListener = this
        isOpaque = false
    }

    override fun setFrameListener(listener: DetailPlayerViewBinder) {
        renderer.textureCallback = SurfaceCallback(listener, 0)
    }


    val renderer = TextureRenderer()

    override fun setMode(mode: Int) {
        renderer.mode = mode
    }

    /**
     * For example, progress 40 in mode 1 sets hdLevel to 0.4; modes other than 0–2 ignore the
     * value.
     */
    override fun setProgress(progress: Int) {
        val fraction = progress / 100f
        when (renderer.mode) {
            0 -> {
                renderer.saturation = fraction
            }

            1 -> {
                renderer.hdLevel = fraction
            }

            2 -> {
                renderer.globalLevel = fraction
            }
        }
    }

    /**
     * The super call is skipped, so only the renderer turns, and the layout is marked dirty even
     * for an unchanged angle.
     */
    override fun setRotation(rotation: Float) {
        renderer.rotation = rotation.toInt()
        renderer.layoutDirty = true
    }

    override fun setScaleType(scaleType: Int) {
        renderer.scaleMode = scaleType
        renderer.layoutDirty = true
    }

    override fun setVideoSize(videoWidth: Int, videoHeight: Int) {
        currentVideoWidth = videoWidth
        currentVideoHeight = videoHeight
        // Non-positive sizes still update the measure fallbacks but leave the renderer's
        // dimensions untouched.
        if (videoWidth <=0 || videoHeight <= 0) {
            return
        }
        renderer.viewWidth = videoWidth
        renderer.viewHeight = videoHeight
        renderer.layoutDirty = true
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        val width = getDefaultSize(currentVideoWidth, widthMeasureSpec)
        val height = getDefaultSize(currentVideoHeight, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Stops the previous thread by clearing running and interrupting it, without joining it.
        renderThread?.let {
            it.running.set(false)
            it.interrupt()
        }
        renderThread = GlRenderThread(surface, renderer).apply {
            pendingWidth = width
            pendingHeight = height
            start()
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        renderThread?.let {
            it.pendingWidth = width
            it.pendingHeight = height
        }
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        renderThread?.let {
            it.running.set(false)
            it.interrupt()
        }
        renderThread = null
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Null whenever no surface is available.
     */
    private var renderThread: GlRenderThread? = null
}
