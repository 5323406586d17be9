package dialog


// One function object for many call sites; kind selects the captured target and the work done.
class FunctionDispatcher(    private val target: Any,

    private val kind: Int
) : (Any?) -> Any? {


    /**
     * Each kind expects its own target and argument types; a mismatched pair throws
     * ClassCastException.
     */
    override operator fun invoke(

        p1: Any?
    ): Any? {
        when (kind) {
            17 -> { (target as ArrayList<String>).add((p1 as String)); return Unit }
            0 -> { (target as SingleButtonDialogFragment).dismiss(); return Unit }
        }
        return Unit
    }
}
