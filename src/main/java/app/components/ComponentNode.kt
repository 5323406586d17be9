package app.components

/** A component in the dependency graph, with its edges in both directions. */
class ComponentNode(@JvmField val definition: ComponentDefinition) {
    @JvmField
    val dependsOn = HashSet<ComponentNode>()

    @JvmField
    val dependedBy = HashSet<ComponentNode>()
}
