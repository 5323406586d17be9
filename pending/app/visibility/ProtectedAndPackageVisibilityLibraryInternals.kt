package app.visibility

// Outside libraries' internals, whole: one of Kotlin reflection's descriptor visibilities. Nothing
// in the app uses it. This file stays out of the build.

import kotlin.reflect.jvm.internal.impl.descriptors.g1_2
import kotlin.reflect.jvm.internal.impl.descriptors.j1_2
import kotlin.reflect.jvm.internal.impl.descriptors.k1_2
import kotlin.reflect.jvm.internal.impl.descriptors.l1_2
import kotlin.reflect.jvm.internal.impl.descriptors.p1_2

class ProtectedAndPackageVisibility(
    name: String,
    isPublicAPI: Boolean
) : p1_2(name, isPublicAPI) {
    override fun b(): String = "protected/*protected and package*/"

    /**
     * Unlike the package variant, this matches itself with equals rather than by identity. It also
     * returns null against g1_2.c instead of a number.
     */
    override fun a(visibility: p1_2): Int? = when {
        equals(visibility) -> 0
        visibility === g1_2.c -> null
        visibility === j1_2.c || visibility === k1_2.c -> 1
        else -> -1
    }

    override fun c(): p1_2 = l1_2.c

    companion object {
        /**
         * Shared instance, created with isPublicAPI true.
         */
        @JvmField
        val PROTECTED_AND_PACKAGE: ProtectedAndPackageVisibility =
            ProtectedAndPackageVisibility("protected_and_package", true)
    }
}
