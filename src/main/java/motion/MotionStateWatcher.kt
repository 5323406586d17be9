package motion

/** Watches a motion view so that a dispatcher can settle it once it stops in an end state. */
class MotionStateWatcher(@JvmField val motionView: MotionView)
