package kotlin.reflect.jvm.internal.impl.types;

import java.util.Map;

/** A substitution of type constructors by type projections, with its kind. */
public final class TypeParameterSubstitution {
    public final Map<?, ?> map;
    public final int kind;

    public TypeParameterSubstitution(Map<?, ?> map, int kind) {
        this.map = map;
        this.kind = kind;
    }
}
