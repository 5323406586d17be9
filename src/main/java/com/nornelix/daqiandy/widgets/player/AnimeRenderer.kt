/*
 * Draws video frames from a SurfaceTexture onto the current GL surface through a shader that can
 * boost color saturation, sharpen, or do both. initGl must run first on the GL thread: it creates
 * the external texture and its SurfaceTexture, passes that to onTextureReady so a producer can
 * feed it, and builds the program. The frame callback only raises frameAvailable under the
 * object's lock. draw then latches the newest frame, rebuilds the quad when layoutDirty is set,
 * and draws with the uniforms held in the fields. Sizes, rotation and scaleMode are volatile so
 * another thread can change them between draws.
 */
package com.nornelix.daqiandy.widgets.player

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

class AnimeRenderer : SurfaceTexture.OnFrameAvailableListener {
    var program = 0
    var textureId = 0
    var surfaceTexture: SurfaceTexture? = null
    var onTextureReady: SurfaceCallback? = null
    
    var frameAvailable = false
    val textureMatrix = FloatArray(16)
    val transformMatrix = FloatArray(16)
    val mvpMatrix = FloatArray(16)
    
    var vertexBuffer: FloatBuffer? = null
    var texCoordBuffer: FloatBuffer? = null

    var positionLocation = 0
    var texCoordLocation = 0
    var modeLocation = 0
    var saturationLocation = 0
    var hdLocation = 0
    var globalLocation = 0
    var texSizeLocation = 0
    var texMatrixLocation = 0
    
    @Volatile var videoWidth = 0
    @Volatile var videoHeight = 0
    var viewWidth = 0
    var viewHeight = 0
    @Volatile var rotation = 0
    @Volatile var scaleMode = 0
    
    /**
     * Sent to the shader's uMode uniform in draw; the default -1 matches no shader branch, so
     * frames are drawn unfiltered.
     */
    var textureUnit = -1
    var saturation = 1.0f
    var hd = 1.0f
    var global = 1.0f

    /**
     * Set this to make draw recompute the quad. draw clears it even when a size is still zero, so
     * it must be set again once all four sizes are known.
     */
    @Volatile
    var layoutDirty = true

    /**
     * Triangle-strip order matching the vertices built in draw; v runs 1 to 0 from bottom to top,
     * and the y flip in transformMatrix undoes that.
     */
    val texCoords = floatArrayOf(0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f)

    fun initGl() {
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0])
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        this.textureId = textures[0]

        // The SurfaceTexture writes into textureId, so updateTexImage must be called on the thread
        // that owns this GL context, which is why draw calls it rather than the frame callback.
        val st = SurfaceTexture(this.textureId)
        st.setOnFrameAvailableListener(this)
        // The callback receives the texture before surfaceTexture is assigned.
        onTextureReady?.invoke(st)
        this.surfaceTexture = st

        val vertexShader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER)
        GLES20.glShaderSource(vertexShader, "attribute vec4 aPosition; attribute vec2 aTexCoord; uniform mat4 uTexMatrix; varying vec2 vTexCoord; void main(){ gl_Position = aPosition; vTexCoord = (uTexMatrix * vec4(aTexCoord,0.0,1.0)).xy; }")
        GLES20.glCompileShader(vertexShader)

        val fragmentShader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER)
        // animeSharp averages four diagonal neighbours one texel apart and pushes the color away
        // from that blur. animeColor mixes toward or past luma-weighted gray, then applies a 1.1
        // gain. For example, uSaturation 1.0 gives sat 1.8; uHD 1.0 gives a sharpen factor of 0.8
        // × 1.5 = 1.2.
        GLES20.glShaderSource(fragmentShader, "#extension GL_OES_EGL_image_external : require\nprecision mediump float;\nvarying vec2 vTexCoord;\nuniform samplerExternalOES sTexture;\nuniform int uMode;\nuniform float uSaturation;\nuniform float uHD;\nuniform float uGlobal;\nuniform vec2 uTexSize;\nvec3 animeSharp(vec3 color, float sharp){\n    vec2 offset = 1.0 / uTexSize;\n    vec3 blur = texture2D(sTexture, vTexCoord + offset).rgb + texture2D(sTexture, vTexCoord - offset).rgb + \n                texture2D(sTexture, vTexCoord + vec2(offset.x, -offset.y)).rgb + texture2D(sTexture, vTexCoord + vec2(-offset.x, offset.y)).rgb;\n    blur *= 0.25;\n    return clamp(color + (color - blur) * sharp * 1.5, 0.0, 1.0);\n}\nvec3 animeColor(vec3 color, float sat){\n    float gray = dot(color, vec3(0.299, 0.587, 0.114));\n    return clamp(mix(vec3(gray), color, sat) * 1.1, 0.0, 1.0);\n}\nvoid main(){\n    vec3 color = texture2D(sTexture, vTexCoord).rgb;\n    vec3 result = color;\n    if(uMode == 0){ result = animeColor(color, mix(1.0, 1.8, uSaturation)); }\n    else if(uMode == 1){ result = animeSharp(color, uHD * 0.8); }\n    else if(uMode == 2){ \n        vec3 c = animeColor(color, mix(1.0, 1.6, uGlobal));\n        result = animeSharp(c, uGlobal * 0.6);\n    }\n    gl_FragColor = vec4(result, 1.0);\n}")
        GLES20.glCompileShader(fragmentShader)

        val prog = GLES20.glCreateProgram()
        GLES20.glAttachShader(prog, vertexShader)
        GLES20.glAttachShader(prog, fragmentShader)
        GLES20.glLinkProgram(prog)
        this.program = prog

        positionLocation = GLES20.glGetAttribLocation(prog, "aPosition")
        texCoordLocation = GLES20.glGetAttribLocation(program, "aTexCoord")
        modeLocation = GLES20.glGetUniformLocation(program, "uMode")
        saturationLocation = GLES20.glGetUniformLocation(program, "uSaturation")
        hdLocation = GLES20.glGetUniformLocation(program, "uHD")
        globalLocation = GLES20.glGetUniformLocation(program, "uGlobal")
        texSizeLocation = GLES20.glGetUniformLocation(program, "uTexSize")
        texMatrixLocation = GLES20.glGetUniformLocation(program, "uTexMatrix")
    }

    /**
     * May run on another thread, so it only sets the flag and leaves the GL work to draw.
     */
    override fun onFrameAvailable(st: SurfaceTexture?) {
        synchronized(this) { frameAvailable = true }
    }

    fun draw() {
        synchronized(this) {
            // Several callbacks between draws collapse into one updateTexImage call, which latches
            // the newest frame.
            if (frameAvailable) {
                surfaceTexture?.updateTexImage()
                surfaceTexture?.getTransformMatrix(textureMatrix)
                frameAvailable = false
            }
        }

        if (layoutDirty) {
            val vw = videoWidth
            val vh = videoHeight
            val vieww = viewWidth
            val viewh = viewHeight

            // Example: a 1920x1080 video at rotation 0 in a 1080x1920 view gives videoRatio 1.778
            // and viewRatio 0.5625. Mode 0 sets scaleY to 0.316, leaving bars above and below.
            // Other modes set scaleX to 3.16, and the parts outside ±1 are clipped.
            if (vw > 0 && vh > 0 && vieww > 0 && viewh > 0) {
                val rot = rotation
                val isPortrait = rot == 90 || rot == 270
                // At 90 or 270 degrees the displayed frame is the video turned sideways, so width
                // and height swap before the ratio is taken.
                val videoRatio = (if (isPortrait) vh.toFloat() else vw.toFloat()) / (if (isPortrait) vw.toFloat() else vh.toFloat())
                val viewRatio = vieww.toFloat() / viewh.toFloat()

                var scaleX = 1f
                var scaleY = 1f

                // Mode 0 fits the whole video inside the view; any other mode fills the view and crops the overflow
                val mode = scaleMode
                if (mode == 0) {
                    if (videoRatio > viewRatio) scaleY = viewRatio / videoRatio else scaleX = videoRatio / viewRatio
                } else {
                    if (videoRatio > viewRatio) scaleX = videoRatio / viewRatio else scaleY = viewRatio / videoRatio
                }

                // Bottom-left, bottom-right, top-left, top-right in clip space, the order
                // GL_TRIANGLE_STRIP needs for two triangles.
                val vertices = floatArrayOf(-scaleX, -scaleY, scaleX, -scaleY, -scaleX, scaleY, scaleX, scaleY)
                
                val vBuffer = ByteBuffer.allocateDirect(vertices.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
                vBuffer.put(vertices).position(0)
                vertexBuffer = vBuffer

                val tBuffer = ByteBuffer.allocateDirect(texCoords.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
                tBuffer.put(texCoords).position(0)
                texCoordBuffer = tBuffer
            }
            layoutDirty = false
        }

        // No quad exists until valid sizes have been seen once; until then draw returns without
        // even clearing.
        val vBuffer = vertexBuffer ?: return
        val tBuffer = texCoordBuffer!!

        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glUseProgram(program)

        vBuffer.position(0)
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, vBuffer)
        GLES20.glEnableVertexAttribArray(positionLocation)

        tBuffer.position(0)
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, tBuffer)
        GLES20.glEnableVertexAttribArray(texCoordLocation)

        // Applied to a coordinate in reverse order: center on (0.5,0.5), rotate by rotation
        // degrees, move back, shift down 1, then negate y. At rotation 0, (0,1) becomes (0,0).
        Matrix.setIdentityM(transformMatrix, 0)
        Matrix.scaleM(transformMatrix, 0, 1f, -1f, 1f)
        Matrix.translateM(transformMatrix, 0, 0f, -1f, 0f)
        Matrix.translateM(transformMatrix, 0, 0.5f, 0.5f, 0f)
        Matrix.rotateM(transformMatrix, 0, rotation.toFloat(), 0f, 0f, 1f)
        Matrix.translateM(transformMatrix, 0, -0.5f, -0.5f, 0f)
        // The product applies transformMatrix first, then the SurfaceTexture's own matrix.
        Matrix.multiplyMM(mvpMatrix, 0, textureMatrix, 0, transformMatrix, 0)
        GLES20.glUniformMatrix4fv(texMatrixLocation, 1, false, mvpMatrix, 0)

        GLES20.glUniform1i(modeLocation, textureUnit)
        GLES20.glUniform1f(saturationLocation, saturation)
        GLES20.glUniform1f(hdLocation, hd)
        GLES20.glUniform1f(globalLocation, global)
        // The video size makes the shader's sharpen offset exactly one source texel.
        GLES20.glUniform2f(texSizeLocation, videoWidth.toFloat(), videoHeight.toFloat())

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }
}
