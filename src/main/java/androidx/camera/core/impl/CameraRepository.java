package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.ArrayList;
import java.util.List;

/**
 * The cameras being released, guarded by camerasLock: when the last one leaves, deinitCompleter is
 * completed and cleared with its future deinitFuture.
 */
public class CameraRepository {
    public final Object camerasLock = new Object();
    public final List<CameraInternal> releasingCameras = new ArrayList<>();
    public Object deinitFuture;
    public CallbackToFutureAdapter.Completer<Void> deinitCompleter;
}
