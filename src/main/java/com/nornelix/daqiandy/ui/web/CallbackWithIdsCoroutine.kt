/*
 * Invokes the callback with whatever list the shared Ref currently holds.
 */
package com.nornelix.daqiandy.ui.web

import kotlin.jvm.internal.Ref

class CallbackWithIdsCoroutine(
    private val callback: (ArrayList<String>) -> Any?,
    private val ids: Ref.ObjectRef<ArrayList<String>>
) {
    fun run() {
        callback(ids.element)
    }
}
