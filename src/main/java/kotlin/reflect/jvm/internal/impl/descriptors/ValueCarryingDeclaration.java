package kotlin.reflect.jvm.internal.impl.descriptors;

/** A declaration that carries a value of its own, such as a constant's. */
public interface ValueCarryingDeclaration {
    Object carriedValue();
}
