package ir

/** A compiled class found on the class path. */
interface c_2

/** Finds compiled classes by their id. */
interface b_2 {
    fun find(classId: ur.b_2, version: kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMetadataVersion): c_2?
}
