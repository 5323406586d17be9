package kotlin.reflect.jvm.internal.impl.descriptors;

/** A type parameter declaration. */
public abstract class a1_2 {
}
