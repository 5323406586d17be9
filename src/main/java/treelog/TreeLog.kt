package treelog

/** The app's log forest: each message goes to every planted tree. */
object TreeLog {
    @JvmField
    val forest = Forest()

    @JvmStatic
    fun logDebug(message: String) {
        forest.log(3, null, message)
    }

    class Forest {
        @JvmField
        val trees = ArrayList<Tree>()

        fun log(priority: Int, t: Throwable?, message: String, vararg args: Any?) {
            val text = if (args.isEmpty()) message else String.format(message, *args)
            for (tree in trees) {
                tree.log(priority, text, t)
            }
        }
    }

    /** A place that log lines are written to. */
    abstract class Tree {
        abstract fun log(priority: Int, message: String, t: Throwable?)
    }
}
