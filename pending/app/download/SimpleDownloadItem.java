/*
 * Download item whose identity is its key plus a position. The position is the range's position
 * when a range is set, and otherwise the item's length. toString returns only the key.
 */
package app.download;

import java.util.Objects;

public final class SimpleDownloadItem extends DownloadItem {
    public int version2;
    public byte[] hash;
    public long length;

    @Override public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && SimpleDownloadItem.class == obj.getClass()) {
            if (!super.equals(obj)) {
                return false;
            } else {
                SimpleDownloadItem other = (SimpleDownloadItem)obj;
                long thisPosition;
                // Example: a range at position 4096 compares as 4096 whatever the length, so an
                // item with no range and a length of 4096 matches it.
                if (this.range != null) {
                    thisPosition = this.range.position;
                } else {
                    thisPosition = this.length;
                }

                long otherPosition;
                if (other.range != null) {
                    otherPosition = other.range.position;
                } else {
                    otherPosition = other.length;
                }

                return thisPosition == otherPosition;
            }
        } else {
            return false;
        }
    }

    @Override public final int hashCode() {
        long position;
        if (this.range != null) {
            position = this.range.position;
        } else {
            position = this.length;
        }

        // Uses the same position choice as equals, so equal items get equal hashes.
        return Objects.hash(this.key, position);
    }

    @Override public final String toString() {
        return this.key;
    }
}
