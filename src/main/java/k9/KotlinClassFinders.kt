package k9

import ir.c_2
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion
import ur.b_2

/** Class finder helpers. */
object KotlinClassFinders {
    @JvmStatic
    fun findKotlinClass(finder: ir.b_2, classId: b_2, version: JvmMetadataVersion): c_2? = finder.find(classId, version)
}
