// Stands in for CameraX (androidx.camera), not served: a camera device. The view that shows the camera's
// picture; with no camera it stays blank. Its points are the place divided by the view's size.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;

public class PreviewView extends FrameLayout {
    private final MeteringPointFactory meteringPointFactory = new MeteringPointFactory() {
        @Override
        public MeteringPoint createPoint(float x, float y) {
            return new MeteringPoint(x / Math.max(1, getWidth()), y / Math.max(1, getHeight()));
        }
    };

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeteringPointFactory getMeteringPointFactory() {
        return meteringPointFactory;
    }
}
