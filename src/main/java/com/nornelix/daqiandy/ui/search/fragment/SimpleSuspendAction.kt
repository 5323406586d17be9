/*
 * A no-argument suspend action whose body does nothing and returns at once.
 */
package com.nornelix.daqiandy.ui.search.fragment

class SimpleSuspendAction : suspend () -> Unit {
    override suspend operator fun invoke() {}
}
