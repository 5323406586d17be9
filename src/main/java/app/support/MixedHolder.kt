package app.support


// Holds four untyped slots whose meaning depends on the kind chosen by the constructor
class MixedHolder {

    /**
     * Fixed by the constructor. Each method assumes the slot types its kind sets, and on any other
     * kind it fails on a cast.
     */
    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
    }
}
