// Stands in for CameraX (androidx.camera), not served: a camera device. What a bound camera can do.
package androidx.camera.core;

public interface CameraInfo {
    boolean isFocusMeteringSupported(FocusMeteringAction action);
}
