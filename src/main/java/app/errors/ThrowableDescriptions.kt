package app.errors

/** One line for a failure log: the exception's class name and, when it has one, its message. */
fun Throwable.describe(): String = javaClass.simpleName + (message?.let { ": $it" } ?: "")
