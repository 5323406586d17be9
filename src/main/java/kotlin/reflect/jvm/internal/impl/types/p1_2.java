package kotlin.reflect.jvm.internal.impl.types;

/** A type with nothing left to unwrap: a simple or a flexible type. */
public abstract class p1_2 {
}
