package androidx.camera.core.impl;

/** A camera internal: its state source. */
public abstract class c0_2 {
    public abstract CameraStateSource i();
}
