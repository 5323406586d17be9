// Stands in for CameraX (androidx.camera), not served: a camera device. Controls a bound camera.
package androidx.camera.core;

public interface CameraControl {
    void startFocusAndMetering(FocusMeteringAction action);
}
