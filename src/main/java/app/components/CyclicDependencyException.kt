package app.components

/** The components that depend on each other in a circle. */
class CyclicDependencyException(@JvmField val componentsInCycle: List<ComponentDefinition>) :
    RuntimeException("Dependency cycle detected: " + componentsInCycle.toTypedArray().contentToString())
