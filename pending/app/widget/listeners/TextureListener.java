package app.widget.listeners;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import androidx.media3.exoplayer.ExoPlayer;


import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerShortView;
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerView;



/**
 * Type 0 expects an AliyunListPlayerShortView, 1 an AliyunListPlayerView, 2 a FrameTextureView, 3
 * a String[] that receives EGL extensions, and any other value a TextureViewHolder.
 */
public final class TextureListener implements TextureView.SurfaceTextureListener {
    // Selects which owner type this listener serves.
    public final int type;
    public final Object owner;

    public TextureListener(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    private final void onAvailableEmpty(SurfaceTexture surfaceTexture, int i, int i2) {
    }

    private final void onDestroyedEmpty(SurfaceTexture surfaceTexture, int i, int i2) {
    }

    private final void onSizeChangedEmpty(SurfaceTexture surfaceTexture, int i, int i2) {
    }

    private final void onSizeChangedAltEmpty(SurfaceTexture surfaceTexture, int i, int i2) {
    }

    private final void onUpdatedEmpty(SurfaceTexture surfaceTexture) {
    }

    private final void onUpdatedAltEmpty(SurfaceTexture surfaceTexture) {
    }

    private final void onDetachEmpty(SurfaceTexture surfaceTexture) {
    }

    private final void onAttachEmpty(SurfaceTexture surfaceTexture) {
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        int i = this.type;
        Object obj = this.owner;
        switch (i) {
            case 0:
                // A new Surface wraps each available texture. Without a player it goes unused.
                Surface surface = new Surface(surfaceTexture);
                ExoPlayer player = ((AliyunListPlayerShortView) obj).player;
                if (player != null) {
                    player.setVideoSurface(surface);
                    return;
                }
                return;
            case 1:
                Surface surface2 = new Surface(surfaceTexture);
                ExoPlayer player2 = ((AliyunListPlayerView) obj).player;
                if (player2 != null) {
                    player2.setVideoSurface(surface2);
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        int i = this.type;
        Object obj = this.owner;
        switch (i) {
            case 0:
                ExoPlayer player = ((AliyunListPlayerShortView) obj).player;
                if (player != null) {
                    // The player is detached, but false keeps the texture unreleased by the view.
                    player.setVideoSurface(null);
                }
                return false;
            case 1:
                ExoPlayer player2 = ((AliyunListPlayerView) obj).player;
                if (player2 != null) {
                    player2.setVideoSurface(null);
                }
                return false;
        }
        throw new IllegalArgumentException("TextureListener type " + i);
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        int i3 = this.type;
        switch (i3) {
            case 0:
            case 1:
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        int i = this.type;
        Object obj = this.owner;
        switch (i) {
            case 0:
            case 1:
        }
    }
}
