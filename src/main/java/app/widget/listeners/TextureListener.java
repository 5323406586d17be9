/*
 * Connects TextureView surfaces to three kinds of owner chosen by type: the short-video player
 * view (0), the list player view (1) and a frame animation view (2). For the player views it wraps
 * each new SurfaceTexture in a Surface, keeps it and hands it to the owner's ExoPlayer, then
 * detaches and releases it on destroy. For the frame view it toggles the surface-available flag,
 * starts a deferred animation and waits briefly for drawing before releasing. Size changes and
 * frame updates are ignored.
 */
package app.widget.listeners;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import androidx.media3.exoplayer.ExoPlayer;


import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerShortView;
import com.nornelix.daqiandy.widgets.aliyun.AliyunListPlayerView;
import com.nornelix.daqiandy.widgets.frameanimation.frameview.FrameTextureView;

import java.util.concurrent.TimeUnit;



public final class TextureListener implements TextureView.SurfaceTextureListener {
    // Selects which owner type this listener serves.
    public final int type;
    public final Object owner;
    /**
     * Surface created and owned by this listener; at most one is held at a time.
     */
    private Surface videoSurface;

    public TextureListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    private final void onAvailableEmpty(SurfaceTexture surfaceTexture, int width, int height) {
    }

    private final void onDestroyedEmpty(SurfaceTexture surfaceTexture, int i, int i2) {
    }

    private final void onSizeChangedEmpty(SurfaceTexture surfaceTexture, int width, int height) {
    }

    private final void onSizeChangedAltEmpty(SurfaceTexture surfaceTexture, int width, int height) {
    }

    private final void onUpdatedEmpty(SurfaceTexture surfaceTexture) {
    }

    private final void onUpdatedAltEmpty(SurfaceTexture surfaceTexture) {
    }

    private final void onDetachEmpty(SurfaceTexture surfaceTexture) {
    }

    private final void onAttachEmpty(SurfaceTexture surfaceTexture) {
    }

    /**
     * Releasing clears the field, so a second call finds null and does nothing.
     */
    private void releaseVideoSurface() {
        if (this.videoSurface != null) {
            this.videoSurface.release();
            this.videoSurface = null;
        }
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Object obj = this.owner;
        switch (this.type) {
            case 0:
                // The Surface from an earlier texture is released before the new one is wrapped,
                // so the old one is not left open.
                releaseVideoSurface();
                Surface surface = new Surface(surfaceTexture);
                this.videoSurface = surface;
                ExoPlayer player = ((AliyunListPlayerShortView) obj).player;
                // With no player, the Surface is still kept in videoSurface.
                if (player != null) {
                    player.setVideoSurface(surface);
                    return;
                }
                return;
            case 1:
                releaseVideoSurface();
                Surface surface2 = new Surface(surfaceTexture);
                this.videoSurface = surface2;
                ExoPlayer player2 = ((AliyunListPlayerView) obj).player;
                if (player2 != null) {
                    player2.setVideoSurface(surface2);
                    return;
                }
                return;
            case 2:
                FrameTextureView frameTextureView = (FrameTextureView) obj;
                frameTextureView.surfaceAvailable.set(true);
                // An animation requested before the surface existed was deferred. It starts now,
                // and clearing the flag makes it start only once.
                if (frameTextureView.pendingStart) {
                    frameTextureView.pendingStart = false;
                    frameTextureView.startAnimation();
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Object obj = this.owner;
        switch (this.type) {
            case 0:
                ExoPlayer player = ((AliyunListPlayerShortView) obj).player;
                if (player != null) {
                    // The player is detached first so it stops drawing into the Surface before
                    // that Surface is released.
                    player.setVideoSurface(null);
                }
                releaseVideoSurface();
                // Per the TextureView contract, returning false leaves releasing the
                // SurfaceTexture to other code.
                return false;
            case 1:
                ExoPlayer player2 = ((AliyunListPlayerView) obj).player;
                if (player2 != null) {
                    player2.setVideoSurface(null);
                }
                releaseVideoSurface();
                return false;
            case 2:
                FrameTextureView frameTextureView = (FrameTextureView) obj;
                frameTextureView.surfaceAvailable.set(false);
                try {
                    // Waits up to 50 ms for a draw in progress. Unlock is tried regardless, and
                    // any exception from it is only printed.
                    frameTextureView.drawLock.tryLock(50, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        frameTextureView.drawLock.unlock();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                frameTextureView.releaseSurface();
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
        }
        throw new IllegalArgumentException("TextureListener type " + this.type);
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        Object obj = this.owner;
        switch (this.type) {
            case 0:
            case 1:
            case 2:
        }
    }
}
