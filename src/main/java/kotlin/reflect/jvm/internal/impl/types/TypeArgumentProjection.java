package kotlin.reflect.jvm.internal.impl.types;

/** A type argument: a projected type, or a star. */
public abstract class TypeArgumentProjection {
}
