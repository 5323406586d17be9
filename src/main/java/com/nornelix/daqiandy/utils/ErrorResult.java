/*
 * A Result that holds a failure exception. Equality and hash delegate to that exception, so two
 * ErrorResults are equal only when their exceptions are equal; for exceptions without their own
 * equals, that means the same instance.
 */
package com.nornelix.daqiandy.utils;

public final class ErrorResult extends Result {
    public final Exception throwable;

    /**
     * Must not be null, because equals and hashCode dereference it.
     */
    public ErrorResult(Exception throwable) {
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ErrorResult) {
                ErrorResult otherResult = (ErrorResult) other;
                if (this.throwable.equals(otherResult.throwable)) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(throwable=" + this.throwable + ")";
    }
}
