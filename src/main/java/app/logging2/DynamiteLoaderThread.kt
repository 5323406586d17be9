package app.logging2

/** The thread whose context class loader holds dynamically loaded modules. */
class DynamiteLoaderThread(group: ThreadGroup, name: String) : Thread(group, name)
