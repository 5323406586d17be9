package runtime

import kotlin.reflect.jvm.internal.impl.load.kotlin.q_2

/** A runtime configuration made from its builder; a builder without defaults is refused. */
class RuntimeConfig(builder: q_2) {
    @JvmField
    val defaults: RuntimeDefaults = requireNotNull(builder.b) { "defaults not set" }
}
