/*
 * Function0 that puts off a LogEventUtils call until it is invoked, and picks the call by the
 * index fixed at construction.
 */
package com.nornelix.daqiandy.log;

import functions.Function0;

public final class LogEventUtilsProvider implements Function0 {
    public final int index;
    public final LogEventUtils utils;

    public LogEventUtilsProvider(LogEventUtils logEventUtils, int i) {
        this.index = i;
        this.utils = logEventUtils;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return LogEventUtils$1.isEnteredForeground(this.utils);
            // Every index but 0, negatives included, lands here and calls createUploadDiagnostics.
            default:
                return LogEventUtils.createUploadDiagnostics(this.utils);
        }
    }
}
