package kotlin.reflect.jvm.internal.impl.load.java.lazy;

import functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor;

/** Computes a child declaration's default type qualifiers: those of its enclosing context. */
public final class ChildDefaultQualifiers implements Function0<Object> {
    public final JavaResolverContext context;
    public final ClassOrPackageFragmentDescriptor declaration;

    public ChildDefaultQualifiers(JavaResolverContext context, ClassOrPackageFragmentDescriptor declaration) {
        this.context = context;
        this.declaration = declaration;
    }

    @Override
    public Object invoke() {
        return context.defaultTypeQualifiers.getValue();
    }
}
