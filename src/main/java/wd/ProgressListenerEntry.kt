package wd

/** A progress listener [a] of client [e], told every [b] milliseconds. */
class n_2(@JvmField val e: g_2, @JvmField val a: (Long, Long) -> Unit, @JvmField val b: Long)
