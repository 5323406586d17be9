package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

/** A container of serialized declarations and the source it was read from. */
public abstract class DeclarationContainer {
    public final Object source;

    protected DeclarationContainer(Object source) {
        this.source = source;
    }
}
