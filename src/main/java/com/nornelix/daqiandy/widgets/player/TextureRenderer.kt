/*
 * Draws the latest frame of an external-OES SurfaceTexture as a full quad in the current GL
 * context, optionally boosting saturation and/or sharpening in the fragment shader.
 * onSurfaceCreated must run first on the GL thread to create the texture, the SurfaceTexture and
 * the program; draw then runs each frame on that same thread. The frame callback only sets a flag
 * under this object's lock, and draw consumes that flag. Quad vertices are rebuilt from the layout
 * fields only when layoutDirty is set.
 */
package com.nornelix.daqiandy.widgets.player

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.opengles.GL10

/**
 * 画质增强渲染器（将 SurfaceTexture 的视频帧绘制到当前 GL 上下文）
 */
class TextureRenderer : SurfaceTexture.OnFrameAvailableListener {
    private var program = 0
    private var textureId = 0
    private var surfaceTexture: SurfaceTexture? = null
    /**
     * Receives the new SurfaceTexture during onSurfaceCreated, before it is stored, so it must be
     * assigned before that call.
     */
    var textureCallback: ((SurfaceTexture) -> Unit)? = null
    private var frameAvailable = false

    private var vertexCoords: FloatBuffer? = null
    private var texCoordBuffer: FloatBuffer? = null

    private var aPositionLoc = 0
    private var aTexCoordLoc = 0
    private var uModeLoc = 0
    private var uSaturationLoc = 0
    private var uHdLevelLoc = 0
    private var uGlobalLoc = 0
    private var uTexSizeLoc = 0
    private var uTexMatrixLoc = 0

    @Volatile
    var viewWidth = 0

    @Volatile
    var viewHeight = 0

    @Volatile
    var rotation = 0

    var videoWidth = 0
    var videoHeight = 0

    @Volatile
    var scaleMode = 0

    /**
     * -1 matches no shader branch, so frames are drawn unchanged. 0 boosts saturation, 1 sharpens
     * by hdLevel, and 2 applies both by globalLevel.
     */
    var mode = -1
    var saturation = 1f
    var hdLevel = 1f
    var globalLevel = 1f

    /**
     * Set this after changing the view size, video size, rotation or scale mode. draw clears it
     * even when the rebuild returns early for a zero size, and nothing is drawn until it is set
     * again.
     */
    @Volatile
    var layoutDirty = true

    private val texMatrix = FloatArray(16)
    /**
     * Corner order matches the vertices (bottom-left, bottom-right, top-left, top-right) for a
     * four-vertex triangle strip. texMatrix then maps these coordinates into the SurfaceTexture's
     * space.
     */
    private val texCoords = floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f)

    fun draw() {
        synchronized(this) {
            // updateTexImage must run on the thread that owns the GL context, which is why it
            // happens here. A frame arriving during the update waits for the lock and sets the
            // flag again afterwards.
            if (frameAvailable) {
                surfaceTexture?.updateTexImage()
                surfaceTexture?.getTransformMatrix(texMatrix)
                frameAvailable = false
            }
        }
        if (layoutDirty) {
            rebuildVertexCoords()
            layoutDirty = false
        }
        // Until a rebuild has produced vertices this returns without even clearing the screen.
        val vertexBuffer = vertexCoords ?: return
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glUseProgram(program)
        vertexBuffer.position(0)
        GLES20.glVertexAttribPointer(aPositionLoc, 2, GLES20.GL_FLOAT, false, 0, vertexCoords)
        GLES20.glEnableVertexAttribArray(aPositionLoc)
        texCoordBuffer!!.position(0)
        GLES20.glVertexAttribPointer(aTexCoordLoc, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer)
        GLES20.glEnableVertexAttribArray(aTexCoordLoc)
        GLES20.glUniformMatrix4fv(uTexMatrixLoc, 1, false, texMatrix, 0)
        GLES20.glUniform1i(uModeLoc, mode)
        GLES20.glUniform1f(uSaturationLoc, saturation)
        GLES20.glUniform1f(uHdLevelLoc, hdLevel)
        GLES20.glUniform1f(uGlobalLoc, globalLevel)
        // The view size is passed in as uTexSize, so sharpening samples neighbours one view pixel
        // apart. For a 1920-wide view, that is 1/1920 horizontally.
        GLES20.glUniform2f(uTexSizeLoc, viewWidth.toFloat(), viewHeight.toFloat())
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }

    private fun rebuildVertexCoords() {
        if (viewWidth <= 0 || viewHeight <= 0 || videoWidth <= 0 || videoHeight <= 0) return
        // At 90 or 270 degrees the view's sides are swapped before computing its ratio. A
        // 1080x1920 view then gives about 1.78 instead of 0.56.
        val actuallyRotated = rotation == 90 || rotation == 270
        val viewRatio =
            if (actuallyRotated) viewHeight.toFloat() / viewWidth else viewWidth.toFloat() / viewHeight
        val videoRatio = videoWidth.toFloat() / videoHeight
        var scaleX: Float
        var scaleY: Float
        // scaleMode 为 0 时缩放后完整显示，否则铺满并裁剪
        if (scaleMode == 0) {
            if (viewRatio > videoRatio) {
                scaleX = 1f; scaleY = videoRatio / viewRatio
            } else {
                scaleY = 1f; scaleX = viewRatio / videoRatio
            }
        } else {
            if (viewRatio > videoRatio) {
                scaleX = viewRatio / videoRatio; scaleY = 1f
            } else {
                scaleY = 1f / (viewRatio / videoRatio); scaleX = 1f
            }
        }
        // The buffer holds eight 4-byte floats: x,y pairs for the four corners at ±scaleX and
        // ±scaleY in clip space, where 1 reaches the view edge.
        val vertexBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer()
        vertexBuffer.put(floatArrayOf(-scaleX, -scaleY, scaleX, -scaleY, -scaleX, scaleY, scaleX, scaleY))
            .position(0)
        vertexCoords = vertexBuffer
        // Built together with the vertices, so texCoordBuffer is non-null whenever vertexCoords
        // is, which the non-null assertion in draw relies on.
        val texBuffer = ByteBuffer.allocateDirect(texCoords.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
        texBuffer.put(texCoords).position(0)
        texCoordBuffer = texBuffer
    }

    fun onSurfaceCreated() {
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0])
        // External OES textures accept only NEAREST or LINEAR filtering and CLAMP_TO_EDGE
        // wrapping, so no mipmaps are set up.
        GLES20.glTexParameterf(
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
            GL10.GL_TEXTURE_MIN_FILTER,
            GL10.GL_LINEAR.toFloat()
        )
        GLES20.glTexParameterf(
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
            GL10.GL_TEXTURE_MAG_FILTER,
            GL10.GL_LINEAR.toFloat()
        )
        GLES20.glTexParameteri(
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
            GL10.GL_TEXTURE_WRAP_S,
            GL10.GL_CLAMP_TO_EDGE
        )
        GLES20.glTexParameteri(
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
            GL10.GL_TEXTURE_WRAP_T,
            GL10.GL_CLAMP_TO_EDGE
        )
        textureId = textures[0]
        val st = SurfaceTexture(textureId)
        st.setOnFrameAvailableListener(this)
        textureCallback?.invoke(st)
        surfaceTexture = st
        val vs = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER)
        GLES20.glShaderSource(
            vs, """
            attribute vec4 aPosition;
            attribute vec2 aTexCoord;
            uniform mat4 uTexMatrix;
            varying vec2 vTexCoord;
            void main(){
                gl_Position = aPosition;
                vTexCoord = (uTexMatrix * vec4(aTexCoord,0.0,1.0)).xy;
            }""".trimIndent()
        )
        GLES20.glCompileShader(vs)
        val fs = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER)
        // Mode 0 computes gray + (color − gray) × mix(1, 1.5, uSaturation). With saturation 1 and
        // color (0.6, 0.4, 0.2), gray is 0.437 and red becomes 0.68. enhance adds (color − mean of
        // the two diagonal neighbours) × sharp, then multiplies by 1 + bright and clamps to 0..1.
        // hdLevel 1 gives sharp 0.4 and bright 0.1.
        GLES20.glShaderSource(
            fs, """
            #extension GL_OES_EGL_image_external : require
            precision mediump float;
            varying vec2 vTexCoord;
            uniform samplerExternalOES sTexture;
            uniform int uMode;
            uniform float uSaturation;
            uniform float uHD;
            uniform float uGlobal;
            uniform vec2 uTexSize;
            
            vec3 enhance(vec3 color, float bright, float sharp){
                vec2 offset = 1.0 / uTexSize;
                vec3 blur = texture2D(sTexture, vTexCoord + offset).rgb + texture2D(sTexture, vTexCoord - offset).rgb;
                blur *= 0.5;
                vec3 c = color + (color - blur) * sharp;
                return clamp(c * (1.0 + bright), 0.0, 1.0);
            }
            
            void main(){
                vec3 color = texture2D(sTexture, vTexCoord).rgb;
                vec3 result = color;
                if(uMode == 0){
                    float gray = dot(color, vec3(0.299, 0.587, 0.114));
                    result = mix(vec3(gray), color, mix(1.0, 1.5, uSaturation));
                } else if(uMode == 1){
                    result = enhance(color, uHD * 0.1, uHD * 0.4);
                } else if(uMode == 2){
                    float g = dot(color, vec3(0.299, 0.587, 0.114));
                    vec3 c = mix(vec3(g), color, mix(1.0, 1.4, uGlobal));
                    result = enhance(c, uGlobal * 0.1, uGlobal * 0.3);
                }
                gl_FragColor = vec4(result, 1.0);
            }""".trimIndent()
        )
        GLES20.glCompileShader(fs)
        program = GLES20.glCreateProgram()
        GLES20.glAttachShader(program, vs)
        GLES20.glAttachShader(program, fs)
        GLES20.glLinkProgram(program)
        // These lookups use the names in the shader sources above, so renaming a shader variable
        // means changing the string here as well. A name that is absent or inactive comes back as
        // -1.
        aPositionLoc = GLES20.glGetAttribLocation(program, "aPosition")
        aTexCoordLoc = GLES20.glGetAttribLocation(program, "aTexCoord")
        uModeLoc = GLES20.glGetUniformLocation(program, "uMode")
        uSaturationLoc = GLES20.glGetUniformLocation(program, "uSaturation")
        uHdLevelLoc = GLES20.glGetUniformLocation(program, "uHD")
        uGlobalLoc = GLES20.glGetUniformLocation(program, "uGlobal")
        uTexSizeLoc = GLES20.glGetUniformLocation(program, "uTexSize")
        uTexMatrixLoc = GLES20.glGetUniformLocation(program, "uTexMatrix")
    }

    @Synchronized
    override fun onFrameAvailable(st: SurfaceTexture?) {
        frameAvailable = true
    }
}
