package animation

/** A plain hash map that screens keep per-item state in: countdowns, animations, pages. */
open class AnimationStateRef(initialCapacity: Int) : HashMap<Any?, Any?>(initialCapacity)
