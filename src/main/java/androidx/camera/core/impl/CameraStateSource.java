package androidx.camera.core.impl;

import androidx.lifecycle.LiveData;

/** A camera state source: the live data its state is published through. */
public abstract class CameraStateSource {
    public abstract LiveData<Object> getCameraState();
}
