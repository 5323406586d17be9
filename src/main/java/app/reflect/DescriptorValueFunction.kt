package app.reflect

import kotlin.jvm.functions.Function1
import kotlin.reflect.jvm.internal.impl.descriptors.ValueCarryingDeclaration

object DescriptorValueFunction : Function1<ValueCarryingDeclaration, Any?> {
    /**
     * Passes on the result of carriedValue unchanged, including null.
     */
    override fun invoke(descriptor: ValueCarryingDeclaration): Any? {
        return descriptor.carriedValue()
    }
}
