package app.adapter

import com.inmobi.media.Ub
import com.inmobi.media.w6_2

/**
 * The branches moved out of [ActionDispatcher2] that are the InMobi ad SDK's own forwarding
 * calls (kind 17 and the fall-through); no app code constructs those kinds. It stays out of the
 * build.
 */
class ActionDispatcher2LibraryInternals(val target: Any?, val caseIndex: Int) {
    fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        17 -> {
            // Forwards the captured receiver and both arguments unchanged and returns that call's
            // result.
            @Suppress("UNCHECKED_CAST")
            Ub.a(
                target as Ub,
                p1 as String,
                p2 as Map<Any?, Any?>
            )
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            w6_2.a(
                target as w6_2,
                p1 as String,
                p2 as Map<Any?, Any?>
            )
        }
    }
}
