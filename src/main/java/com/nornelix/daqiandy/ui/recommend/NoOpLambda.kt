/*
 * Empty suspend callback; sendBehavior hands it to launch as a step that does nothing.
 */
package com.nornelix.daqiandy.ui.recommend

class NoOpLambda : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
