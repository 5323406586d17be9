/*
 * Drives an EGL window surface on its own thread, redrawing an AnimeRenderer or a TextureRenderer
 * in a loop until running is cleared or a buffer swap fails. The constructor sets kind, and run
 * casts frameListener to the renderer type that matches it. Other threads post a new size through
 * pendingWidth and pendingHeight, and the loop applies it to the renderer and the GL viewport
 * before the next draw. EGL is set up at the start of run and torn down in finally on every exit.
 */
package com.nornelix.daqiandy.widgets.player

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.opengl.GLES20
import java.util.concurrent.atomic.AtomicBoolean

/**
 * EGL render thread driving either an [AnimeRenderer] or a [TextureRenderer].
 */
internal class GlRenderThread : Thread {
    /**
     * 0 for AnimeRenderer, 1 for TextureRenderer; fixed by the constructor, so the casts in run
     * always match.
     */
    val kind: Int
    val surfaceTexture: SurfaceTexture
    val frameListener: SurfaceTexture.OnFrameAvailableListener

    override fun run() {
        when (kind) {
            0 -> try {
                initEgl()
                (frameListener as AnimeRenderer).initGl()

                while (running.get()) {
                    // A pendingWidth of -1 means no resize is pending; width is read before height
                    // and reset last.
                    if (pendingWidth != -1) {
                        val renderer = frameListener as AnimeRenderer
                        val width = pendingWidth
                        val height = pendingHeight

                        renderer.viewWidth = width
                        renderer.viewHeight = height
                        GLES20.glViewport(0, 0, width, height)

                        renderer.layoutDirty = true
                        pendingWidth = -1
                    }

                    (frameListener as AnimeRenderer).draw()
                    // A failed swap ends the loop, and finally then releases EGL.
                    if (!EGL14.eglSwapBuffers(eglDisplay, eglSurface)) {
                        break
                    }

                    // 控制帧率
                    sleep(16)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                releaseEgl()
            }
            else -> try {
                initEgl()
                (frameListener as TextureRenderer).onSurfaceCreated()

                while (running.get()) {
                    if (pendingWidth != -1) {
                        val renderer = frameListener as TextureRenderer
                        val width = pendingWidth
                        val height = pendingHeight

                        renderer.videoWidth = width
                        renderer.videoHeight = height
                        GLES20.glViewport(0, 0, width, height)

                        renderer.layoutDirty = true
                        pendingWidth = -1
                    }

                    (frameListener as TextureRenderer).draw()
                    if (!EGL14.eglSwapBuffers(eglDisplay, eglSurface)) {
                        break
                    }

                    // 12 ms per frame here against 16 ms above gives at most about 83 against 62
                    // frames per second, before draw time.
                    sleep(12)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                releaseEgl()
            }
        }
    }
    constructor(surfaceTexture: SurfaceTexture, renderer: AnimeRenderer) : super("AnimeRender") {
        this.kind = 0
        this.surfaceTexture = surfaceTexture
        this.frameListener = renderer
    }

    constructor(surfaceTexture: SurfaceTexture, renderer: TextureRenderer) : super("FiltersGLRenderThread") {
        this.kind = 1
        this.surfaceTexture = surfaceTexture
        this.frameListener = renderer
    }


    var eglDisplay: EGLDisplay = EGL14.EGL_NO_DISPLAY
    var eglContext: EGLContext = EGL14.EGL_NO_CONTEXT
    var eglSurface: EGLSurface = EGL14.EGL_NO_SURFACE
    val running = AtomicBoolean(true)
    // 待处理的尺寸
    @Volatile var pendingWidth = -1
    @Volatile var pendingHeight = -1

    /**
     * Must run on the render thread: eglMakeCurrent binds the context to the calling thread, and
     * draw and glViewport in run rely on that binding.
     */
    fun initEgl() {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        // The major version goes into index 0 and the minor version into index 1 of the same
        // array.
        EGL14.eglInitialize(eglDisplay, version, 0, version, 1)

        val configAttribs = intArrayOf(
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_RED_SIZE, 8,
            EGL14.EGL_GREEN_SIZE, 8,
            EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_NONE
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val numConfigs = IntArray(1)
        // Asks for at most one RGBA8888 config usable with GLES 2; that first match serves both
        // the context and the window surface.
        EGL14.eglChooseConfig(eglDisplay, configAttribs, 0, configs, 0, 1, numConfigs, 0)

        val contextAttribs = intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE)
        eglContext = EGL14.eglCreateContext(eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT, contextAttribs, 0)

        val surfaceAttribs = intArrayOf(EGL14.EGL_NONE)
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], surfaceTexture, surfaceAttribs, 0)

        EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)
    }
    /**
     * Unbinds the context before destroying it and the surface, and skips each handle still at its
     * EGL_NO_* value.
     */
    fun releaseEgl() {
        EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
        if (eglSurface != EGL14.EGL_NO_SURFACE) EGL14.eglDestroySurface(eglDisplay, eglSurface)
        if (eglContext != EGL14.EGL_NO_CONTEXT) EGL14.eglDestroyContext(eglDisplay, eglContext)
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) EGL14.eglTerminate(eglDisplay)
    }

}
