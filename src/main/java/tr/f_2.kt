package tr

/** The metadata version that class files are read with. */
class f_2(vararg val numbers: Int)
