package com.nornelix.daqiandy.ui.filmdetail.fragment

    /**
     * A suspending no-op for places that need a suspend function with no effect.
     */
    suspend fun UnitSuspendLambda() {
        // Intentionally does nothing.
    }
