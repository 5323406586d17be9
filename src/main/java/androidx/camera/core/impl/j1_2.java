package androidx.camera.core.impl;

/** A camera event that carries one value. */
public class j1_2 {
    public final Object a;

    public j1_2(Object a) {
        this.a = a;
    }
}
