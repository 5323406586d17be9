/*
 * Hands onResult whatever the shared ref holds when invoked, not at construction; the scope
 * argument is not read.
 */
package com.nornelix.daqiandy.ui.filmdetail

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class RetainedResultCallback(
    private val onResult: (Any?) -> Unit,
    private val retainActivity: Ref.ObjectRef<Any?>
) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(scope: CoroutineScope) {
        onResult(retainActivity.element)
    }
}
