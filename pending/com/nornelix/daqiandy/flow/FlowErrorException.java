/*
 * Checked exception that holds a FlowError, takes error.name() as its message and keeps the given
 * cause.
 */
package com.nornelix.daqiandy.flow;

import app.support2.FlowError;

public final class FlowErrorException extends Exception {
    private final FlowError error;

    public FlowErrorException(final FlowError error, final Throwable cause) {
        super(error.name(), cause);
        this.error = error;
    }

    public final FlowError getError() {
        return this.error;
    }
}
