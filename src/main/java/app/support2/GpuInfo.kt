package app.support2

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.GLES20
import android.os.Build

/**
 * The device's GPU vendor and renderer, read once from OpenGL ES through a small offscreen EGL
 * context ([fetch], off the main thread), and its CPU hardware name. Values stay null until
 * fetched, or when the device offers no GL context.
 */
object GpuInfo {

    @Volatile
    var vendor: String? = null
        private set

    @Volatile
    var renderer: String? = null
        private set

    val gpuVendor: String? get() = vendor

    val gpuRenderer: String? get() = renderer

    /** "<vendor> <renderer>" once fetched. */
    val info: String? get() = if (vendor == null && renderer == null) null else "$vendor $renderer"

    val gpuInfo: String? get() = info

    val cpuInfo: String get() = Build.HARDWARE

    @JvmStatic
    fun fetch() {
        val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        if (display == null || display == EGL14.EGL_NO_DISPLAY) return
        val version = IntArray(2)
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) return
        try {
            val configs = arrayOfNulls<EGLConfig>(1)
            val count = IntArray(1)
            val attributes = intArrayOf(EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE)
            if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) return
            val context = EGL14.eglCreateContext(
                display, configs[0], EGL14.EGL_NO_CONTEXT, intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0
            )
            val surface = EGL14.eglCreatePbufferSurface(display, configs[0], intArrayOf(EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE), 0)
            if (context != null && surface != null && EGL14.eglMakeCurrent(display, surface, surface, context)) {
                vendor = GLES20.glGetString(GLES20.GL_VENDOR)
                renderer = GLES20.glGetString(GLES20.GL_RENDERER)
                EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            }
            if (surface != null) EGL14.eglDestroySurface(display, surface)
            if (context != null) EGL14.eglDestroyContext(display, context)
        } finally {
            EGL14.eglTerminate(display)
        }
    }
}
