/*
 * Builds class ids for Java meta-annotations once, when the object is first used, and checks
 * whether a loaded class declares a retention annotation.
 */
package reflect.annotations

import java.util.LinkedHashSet

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.LoadedClassIds
import kotlin.reflect.jvm.internal.impl.load.java.JavaAnnotationNames
import kotlin.reflect.jvm.internal.impl.load.java.JavaAnnotationClassIds

import ur.b_2 as ClassId

import reflection.KotlinClassSource

object JavaAnnotations {
    /**
     * hasRetentionAnnotation does not read this field; it compares against
     * JavaAnnotationClassIds.RETENTION.
     */
    val retentionClassId: ClassId
    val annotationTypes: LinkedHashSet<ClassId>

    /**
     * True when any annotation declared directly on the class maps to JavaAnnotationClassIds.RETENTION; inherited annotations
     * are not checked.
     */
    fun hasRetentionAnnotation(source: KotlinClassSource): Boolean =
        source.klass.declaredAnnotations.any { annotation ->
            LoadedClassIds.classIdOf(annotation.annotationClass.java) == JavaAnnotationClassIds.RETENTION
        }

    /**
     * Both vals are assigned here on first access to the object; annotationTypes keeps its six ids
     * in insertion order.
     */
    init {
        annotationTypes =
            LinkedHashSet<ClassId>().apply {
                add(ClassId.fromFqName(JavaAnnotationNames.TARGET))
                add(ClassId.fromFqName(JavaAnnotationNames.INHERITED))
                add(ClassId.fromFqName(JavaAnnotationNames.NATIVE))
                add(ClassId.fromFqName(JavaAnnotationNames.REPEATABLE))
                add(ClassId.fromFqName(JavaAnnotationNames.DOCUMENTED))
                add(ClassId.fromFqName(JavaAnnotationNames.DEPRECATED))
            }
        // Retention is kept outside annotationTypes, so a lookup in that set never matches it.
        retentionClassId = ClassId.fromFqName(JavaAnnotationNames.RETENTION)
    }
}
