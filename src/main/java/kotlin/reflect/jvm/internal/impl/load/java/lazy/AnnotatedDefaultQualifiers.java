package kotlin.reflect.jvm.internal.impl.load.java.lazy;

import functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

/** Computes the default type qualifiers once more annotations apply: those of the context they extend. */
public final class AnnotatedDefaultQualifiers implements Function0<Object> {
    public final kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverContext context;
    public final Annotations annotations;

    public AnnotatedDefaultQualifiers(kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverContext context, Annotations annotations) {
        this.context = context;
        this.annotations = annotations;
    }

    @Override
    public Object invoke() {
        return context.defaultTypeQualifiers.getValue();
    }
}
