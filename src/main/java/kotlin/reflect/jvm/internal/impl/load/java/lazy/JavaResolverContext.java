package kotlin.reflect.jvm.internal.impl.load.java.lazy;

import kotlin.Lazy;

/**
 * The context of lazily read Java declarations: the shared components, the type parameter
 * resolver, and the default type qualifiers, computed on first use.
 */
public final class JavaResolverContext {
    public final Object components;
    public final JavaTypeParameterResolver typeParameterResolver;
    public final Lazy<Object> defaultTypeQualifiers;

    @SuppressWarnings("unchecked")
    public JavaResolverContext(Object components, JavaTypeParameterResolver resolver, Lazy<?> defaultQualifiers) {
        this.components = components;
        this.typeParameterResolver = resolver;
        this.defaultTypeQualifiers = (Lazy<Object>) defaultQualifiers;
    }
}
