/*
 * Unchecked IllegalStateException subtype that only passes its message to the superclass.
 */
package com.nornelix.daqiandy.flow;

public final class IllegalFlowStateException extends IllegalStateException {
    public IllegalFlowStateException(String message) {
        super(message);
    }
}
