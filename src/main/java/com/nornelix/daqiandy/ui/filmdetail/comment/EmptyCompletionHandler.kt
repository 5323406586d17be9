/*
 * A completion callback that does nothing, for launches that need no follow-up.
 */
package com.nornelix.daqiandy.ui.filmdetail.comment

class EmptyCompletionHandler : suspend () -> Unit {
    override suspend operator fun invoke() {}
}
