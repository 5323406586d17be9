package kotlin.reflect.jvm.internal.impl.types;

import java.util.List;

/** Makes type attributes from a list of attributes. */
public final class TypeAttributeSets {
    private TypeAttributeSets() {
    }

    public static TypeAttributeSet create(List<?> attributes) {
        return attributes.isEmpty() ? TypeAttributeSet.EMPTY : new TypeAttributeSet(attributes);
    }
}
