package kotlin.reflect.jvm.internal.impl.types;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

/** The type attribute that carries a type's annotations. */
public final class TypeAnnotationsAttribute {
    public final Annotations annotations;

    public TypeAnnotationsAttribute(Annotations annotations) {
        this.annotations = annotations;
    }

    /** The key this attribute is registered under. */
    public static KClass<?> key() {
        return JvmClassMappingKt.getKotlinClass(TypeAnnotationsAttribute.class);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypeAnnotationsAttribute && ((TypeAnnotationsAttribute) other).annotations.equals(annotations);
    }

    @Override
    public int hashCode() {
        return annotations.hashCode();
    }
}
