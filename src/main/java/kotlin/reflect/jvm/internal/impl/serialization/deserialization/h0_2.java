package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

/** A package container. */
public final class h0_2 extends i0_2 {
    public h0_2(Object source) {
        super(source);
    }
}
