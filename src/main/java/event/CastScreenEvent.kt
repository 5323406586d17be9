package event

/**
 * A command of the cast-screen controls for the cast device: 3 pause, 4 play, 5 quit casting,
 * 6 seek.
 */
class CastScreenEvent(@JvmField val type: Int)
