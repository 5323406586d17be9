/*
 * Implements the base hooks as an OpenGL texture view. Setters write into one AnimeRenderer and
 * flag layoutDirty only when geometry actually changes. Surface callbacks own a GlRenderThread
 * that draws with that renderer. A new surface stops any previous thread before starting another
 * on the same renderer, so settings outlive surface recreation, and destroying the surface stops
 * and drops the thread.
 */
package com.nornelix.daqiandy.widgets.player

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView

/**
 * Draws video through AnimeRenderer on a separate GlRenderThread. Non-opaque, so views beneath show
 * through transparent pixels.
 */
class FiltersAnimeGLTextureView(context: Context)
    : FiltersBaseGLTextureView(context, null), TextureView.SurfaceTextureListener {

    init {
        surfaceTextureListener = this
        isOpaque = false
    }

    /**
     * Each time the renderer reports its input texture ready, a new Surface wrapping it is given
     * to the listener.
     */
    override fun setFrameListener(listener: DetailPlayerViewBinder) {
        renderer.onTextureReady = SurfaceCallback(listener, 1)
    }


    /**
     * Created with the view and handed to every render thread this view starts.
     */
    val renderer = AnimeRenderer()

    /**
     * The mode is stored in textureUnit, which later decides which parameter setProgress changes.
     */
    override fun setMode(mode: Int) {
        renderer.textureUnit = mode
    }

    /**
     * Progress is scaled to 0–1, so 75 becomes 0.75, and goes to saturation, hd or global
     * depending on the mode. Any other mode ignores it.
     */
    override fun setProgress(progress: Int) {
        val fraction = progress / 100f
        when (renderer.textureUnit) {
            0 -> {
                renderer.saturation = fraction
            }

            1 -> {
                renderer.hd = fraction
            }

            2 -> {
                renderer.global = fraction
            }
        }
    }

    /**
     * Overrides View.setRotation without calling super, so the view itself never turns. The angle
     * is truncated (90.7 becomes 90) and handed to the renderer.
     */
    override fun setRotation(rotation: Float) {
        val intRotation = rotation.toInt()
        if (renderer.rotation != intRotation) {
            renderer.rotation = intRotation
            renderer.layoutDirty = true    // 角度变化，更新布局
        }
    }

    override fun setScaleType(scaleType: Int) {
        if (renderer.scaleMode != scaleType) {
            renderer.scaleMode = scaleType
            renderer.layoutDirty = true    // 缩放模式变化，更新布局
        }
    }

    /**
     * The measure fallbacks are updated even when the renderer already holds these dimensions.
     */
    override fun setVideoSize(videoWidth: Int, videoHeight: Int) {
        currentVideoWidth = videoWidth
        currentVideoHeight = videoHeight
        if (renderer.videoWidth != videoWidth || renderer.videoHeight != videoHeight) {
            renderer.videoWidth = videoWidth
            renderer.videoHeight = videoHeight
            renderer.layoutDirty = true    // 尺寸变化，更新布局
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // Video dimensions matter only when the spec is unspecified; otherwise the spec size wins.
        val width = getDefaultSize(currentVideoWidth, widthMeasureSpec)
        val height = getDefaultSize(currentVideoHeight, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Tells the old thread to stop by clearing running and interrupting it, without waiting
        // for it to finish.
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
        // With no thread yet, the new size is dropped.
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
        // Returning true tells TextureView it may release the SurfaceTexture itself.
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
