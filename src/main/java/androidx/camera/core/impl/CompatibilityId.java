package androidx.camera.core.impl;

/** The compatibility id a camera identifier may carry beside its camera ids. */
public abstract class CompatibilityId {
}
