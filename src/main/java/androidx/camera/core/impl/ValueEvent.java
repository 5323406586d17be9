package androidx.camera.core.impl;

/** A camera event that carries one value. */
public class ValueEvent {
    public final Object a;

    public ValueEvent(Object a) {
        this.a = a;
    }
}
