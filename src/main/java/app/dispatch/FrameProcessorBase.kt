package app.dispatch

/**
 * Hands camera images on to an analyzer: while attached and active, each image is analyzed,
 * rotated by [rotationDegrees] unless the analyzer applies the rotation itself.
 */
abstract class FrameProcessorBase {
    @JvmField
    var isAttached = true
    @JvmField
    var active = true
    @JvmField
    var rotationApplied = false
    @JvmField
    var rotationDegrees = 0
}
