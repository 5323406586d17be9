/*
 * A reflection-style function reference that exposes a parameter descriptor's declaresDefaultValue
 * check as a one-argument function. Its name, owner class and JVM signature describe the target
 * method, and invoke performs the call.
 */
package app.reflect

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl

object DeclaresDefaultValueReference : FunctionReference(1), Function1<ValueParameterDescriptor, Any?> {

    override val name: String
        get() = "declaresDefaultValue"

    override fun getOwner(): KDeclarationContainer? {
        return Reflection.getOrCreateKotlinClass(ValueParameterDescriptor::class.java)
    }

    override fun getSignature(): String? {
        return "declaresDefaultValue()Z"
    }

    override fun invoke(declaration: ValueParameterDescriptor): Boolean {
        // Works only when the descriptor is a ValueParameterDescriptorImpl; any other
        // implementation throws ClassCastException here.
        return (declaration as ValueParameterDescriptorImpl).declaresDefaultValue()
    }
}
