/*
 * Switches to the main dispatcher and passes onResult the activity the shared reference holds
 * then, possibly null, suspending until onResult returns.
 */
package com.nornelix.daqiandy.ui.filmdetail

import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun RetainActivityLaunchCoroutine(
    onResult: (FragmentActivity?) -> Unit,
    retainActivity: Ref.ObjectRef<FragmentActivity?>
) {
    withContext(Dispatchers.Main) {

        onResult(retainActivity.element)

    }
}
