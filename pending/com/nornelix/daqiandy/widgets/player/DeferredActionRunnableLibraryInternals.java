package com.nornelix.daqiandy.widgets.player;

/**
 * The Vungle SDK's own deferred call (action 1, its main-thread helper) that was folded into
 * {@link DeferredActionRunnable}. No app code constructs it.
 */
final class DeferredActionRunnableLibraryInternals {
    kotlin.jvm.functions.Function0 task;
    int actionType;

    void run() {
        switch (actionType) {
            case 1:
                com.vungle.ads.internal.util.y_2.b(task);
                break;
        }
    }
}
