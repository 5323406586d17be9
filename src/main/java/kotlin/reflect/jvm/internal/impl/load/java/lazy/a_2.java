package kotlin.reflect.jvm.internal.impl.load.java.lazy;

import functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor;

/** Computes a child declaration's default type qualifiers: those of its enclosing context. */
public final class a_2 implements Function0<Object> {
    public final i_2 context;
    public final ClassOrPackageFragmentDescriptor declaration;

    public a_2(i_2 context, ClassOrPackageFragmentDescriptor declaration) {
        this.context = context;
        this.declaration = declaration;
    }

    @Override
    public Object invoke() {
        return context.c.getValue();
    }
}
