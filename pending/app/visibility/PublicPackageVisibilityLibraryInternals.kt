package app.visibility

// Outside libraries' internals, whole: one of Kotlin reflection's descriptor visibilities. Nothing
// in the app uses it. This file stays out of the build.

import kotlin.reflect.jvm.internal.impl.descriptors.j1_2
import kotlin.reflect.jvm.internal.impl.descriptors.k1_2
import kotlin.reflect.jvm.internal.impl.descriptors.l1_2
import kotlin.reflect.jvm.internal.impl.descriptors.p1_2

class PublicPackageVisibility(
    name: String,
    isPublicAPI: Boolean
) : p1_2(name, isPublicAPI) {
    override fun b(): String = "public/*package*/"

    /**
     * Returns 0 for this same instance, 1 against j1_2.c or k1_2.c, and -1 for anything else. All
     * three checks compare by identity.
     */
    override fun a(visibility: p1_2): Int? =
        if (this === visibility) 0 else if (visibility === j1_2.c || visibility === k1_2.c) 1 else -1

    override fun c(): p1_2 = l1_2.c

    companion object {
        /**
         * Shared instance, created with isPublicAPI false.
         */
        @JvmField
        val PACKAGE: PublicPackageVisibility = PublicPackageVisibility("package", false)
    }
}
