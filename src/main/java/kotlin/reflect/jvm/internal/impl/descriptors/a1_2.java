package kotlin.reflect.jvm.internal.impl.descriptors;

/** A type parameter declaration. */
public abstract class a1_2 {
    /** The type constructor of this parameter. */
    public abstract Object n();

    /** The parameter's type as used in its own declaration. */
    public abstract kotlin.reflect.jvm.internal.impl.types.SimpleType g();
}
