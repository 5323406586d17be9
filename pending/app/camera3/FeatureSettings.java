/*
 * An immutable value object holding the camera feature settings for one request: camera mode,
 * video capture, required bit depth, the preview stabilization, Ultra HDR, high-speed and
 * feature-combination flags, and a target frame-rate range. Only the range is checked at
 * construction; it must be non-null. Equality and hashing use all ten fields, so two instances
 * with the same settings behave as one key in hash-based collections.
 */
package app.camera3;

import android.util.Range;

import com.nornelix.daqiandy.ui.charactertopic.StringUtil;

public final class FeatureSettings {
    public final int cameraMode;
    public final boolean hasVideoCapture;
    public final int requiredMaxBitDepth;
    public final boolean previewStabilizationOn;
    public final boolean ultraHdrOn;
    public final boolean highSpeedOn;
    public final boolean featureComboInvocation;
    public final boolean requiresFeatureComboQuery;
    public final Range targetFpsRange;
    public final boolean strictFpsRequired;

    /**
     * Every argument except targetFpsRange is stored without checks; a null range fails fast here
     * rather than later inside equals or hashCode, which dereference it.
     */
    public FeatureSettings(int cameraMode, boolean hasVideoCapture, int requiredMaxBitDepth, boolean previewStabilizationOn, boolean ultraHdrOn, boolean highSpeedOn, boolean featureComboInvocation, boolean requiresFeatureComboQuery, Range targetFpsRange, boolean strictFpsRequired) {
        this.cameraMode = cameraMode;
        this.hasVideoCapture = hasVideoCapture;
        this.requiredMaxBitDepth = requiredMaxBitDepth;
        this.previewStabilizationOn = previewStabilizationOn;
        this.ultraHdrOn = ultraHdrOn;
        this.highSpeedOn = highSpeedOn;
        this.featureComboInvocation = featureComboInvocation;
        this.requiresFeatureComboQuery = requiresFeatureComboQuery;
        if (targetFpsRange == null) {
            throw new NullPointerException("Null getTargetFpsRange");
        }
        this.targetFpsRange = targetFpsRange;
        this.strictFpsRequired = strictFpsRequired;
    }

    /**
     * Compares every field; the range is compared with Range.equals and every other field with ==,
     * so ranges with equal bounds count as equal even when they are different objects.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FeatureSettings) {
            FeatureSettings featureSettings = (FeatureSettings) obj;
            if (this.cameraMode == featureSettings.cameraMode && this.hasVideoCapture == featureSettings.hasVideoCapture && this.requiredMaxBitDepth == featureSettings.requiredMaxBitDepth && this.previewStabilizationOn == featureSettings.previewStabilizationOn && this.ultraHdrOn == featureSettings.ultraHdrOn && this.highSpeedOn == featureSettings.highSpeedOn && this.featureComboInvocation == featureSettings.featureComboInvocation && this.requiresFeatureComboQuery == featureSettings.requiresFeatureComboQuery && this.targetFpsRange.equals(featureSettings.targetFpsRange) && this.strictFpsRequired == featureSettings.strictFpsRequired) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the hash from the same ten fields as equals, keeping the two consistent. It starts
     * from cameraMode ^ 1000003, then for each later field multiplies by 1000003 and XORs in that
     * field's value. Booleans add 1231 for true or 1237 for false, the values Boolean.hashCode
     * uses, and the range adds its own hashCode. Any field added to equals must be folded in here
     * in the same way.
     */
    public final int hashCode() {
        return ((((((((((((((((((this.cameraMode ^ 1000003) * 1000003) ^ (this.hasVideoCapture ? 1231 : 1237)) * 1000003) ^ this.requiredMaxBitDepth) * 1000003) ^ (this.previewStabilizationOn ? 1231 : 1237)) * 1000003) ^ (this.ultraHdrOn ? 1231 : 1237)) * 1000003) ^ (this.highSpeedOn ? 1231 : 1237)) * 1000003) ^ (this.featureComboInvocation ? 1231 : 1237)) * 1000003) ^ (this.requiresFeatureComboQuery ? 1231 : 1237)) * 1000003) ^ this.targetFpsRange.hashCode()) * 1000003) ^ (this.strictFpsRequired ? 1231 : 1237);
    }

    /**
     * Fields are copied into locals first and then written out in declaration order, each with a
     * label. The final flag and closing text are passed to StringUtil.appendBoolean, and its
     * result is returned.
     */
    public final String toString() {
        int cameraMode = this.cameraMode;
        boolean hasVideoCapture = this.hasVideoCapture;
        int requiredMaxBitDepth = this.requiredMaxBitDepth;
        boolean previewStabilizationOn = this.previewStabilizationOn;
        boolean ultraHdrOn = this.ultraHdrOn;
        boolean highSpeedOn = this.highSpeedOn;
        boolean featureComboInvocation = this.featureComboInvocation;
        boolean requiresFeatureComboQuery = this.requiresFeatureComboQuery;
        Range range = this.targetFpsRange;
        boolean strictFpsRequired = this.strictFpsRequired;
        StringBuilder sb = new StringBuilder("FeatureSettings{getCameraMode=");
        sb.append(cameraMode);
        sb.append(", hasVideoCapture=");
        sb.append(hasVideoCapture);
        sb.append(", getRequiredMaxBitDepth=");
        sb.append(requiredMaxBitDepth);
        sb.append(", isPreviewStabilizationOn=");
        sb.append(previewStabilizationOn);
        sb.append(", isUltraHdrOn=");
        sb.append(ultraHdrOn);
        sb.append(", isHighSpeedOn=");
        sb.append(highSpeedOn);
        sb.append(", isFeatureComboInvocation=");
        sb.append(featureComboInvocation);
        sb.append(", requiresFeatureComboQuery=");
        sb.append(requiresFeatureComboQuery);
        sb.append(", getTargetFpsRange=");
        sb.append(range);
        sb.append(", isStrictFpsRequired=");
        return StringUtil.appendBoolean(sb, strictFpsRequired, "}");
    }
}
