package app.reflect

import kotlin.jvm.functions.Function1
import kotlin.reflect.jvm.internal.impl.descriptors.l

object DescriptorValueFunction : Function1<l, Any?> {
    /**
     * Passes on the result of e_4 unchanged, including null.
     */
    override fun invoke(descriptor: l): Any? {
        return descriptor.e_4()
    }
}
