package app.components

/** A provided type, as one value or as a member of a set. */
data class ProviderKey(val type: Any, val isSet: Boolean)
