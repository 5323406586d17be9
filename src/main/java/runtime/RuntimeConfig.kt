package runtime

import kotlin.reflect.jvm.internal.impl.load.kotlin.RuntimeConfigBuilder

/** A runtime configuration made from its builder; a builder without defaults is refused. */
class RuntimeConfig(builder: RuntimeConfigBuilder) {
    @JvmField
    val defaults: RuntimeDefaults = requireNotNull(builder.defaults) { "defaults not set" }
}
