package kotlin.reflect.jvm.internal.impl.load.java.lazy;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameterListOwner;

/**
 * Resolves the type parameters that one declaration owns, and hands the others to the enclosing
 * context's resolver.
 */
public final class DeclarationTypeParameterResolver implements JavaTypeParameterResolver {
    public final JavaResolverContext context;
    public final ClassOrPackageFragmentDescriptor declaration;
    public final JavaTypeParameterListOwner owner;
    public final int typeParametersIndexOffset;

    public DeclarationTypeParameterResolver(JavaResolverContext context, ClassOrPackageFragmentDescriptor declaration, JavaTypeParameterListOwner owner, int typeParametersIndexOffset) {
        this.context = context;
        this.declaration = declaration;
        this.owner = owner;
        this.typeParametersIndexOffset = typeParametersIndexOffset;
    }
}
