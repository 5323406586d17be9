/*
 * Immutable value that pairs a success flag with a message. Equality, hashing and the text form
 * are all built from both fields.
 */
package com.nornelix.daqiandy.ui.homepage.dislike;

public final class CategoryDislikeResult {
    public final boolean success;
    public final String message;

    public CategoryDislikeResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CategoryDislikeResult) {
                CategoryDislikeResult other = (CategoryDislikeResult) o;
                if (success == other.success && message.equals(other.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: success true gives Boolean.hashCode 1231, and 1231 times 31 is 38161, which is
        // added to the message's hash. The message must be non-null here and in equals.
        int hash = Boolean.hashCode(success) * 31;
        return message.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "CategoryDislikeResult(success=" + success + ", message=" + message + ")";
    }
}
