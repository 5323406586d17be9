package kotlin.reflect.jvm.internal.impl.descriptors;

/** A type parameter declaration. */
public abstract class TypeParameterDeclaration {
    /** The type constructor of this parameter. */
    public abstract Object typeConstructor();

    /** The parameter's type as used in its own declaration. */
    public abstract kotlin.reflect.jvm.internal.impl.types.SimpleType defaultType();
}
