package app.binary

/** Int values read back from a stream, in the order they were written. */
class IntArrayHolder(vararg val values: Int)
