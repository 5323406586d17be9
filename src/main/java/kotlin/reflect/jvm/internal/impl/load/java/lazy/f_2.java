package kotlin.reflect.jvm.internal.impl.load.java.lazy;

/**
 * The annotations of a Java declaration, read through the lazy resolver context when needed;
 * declarationAnnotations tells declaration annotations from type annotations.
 */
public final class f_2 {
    public final i_2 context;
    public final Object owner;
    public final boolean declarationAnnotations;

    public f_2(i_2 context, Object owner, boolean declarationAnnotations) {
        this.context = context;
        this.owner = owner;
        this.declarationAnnotations = declarationAnnotations;
    }
}
