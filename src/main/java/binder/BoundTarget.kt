package binder

/**
 * The object a delegate was built around, as its callers read it back.
 */
interface BoundTarget
