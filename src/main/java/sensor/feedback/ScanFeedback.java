/*
 * Prepares the sound and vibration used as scan feedback. The constructor loads a beep into a
 * one-stream SoundPool and looks up the device vibrator, and close releases the pool.
 */
package sensor.feedback;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;

import com.hugewaves.vidiwave.R;
import com.king.logx.LogX;

import java.io.Closeable;

public final class ScanFeedback implements Closeable {
    public final Context context;
    public int soundId = 0;
    public SoundPool soundPool;
    public Vibrator vibrator;
    public boolean initialized;

    public ScanFeedback(Context context) {
        this.context = context;
        if (soundPool == null) {
            // 加载播放音频资源
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

            // With a single stream, a new play stops a beep that is still sounding rather than
            // layering over it.
            this.soundPool = new SoundPool.Builder()
                    .setMaxStreams(1)
                    .setAudioAttributes(audioAttributes)
                    .build();

            // 加载音频资源
            soundId = soundPool.load(context, R.raw.camera_scan_beep, 1);
        }

        if (vibrator == null) {
            // From API 31 the vibrator comes from VibratorManager; older versions use the vibrator
            // service directly.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                VibratorManager vibratorManager = (VibratorManager) context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                vibrator = vibratorManager.getDefaultVibrator();
            } else {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
        }
    }

    @Override
    public void close() {
        try {
            if (soundPool != null) {
                soundPool.release();
                // Nulling the field makes a second close a no-op; failures during release are
                // logged and not rethrown.
                soundPool = null;
            }
        } catch (Exception e) {
            LogX.w(e);
        }
    }
}
