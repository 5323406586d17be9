package com.nornelix.daqiandy.ui.filmdetail.comment

import kotlin.reflect.jvm.internal.impl.descriptors.impl.y_2
import kotlin.reflect.jvm.internal.impl.types.k1_2
import util.DescriptorList
import kotlin.reflect.jvm.internal.impl.descriptors.w_2

/**
 * The library kinds' code moved out of [CommentActionLambda], which the app never constructs:
 * Kotlin reflection's descriptor mapping (kind 7, and its constructor). It stays out of the build.
 */
class CommentActionLambdaLibraryInternals(val target: Any?, val payload: Any?, val kind: Int) : () -> Any? {

    /**
     * Always selects kind 7, which falls to the else branch; typeArgument becomes target and owner
     * becomes payload.
     */
    constructor(owner: y_2, typeArgument: k1_2) : this(typeArgument, owner, 7)

    override fun invoke(): Any? {
        when (kind) {
            else -> {
                // Kind 7 and any unknown kind map each element of payload's f() through c_5 with
                // target, keeping their order.
                val result = DescriptorList()
                for (descriptor in (payload as y_2).f() as Collection<w_2>) {
                    result.add(descriptor.c_5(target as k1_2))
                }
                return result
            }
        }
    }
}
