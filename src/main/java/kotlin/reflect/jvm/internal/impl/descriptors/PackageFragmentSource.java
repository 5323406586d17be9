package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.Collection;

/** Provides the package fragments of a package. */
public interface PackageFragmentSource {
    /** Adds the fragments of the package to the collection. */
    void collectPackageFragments(ur.c_2 fqName, Collection<Object> fragments);

    /** Whether the package has no fragments here. */
    boolean isEmpty(ur.c_2 fqName);
}
