package androidx.camera.core.impl;

/** A camera event that carries one value. */
public class ValueEvent {
    public final Object value;

    public ValueEvent(Object value) {
        this.value = value;
    }
}
