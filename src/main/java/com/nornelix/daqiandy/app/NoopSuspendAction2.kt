package com.nornelix.daqiandy.app

// Completion handler of the config request; it does nothing.
suspend fun NoopSuspendAction2() {
                }
