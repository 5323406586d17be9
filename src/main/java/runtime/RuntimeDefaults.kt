package runtime

/** The default settings that a runtime configuration falls back to. */
class RuntimeDefaults(@JvmField val kind: Int)
