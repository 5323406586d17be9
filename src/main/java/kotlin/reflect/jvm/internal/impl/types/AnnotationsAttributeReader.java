package kotlin.reflect.jvm.internal.impl.types;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

/** Reads the annotations attribute of type attributes. */
public final class AnnotationsAttributeReader {
    /** The property {@link #ACCESSOR} reads. */
    public static final Object[] PROPERTIES = {"annotationsAttribute"};
    public static final Accessor ACCESSOR = new Accessor();

    private AnnotationsAttributeReader() {
    }

    /** The annotations the attributes carry, or null when they carry none. */
    public static Annotations annotationsOf(TypeAttributeSet attributes) {
        TypeAnnotationsAttribute attribute = (TypeAnnotationsAttribute) ACCESSOR.getValue(attributes, PROPERTIES[0]);
        return attribute != null ? attribute.annotations : null;
    }

    /** Reads the annotations attribute from its slot. */
    public static final class Accessor {
        public Object getValue(TypeAttributeSet attributes, Object property) {
            return attributes.slots.get(TypeAttributeSet.REGISTRY.idOf(TypeAnnotationsAttribute.class.getName()));
        }
    }
}
