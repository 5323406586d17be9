/*
 * Sends a file result or an error to a key-value callback, always using the given string as the
 * key.
 */
package com.nornelix.daqiandy.ui.qrcode;

import java.io.File;

import listener.FileResultListener;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

/**
 * Adapts file results to the picker's key-value callback. Every mode forwards the same way.
 */
public final class QrCodeResultCallback implements FileResultListener {

    public final OnKeyValueResultCallbackListener callback;

    public final int mode;

    public QrCodeResultCallback(OnKeyValueResultCallbackListener qrCodeFragment, int i) {
        this.mode = i;
        this.callback = qrCodeFragment;
    }

    @Override
    public final void onError(String str) {
        switch (mode) {
            case 0:
                // An error goes out as its message with a null value, which is the same shape as a
                // file result whose file is null.
                callback.onCallback(str, null);
                return;
            default:
                callback.onCallback(str, null);
                return;
        }
    }

    @Override
    public final void onFileResult(File file, String str) {
        switch (mode) {
            case 0:
                // The value is the file's absolute path, or null when no file came back; for key k
                // and file /data/x.jpg the callback gets (k, /data/x.jpg).
                this.callback.onCallback(str, file != null ? file.getAbsolutePath() : null);
                return;
            default:
                this.callback.onCallback(str, file != null ? file.getAbsolutePath() : null);
                return;
        }
    }
}
