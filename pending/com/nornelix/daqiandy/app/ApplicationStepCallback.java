/*
 * Defers one start-up step of the application object: the kind fixed at construction picks which
 * of four static init calls runs when invoked, and its result is returned.
 */
package com.nornelix.daqiandy.app;

import kotlin.jvm.functions.Function0;

public final class ApplicationStepCallback implements Function0 {
    public final int kind;
    public final DqApplication application;

    public ApplicationStepCallback(DqApplication application, int kind) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return DqApplication.initAdsForeground(application);
            case 1: return DqApplication.initTopOnAds(application);
            case 2: return DqApplication.initDeviceIdentity(application);
            // Any kind above 2 runs this step.
            default: return DqApplication.initThirdAdsCallback(application);
        }
    }
}
