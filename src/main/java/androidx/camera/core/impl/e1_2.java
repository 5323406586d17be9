package androidx.camera.core.impl;

/** A camera observer: it is handed each new value. */
public interface e1_2 {
    void c(Object value);
}
