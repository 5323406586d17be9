package camera2

/** Where the surface configurations that a resolver works on come from. */
interface ConfigSource
