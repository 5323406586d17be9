package app.lannero

/** The parameters of one app event whose values are restricted, by parameter name. */
class RestrictiveParam(@JvmField val key: String, @JvmField var values: Map<String, String>?)
