package kotlin.reflect.jvm.internal.impl.load.java.lazy;

/**
 * The annotations of a Java declaration, read through the lazy resolver context when needed;
 * declarationAnnotations tells declaration annotations from type annotations.
 */
public final class JavaDeclarationAnnotations {
    public final JavaResolverContext context;
    public final Object owner;
    public final boolean declarationAnnotations;

    public JavaDeclarationAnnotations(JavaResolverContext context, Object owner, boolean declarationAnnotations) {
        this.context = context;
        this.owner = owner;
        this.declarationAnnotations = declarationAnnotations;
    }
}
