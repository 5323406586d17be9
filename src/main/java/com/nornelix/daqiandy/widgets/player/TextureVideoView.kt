/*
 * Plays one URI with its own MediaPlayer drawn onto this TextureView, and the view acts as its own
 * surface listener. `setVideoURI` prepares at once if the surface exists. Otherwise
 * `onSurfaceTextureAvailable` prepares when the surface arrives, so either order of URI and
 * surface works. Destroying the surface releases the player and its Surface.
 */
package com.nornelix.daqiandy.widgets.player

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView

class TextureVideoView : TextureView, TextureView.SurfaceTextureListener {
    var listener: TextureViewCallback?= null
    private var uri: Uri? = null
    /**
     * Null before the first prepare and after the surface is destroyed.
     */
    var player: MediaPlayer? = null
    private var playerSurface: Surface? = null

    constructor(context: Context): super(context) {
        surfaceTextureListener = this
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        surfaceTextureListener = this
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        surfaceTextureListener = this
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // A surface can arrive before any URI; in that case nothing plays until `setVideoURI` is
        // called.
        if (uri != null) {
            prepare(surface)
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        player?.release()
        player = null
        playerSurface?.release()
        playerSurface = null
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    private fun prepare(surfaceTexture: SurfaceTexture) {
        // Any previous player and Surface are released first, so a second `setVideoURI` does not
        // leave the old ones alive.
        player?.release()
        playerSurface?.release()
        val newSurface = Surface(surfaceTexture)
        playerSurface = newSurface
        player = MediaPlayer().apply {
            setSurface(newSurface)
            // Both callers reach here only after `uri` is set, so the non-null assertion holds.
            setDataSource(context, uri!!)
            isLooping = false
            setOnPreparedListener(
                VideoPreparedListener(
                    this@TextureVideoView,
                    this
                )
            )
            setOnCompletionListener(
                PlayerCompletionListener(this@TextureVideoView, 2)
            )
            setOnErrorListener(
                PlayerErrorListener2(this@TextureVideoView, 1)
            )
            // Returns immediately; the prepared listener runs later, once preparation finishes.
            prepareAsync()
        }
    }

    fun setVideoURI(uri: Uri) {
        this.uri = uri
        if (isAvailable) {
            prepare(surfaceTexture!!)
        }
    }

    fun setLooping(isLooped: Boolean) {
        // Affects only the current player. `prepare` creates each new player with looping off, so
        // call this after `setVideoURI`.
        player?.isLooping = isLooped
    }
}
