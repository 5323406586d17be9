package camera2

/** Picks the surface configurations for the use cases of a camera from its supported combinations. */
interface SurfaceConfigResolver {
    fun resolve(source: ConfigSource?, existing: List<*>?, newConfigs: HashMap<*, *>?, collected: ArrayList<*>?, items: ArrayList<*>?): Any?
}
