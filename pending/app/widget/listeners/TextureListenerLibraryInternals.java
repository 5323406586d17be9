package app.widget.listeners;

import async.FutureListener;
import content.ContextHelper;
import app.dispatch2.AppUtils;
import futures.PendingFuture;
import futures.ResultCompleter;
import preview.SurfaceReleaseCallback;
import app.task3.TextureViewHolder;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * The library kinds' code moved out of TextureListener: 3 (an EGL extensions query) and the
 * default (a camera preview's texture view). The app constructs only kinds 0 and 1 (the list
 * players) and 2 (FrameTextureView), so these branches never run in it; the file stays out of the
 * build.
 */
final class TextureListenerLibraryInternals {
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        switch (i) {
            case 3:
                // One-shot query: init the default display, write the result into obj[0], then
                // terminate. obj needs at least one slot.
                EGL10 egl10 = (EGL10) EGLContext.getEGL();
                EGLDisplay eglGetDisplay = egl10.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
                egl10.eglInitialize(eglGetDisplay, null);
                // Query EGL_EXTENSIONS
                ((String[]) obj)[0] = egl10.eglQueryString(eglGetDisplay, EGL10.EGL_EXTENSIONS);
                egl10.eglTerminate(eglGetDisplay);
                return;
            default:
                AppUtils.logDebug("TextureViewImpl");
                TextureViewHolder textureViewHolder = (TextureViewHolder) obj;
                textureViewHolder.surfaceTexture = surfaceTexture;
                // While a release future exists, the request's surface is closed instead of being
                // provided.
                if (textureViewHolder.surfaceReleaseFuture != null) {
                    textureViewHolder.request.getClass();
                    Objects.toString(textureViewHolder.request);
                    AppUtils.logDebug("TextureViewImpl");
                    textureViewHolder.request.surface.close();
                    return;
                }
                textureViewHolder.provideSurface();
                return;
        }
    }

    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        switch (i) {
            case 3:
                return true;
            default:
                TextureViewHolder textureViewHolder2 = (TextureViewHolder) obj;
                textureViewHolder2.surfaceTexture = null;
                PendingFuture releaseFuture = textureViewHolder2.surfaceReleaseFuture;
                // With nothing pending, the view may release the texture at once.
                if (releaseFuture == null) {
                    AppUtils.logDebug("TextureViewImpl");
                    return true;
                }
                // The release callback runs on the main executor once the future completes. Until
                // then the texture is kept in detachedSurfaceTexture and false stops the view from
                // freeing it.
                SurfaceReleaseCallback releaseCallback = new SurfaceReleaseCallback(this, surfaceTexture, 0);
                Executor mainExecutor = ContextHelper.getMainExecutor(textureViewHolder2.view.getContext());
                releaseFuture.addListener(new FutureListener(releaseFuture, releaseCallback, 0), mainExecutor);
                textureViewHolder2.detachedSurfaceTexture = surfaceTexture;
                return false;
        }
    }

    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        switch (i3) {
            case 3:
                return;
            default:
                AppUtils.logDebug("TextureViewImpl");
                return;
        }
    }

    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        switch (i) {
            case 3:
                return;
            default:
                // getAndSet(null) hands the completer to exactly one frame, so it completes once
                // even if frames arrive quickly.
                ResultCompleter completer = (ResultCompleter) ((TextureViewHolder) obj).nextFrameCompleter.getAndSet(null);
                if (completer != null) {
                    completer.complete(null);
                    return;
                }
                return;
        }
    }

}
