package app.components

/**
 * A component: the types it provides, its scope (0 provides a single value; other scopes add to a
 * set), and the types it requires.
 */
class ComponentDefinition(
    @JvmField val dependencies: Set<Any>,
    @JvmField val scope: Int,
    @JvmField val requirements: List<Requirement>,
) {
    /** A required type: kind 2 asks for the set of its providers; injection 0 is direct. */
    class Requirement(@JvmField val qualifiedType: Any, @JvmField val kind: Int, @JvmField val injection: Int)

    override fun toString(): String = "Component<$dependencies>"
}
