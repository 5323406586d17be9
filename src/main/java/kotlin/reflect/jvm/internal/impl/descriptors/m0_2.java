package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.Collection;

/** Provides the package fragments of a package. */
public interface m0_2 {
    /** Adds the fragments of the package to the collection. */
    void a(ur.c_2 fqName, Collection<Object> fragments);

    /** Whether the package has no fragments here. */
    boolean b(ur.c_2 fqName);
}
