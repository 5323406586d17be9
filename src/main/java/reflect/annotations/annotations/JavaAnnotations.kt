package reflect.annotations

import java.util.LinkedHashSet

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.d_2
import kotlin.reflect.jvm.internal.impl.load.java.a0_2
import kotlin.reflect.jvm.internal.impl.load.java.z_2

import ur.b_2 as ClassId

import reflection.KotlinClassSource

/**
 * Holds the ClassIds of a fixed set of annotation types, built once when the object is first used.
 */
object JavaAnnotations {
    val retentionClassId: ClassId
    val annotationTypes: LinkedHashSet<ClassId>

    /**
     * True when any annotation declared directly on the class maps to z_2.b; inherited annotations
     * are not checked.
     */
    fun hasRetentionAnnotation(source: KotlinClassSource): Boolean =
        source.klass.declaredAnnotations.any { annotation ->
            d_2.a(annotation.annotationClass.java) == z_2.b
        }

    init {
        // LinkedHashSet keeps the add order below when iterated and collapses any duplicate
        // entries.
        annotationTypes =
            LinkedHashSet<ClassId>().apply {
                add(ClassId.fromFqName(a0_2.a))
                add(ClassId.fromFqName(a0_2.h))
                add(ClassId.fromFqName(a0_2.i))
                add(ClassId.fromFqName(a0_2.c))
                add(ClassId.fromFqName(a0_2.d))
                add(ClassId.fromFqName(a0_2.f))
            }
        retentionClassId = ClassId.fromFqName(a0_2.g)
    }
}
