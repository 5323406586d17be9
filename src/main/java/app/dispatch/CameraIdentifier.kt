/*
 * Value key for a non-empty list of camera IDs plus an optional compatibility id; equals, hashCode
 * and toString all read the same two fields.
 */
package app.dispatch

import androidx.camera.core.impl.CompatibilityId
import androidx.core.util.Preconditions
import java.util.Objects

class CameraIdentifier(val mCameraIds: ArrayList<String>, val compatId: CompatibilityId?) {
    init {
        // An empty list throws IllegalArgumentException at construction.
        Preconditions.checkArgument(!mCameraIds.isEmpty(), "Camera ID set cannot be empty.")
    }

    /** Returns an internal camera ID if this CameraIdentifier represents a single-camera.  */
    fun getInternalId2(): String {
        Preconditions.checkState(mCameraIds.size == 1, "getInternalId() is only available for single-camera identifiers.")
        return mCameraIds.iterator().next()
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is CameraIdentifier) return false

        val that: CameraIdentifier = o
        // List equality is order-sensitive, so ["0","1"] and ["1","0"] are different identifiers.
        return mCameraIds == that.mCameraIds && Objects.equals(compatId, that.compatId)
    }

    override fun hashCode(): Int = mCameraIds.hashCode() * 31 + (compatId?.hashCode() ?: 0)

    /**
     * For IDs ["0","2"] and no compatId this gives CameraIdentifier{cameraIds=0,2}.
     */
    override fun toString(): String =
        ("CameraIdentifier{"
                + "cameraIds=" + java.lang.String.join(",", mCameraIds)
                + (if (this.compatId == null) "" else ", compatId=" + compatId)
                + '}')
}
