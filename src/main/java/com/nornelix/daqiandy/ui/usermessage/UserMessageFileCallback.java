/*
 * Turns FileCallback outcomes into one key-value result for a picture-library listener: the string
 * given to each method becomes the key, and the value is a file path or null.
 */
package com.nornelix.daqiandy.ui.usermessage;

import java.io.File;

import files.FileCallback;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

/**
 * Both kinds behave the same. Every outcome ends in one onCallback call on the holder.
 */
public final class UserMessageFileCallback implements FileCallback {
    public final int kind;
    public final OnKeyValueResultCallbackListener holder;

    public UserMessageFileCallback(OnKeyValueResultCallbackListener cancellable, int i) {
        this.kind = i;
        this.holder = cancellable;
    }

    @Override
    public final void onError(String str) {
        switch (this.kind) {
            case 0:
                // On error the listener still gets the string as the key, with null in place of a
                // path.
                this.holder.onCallback(str, null);
                return;
            default:
                this.holder.onCallback(str, null);
                return;
        }
    }

    @Override
    public final void onSuccess(File file, String str) {
        switch (this.kind) {
            case 0:
                // A null file passes a null path while still sending the key, so the listener has
                // to accept null on success as well.
                String absolutePath = file != null ? file.getAbsolutePath() : null;
                this.holder.onCallback(str, absolutePath);
                return;
            default:
                String absolutePath2 = file != null ? file.getAbsolutePath() : null;
                this.holder.onCallback(str, absolutePath2);
                return;
        }
    }
}
