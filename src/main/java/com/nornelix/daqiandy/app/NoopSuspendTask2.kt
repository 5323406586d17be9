package com.nornelix.daqiandy.app

// Completion handler of the server list request; it does nothing.
suspend fun NoopSuspendTask2() {
                            }
