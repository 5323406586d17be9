/*
 * A suspend action with no arguments that returns at once and does nothing.
 */
package com.nornelix.daqiandy.ui.search.fragment

class EmptySuspendAction : suspend () -> Unit {
    override suspend operator fun invoke() {}
}
