package androidx.camera.core.impl;

/** A camera event listener: it is handed each event's value. */
public interface o1_2 {
    void a(Object value);
}
