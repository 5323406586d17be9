package kotlin.reflect.jvm.internal.impl.load.java.lazy;

/** Resolves the type parameters that lazily read Java declarations refer to. */
public interface JavaTypeParameterResolver {
}
