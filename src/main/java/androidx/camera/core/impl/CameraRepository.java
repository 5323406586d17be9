package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.ArrayList;
import java.util.List;

/**
 * The cameras in use, guarded by a: when the last one leaves, the release future e is completed and
 * cleared with its result d.
 */
public class CameraRepository {
    public final Object a = new Object();
    public final List<CameraInternal> c = new ArrayList<>();
    public Object d;
    public CallbackToFutureAdapter.Completer<Void> e;
}
