package androidx.room

// Outside libraries' internals, whole: Room's invalidation tracker reading its changed tables in a
// transaction. Nothing in the app calls it. This file stays out of the build.

import android.database.SQLException

suspend fun setTransactionContinuation(errorListener: z0_2, loadMoreOnComplete: l1_2): Set<*> {
    if (errorListener.c()) {
        return emptySet<Any?>()
    }

    try {
        val fail = d1_2(loadMoreOnComplete, null)
        val result = errorListener.a(y0_2.IMMEDIATE, fail)
        return result as Set<*>
    } catch (e: SQLException) {
        return emptySet<Any?>()
    }
}
