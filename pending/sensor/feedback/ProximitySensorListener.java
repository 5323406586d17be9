/*
 * Reads the ambient light sensor and reports a dark or not-dark state to the listener field,
 * throttled and with a gap between the two thresholds. The constructor only looks up the sensor
 * service and its light sensor; events arrive only after this instance is registered with
 * sensorManager.
 */
package sensor.feedback;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.wrap.BannerListTypeToken;

public final class ProximitySensorListener implements SensorEventListener {
    public long lastEventTime;
    public BannerListTypeToken listener;
    public final SensorManager sensorManager;
    public final Sensor lightSensor;
    public boolean enabled;

    public ProximitySensorListener(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        enabled = true;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (enabled) {
            long time = System.currentTimeMillis();
            // Drops events that come less than 150 ms after the last accepted one; lastEventTime
            // starts at 0, so the first event always passes.
            if (time - lastEventTime < 150) return;
            lastEventTime = time;
            BannerListTypeToken listener = this.listener;
            if (listener != null) {
                float[] values = event.values;
                // values[0] is the light level in lux. Readings at or below 45 mean dark and
                // readings at or above 100 mean not dark. A reading in between, such as 60, leaves
                // the last state unchanged, so a level hovering near one threshold does not flip
                // it.
                if (values[0] <= 45) {
                    listener.setDark(true);
                } else if (values[0] >= 100) {
                    listener.setDark(false);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        /* ignored */
    }
}
