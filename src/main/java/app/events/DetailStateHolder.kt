package app.events

import java.util.concurrent.Executor

/** Holds the executor that broadcast work is handed to. */
class DetailStateHolder(@JvmField val executor: Executor)
