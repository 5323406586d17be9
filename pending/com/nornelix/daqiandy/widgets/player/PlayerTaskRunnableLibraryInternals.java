package com.nornelix.daqiandy.widgets.player;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;
import com.ironsource.Q1;
import com.ironsource.Q1$c;
import java.util.List;

/**
 * Outside libraries' own deferred tasks that were folded into {@link PlayerTaskRunnable}: mode 2, the
 * ironSource SDK's (Q1) list callback, and mode 3 (the default branch), CameraX's capture callback
 * wrapper reporting a lost buffer. No app code constructs them.
 */
final class PlayerTaskRunnableLibraryInternals {
    public int mode;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public long timeMs;

    public PlayerTaskRunnableLibraryInternals(Q1 q1, long timeMs, List firstList, List secondList, Q1.d_2 callback) {
        this.mode = 2;
        this.first = q1;
        this.timeMs = timeMs;
        this.second = firstList;
        this.third = secondList;
        this.fourth = callback;
    }

    /**
     * In mode 3, timeMs holds the frame number, which is passed on to onCaptureBufferLost.
     */
    public PlayerTaskRunnableLibraryInternals(t.k callbackWrapper, CameraCaptureSession session, CaptureRequest request, Surface surface, long frameNumber) {
        this.mode = 3;
        this.first = callbackWrapper;
        this.second = session;
        this.third = request;
        this.fourth = surface;
        this.timeMs = frameNumber;
    }

    public final void run() {
        switch (this.mode) {
            case 2:
                Q1$c.c((Q1) this.first, this.timeMs, (List) this.second, (List) this.third, (Q1.d_2) this.fourth);
                return;
            default:
                ((CameraCaptureSession.CaptureCallback) ((t.k) this.first).b_4).onCaptureBufferLost((CameraCaptureSession) this.second, (CaptureRequest) this.third, (Surface) this.fourth, this.timeMs);
                return;
        }
    }
}
