/*
 * Suspend invoke with an empty body, so calling it has no effect.
 */
package com.nornelix.daqiandy.activities

/**
 * No-op.
 */
class SuspendLambdaNoArg {
    suspend operator fun invoke() {
    }
}
