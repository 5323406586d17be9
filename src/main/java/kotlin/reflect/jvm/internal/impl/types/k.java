package kotlin.reflect.jvm.internal.impl.types;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

/** Reads the annotations attribute of type attributes. */
public final class k {
    /** The property {@link #b} reads. */
    public static final Object[] a = {"annotationsAttribute"};
    public static final Accessor b = new Accessor();

    private k() {
    }

    /** The annotations the attributes carry, or null when they carry none. */
    public static Annotations a(s0_2 attributes) {
        j_2 attribute = (j_2) b.getValue(attributes, a[0]);
        return attribute != null ? attribute.annotations : null;
    }

    /** Reads the annotations attribute from its slot. */
    public static final class Accessor {
        public Object getValue(s0_2 attributes, Object property) {
            return attributes.a.get(s0_2.b.a(j_2.class.getName()));
        }
    }
}
