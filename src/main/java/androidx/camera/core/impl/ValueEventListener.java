package androidx.camera.core.impl;

/** A camera event listener: it is handed each event's value. */
public interface ValueEventListener {
    void onEvent(Object value);
}
