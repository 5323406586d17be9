package wd

/** A progress listener [callback] of client [client], told every [intervalMs] milliseconds. */
class ProgressListenerEntry(@JvmField val client: CastMediaClient, @JvmField val callback: (Long, Long) -> Unit, @JvmField val intervalMs: Long)
