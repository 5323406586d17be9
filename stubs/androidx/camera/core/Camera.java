// Stands in for CameraX (androidx.camera), not served: a camera device. A bound camera; none is had here.
package androidx.camera.core;

public interface Camera {
    CameraInfo getCameraInfo();

    CameraControl getCameraControl();
}
