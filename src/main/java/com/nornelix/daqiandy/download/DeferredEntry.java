/*
 * Pairs a CompletableDeferred<Boolean> with an isNew flag as an immutable value. equals, hashCode
 * and toString all use both fields, so two entries match only when the deferreds are equal and the
 * flags agree.
 */
package com.nornelix.daqiandy.download;

import kotlinx.coroutines.CompletableDeferred;

public final class DeferredEntry {
    public final CompletableDeferred<Boolean> deferred;

    public final boolean isNew;

    public DeferredEntry(CompletableDeferred<Boolean> deferred, boolean isNew) {
        this.deferred = deferred;
        this.isNew = isNew;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DeferredEntry) {
                DeferredEntry deferredEntry = (DeferredEntry)other;
                // deferred must be non-null, because both this check and hashCode dereference it.
                if (!this.deferred.equals(deferredEntry.deferred) || this.isNew != deferredEntry.isNew)
                    return false;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.deferred.hashCode();
        // Example: a deferred hash of 10 with isNew true gives 10 * 31 + 1231 = 1541. With isNew
        // false it gives 310 + 1237 = 1547.
        return hashCode * 31 + Boolean.hashCode(this.isNew);
    }

    @Override
    public final String toString() {
        return "Entry(deferred=" + this.deferred + ", isNew=" + this.isNew + ')';
    }
}
