package app.selection

/** A group of chosen items. */
class ItemGroup(@JvmField val items: Collection<Any?>)
