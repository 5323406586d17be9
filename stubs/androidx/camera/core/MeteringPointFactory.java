// Stands in for CameraX (androidx.camera), not served: a camera device. Turns a place on the preview into a
// metering point.
package androidx.camera.core;

public abstract class MeteringPointFactory {
    public abstract MeteringPoint createPoint(float x, float y);
}
