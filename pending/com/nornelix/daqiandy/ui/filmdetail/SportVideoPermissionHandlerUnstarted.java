package com.nornelix.daqiandy.ui.filmdetail;

import java.lang.ref.WeakReference;

import com.nornelix.daqiandy.ui.sportvideo.fragment.CommentSendDialog;

/**
 * The type 1 branch of {@link SportVideoPermissionHandler#cancel} (the comment send dialog told
 * that its permission was denied), which no app code constructs (nothing builds the handler for a
 * CommentSendDialog) and which calls a member that stands nowhere in the tree. It stays out of the
 * build, unchanged, until a dialog builds the handler for itself.
 */
final class SportVideoPermissionHandlerUnstarted {
    final int type;
    final WeakReference activityRef;

    SportVideoPermissionHandlerUnstarted(CommentSendDialog dialog) {
        this.type = 1;
        this.activityRef = new WeakReference<>(dialog);
    }

    public final void cancel() {
        switch (type) {
            case 1: {
                CommentSendDialog dialog = (CommentSendDialog) activityRef.get();
                if (dialog != null) {
                    dialog.onPermissionDenied();
                }
                return;
            }
        }
    }
}
