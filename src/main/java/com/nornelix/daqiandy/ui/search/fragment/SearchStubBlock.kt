/*
 * Provides a suspend completion callback that does nothing when invoked.
 */
package com.nornelix.daqiandy.ui.search.fragment

/**
 * Empty completion callback.
 */
class SearchStubBlock : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
