/*
 * Turns the install referrer details into a report. When a referrer string arrives, it builds a
 * GPInstallBean from the text held in the shared Ref plus the delivered values. It then launches a
 * send block, an error block and an empty completion block through
 * PhoneDataFeatureManager2.launch. When no referrer arrives, it sets gpInstallState to 0 at once,
 * the same value the error path writes.
 */
package com.nornelix.daqiandy.devicefeature

import com.nornelix.daqiandy.bean.GPInstallBean
import kotlin.jvm.internal.Ref
import app.logging2.AppHelper

/** Receives the install referrer details and starts the install report. */
final class GpInstallCallback(
    private val installReferrerRef: Ref.ObjectRef<String>,
    private val viewModel: PhoneDataFeatureManager2
) : (String?, Long, Long, Boolean, Long, Long, String?) -> Unit {
    override fun invoke(
        installReferrer: String?,
        referrerClickTime: Long,
        installBeginTime: Long,
        googlePlayInstantParam: Boolean,
        versionCode: Long,
        clickBegin: Long,
        appStore: String?
    ) {
        val manager = viewModel
        if (installReferrer != null) {
            AppHelper.logInfoTagged("GPInstall===333")
            // The Ref's element is read when the callback fires, so whatever was stored in it by
            // then goes in as the bean's first value.
            val gpInstallBean =
                GPInstallBean(
                    installReferrerRef.element,
                    googlePlayInstantParam,
                    installBeginTime,
                    installReferrer.toString(),
                    referrerClickTime,
                    versionCode,
                    clickBegin,
                    appStore
                )
            PhoneDataFeatureManager2.launch(
                GpInstallSuspendLambda(gpInstallBean, manager),
                GpInstallErrorSuspendLambda(manager),
                GpInstallNoopSuspendLambda()
            )
        } else {
            AppHelper.logInfoTagged("GPInstall===444")
            manager.gpInstallState.set(0)
        }
    }
}
