/*
 * Switches to the main dispatcher and passes the activity held in the Ref holder, which may be
 * null, to onResult, suspending until the callback returns.
 */
package com.nornelix.daqiandy.ui.vip

import android.app.Activity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RunOnResultCoroutine(onResult: (Activity?) -> Unit,
                                          retainActivity: Ref.ObjectRef<Activity?>) {
    withContext(Dispatchers.Main) {
        onResult(retainActivity.element)
    }
}
