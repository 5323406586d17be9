package com.nornelix.daqiandy.widgets.player;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import com.ironsource.Q1;
import com.ironsource.Q1$c;

import java.util.List;

/**
 * Holds the arguments for one deferred call. Each constructor fixes the mode, and run casts the
 * fields back by mode, so each field holds a different type per mode.
 */
public final class PlayerTaskRunnable implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final long timeMs;

    /**
     * In mode 1, fourth holds the Context. In mode 0 it holds the error, so the same field is cast
     * differently.
     */
    public PlayerTaskRunnable(Context context, JZMediaExo mediaExo, String url, long timeMs, String message) {
        this.mode = 1;
        this.fourth = context;
        this.first = mediaExo;
        this.second = url;
        this.timeMs = timeMs;
        this.third = message;
    }

    public PlayerTaskRunnable(JZMediaExo mediaExo, String url, z2.d0_2 error, long timeMs, String message) {
        this.mode = 0;
        this.first = mediaExo;
        this.second = url;
        this.fourth = error;
        this.timeMs = timeMs;
        this.third = message;
    }

    public PlayerTaskRunnable(Q1 q1, long timeMs, List firstList, List secondList, Q1.d_2 callback) {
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
    public PlayerTaskRunnable(t.k callbackWrapper, CameraCaptureSession session, CaptureRequest request, Surface surface, long frameNumber) {
        this.mode = 3;
        this.first = callbackWrapper;
        this.second = session;
        this.third = request;
        this.fourth = surface;
        this.timeMs = frameNumber;
    }

    @Override
    public final void run() {
        // The casts must match the constructor used. A field read under the wrong mode throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                JZMediaExo.handleNativeError((JZMediaExo) this.first, (String) this.second, (z2.d0_2) this.fourth, this.timeMs, (String) this.third);
                return;
            case 1:
                JZMediaExo.handleReadyError((Context) this.fourth, (JZMediaExo) this.first, (String) this.second, this.timeMs, (String) this.third);
                return;
            case 2:
                Q1$c.c((Q1) this.first, this.timeMs, (List) this.second, (List) this.third, (Q1.d_2) this.fourth);
                return;
            default:
                ((CameraCaptureSession.CaptureCallback) ((t.k) this.first).b_4).onCaptureBufferLost((CameraCaptureSession) this.second, (CaptureRequest) this.third, (Surface) this.fourth, this.timeMs);
                return;
        }
    }
}
