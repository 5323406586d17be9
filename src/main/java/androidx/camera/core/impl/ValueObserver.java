package androidx.camera.core.impl;

/** A camera observer: it is handed each new value. */
public interface ValueObserver {
    void c(Object value);
}
