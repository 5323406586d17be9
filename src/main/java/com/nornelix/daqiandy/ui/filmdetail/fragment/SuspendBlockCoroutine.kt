package com.nornelix.daqiandy.ui.filmdetail.fragment

// Suspending block that completes without doing any work.
class SuspendBlockCoroutine : suspend () -> Unit {

    /**
     * Returns at once without suspending or doing any work.
     */
    override suspend fun invoke() {
    }
}
