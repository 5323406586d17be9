package com.nornelix.daqiandy.ui.charactertopic

import kotlin.reflect.jvm.internal.impl.descriptors.impl.j_2
import kotlin.reflect.jvm.internal.impl.descriptors.impl.u_2
import app.dispatch.TitleDecoder

/**
 * The kinds of [CharacterTopicTask] that only Kotlin reflection's own code creates (11, a type
 * parameter's scope, and 12, a member scope's names), moved out of CharacterTopicTask, which the
 * app never constructs with these kinds. This file stays out of the build.
 */
class CharacterTopicTaskLibraryInternals(private val activity: Any?, private val selector: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (this.selector) {
            11 -> {
                val type = (this.activity as j_2).a.b()
                val message = "Scope for type parameter $type"
                return TitleDecoder.createScope(message, (this.activity as j_2).b.upperBounds)
            }

            12 -> {
                // The HashSet merges results from c and b for every name and drops duplicates.
                val set = HashSet<Any?>()
                for (name in (this.activity as u_2).e.i.invoke() as Set<ur.f_2>) {
                    set.addAll((this.activity as u_2).c(
                        name,
                        kr.c_2.FOR_NON_TRACKED_SCOPE
                    ))
                    set.addAll((this.activity as u_2).b(
                        name,
                        kr.c_2.FOR_NON_TRACKED_SCOPE
                    ))
                }
                return set
            }
        }
        return Unit
    }
}
