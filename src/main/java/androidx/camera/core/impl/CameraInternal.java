package androidx.camera.core.impl;

/** A camera internal: its state source. */
public abstract class CameraInternal {
    public abstract CameraStateSource getStateSource();
}
