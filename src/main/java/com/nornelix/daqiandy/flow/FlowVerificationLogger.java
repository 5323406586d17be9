/*
 * Reports a FlowFailure by logging a flow_verification_failed event, wrapped in a ClickCallback,
 * through the LogEventManager instance.
 */
package com.nornelix.daqiandy.flow;

import com.nornelix.daqiandy.log.LogEventManager;

public abstract class FlowVerificationLogger {

    public static void logVerificationFailed(FlowFailure failure) {
        LogEventManager.Companion.getInstance().logEvent("flow_verification_failed", new ClickCallback(failure, 0, "", 0));
    }
}
