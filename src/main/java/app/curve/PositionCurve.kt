package app.curve

/**
 * Where the rows of a formation sit: the ratio of the half-pitch height for a row (1 is the
 * goalkeeper's), or -1 for a row the curve does not place.
 */
interface PositionCurve {
    fun ratioOf(level: Int): Float
}
