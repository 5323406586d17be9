package kotlin.reflect.jvm.internal.impl.load.java.lazy;

import kotlin.Lazy;

/**
 * The context of lazily read Java declarations: the shared components, the type parameter
 * resolver, and the default type qualifiers, computed on first use.
 */
public final class i_2 {
    public final Object a;
    public final l b;
    public final Lazy<Object> c;

    @SuppressWarnings("unchecked")
    public i_2(Object components, l resolver, Lazy<?> defaultQualifiers) {
        this.a = components;
        this.b = resolver;
        this.c = (Lazy<Object>) defaultQualifiers;
    }
}
