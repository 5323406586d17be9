package com.nornelix.daqiandy.app

import net.ResponseThrowable

// Error handler of the server list request; it ignores the error.
suspend fun IdleSuspendAction(error: ResponseThrowable) {
                                    }
