package reflect.java.model;

import java.util.Collection;

import names.QualifiedName;

/**
 * An element whose annotations can be listed or looked up by qualified name.
 */
public interface JavaAnnotatedMember extends JavaElement {
    kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.e_2 findAnnotation(QualifiedName fqName);

    Collection getAnnotations();
}
