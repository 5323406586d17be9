package kotlin.reflect.jvm.internal.impl.load.java.lazy;

import kotlin.reflect.jvm.internal.impl.descriptors.h_2;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.p_2;

/**
 * Resolves the type parameters that one declaration owns, and hands the others to the enclosing
 * context's resolver.
 */
public final class k implements l {
    public final i_2 context;
    public final h_2 declaration;
    public final p_2 owner;
    public final int typeParametersIndexOffset;

    public k(i_2 context, h_2 declaration, p_2 owner, int typeParametersIndexOffset) {
        this.context = context;
        this.declaration = declaration;
        this.owner = owner;
        this.typeParametersIndexOffset = typeParametersIndexOffset;
    }
}
