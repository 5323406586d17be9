// Stands in for CameraX (androidx.camera), not served: a camera device. A point of the preview, from 0 to 1 on
// each axis, where focus and exposure are metered.
package androidx.camera.core;

public class MeteringPoint {
    private final float x;
    private final float y;

    public MeteringPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
