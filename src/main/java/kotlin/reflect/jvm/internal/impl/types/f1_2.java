package kotlin.reflect.jvm.internal.impl.types;

/** A type that wraps another and computes it on demand. */
public abstract class f1_2 {
}
