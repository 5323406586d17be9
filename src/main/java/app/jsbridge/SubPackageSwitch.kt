package app.jsbridge

/** Whether a game's sub-package is downloaded when its page asks for it. */
object SubPackageSwitch {
    @JvmField
    var enabled = true
}
