package androidx.activity

// Outside libraries' internals, whole: function references of the activity library's back
// dispatcher, Room's close and Firebase's background-thread check. No app code constructs it. This
// file stays out of the build.

import functions.Producer
import results.Done
import strings.StringChecks

/**
 * Function reference whose target is selected by [b].
 */
class t0_2(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val b: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Producer {

    /**
     * Selectors 0 and 1 both recompute the dispatcher's enabled state. Any other selector reports
     * whether the current thread's name starts with "Firebase Background Thread #".
     */
    override fun invoke(): Any? {
        when (b) {
            0 -> {
                (receiver as u0).e()
                return Done.VALUE
            }
            1 -> {
                (receiver as u0).e()
                return Done.VALUE
            }
            2 -> {
                androidx.room.l0_2.`_access$onClosed`(receiver as androidx.room.l0_2)
                return Done.VALUE
            }
            else -> {
                val name = Thread.currentThread().name
                return StringChecks.startsWith(name, "Firebase Background Thread #", false)
            }
        }
    }
}
