package com.nornelix.daqiandy.ui.search.fragment

/**
 * The kinds of [SearchCallbackDispatcher] above 4, which only Kotlin reflection's own code creates
 * (a resolver's descriptor step), moved out of SearchCallbackDispatcher, which the app never
 * constructs with these kinds. This file stays out of the build.
 */
class SearchCallbackDispatcherLibraryInternals(private val stub: Any?, private val stub2: Any?, private val kind: Int) :
    Function1<Any?, Unit> {

    override fun invoke(e: Any?) {
        when (kind) {
            else -> {
                // Arguments reach the resolver as (stub2, e), so the captured value comes first.
                val second = e as kotlin.reflect.jvm.internal.impl.descriptors.c_2
                val resolver = stub as kotlin.reflect.jvm.internal.impl.resolve.p_2
                val first = stub2 as kotlin.reflect.jvm.internal.impl.descriptors.c_2
                resolver.e(first, second)
            }
        }
    }
}
