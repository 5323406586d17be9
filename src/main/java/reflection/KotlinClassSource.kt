package reflection

/** A loaded class that declarations are read from. */
class KotlinClassSource(@JvmField val klass: Class<*>)
