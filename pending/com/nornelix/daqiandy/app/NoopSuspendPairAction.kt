package com.nornelix.daqiandy.app

import net.ResponseThrowable

// Error handler of the config request; it ignores the error.
suspend fun NoopSuspendPairAction(error: ResponseThrowable) {
                                }
