package kotlin.reflect.jvm.internal.impl.types;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

/** The type attribute that carries a type's annotations. */
public final class j_2 {
    public final Annotations annotations;

    public j_2(Annotations annotations) {
        this.annotations = annotations;
    }

    /** The key this attribute is registered under. */
    public static KClass<?> b() {
        return JvmClassMappingKt.getKotlinClass(j_2.class);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j_2 && ((j_2) other).annotations.equals(annotations);
    }

    @Override
    public int hashCode() {
        return annotations.hashCode();
    }
}
