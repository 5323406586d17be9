/*
 * Keeps a background flag through the nested observer. onPause sets wasInBackground and records
 * pausedAt. onStart clears the flag only while AppHelpers.isMemberActive() returns false.
 */
package com.nornelix.daqiandy.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.dispatch.AppHelpers

class MaxAppOpenManager : LifecycleObserver {

    private var wasInBackground = false

    private var pausedAt: Long = 0L

    val lifecycle = object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            val memberActive = AppHelpers.isMemberActive()
            // While a member is active, the flag stays set across starts.
            if (!memberActive && wasInBackground) {
                wasInBackground = false
            }
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            pausedAt = System.currentTimeMillis()
            // App is going to background
            wasInBackground = true
        }
    }
}
