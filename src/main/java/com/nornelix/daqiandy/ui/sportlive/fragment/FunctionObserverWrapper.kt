/*
 * Adapts a stored lambda to a LiveData Observer. The integer kind picks the callback type the
 * function is cast to, and onChanged forwards each emitted value to it. equals and hashCode both
 * go through getFunctionDelegate, so a wrapper is identified by the function it holds rather than
 * by the wrapper object or its kind.
 */
package com.nornelix.daqiandy.ui.sportlive.fragment

import android.view.View
import androidx.lifecycle.Observer
import app.adapter.ClickHandler
import com.nornelix.daqiandy.download.DownloadActionHandler
import com.nornelix.daqiandy.ui.charactertopic.IndexedCallbackLambda
import com.nornelix.daqiandy.ui.download.RequestCodeCallback
import com.nornelix.daqiandy.ui.sportvideo.fragment.ClickActionHandler
import com.nornelix.daqiandy.ui.vip.LambdaDispatcher
import com.nornelix.daqiandy.ui.vip.VipResultCallback
import com.nornelix.daqiandy.ui.web.FileChooserResultHandler
import com.nornelix.daqiandy.ui.web.InviteUserResultHandler
import com.nornelix.daqiandy.ui.web.VideoExpressResultCallback
import com.nornelix.daqiandy.ui.web.WebViewResultHandler
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards to one of several lambda types, chosen by kind.
class FunctionObserverWrapper(
    val function: Function<*>,
    val kind: Int,
) : Observer<Any?>, FunctionAdapter {

    /**
     * The kind must match the function's real type, or the first emitted value throws
     * ClassCastException. Kinds 0 and 3 also cast the value to a non-null type, so kind 0 with a
     * null emission fails before the ClickHandler runs.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (function as ClickHandler).invoke(value as View)
            1 -> (function as IndexedCallbackLambda).invoke(value)
            2 -> (function as IndexedCallbackLambda).invoke(value)
            3 -> (function as ClickActionHandler).invoke(value as Any)
            4 -> (function as RequestCodeCallback).invoke(value)
            5 -> (function as IndexedCallbackLambda).invoke(value)
            6 -> (function as (Any?) -> Any?).invoke(value)
            7 -> (function as RequestCodeCallback).invoke(value)
            8 -> (function as FileChooserResultHandler).invoke(value)
            9 -> (function as IndexedCallbackLambda).invoke(value)
            10 -> (function as InviteUserResultHandler).invoke(value)
            11 -> (function as IndexedCallbackLambda).invoke(value)
            12 -> (function as DownloadActionHandler).invoke(value)
            13 -> (function as WebViewResultHandler).invoke(value)
            14 -> (function as VideoExpressResultCallback).invoke(value)
            // Every kind outside 0 to 15, negatives included, falls through to the
            // LambdaDispatcher branch below.
            15 -> (function as RequestCodeCallback).invoke(value)
            else -> (function as LambdaDispatcher).invoke(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can compare equal here, whatever its class
        // or kind, as long as both delegates are equal. For example, two wrappers holding the same
        // IndexedCallbackLambda with kinds 1 and 5 are equal.
        if (!(other is Observer<*> && other is FunctionAdapter)) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        // Stays consistent with equals because both derive from the delegate, and a kind that
        // doesn't fit the function throws here as well.
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0 -> function as ClickHandler
            1 -> function as IndexedCallbackLambda
            2 -> function as IndexedCallbackLambda
            3 -> function as ClickActionHandler
            4 -> function as RequestCodeCallback
            5 -> function as IndexedCallbackLambda
            // Kind 6 hands back the function uncast.
            6 -> function
            7 -> function as RequestCodeCallback
            8 -> function as FileChooserResultHandler
            9 -> function as IndexedCallbackLambda
            10 -> function as InviteUserResultHandler
            11 -> function as IndexedCallbackLambda
            12 -> function as DownloadActionHandler
            13 -> function as WebViewResultHandler
            14 -> function as VideoExpressResultCallback
            15 -> function as RequestCodeCallback
            else -> function as LambdaDispatcher
        }
    }
}
