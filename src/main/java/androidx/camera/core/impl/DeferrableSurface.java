package androidx.camera.core.impl;

import android.view.Surface;
import com.google.common.util.concurrent.ListenableFuture;

/** A surface that becomes available later, such as a preview's. */
public abstract class DeferrableSurface {
    /** The future of the surface. */
    public abstract ListenableFuture<Surface> getSurface();
}
