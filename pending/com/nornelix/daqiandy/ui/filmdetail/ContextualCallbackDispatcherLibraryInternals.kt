package com.nornelix.daqiandy.ui.filmdetail

import android.content.Context
import dialog.OperationDialogListener

/**
 * The library kinds' code moved out of [ContextualCallbackDispatcher], which the app never
 * constructs: the thread-bound value holder (tag 28) and media3's data source factory (tag 29).
 * It stays out of the build.
 */
class ContextualCallbackDispatcherLibraryInternals :
    OperationDialogListener,
    f3.g_2 {

    val tag: Int

    val owner: Any?

    val payload: Any?

    /**
     * Tag 28 records the creating thread as payload. isOnOwnerThread and getValue compare against
     * it, so both are meaningful only for instances built here.
     */
    constructor(value: Any?) {
        tag = 28
        owner = value
        payload = Thread.currentThread()
    }

    /**
     * Tag 29 keeps the application context, not the passed context, as owner. The factory stored
     * as payload is what createDataSource wraps.
     */
    constructor(context: Context) {
        tag = 29
        val factory = f3.n_2(0)
        owner = context.applicationContext
        payload = factory
    }

    /**
     * Only valid on a tag 29 instance, where owner is a Context and payload is the factory.
     */
    override fun createDataSource(): f3.h_2 {
        return f3.m_2(owner as Context, (payload as f3.n_2).createDataSource())
    }

    /**
     * Valid only on a tag 28 instance. Calling it from any thread other than the creating one
     * throws, even though owner itself may be set.
     */
    fun getValue(): Any? {
        if (!isOnOwnerThread()) {
            throw IllegalStateException("No value in this thread (hasValue should be checked before)")
        }
        return owner
    }

    /**
     * This compares thread identity, not equality. payload must be the Thread from the
     * single-argument constructor, or the cast throws.
     */
    fun isOnOwnerThread(): Boolean {
        return (payload as Thread) === Thread.currentThread()
    }
}
