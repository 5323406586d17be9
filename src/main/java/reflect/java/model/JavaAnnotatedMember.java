/*
 * Element carrying annotations, which can list them all or find one by a c_2 key.
 */
package reflect.java.model;

import java.util.Collection;

import ur.c_2;

public interface JavaAnnotatedMember extends JavaElement {
    kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation findAnnotation(c_2 fqName);

    Collection getAnnotations();
}
