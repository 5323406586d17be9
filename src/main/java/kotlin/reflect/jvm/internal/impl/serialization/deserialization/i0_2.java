package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

/** A container of serialized declarations and the source it was read from. */
public abstract class i0_2 {
    public final Object c;

    protected i0_2(Object source) {
        this.c = source;
    }
}
